/*
 * Hosts three date tools in a ViewPager under a tab strip. initNavigator builds one tab per entry
 * in titles, and initPager adds the pages in the same order. A tab click selects page i directly,
 * so the title order and the fragment order must match. ViewPagerHelper.bind keeps the tab
 * highlight in step with swipes.
 */
package com.sollevik.calendar.module.toolbox.date_conversion

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.sollevik.calendar.databinding.DateConversionActivityLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.ixvatec.scaffold.widget.SimpleFragmentStatePagerAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import app.common.EventTracker
import ui.view.DimensionUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper

@Route(path = "/toolbox/date_conversion")
class DateConversionActivity : BaseV2Activity<DateConversionActivityLayoutBinding>() {

    /**
     * Cleared and refilled by initPager, so calling it again does not add duplicate pages.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    private val titles = arrayOf("日期转换", "日期间隔", "日期推算")

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.apply {
            setup {
                setPageTitle("日期换算")
            }
        }
        this.initNavigator()
        this.initPager()
    }

    /**
     * 初始化导航栏显示功能
     */
    private fun initNavigator() {
        val mCommonNavigator = CommonNavigator(this)
        // Adjust mode makes the three titles share the bar's width evenly.
        mCommonNavigator.isAdjustMode = true
        mCommonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            // Returning null draws no underline; the selected tab is marked only by its colour.
            override fun getIndicator(context: Context): Nothing? = null

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.apply {
                    setPadding(0, 0, 0, 0)
                    gravity = Gravity.CENTER
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    normalColor = Color.parseColor("#999999")
                    selectedColor = Color.parseColor("#D32D25")
                    //设置字体的大小
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.dpToPx(16f))
                    text = titles[i]
                    setOnClickListener {
                        // Passing false switches pages without the scroll animation.
                        binding.viewPager.setCurrentItem(i, false)//切换页面标题时，也需要切换视图
                        // Index 0 and 1 have their own events; any other index reports the
                        // calculator event.
                        EventTracker.trackEvent(
                            when (i) {
                                0 -> "date_conversion__convert"
                                1 -> "date_conversion__interval"
                                else -> "date_conversion__calculate"
                            }
                        )
                    }
                }
                return colorTransitionPagerTitleView
            }

        }
        binding.tabIndicator.setNavigator(mCommonNavigator)
        //设置分割线
        mCommonNavigator.titleContainer.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerPadding = DimensionUtils.dpToPxInt(10f)
            // DividerDrawable reports a 1dp intrinsic width, which LinearLayout uses as the width
            // of each middle divider.
            dividerDrawable = DividerDrawable(Color.parseColor("#EEEEEE"))
        }
    }

    /**
     * 初始化ViewPager
     */
    private fun initPager() {
        fragments.clear()
        fragments.add(DateConvertFragment())
        fragments.add(DateIntervalConverterFragment())
        fragments.add(DateCalculatorFragment())
        val adapter = SimpleFragmentStatePagerAdapter(supportFragmentManager, fragments)
        // A limit equal to the page count keeps all three fragments alive, so input on one page
        // survives switching to another.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = adapter
        ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager)
    }
}
