/*
 * Supplies the port-name tabs for the tide screen's indicator: a white text title for each name,
 * with a white 1dp line under the selected one, sized to its text. Clicking a title moves the
 * indicator to that index and renders the matching port from the activity's portList. The names
 * and portList must therefore line up index by index, which showPorts ensures by building the
 * names from the same list.
 */
package com.sollevik.calendar.module.tide

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.graphics.Color
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import ui.view.DimensionUtils

/**
 * 潮汐界面指示器适配器
 */
class TidePortTitleAdapter(private val list: ArrayList<String>, private val activity: TideActivity) : CommonNavigatorAdapter() {
    private fun onTitleClicked(activity: TideActivity, index: Int, v: View) {
        // Scrolling to the index with zero offset snaps the indicator line onto the clicked title.
        TideActivity.getBindingOf(activity).portTabLayout.onPageScrolled(index, 0.0f, 0)
        // If portList is null, setData receives null for the port.
        TideActivity.getBindingOf(activity).tidePageView.setData(
            TideActivity.getPortListOf(activity)?.get(index),
            index
        )
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        // Built with the activity as its context instead of the one passed in.
        val indicator = LinePagerIndicator(activity)
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT)
        indicator.setLineHeight(DimensionUtils.dpToPx(1.0f))
        indicator.setColors(Color.parseColor("#ffffff"))
        return indicator
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val view = SimplePagerTitleView(context)
        // Normal and selected colours are both white, so only the line shows which tab is
        // selected.
        view.setNormalColor(Color.parseColor("#ffffff"))
        view.setSelectedColor(Color.parseColor("#ffffff"))
        // 15sp is converted to pixels and applied in pixel units, so the text renders at 15sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.spToPx(15.0f))
        view.setText(list[index])

        view.setOnClickListener { v: View ->
            onTitleClicked(activity, index, v)
        }

        return view
    }

    override fun getCount(): Int {
        // One tab per port name.
        return list.size
    }
}
