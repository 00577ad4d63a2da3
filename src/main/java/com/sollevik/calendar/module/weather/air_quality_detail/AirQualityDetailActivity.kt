/*
 * Shows the air quality details for one weather result, which is passed in as a JSON string
 * through the router. `launch` serializes the bean into an extra, and `onPageViewCreated` injects
 * and deserializes it. `bindWeather` then builds a horizontal list of daily cards and fills the
 * index card and the hourly card for the first card shown. Tapping a card moves the highlight and
 * rebinds both cards through `bindDay`, and tapping the level text fetches the level explanation
 * and shows it in a popup. `weatherData` is the shared state and must be set before any lookup
 * runs.
 */
package com.sollevik.calendar.module.weather.air_quality_detail

import com.nlf.calendar.Solar
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.GsonUtils
import app.common.EventTracker
import app.graph.ChartDrawUtil
import app.graph.FishingWeatherUtil
import app.http.ErrorMessages
import app.http.RxTransformers
import app.weather3.WeatherAddressManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.gson.JsonObject
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.AirQualityDetailActivityLayoutBinding
import com.sollevik.calendar.databinding.AirQualityDetailDailyItemLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.lib.network.LoadingObserver
import com.sollevik.calendar.module.weather.model.DailyDataModel
import com.sollevik.calendar.module.weather.model.HourDataModel
import com.sollevik.calendar.module.weather.model.ResultDataModel
import io.reactivex.rxjava3.functions.Function
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import kotlin.jvm.JvmField
import lifecycle.AutoDisposeScope
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import ui.view.DimensionUtils
import app.http.HttpRequestBuilder

@Route(path = "/weather/air_quality_detail")
class AirQualityDetailActivity : BaseV2Activity<AirQualityDetailActivityLayoutBinding>() {

    companion object {
        fun launch(weatherData: ResultDataModel.ResultBean) {
            ARouter.getInstance().build("/weather/air_quality_detail")
                .withString("weatherData", GsonUtils.toJson(weatherData))
                .navigation()
        }
    }

    /**
     * Filled by `ARouter.inject` in `onPageViewCreated` and stays empty until then.
     */
    @Autowired(name = "weatherData")
    @JvmField var weatherJson: String = ""

