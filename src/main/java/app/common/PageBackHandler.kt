/*
 * Declares one method that reports, as a Boolean, whether page back press is enabled.
 */
package app.common

interface PageBackHandler {

    fun isPageBackPressedEnabled(): Boolean
}
