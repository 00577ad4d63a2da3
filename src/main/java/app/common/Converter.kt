/*
 * Declares one conversion from a value of type T to type R.
 */
package app.common

interface Converter<T, R> {

    fun convert(value: T): R
}
