/*
 * Shows one day of hourly fishing-weather details. loadData reads the cached hourly forecast JSON
 * from SharedPreferences, dealData copies that day's 24 hourly values into parallel lists, and
 * init builds an hour tab strip and shows the chosen hour. dateIndex picks the day's slice and
 * hourIndex the hour within it; every display method reads these fields and lists, so the lists
 * must be filled before any of them run. Picking an hour tab updates hourIndex and redraws the
 * radar chart and the detail panel. The date index and date string arrive through newInstance
 * arguments and are read in onPageViewCreated.
 */
package com.sollevik.calendar.module.weather.hourly_index

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.common.PortSelectionStore
import app.graph.FishingWeatherUtil
import app.graph.WeatherScoreUtil
import com.blankj.utilcode.util.ToastUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.HourlyIndexDetailBinding
import com.sollevik.calendar.databinding.HourlyIndexDetailHourItemBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.module.weather.model.FishingScoreModel
import com.sollevik.calendar.module.weather.model.HourDataModel
import com.sollevik.calendar.module.weather.model.WindModel
import com.ixvatec.scaffold.stateview.ViewState
import java.util.Calendar
import java.util.Date
import pagertitle.PagerTitleChangeListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import multistate.MultiStateView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import weather.dto.RadarItem

class HourlyIndexFragment : BaseV2Fragment<HourlyIndexDetailBinding>() {

    /**
     * Day position from the arguments; it picks which 24-hour slice of the forecast arrays this
     * page shows.
     */
    private var dateIndex: Int = 0
    /**
     * Selected hour within the day, used as the index into every per-hour list below; each list
     * holds 24 entries, so the valid range is 0 to 23.
     */
    private var hourIndex: Int =0
    /**
     * Date string from the arguments, compared with today's MM/dd text to choose the starting
     * hour.
     */
    private lateinit var showDate: String
    private var hourDataModel: HourDataModel? = null
    /**
     * Parallel lists for this day: entry i of each list holds the value for hour i.
     */
    private var tempList= ArrayList<Int>()
    private val pressList = ArrayList<Int>()
    private val skyconList = ArrayList<String>()
    private val humidityList = ArrayList<Int>()
    private val cloudyList = ArrayList<Int>()
    private val windList = ArrayList<HourDataModel.WindBean>()




    /**
     * Rebuilds the lists from hourDataModel using entries dateIndex*24 up to (dateIndex+1)*24; for
     * dateIndex 2 that is indexes 48 to 71. Each array in the model must reach that far or
     * indexing throws.
     */
    private fun dealData() {
        tempList.clear()
        pressList.clear()
        skyconList.clear()
        windList.clear()
        humidityList.clear()
        cloudyList.clear()
        hourDataModel?.let { hourData ->
            hourData.temperature ?: return@let
            // A negative dateIndex gives start 0 but an end of 0 or less, so the loop adds
            // nothing.
            val start = if (dateIndex <=0 ) 0 else dateIndex*24
            val end = (dateIndex+1)*24
            for (i in start until end){
                tempList.add(hourData.temperature[i].value.toInt())
                pressList.add(hourData.pressure[i].value.toInt())
                skyconList.add(hourData.skycon[i].value)
                windList.add(hourData.wind[i])
                // Humidity and cloud rate are fractions scaled to whole percent and truncated, so
                // 0.856 becomes 85.
                humidityList.add((hourData.humidity[i].value*100).toInt())
                cloudyList.add((hourData.cloudrate[i].value*100).toInt())
            }
        }
        // init reads tempList[hourIndex], so it must not run on empty lists.
        if (tempList.isEmpty()) return
        init()
    }

    companion object {
        private const val DATE_INDEX_KEY = "HOUR"
        private const val DATE_KEY = "DATE"
        /**
         * The activity passes each date's position as dateIndex, and it is read back into
         * dateIndex.
         */
        fun newInstance(dateIndex: Int, date: String): HourlyIndexFragment {
            val fragment = HourlyIndexFragment()
            val args = Bundle()
            args.putInt(DATE_INDEX_KEY, dateIndex)
            args.putString(DATE_KEY, date)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Formats the current date as MM/dd; init compares it with showDate, so showDate must use the
     * same format for today to be recognised.
     */
    private fun getTodayText(): String? {
        return TimeUtils.getSafeDateFormat("MM/dd").format(Date(System.currentTimeMillis()))
    }

    /**
     * Current hour of day in local time, 0 to 23, used as the starting hour tab on today's page.
     */
    private fun getHour() :Int{
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    private fun initProfess() {
        val hourView = binding.hourIndexLayout
        hourView.weatherDes.text = FishingWeatherUtil.getWarningText(skyconList[hourIndex])
        hourView.tempDes.text ="${tempList[hourIndex]}°"
        // Wind direction and truncated speed are turned into a direction label and a grade, which
        // is shown with the 级 suffix.
        val windModel: WindModel = FishingWeatherUtil.buildWindModel(windList[hourIndex].direction,windList[hourIndex].speed.toInt())
        hourView.windTitle.text = windModel.windDirection
        hourView.windDes.text = "${windModel.windGrade}级"
        // Pressure is stored as an Int and divided by 100 here with integer division, so 101325
        // shows as 1013hPa.
        hourView.pressDes.text = "${pressList[hourIndex] / 100}hPa"
        hourView.humidityDes.text = "${humidityList[hourIndex]}%"
        hourView.cloudyDes.text = "${cloudyList[hourIndex]}%"
    }

    /**
     * Hour tabs come from PortSelectionStore.hourLabels; a tab's index becomes hourIndex, so there
     * must be no more labels than the 24 hourly entries.
     */
    private fun loadHourTabLayout() {
        val commonNavigator = CommonNavigator(requireActivity())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context).apply {
                    val viewBinding = HourlyIndexDetailHourItemBinding.bind(
                        android.view.LayoutInflater.from(context)
                            .inflate(R.layout.hourly_index_detail_hour_item, this, false)
                    )
                    viewBinding.tabTitle.text = PortSelectionStore.hourLabels[index]
                    setContentView(viewBinding.root)
                    onPagerTitleChangeListener = object : PagerTitleChangeListener() {
                        override fun onSelected(index: Int, totalCount: Int) {
                            // The selected hour has no background, and the other hours use
                            // hour_item_shape.
                            viewBinding.tabTitle.background = null
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            viewBinding.tabTitle.setBackgroundResource(R.drawable.hour_item_shape)
                        }
                    }
                    setOnClickListener { onTabClick(index) }
                }
                return commonPagerTitleView
            }
            private fun onTabClick(index: Int) {
                // There is no ViewPager here, so the tab is marked selected by hand; then the hour
                // is stored and both panels are redrawn.
                binding.hourTabLayout.onPageSelected(index)
                hourIndex = index
                setData(hourIndex)
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }

            override fun getCount(): Int {
                return PortSelectionStore.hourLabels.size
            }
        }
       binding.hourTabLayout.navigator = commonNavigator
    }

