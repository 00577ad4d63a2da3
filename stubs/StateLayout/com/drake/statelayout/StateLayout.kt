// Stand-in for drake StateLayout (com.drake.statelayout), not served: a FrameLayout that shows its content or
// one of the loading/empty/error layouts. Layouts and the show/hide handler not set here come from the app's
// global app.statelayout.StateLayoutConfig (the library's StateConfig); app.statelayout.StateHandler is the
// library's StateChangedHandler.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import app.statelayout.StateHandler
import app.statelayout.StateLayoutConfig

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val statusViews = HashMap<Status, View>()
    private var onLoading: (View.(Any?) -> Unit)? = null
    private var onEmpty: (View.(Any?) -> Unit)? = null
    private var onError: (View.(Any?) -> Unit)? = null
    private var onContent: (View.(Any?) -> Unit)? = null

    /** The state shown now. */
    var status: Status = Status.CONTENT
        private set

    /**
     * Unlike the library, this stub never reads layout attributes from XML, so only these setters
     * or the global config choose the state layouts.
     */
    @LayoutRes
    var loadingLayout: Int = NO_ID
        get() = if (field == NO_ID) StateLayoutConfig.loadingLayoutRes else field
        set(value) {
            if (field != value) removeStatus(Status.LOADING)
            field = value
        }

    @LayoutRes
    var emptyLayout: Int = NO_ID
        get() = if (field == NO_ID) StateLayoutConfig.emptyLayoutRes else field
        set(value) {
            if (field != value) removeStatus(Status.EMPTY)
            field = value
        }

    @LayoutRes
    var errorLayout: Int = NO_ID
        get() = if (field == NO_ID) StateLayoutConfig.errorLayoutRes else field
        set(value) {
            if (field != value) removeStatus(Status.ERROR)
            field = value
        }

    /** Adds and removes the state views; the global handler when none is set. */
    var stateChangedHandler: StateHandler = StateLayoutConfig.handler

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!statusViews.containsKey(Status.CONTENT) && childCount > 0) setContent(getChildAt(0))
    }

    /** Marks [view] (already a child or added later by the handler) as the content. */
    fun setContent(view: View) {
        statusViews[Status.CONTENT] = view
    }

    fun onLoading(block: View.(tag: Any?) -> Unit) = apply { onLoading = block }

    fun onEmpty(block: View.(tag: Any?) -> Unit) = apply { onEmpty = block }

    fun onError(block: View.(tag: Any?) -> Unit) = apply { onError = block }

    fun onContent(block: View.(tag: Any?) -> Unit) = apply { onContent = block }

    /** [silent] keeps the current view on screen; [refresh] has no refresh callback to run here. */
    @JvmOverloads
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        if (!silent) show(Status.LOADING, tag)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    @JvmOverloads
    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    @JvmOverloads
    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    /**
     * A tap in the empty or error layout reaches only the blocks given to onEmpty or onError; this
     * stub keeps none of the library's retry views that reload on a click.
     */
    private fun show(target: Status, tag: Any?) {
        val view = statusView(target)
        statusViews.forEach { (s, v) ->
            if (s != target) stateChangedHandler.hide(this, v, target, tag)
        }
        status = target
        if (view != null) {
            stateChangedHandler.show(this, view, target, tag)
            val block = when (target) {
                Status.LOADING -> onLoading
                Status.EMPTY -> onEmpty
                Status.ERROR -> onError
                Status.CONTENT -> onContent
            }
            block?.invoke(view, tag)
        }
    }

    private fun statusView(target: Status): View? {
        statusViews[target]?.let { return it }
        val layout = when (target) {
            Status.LOADING -> loadingLayout
            Status.EMPTY -> emptyLayout
            Status.ERROR -> errorLayout
            Status.CONTENT -> return null
        }
        if (layout == NO_ID) return null
        return LayoutInflater.from(context).inflate(layout, this, false).also { statusViews[target] = it }
    }

    private fun removeStatus(target: Status) {
        statusViews.remove(target)?.let { removeView(it) }
    }
}
