/*
 * Declares one no-argument callback for a click on the page share action.
 */
package app.common

interface PageShareListener {

    fun onClickPageShare()
}
