/*
 * Selects a ViewPager page without animation, whether or not the pager has an adapter yet, writing
 * its private current-item field when it has none.
 */
package pager

import androidx.viewpager.widget.ViewPager

object PagerUtils {
    /**
     * Shows page [index] without animation. Called before an adapter is set, it makes the next
     * adapter start at [index] (ViewPager itself ignores setCurrentItem without an adapter).
     */
    fun setCurrentItem(viewPager: ViewPager, index: Int) {
        if (viewPager.adapter != null) {
            viewPager.setCurrentItem(index, false)
            return
        }
        ViewPager::class.java.getDeclaredField("mCurItem").apply { isAccessible = true }.setInt(viewPager, index)
    }
}