    /**
     * Both called methods read the field hourIndex, so callers set it before calling.
     */
    private fun setData(hourIndex: Int) {
        initRadar()
        initProfess()
    }


    fun init() {
        loadHourTabLayout()
        // On today's page the current hour is preselected, so 14:30 gives index 14; any other day
        // starts at hour 0.
        hourIndex = if (TextUtils.equals(showDate, getTodayText())) getHour() else 0
        // Pushes the selection to the indicator so the preselected tab is styled before any click.
        binding.hourTabLayout.onPageSelected(hourIndex)
        setData(hourIndex)
    }

    //雷达视图
    fun initRadar() {
        // Builds five radar scores for the selected hour: temperature, sky condition, wind grade,
        // pressure comfort and wind speed. The fishing total goes in the centre, with its rating
        // name and tips below.
        val radarDataList: MutableList<RadarItem> = ArrayList()
        val temperature = tempList[hourIndex]
        val skyCode = skyconList[hourIndex]
        val windSpeed = windList[hourIndex].speed.toInt()
        val windDirection = windList[hourIndex].direction
        val pressure: Int = pressList[hourIndex]
        //计算钓鱼指数
        val fishingScore: FishingScoreModel =
            FishingWeatherUtil.calculateFishingScore(temperature, skyCode, windSpeed, windDirection, pressure)
        //风力风级
        val windModel: WindModel = FishingWeatherUtil.buildWindModel(windList[hourIndex].direction,windList[hourIndex].speed.toInt())

        //计算温度评分
        val tempValue = tempList[hourIndex]
        val temperatureScore = WeatherScoreUtil.getTemperatureScore(tempValue)
        // Each score is added as a labelled RadarItem, and the order of the adds is the order
        // handed to the radar view.
        radarDataList.add(RadarItem("温度评分", temperatureScore))

        //计算天气状况评分
        val weatherSituationScore = WeatherScoreUtil.getSkyconScore(skyconList[hourIndex])
        radarDataList.add(RadarItem("天气评分", weatherSituationScore))

        //计算风向评分
        val windScore = WeatherScoreUtil.getUvIndexScore(windModel.windGrade)
        radarDataList.add(RadarItem("风向评分", windScore))

        //计算气压评分
        val pressureScore = fishingScore.pressureScore
        val pressureValue = pressList[hourIndex] / 100
        // Combines the fishing pressure score with the pressure in hPa, which is the list value
        // divided by 100 with integer division.
        val pressureComfortScore = WeatherScoreUtil.getComfortScore(pressureScore, pressureValue)
        radarDataList.add(RadarItem("气压评分", pressureComfortScore))
        //计算风速评分
        val windSpeedScore = WeatherScoreUtil.getScoreLevel(fishingScore.speedScore)
        radarDataList.add(RadarItem("风速评分", windSpeedScore))
        binding.radarView.setRadarData(radarDataList)
        // The centre shows the total from calculateFishingScore, which uses the same hour's
        // temperature, sky code, wind and raw pressure.
        binding.radarView.setCenterText("${fishingScore.totalScore}")
        binding.fishDes.text = "适钓程度: ${fishingScore.scoreConfig.short_name}"
        binding.fishTips.text = fishingScore.tips
    }

    override fun loadData() {
        // Reads the cached hourly JSON from the "Hourly" preferences file; an empty or missing
        // string stops here with a toast and leaves the page unfilled.
        val hourlyJson = SPUtils.getInstance("Hourly").getString("hourly")
        //如果该地区数据缓存不存在，则直接返回
        if(TextUtils.isEmpty(hourlyJson)){
            ToastUtils.showShort("数据异常")
            return
        }
        multiStateView?.setViewState(ViewState.LOADING)
        // Parses the whole cached forecast; dealData then cuts out this fragment's day.
        hourDataModel = GsonUtils.fromJson(hourlyJson, HourDataModel::class.java)
        dealData()
        multiStateView?.setViewState(ViewState.CONTENT)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Reads the arguments set by newInstance, and the date is required by the !!. This must
        // run before init, which reads the lateinit showDate.
        dateIndex =  requireArguments().getInt(DATE_INDEX_KEY)
        showDate  = requireArguments().getString(DATE_KEY)!!
    }

    override fun onCreateAppBarView(): View? {
        return null
    }
    override fun onCreateMultiStateView(): MultiStateView? {
        return null
    }
}
