/*
 * Extensions that tune a CommonNavigator's layout: one turns off over-scroll on its direct
 * HorizontalScrollView children, and the other spaces its title views with fixed-width dividers
 * and outer margins.
 */
package app.common

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

fun CommonNavigator.disableOverScroll() {
    val childCount = this.childCount
    for (i in 0 until childCount) {
        val child = this.getChildAt(i)
        if (child is HorizontalScrollView) {
            child.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }
}

fun CommonNavigator.setTitleSpacing(dividerWidth: Int, leftMargin: Int, rightMargin: Int) {
    val titleContainer = titleContainer
    // SHOW_DIVIDER_MIDDLE draws dividers only between titles, so N titles get N-1 gaps of
    // dividerWidth, while the outer gaps come from the margins set below.
    titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
    titleContainer.dividerDrawable = object : ColorDrawable() {

        // 设置宽度有效
        override fun getIntrinsicWidth(): Int {
            return dividerWidth
        }
    }

    // Only titles present at call time are adjusted; with a single title, both margins land on the
    // same view.
    if (titleContainer.childCount > 0) {
        val leftTitle = titleContainer.getChildAt(0)
        var params = leftTitle.layoutParams as LinearLayout.LayoutParams
        params.leftMargin = leftMargin
        leftTitle.layoutParams = params

        val rightTitle = titleContainer.getChildAt(titleContainer.childCount - 1)
        params = rightTitle.layoutParams as LinearLayout.LayoutParams
        params.rightMargin = rightMargin
        rightTitle.layoutParams = params
    }
}
