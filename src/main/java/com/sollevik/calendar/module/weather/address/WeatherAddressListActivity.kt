/*
 * Shows a screen whose pager holds one WeatherAddressListFragment under a one-tab title strip,
 * with a back button that closes the screen. onPageViewCreated runs the setup in order. First the
 * title bar gets its padding and back click. Then the navigator builds tab titles from titles, and
 * the pager adapter is created over fragments. Last, ViewPagerHelper.bind links the indicator to
 * the pager so paging moves the tab highlight. The tab count comes from titles while the page
 * count comes from fragments, so the two must be changed together.
 */
package com.sollevik.calendar.module.weather.address

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import android.graphics.Color
import com.sollevik.calendar.databinding.WeatherAddressListBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.ixvatec.scaffold.widget.SimpleFragmentStatePagerAdapter
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import app.common.setTitleSpacing
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import multistate.MultiStateView
import ui.view.DimensionUtils
import ui.view.ClickUtils

@SuppressLint("NotifyDataSetChanged")
class WeatherAddressListActivity: BaseV2Activity<WeatherAddressListBinding>() {

    /**
     * Sets the navigator's tab count, and each entry must line up with the fragment added at the
     * same index in initViewPager.
     */
    private val titles = arrayOf("我的城市")
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        initTitleBar()
        initMagicIndicator()
        initViewPager()
    }

    override fun onCreateAppBarView(): View? = null

    override fun onCreateMultiStateView(): MultiStateView? = null

    fun initTitleBar() {
        // keep the title bar below the status bar
        binding.rlAppbarLayout.setPadding(0, UltimateBarX.getStatusBarHeight(), 0, 0)
        ClickUtils.setDebouncedClickDefault(binding.ivTitleBarBack) {
            finish()
        }
    }

    fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = SimplePagerTitleView(context)
                commonPagerTitleView.setNormalColor(Color.parseColor("#999999"))
                commonPagerTitleView.setSelectedColor(Color.parseColor("#333333"))
                commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.spToPx(18F))
                commonPagerTitleView.gravity = Gravity.CENTER
                commonPagerTitleView.isSingleLine = false
                commonPagerTitleView.text = titles[index]

                // Tapping a tab snaps the indicator to that index with zero scroll offset and
                // switches the pager without a scroll animation.
                commonPagerTitleView.setOnClickListener {
                    binding.tabIndicator.onPageScrolled(index, 0F, 0)
                    binding.viewPager.setCurrentItem(index, false)
                }
                return commonPagerTitleView
            }

            // No indicator line is drawn, so only the normal and selected title colours mark the
            // current tab.
            override fun getIndicator(context: Context): Nothing? = null
        }
        binding.tabIndicator.navigator = commonNavigator
        commonNavigator.setTitleSpacing(DimensionUtils.dpToPxInt(60F), 0, 0)
    }

    fun initViewPager() {
        // Clearing first keeps the list at one page if this method runs again on the same activity
        // instance.
        fragments.clear()
        fragments.add(WeatherAddressListFragment())

        val mAdapter = SimpleFragmentStatePagerAdapter(supportFragmentManager, fragments)
        // Setting the limit to the page count keeps every fragment attached, so none is rebuilt
        // when the selected page changes.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = mAdapter

        // Bound after the adapter is set, so the indicator follows the pager's scroll and
        // selection events.
        ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager)
    }

}
