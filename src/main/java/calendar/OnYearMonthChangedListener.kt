/*
 * This is not a fun interface, so Kotlin callers implement it with an object expression.
 */
package calendar

/**
 * Told when the user picks another year and month.
 */
interface OnYearMonthChangedListener {
    fun onYearMonthChanged(year: Int, month: Int)
}
