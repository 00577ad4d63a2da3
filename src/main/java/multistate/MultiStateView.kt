/*
 * PagingHelper drives a MultiStateView through setViewState, picking LOADING, EMPTY, ERROR or
 * CONTENT from each page's result.
 */
package multistate

import android.view.View
import com.ixvatec.scaffold.stateview.ViewState

/**
 * Wraps a page's content and switches it between content, loading, empty and error layouts.
 */
interface MultiStateView {

    /**
     * Wraps [contentView] and returns the view to put in its place.
     */
    fun convertContentView(contentView: View): View

    fun getStateView(): View?

    fun setStateChangeListener(listener: OnStateChangedListener)

    /**
     * Gives the layout to show for state; setClickListener then targets views inside that layout.
     */
    fun setStateLayout(state: ViewState, layoutRes: Int)

    fun setViewState(state: ViewState)

    val state: ViewState

    /**
     * Sets [listener] on the views with [ids] in the layout of [state].
     */
    fun setClickListener(state: ViewState, ids: IntArray, listener: View.OnClickListener?)
}
