/*
 * Wraps a view in a new PageRefreshLayout that takes over the view's id, index and layout params
 * in its parent. The view must already be attached to a ViewGroup parent, or the cast fails.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.drake.brv.PageRefreshLayout

/** 用PageRefreshLayout包裹当前视图, 并替换其在父布局中的位置 */
fun View.wrapWithRefreshLayout(loadMoreEnabled: Boolean = true, stateEnabled: Boolean = true) = PageRefreshLayout(
    context
).also {
    parent.let {
        it as ViewGroup
    }.also { group ->
        it.id = id
        val index = group.indexOfChild(this@wrapWithRefreshLayout)
        val layoutParams = layoutParams
        // The view is removed first because a view can have only one parent before it becomes the
        // refresh content.
        group.removeView(this@wrapWithRefreshLayout)
        it.setRefreshContent(this@wrapWithRefreshLayout)
        group.addView(it, index, layoutParams)
        it.setEnableLoadMore(loadMoreEnabled)
        it.stateEnabled = stateEnabled
        // Called by hand because the layout is built in code and not inflated.
        it.onFinishInflate()
    }
}
