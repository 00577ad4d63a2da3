/*
 * Shows hourly weather indexes one day per page: it fetches weather data for the last saved
 * location, then builds a tab strip and a ViewPager with one HourlyIndexFragment per date. Both
 * the tabs and the pages come from the shared lists in HourIndexModel: weekList gives tab titles
 * and the tab count, and hourDateList gives subtitles and pages. loadData clears those lists,
 * shows the loading state and fetches. Success builds the views and shows content, and failure
 * shows the error state. onDestroy clears the lists again.
 */
package com.sollevik.calendar.module.weather.hourly_index

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common.disableOverScroll
import app.common.setTitleSpacing
import app.http.RxTransformers
import app.weather3.WeatherAddressManager
import app.weather3.WeatherRepository
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.HourlyIndexActivityBinding
import com.sollevik.calendar.databinding.HourlyIndexTabItemBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.lib.network.LoadingObserver
import com.sollevik.calendar.module.weather.model.HourIndexModel
import com.ixvatec.scaffold.stateview.ViewState
import com.ixvatec.scaffold.widget.SimpleFragmentStatePagerAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import lifecycle.AutoDisposeScope
import pagertitle.PagerTitleChangeListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import ui.view.DimensionUtils
import weather.dto.WeatherDataHolder

class HourlyIndexActivity :BaseV2Activity<HourlyIndexActivityBinding>() {


    /**
     * initIndicator sets the navigator on tabIndicator before initPager binds that indicator to
     * the pager.
     */
    private fun initViews() {
        initIndicator()
        initPager()
    }
    /**
     * Builds one fragment per entry of hourDateList, each given its position and date string, so
     * three dates give fragments for indexes 0, 1 and 2.
     */
    private fun initPager() {
        val datasets: MutableList<Fragment> = mutableListOf()
        val dates = HourIndexModel.hourDateList
        for ((index, date) in dates.withIndex()){
            val fragment = HourlyIndexFragment.newInstance(index, date)
            datasets.add(fragment)
        }
        val adapter = SimpleFragmentStatePagerAdapter(supportFragmentManager, datasets)
        // Keeps every page alive off screen, so no day's fragment is destroyed while the user
        // pages between days.
        binding.viewPager.offscreenPageLimit = datasets.size
        binding.viewPager.adapter = adapter
        ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager)
        // Opens on the second page, index 1, rather than the first.
        binding.viewPager.currentItem = 1
    }
    //加载tablayout
    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context).apply {
                    val viewBinding = HourlyIndexTabItemBinding.bind(
                        android.view.LayoutInflater.from(context)
                            .inflate(R.layout.hourly_index_tab_item, this, false)
                    )
                    // Tab i reads weekList[i] and hourDateList[i], while getCount uses
                    // weekList.size, so hourDateList must have at least as many entries as
                    // weekList.
                    viewBinding.tabTitle.setText(HourIndexModel.weekList[index])
                    viewBinding.tabSubTitle.text = HourIndexModel.hourDateList[index]
                    setContentView(viewBinding.root)
                    onPagerTitleChangeListener = object : PagerTitleChangeListener() {
                        override fun onSelected(index: Int, totalCount: Int) {
                            // The selected tab gets a transparent fill and deselected tabs the
                            // colour below; the tab layout must have a shapeBuilder or the !!
                            // throws.
                            viewBinding.layout.shapeBuilder!!
                                .setShapeSolidColor(Color.TRANSPARENT)
                                .into(viewBinding.layout)
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            viewBinding.layout.shapeBuilder!!
                                .setShapeSolidColor(Color.parseColor("#33FFFFFF"))
                                .into(viewBinding.layout)
                        }
                    }
                    setOnClickListener { onTabClick(index) }
                }
                return commonPagerTitleView
            }

            private fun onTabClick(index: Int) {
                // Jumps to the page without animation, then places the indicator directly on that
                // tab with zero offset so it matches the new page at once.
                binding.viewPager.setCurrentItem(index, false)
                binding.tabIndicator.onPageScrolled(index, 0f, 0)
            }

            // No indicator line is drawn, so selection shows only through each tab's background
            // fill.
            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }

            override fun getCount(): Int {
                return HourIndexModel.weekList.size
            }
        }
        binding.tabIndicator.navigator = commonNavigator
        commonNavigator.disableOverScroll()
        commonNavigator.setTitleSpacing(DimensionUtils.dpToPxInt(8.5f), DimensionUtils.dpToPxInt(6f), DimensionUtils.dpToPxInt(6f))
    }

    /**
     * Fetches weather for the last saved location on the schedulers from applySchedulers, with the
     * subscription tied to this activity's lifecycle.
     */
    private fun loadHourData() {
        WeatherRepository.fetchWeatherViewData(WeatherAddressManager.getLastLonLat())
            .compose(RxTransformers.applySchedulers())
            .to(AutoDisposeScope.bindLifecycle(this))
            .subscribe(object : LoadingObserver<WeatherDataHolder>() {
                override fun onFailure(e: Throwable) {
                    multiStateView?.setViewState(ViewState.ERROR)
                }
                // The received data is not read here; initViews builds everything from the
                // HourIndexModel lists.
                override fun onSuccess(data: WeatherDataHolder) {
                    initViews()
                    multiStateView?.setViewState(ViewState.CONTENT)
                }
            })
    }

    /**
     * Resets both shared lists in HourIndexModel to null, so the next load starts without the old
     * values.
     */
    private fun clearCache() {
        HourIndexModel.hourDateList = null
        HourIndexModel.weekList = null
    }

    override fun loadData() {
        clearCache()
        if(HourIndexModel.weekList.isNullOrEmpty() || HourIndexModel.hourDateList.isNullOrEmpty()){
            multiStateView?.setViewState(ViewState.LOADING)
            loadHourData()
        }else{
            initViews()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared lists when the screen is destroyed, so they are not kept after this
        // activity.
        clearCache()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.setup {
            setBackgroundColor(Color.parseColor( "#137BCC"))
            getBackImageView().setColorFilter(Color.WHITE)
            getPageTitleView().setTextColor(Color.WHITE)
            setPageTitle(intent.getStringExtra("title"))
        }
    }
}
