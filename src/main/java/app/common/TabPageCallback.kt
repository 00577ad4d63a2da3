/*
 * Tab pages implement onTabReSelected; isPageAtTop returns false unless overridden.
 */
package app.common

interface TabPageCallback {

    fun isPageAtTop(): Boolean {
        return false
    }

    fun onTabReSelected()
}
