/*
 * Shows a centered popup where the user picks a duration in minutes from a fixed row of tabs, and
 * reports the pick when the start button is tapped. The layout is set in the initializer and bound
 * in onViewCreated, which builds the tab navigator and wires the start and close buttons. Tapping
 * a tab moves the indicator through the shared FragmentContainerHelper and stores the tab's index.
 * Confirming maps that index back into the minutes array and passes the value to onSelected.
 */
package com.sollevik.calendar.module.meditation.burn_incense

import ui.view.ClickUtils
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.BurnIncenseOptionPopupLayoutBinding
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import razerdp.basepopup.BasePopupWindow
import ui.view.DimensionUtils

class BurnIncenseOptionPopup(context: Context) : BasePopupWindow(context) {
    /**
     * Tab order follows this array: tab index i offers minutes[i], so the third tab yields 10.
     */
    private val minutes = arrayOf(1, 5, 10, 15, 20, 30)
    private lateinit var binding: BurnIncenseOptionPopupLayoutBinding
    /**
     * Starts at 0, so confirming without tapping a tab reports 1 minute. Only tab clicks change
     * it, and they always pass an index below minutes.size.
     */
    private var selectedIndex:Int = 0
    /**
     * Moves the indicator when a tab is clicked. It acts on the view only after
     * attachMagicIndicator has linked it to tabIndicator.
     */
    private val indicatorHelper = FragmentContainerHelper()
    var onSelected: ((Int)->Unit)? = null
    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.burn_incense_option_popup_layout)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = BurnIncenseOptionPopupLayoutBinding.bind(contentView)
        initNavigator()
        ClickUtils.setDebouncedClickDefault(binding.btnStart) { onConfirmClick(it) }
        ClickUtils.setDebouncedClickDefault(binding.ivClose) { onCancelClick(it) }
    }

    private fun onConfirmClick(view: View) {
        // dismiss is called before onSelected, so the callback runs after the popup has been asked
        // to close.
        dismiss()
        onSelected?.invoke(minutes[selectedIndex])
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
    private fun initNavigator() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return minutes.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = minutes[index].toString()
                // The normal and selected colors are the same, so the white indicator is the only
                // thing that marks the selected tab.
                simplePagerTitleView.normalColor = Color.parseColor("#333333")
                simplePagerTitleView.selectedColor = Color.parseColor("#333333")
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.spToPx(12f))
                simplePagerTitleView.setOnClickListener {
                    // The helper moves the indicator and selectedIndex records the same index, so
                    // the highlighted tab and the reported minutes stay in step.
                    indicatorHelper.handlePageSelected(index)
                    selectedIndex = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.lineHeight = DimensionUtils.dpToPx(26f)
                linePagerIndicator.roundRadius = DimensionUtils.dpToPx(7f)
                linePagerIndicator.yOffset = DimensionUtils.dpToPx(4f)
                linePagerIndicator.setColors(Color.WHITE)
                return linePagerIndicator
            }

        }
        binding.tabIndicator.setNavigator(commonNavigator)
        indicatorHelper.attachMagicIndicator(binding.tabIndicator)
    }
}
