/*
 * Passes an upward fling on into the list of the pager page on screen. currentChildRecyclerView
 * finds that page's list from a ViewPager first and then from a ViewPager2. onNestedFling then
 * flings that list when the fling came from another view.
 */
package com.sollevik.calendar.common.nest_scroll

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.sollevik.calendar.R

/**
 * The coordinator of a collapsing header above a pager of lists. Each PersistentRecyclerView below
 * it hands it the outermost pager and tags its page view with itself (unless it is the page), so
 * that an upward fling that ends on the header goes on in the list of the page on screen.
 */
class PersistentCoordinatorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    private var innerViewPager: ViewPager? = null
    private var innerViewPager2: ViewPager2? = null

    fun setInnerViewPager(viewPager: ViewPager?) {
        innerViewPager = viewPager
    }

    fun setInnerViewPager2(viewPager2: ViewPager2?) {
        innerViewPager2 = viewPager2
    }

    /** The list that PersistentRecyclerView tagged on the page on screen, if any. */
    private fun currentChildRecyclerView(): RecyclerView? {
        // If a ViewPager is set but no child lines up with its scroll position, the search goes on
        // to ViewPager2.
        innerViewPager?.let { pager ->
            for (i in 0 until pager.childCount) {
                val page = pager.getChildAt(i)
                // The page on screen is the one whose left edge is the pager's scroll position.
                if (page.left == pager.scrollX) {
                    // A list that is itself the page is not tagged.
                    return page.getTag(R.id.tag_saved_child_recycler_view) as? RecyclerView ?: page as? RecyclerView
                }
            }
        }
        innerViewPager2?.let { pager ->
            val inner = pager.getChildAt(0) as? RecyclerView ?: return null
            val page = inner.layoutManager?.findViewByPosition(pager.currentItem) ?: return null
            // Unlike the ViewPager case, an untagged page gives null here even when the page is
            // itself a list.
            return page.getTag(R.id.tag_saved_child_recycler_view) as? RecyclerView
        }
        return null
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        val handled = super.onNestedFling(target, velocityX, velocityY, consumed)
        // An upward fling from outside the page's list carries on into that list.
        val child = currentChildRecyclerView()
        // A positive velocityY moves content toward the list's end. A fling that started in the
        // page's own list is left to that list.
        if (velocityY > 0 && child != null && child !== target) {
            child.fling(0, velocityY.toInt())
            // Returns true to report the fling as consumed, whatever super returned.
            return true
        }
        return handled
    }
}
