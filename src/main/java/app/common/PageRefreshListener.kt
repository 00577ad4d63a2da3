/*
 * Declares one no-argument callback, onPageRefresh, for refreshing a page.
 */
package app.common

interface PageRefreshListener {

    fun onPageRefresh()
}