    /**
     * Set in `bindWeather` and read by `findHourlyAqi` and `findPm25ForDate`, so those methods
     * only work after `bindWeather` has run.
     */
    lateinit var weatherData: ResultDataModel.ResultBean
    /**
     * Position within the displayed list, not the raw daily array, and it starts at 0 to match the
     * `bindDay(list[0])` call at the end of setup.
     */
    private var selectedIndex: Int = 0

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.setup {
            applyLightStyle()
            val city = WeatherAddressManager.getLastSelectedAddress()
            setPageTitle(city?.name)
        }
        // Injection has to come before `fromJson`, because `weatherJson` is still its empty
        // default until the router fills it.
        ARouter.getInstance().inject(this)
        val weatherBean: ResultDataModel.ResultBean =
            GsonUtils.fromJson(weatherJson, ResultDataModel.ResultBean::class.java)
        bindWeather(weatherBean)
    }

    private fun bindWeather(weather: ResultDataModel.ResultBean) {
        this.weatherData = weather
        val list: MutableList<DailyDataModel.AirQualityBean.AqiBean> = ArrayList()
        // Entry 0 is skipped, so a daily array of 5 entries gives 4 cards, and the first card
        // shown is raw entry 1.
        weather.daily.air_quality.aqi.forEachIndexed { index, bean ->
            if (index > 0) {
                list.add(bean)
            }
        }
        // When nothing follows entry 0, the list is never set up and `bindDay` is never called,
        // but the level click below is still wired.
        if (list.isNotEmpty()) {
            setupDailyList(list)
        }
        // 点击空气等级文本，显示详细的等级说明
        binding.indexCardView.onAqiLevelClickListener = { showAqiLevelPopup() }
    }

    /**
     * 指定日期的小时空气质量数据
     */
    private fun findHourlyAqi(datetime: String): MutableList<HourDataModel.AirQualityBean.AqiBean> {
        // Both sides are parsed with the same day-only pattern and compared as `Date` values, so
        // every hourly entry whose leading date matches is kept in its original order.
        val targetDate = TimeUtils.string2Date(datetime, "yyyy-MM-dd")
        val list: MutableList<HourDataModel.AirQualityBean.AqiBean> = ArrayList()
        weatherData.hourly.air_quality.aqi.forEach { aqiBean ->
            val date = TimeUtils.string2Date(aqiBean.datetime, "yyyy-MM-dd")
            if (date == targetDate) {
                list.add(aqiBean)
            }
        }
        return list
    }

    private fun setupDailyList(list: MutableList<DailyDataModel.AirQualityBean.AqiBean>) {
        val today = Calendar.getInstance()
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        binding.dailyAirQualityList.linear(RecyclerView.HORIZONTAL).divider {
            setDivider(DimensionUtils.dpToPxInt(15f), false)
            includeVisible = true
        }.setup {
            addType<DailyDataModel.AirQualityBean.AqiBean>(R.layout.air_quality_detail_daily_item_layout)
            onBind {
                val model = getModel<DailyDataModel.AirQualityBean.AqiBean>()
                val bind = AirQualityDetailDailyItemLayoutBinding.bind(itemView)
                val date = TimeUtils.string2Date(model.date, "yyyy-MM-dd")
                val calendar = Calendar.getInstance().apply { time = date }
                // The label is chosen by matching the day-of-month number: today's number gives
                // "今天", tomorrow's gives "明天", and any other day gets "周" followed by the Chinese
                // weekday from `Solar`.
                val dayOfWeek: String = when (calendar[Calendar.DATE]) {
                    today[Calendar.DATE] -> "今天"
                    tomorrow[Calendar.DATE] -> "明天"
                    else -> "周${Solar.fromDate(calendar.time).weekInChinese}"
                }
                bind.dayOfWeek.text = dayOfWeek
                bind.date.text = TimeUtils.date2String(calendar.time, "MM/dd")
                // 设置空气等级
                val quality = FishingWeatherUtil.getAqiConfig(model.avg.chn)
                // When `getAqiConfig` finds no config for the value, the swatch color and the
                // short name are not set in this bind.
                if (quality != null) {
                    bind.airQualityColor.shapeBuilder!!.setShapeSolidColor(ChartDrawUtil.getAqiColor(model.avg.chn))
                        .into(bind.airQualityColor)
                    bind.airQualityText.text = quality.short_name
                }
                // The selected item gets a white background and darker date text, while the others
                // get grey with lighter text.
                val selected = modelPosition == selectedIndex
                // 选中项背景为白色
                bind.itemLayout.shapeBuilder!!.setShapeSolidColor(if (selected) Color.WHITE else Color.parseColor("#E9E9E9"))
                    .into(bind.itemLayout)
                bind.date.setTextColor(Color.parseColor(if (selected) "#333333" else "#666666"))
            }
            onClick(R.id.ll_item_layout) {
                // 空气质量 - 切换日期点击量
                EventTracker.trackEvent("AQI__switch_date")
                // Every item is rebound after the index changes, so the old highlight is cleared
                // before the new day's data is shown.
                selectedIndex = modelPosition
                notifyDataSetChanged()
                val item = getModel<DailyDataModel.AirQualityBean.AqiBean>()
                bindDay(item)
            }
        }.models = list
        // The caller only gets here with a non-empty list, so position 0 exists and matches the
        // initial `selectedIndex`.
        bindDay(list[0])
    }

    /**
     * 展示日期的详细空气质量数据
     */
    private fun bindDay(item: DailyDataModel.AirQualityBean.AqiBean) {
        val date = item.date
        // PM2.5 is looked up by the same date string and may be null when no entry matches.
        binding.indexCardView.setData(item, findPm25ForDate(date))
        // 24 小时空气质量
        binding.hourlyCardView.setData(findHourlyAqi(date))
    }

    private fun findPm25ForDate(datetime: String): DailyDataModel.AirQualityBean.Pm25Bean? {
        // The match uses exact string equality, so a date written in a different format finds
        // nothing, and only the first of any duplicates is returned.
        return weatherData.daily.air_quality.pm25.firstOrNull { it.date == datetime }
    }

    /**
     * 空气质量等级
     */
    private fun showAqiLevelPopup() {
        // The request is sent with empty parameters. The response is unwrapped, mapped to
        // `AqiLevelDetailData`, moved onto the schedulers and disposed with the activity's
        // lifecycle. `LoadingObserver` receives the result, and failures are shown as a short
        // toast.
        HttpRequestBuilder.create("html/about/aqiLevel", HashMap<String, Any>())
            .toObservable()
            .compose(RxTransformers.parseResponse())
            .compose(RxTransformers.parseResult())
            .map(AqiLevelParser)
            .compose(RxTransformers.applySchedulers())
            .to(AutoDisposeScope.bindLifecycle(this))
            .subscribe(object : LoadingObserver<AqiLevelDetailData>(this) {
                override fun onSuccess(detail: AqiLevelDetailData) {
                    AqiLevelDetailPopup(this@AirQualityDetailActivity, detail)
                        .showPopupWindow()
                }

                override fun onFailure(e: Throwable) {
                    ToastUtils.showShort(ErrorMessages.getErrorMessage(e))
                }
            })
    }

    /**
     * Used by `map` above to turn the result `JsonObject` into `AqiLevelDetailData` through the
     * shared Gson instance.
     */
    private object AqiLevelParser : Function<JsonObject, AqiLevelDetailData> {
        override fun apply(json: JsonObject): AqiLevelDetailData {
            return parseAqiLevel(json)
        }

        private fun parseAqiLevel(json: JsonObject): AqiLevelDetailData {
            return GsonUtils.getGson().fromJson(json, AqiLevelDetailData::class.java)
        }
    }
}
