/*
 * Thin wrappers that attach a listener to one view or an array of views through ViewClickBinder's
 * debounced binding, with either a caller-given interval in milliseconds or the 400 ms default.
 */
package ui.view

import click.ViewClickBinder
import android.view.View

object ClickUtils {

    const val DEFAULT_INTERVAL = 400L

    fun setDebouncedClick(view: View, intervalMillis: Long, listener: android.view.View.OnClickListener) {
        ViewClickBinder.bindDebouncedClick(view, intervalMillis, listener)
    }

    /**
     * Goes through setDebouncedClick rather than the binder, so both paths share one binding
     * route.
     */
    fun setDebouncedClickDefault(view: View, listener: android.view.View.OnClickListener) {
        setDebouncedClick(view, DEFAULT_INTERVAL, listener)
    }

    fun setDebouncedClicks(views: Array<View>, intervalMillis: Long, listener: android.view.View.OnClickListener) {
        ViewClickBinder.bindDebouncedClicks(views, intervalMillis, listener)
    }

    fun setDebouncedClicksDefault(views: Array<View>, listener: android.view.View.OnClickListener) {
        setDebouncedClicks(views, DEFAULT_INTERVAL, listener)
    }
}
