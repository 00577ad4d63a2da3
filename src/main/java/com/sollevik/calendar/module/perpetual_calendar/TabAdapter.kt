/*
 * Feeds MagicIndicator's common navigator one bold, centred title per feed tab, grey when idle and
 * red when selected; tapping a title jumps the fragment's ViewPager to that tab.
 */
package com.sollevik.calendar.module.perpetual_calendar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import com.sollevik.calendar.module.perpetual_calendar.model.PerpetualCalendarHomeData
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import ui.view.DimensionUtils

class TabAdapter(
    private val data: PerpetualCalendarHomeData,
    private val fragment: PerpetualCalendarHomeFragment
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        // The tab count sets how many title views the navigator requests, so index in getTitleView
        // stays within feed_tabs.
        return data.feed_tabs.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ColorTransitionPagerTitleView(context).apply {
            setPadding(0, 0, 0, 0)
            gravity = Gravity.CENTER
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            normalColor = Color.parseColor("#999999")
            selectedColor = Color.parseColor("#D32D25")
            // The size is converted from 16dp to pixels, hence the pixel unit here.
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                DimensionUtils.dpToPx(16f))
            text = data.feed_tabs[index].name
            // Passing false switches pages without a smooth-scroll animation.
            setOnClickListener { fragment.binding.viewPager.setCurrentItem(index, false) }
        }
    }

    /**
     * Returning null means no indicator line is drawn under the titles.
     */
    override fun getIndicator(context: Context): Nothing? {
        return null
    }
}
