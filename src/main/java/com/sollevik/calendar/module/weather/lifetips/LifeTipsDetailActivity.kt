/*
 * Shows three days of life tips (today, tomorrow and the day after) for a forecast passed in as
 * JSON, one LifeTipsDetailFragment page per day. Route injection fills dataJson and address, which
 * must happen before dailyDataModel is first read. The model is parsed on an IO thread, then tabs
 * and pages are built on the main thread. Tab titles, fragments and pager pages share one index,
 * which buildDaySummary takes to build that day's summary text and life index entries.
 */
package com.sollevik.calendar.module.weather.lifetips

import com.nlf.calendar.Solar
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.GsonUtils
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.common.EventTracker
import app.graph.FishingWeatherUtil
import app.graph.WeatherTextUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sollevik.calendar.R
import com.sollevik.calendar.common.database.weather.table.WeatherTableLifeIndex
import com.sollevik.calendar.databinding.LifeTipsDetailActivityBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.module.weather.model.DailyDataModel
import com.ixvatec.scaffold.widget.SimpleFragmentStatePagerAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import ui.view.DimensionUtils
import weather.query.WeatherQuery
import net.lucode.hackware.magicindicator.ViewPagerHelper

@Route(path = "/weather/life_tips_detail")
class LifeTipsDetailActivity : BaseV2Activity<LifeTipsDetailActivityBinding>() {
    /**
     * Filled by ARouter injection from the "data" extra and only parsed when dailyDataModel is
     * first read.
     */
    @JvmField
    @Autowired(name = "data")
    var dataJson: String = ""
    @JvmField
    @Autowired(name = "address")
    var address: String = ""

    private val titles: MutableList<String> = mutableListOf()
    /**
     * Parsed once on first access and cached; the !! throws a NullPointerException if Gson returns
     * null.
     */
    private val dailyDataModel: DailyDataModel by lazy {
        GsonUtils.fromJson(dataJson, DailyDataModel::class.java)!!
    }
    private val fragments: MutableList<Fragment> = mutableListOf()

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Must run before anything reads dailyDataModel, otherwise the lazy parse would use the
        // default dataJson.
        ARouter.getInstance().inject(this)

        appBarView?.apply {
            setup {
                setPageTitle("生活提示")
                setBackgroundColor(Color.parseColor("#4291F7"))
            }
        }


        lifecycleScope.launch {
            // Reading the lazy value here forces the JSON parse onto the IO thread, so later reads
            // on the main thread get the cached model.
            withContext(Dispatchers.IO) {
                dailyDataModel
            }
            initTabs()
            initPager()
        }
    }

    /**
     * Fills titles and fragments in step, so position i in both lists is the same day.
     */
    private fun initTabs() {
        val today = Solar.fromDate(TimeUtils.getNowDate())
        for (index in 0 until 3) {
            // Solar.next adds whole days, so index 2 is two days after today.
            val target = today.next(index)
            // Builds a two-line title, for example "明天\r\n5/4"; setSingleLine(false) below lets it
            // show on two lines.
            val titleTime =
                when (index) {
                    0 -> "今天"
                    1 -> "明天"
                    else -> "后天"
                } + "\r\n" + "${target.month}/${target.day}"
            titles.add(titleTime)
            val fragment = LifeTipsDetailFragment()
            fragment.arguments = Bundle().apply {
                putInt("index", index)
            }
            fragments.add(fragment)
        }
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        val navigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    normalColor = Color.parseColor("#ffffff")
                    selectedColor = Color.parseColor("#ffffff")
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.spToPx(16f))
                    gravity = Gravity.CENTER
                    setSingleLine(false)
                    text = titles[index]
                    setOnClickListener {
                        // Moves the indicator at once and jumps to the page without a scroll
                        // animation.
                        binding.tabLayout.onPageScrolled(index, 0f, 0)
                        binding.viewPager.setCurrentItem(index, false)
                    }
                }
            }

            override fun getIndicator(context: Context): LinePagerIndicator {
                return LinePagerIndicator(this@LifeTipsDetailActivity).apply {
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    lineHeight = DimensionUtils.dpToPx(2f)
                    setColors(Color.WHITE)
                }
            }
        }
        commonNavigator.adapter = navigatorAdapter

        binding.tabLayout.navigator = commonNavigator
    }

    private fun initPager() {
        val pagerAdapter = SimpleFragmentStatePagerAdapter(
            supportFragmentManager, fragments)
        // A limit equal to the page count keeps all three fragments alive instead of recreating
        // them on swipe.
        binding.viewPager.offscreenPageLimit =  fragments.size
        binding.viewPager.adapter = pagerAdapter
        // Keeps the indicator in sync when the user swipes the pager.
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPager)
    }

    /**
     * Builds the weather summary text and the life index entries for the given tab.
     */
    fun buildDaySummary(index: Int): Pair<String, List<Pair<Int, WeatherTableLifeIndex>>> {
        // Logs a tracking event on every call.
        EventTracker.trackEvent("weather_tips_detail_switchday")
        val summary = StringBuffer()
        // Tab index is offset by one, so today (index 0) reads element 1 of each daily array, and
        // each array needs at least index + 2 entries.
        summary.append(WeatherTextUtil.getSkyconText(dailyDataModel.skycon[index + 1].value))
        val temperature = dailyDataModel.temperature[index + 1]
        // toInt truncates, so min 12.7 and max 20.3 give "12-20℃ ".
        summary.append("${temperature.min.toInt()}-${temperature.max.toInt()}℃").append(" ")
        val wind = dailyDataModel.wind[index + 1]
        // Speed is truncated to an Int before it is turned into a direction and grade.
        val windModel = FishingWeatherUtil.buildWindModel(wind.avg.direction, wind.avg.speed.toInt())
        summary.append("${windModel.windDirection}${windModel.windGrade}级").append(" ")
        summary.append(address)

        val lifeList = mutableListOf<Pair<Int, WeatherTableLifeIndex>>()
        // Each entry pairs a life index key and its background drawable with that day's index
        // value.
        listOf(
            Triple("dressing", R.drawable.ic_life_tips_bg_dressing, dailyDataModel.life_index.dressing[index + 1].index),
            Triple("coldRisk", R.drawable.ic_life_tips_bg_cold_risk, dailyDataModel.life_index.coldRisk[index + 1].index),
            Triple("ultraviolet", R.drawable.ic_life_tips_bg_ultraviolet, dailyDataModel.life_index.ultraviolet[index + 1].index),
            Triple("carWashing", R.drawable.ic_life_tips_bg_car_washing, dailyDataModel.life_index.carWashing[index + 1].index)
        ).forEach {
            // A null query result skips that entry, so the list can hold fewer than four items but
            // keeps this order.
            WeatherQuery.queryLifeIndex(it.first, it.third)?.apply {
                lifeList.add(Pair(it.second, this))
            }
        }
        return Pair(summary.toString(), lifeList)
    }
}
