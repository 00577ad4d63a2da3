/*
 * When attached, a RecyclerView climbs its ancestors to the nearest PersistentCoordinatorLayout.
 * On the way it tags its page view inside a ViewPager or ViewPager2 with itself, and it gives the
 * coordinator the outermost pager of each kind.
 */
package com.sollevik.calendar.common.nest_scroll

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.sollevik.calendar.R

class PersistentRecyclerView : RecyclerView {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    fun bindToCoordinatorPagers() {
        // walk up to the nearest PersistentCoordinatorLayout, handing it the outermost ViewPager/ViewPager2 met on the way.
        val start = parent as View
        // realTarget trails roaming by one step, so it is always roaming's child on the path.
        var realTarget: View = this
        var lastVp1: ViewPager? = null
        var lastVp2: ViewPager2? = null

        var roaming: View = start
        while (true) {
            // Matching this class name means realTarget is a ViewPager2 page, which gets tagged
            // with this list.
            if ("androidx.viewpager2.widget.ViewPager2.RecyclerViewImpl" == roaming.javaClass.canonicalName) {
                realTarget.setTag(R.id.tag_saved_child_recycler_view, this)
            } else if (roaming is ViewPager) {
                // A list that is itself the ViewPager page is left untagged.
                if (realTarget != this) {
                    realTarget.setTag(R.id.tag_saved_child_recycler_view, this)
                }
                lastVp1 = roaming
            } else if (roaming is ViewPager2) {
                lastVp2 = roaming
            } else if (roaming is PersistentCoordinatorLayout) {
                roaming.setInnerViewPager(lastVp1)
                roaming.setInnerViewPager2(lastVp2)
                // The loop has no other exit, so such a coordinator must be an ancestor.
                break
            }
            realTarget = roaming
            roaming = roaming.parent as View
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindToCoordinatorPagers()
    }
}
