/*
 * Shows a wind detail page for one weather result: a horizontal list of daily wind items, a chart
 * card for the selected day, and a wind encyclopedia text loaded from the network. The navigate
 * helper serializes the weather bean to JSON as a route extra, and onPageViewCreated injects that
 * extra and parses it back before binding. bindWeather stores the bean in weatherData, which
 * setHeaderData reads, so it must be assigned before the list or chart is built. Tapping a day
 * rewrites every item's checked flag, rebinds the list and redraws the chart for that day's date.
 */
package com.sollevik.calendar.module.weather.wind_detail

import com.nlf.calendar.Solar
import app.weather3.WeatherAddressManager
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarDayHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.gson.JsonObject
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.WindDetailActivityBinding
import com.sollevik.calendar.databinding.WindDetailDailyItemBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.lib.network.LoadingObserver
import com.sollevik.calendar.module.weather.model.ResultDataModel
import com.sollevik.calendar.module.weather.model.WindModel
import app.http.HttpRequestBuilder
import io.reactivex.rxjava3.functions.Function
import java.io.BufferedReader
import java.io.StringReader
import lifecycle.AutoDisposeScope
import app.http.RxTransformers
import ui.view.DimensionUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.GsonUtils
import app.graph.DailyWindMapper
import app.graph.FishingWeatherUtil

@Route(path = "/weather/wind_detail")
class WindDetailActivity : BaseV2Activity<WindDetailActivityBinding>() {
    companion object Navigator {
        fun navigate(weatherData: ResultDataModel.ResultBean){
            // 构建并导航到目标 Activity
            ARouter.getInstance()
                .build("/weather/wind_detail")
                .withString("weatherData", GsonUtils.toJson(weatherData))
                .navigation()
        }
    }

    /**
     * Filled by ARouter injection from the extra of the same name written in navigate; holds the
     * serialized ResultBean.
     */
    @Autowired(name = "weatherData")
    @JvmField
    var weatherJson: String = ""

    lateinit var weatherData: ResultDataModel.ResultBean

    /**
     * Used in the map step of loadWikiContent to turn the parsed result object into a
     * string-to-string map, so the content field can be read by key.
     */
    object JsonToMapFunction : Function<JsonObject, Map<String, String>> {
        override fun apply(it: JsonObject): Map<String, String> {
            return GsonUtils.getGson().fromJson(it,
                GsonUtils.getMapType(String::class.java, String::class.java)
            )
        }

    }
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.setup {
            applyLightStyle()
            setPageTitle(WeatherAddressManager.getLastSelectedAddress()?.name)
        }
        // Injection fills weatherJson, so it has to run before the parse on the next line reads
        // it.
        ARouter.getInstance().inject(this); // ARouter 自动注入参数
        val weatherBean = GsonUtils.fromJson(weatherJson, ResultDataModel.ResultBean::class.java)
        this.bindWeather(weatherBean)

    }

    /**
     * Items are spaced 17dp apart, and includeVisible also applies that spacing at the list edges.
     * Each bind styles a checked item with a white background and darker date text, and an
     * unchecked one with a grey background and lighter text.
     */
    private fun setupDailyWindList(list: List<WindDailyInfoItem>){
        binding.rvDailyWind.linear(RecyclerView.HORIZONTAL)
            .divider {
                setDivider(DimensionUtils.dpToPxInt(17.0f), false)
                includeVisible = true
            }
            .setup {
                addType<WindDailyInfoItem>(R.layout.wind_detail_daily_item)
                onBind {
                    val binding = WindDetailDailyItemBinding.bind(itemView)
                    binding.tvDate.text = getModel<WindDailyInfoItem>().date
                    binding.tvWindLevel.text = getModel<WindDailyInfoItem>().windLevel
                    binding.tvWindDirection.text = getModel<WindDailyInfoItem>().windDirection
                    binding.tvDayOfWeek.text = getModel<WindDailyInfoItem>().dayOfWeek
                    binding.llItemLayout.shapeBuilder!!
                        .setShapeSolidColor(if(getModel<WindDailyInfoItem>().checked) Color.WHITE else Color.parseColor("#E9E9E9"))
                        .into(binding.llItemLayout)
                    binding.tvDate.setTextColor(Color.parseColor(if(getModel<WindDailyInfoItem>().checked) "#333333" else "#666666"))
                }

                // Equality against the clicked model leaves exactly one item checked. The full
                // rebind repaints every item's colours, then the chart is reloaded for the clicked
                // item's MM/dd date.
                onClick(R.id.ll_item_layout){
                    val clickedItem = getModel<WindDailyInfoItem>()
                    adapter.models?.forEach {
                        val item = it as WindDailyInfoItem
                        item.checked = (clickedItem == item)
                    }
                    adapter.notifyDataSetChanged()
                    setHeaderData(clickedItem.date)
                }
            }
            .models = list
    }

    /**
     * The first wind entry is dropped and indices restart at 0, so an eight-entry wind list yields
     * seven items indexed 0 to 6. result[0] is read afterwards, so daily.wind needs at least two
     * entries. The chart always starts on the first remaining day, even when another day is
     * checked as today.
     */
    private fun bindWeather(bean: ResultDataModel.ResultBean){
        weatherData = bean
        // 记录“今天”所在位置，其后一项显示为“明天”
        var todayIndex = 0
        // 跳过第一条数据
        val result = weatherData.daily.wind.filterIndexed { index, _ -> index > 0 }
            .mapIndexed{index, item ->
                val date = Solar.fromDate(TimeUtils.string2Date(item.date,"yyyy-MM-dd'T'HH:mm"))
                // todayIndex is updated while the map walks forward, and the item whose index is
                // todayIndex + 1 gets the tomorrow label.
                val isToday = CalendarDayHelper.isToday(date!!)
                if(isToday) todayIndex = index
                // Speed is truncated to an integer before the grade and direction text are
                // derived, so 3.9 is passed as 3.
                val windModel: WindModel = FishingWeatherUtil.buildWindModel(item.avg.direction, item.avg.speed.toInt())
                // The date is reparsed from its Ymd form and shown as MM/dd, which is also the key
                // later passed to setHeaderData.
                WindDailyInfoItem(
                    date = TimeUtils.date2String(TimeUtils.string2Date(date.toYmd(), "yyyy-MM-dd"), "MM/dd")!!,
                    dayOfWeek = if(isToday) "今天" else if(index == todayIndex + 1) "明天" else "周${date.weekInChinese}",
                    windLevel =  "${windModel.windGrade}级",
                    windDirection = windModel.windDirection!!,
                    checked = isToday
                )
            }
        setupDailyWindList(result)
        setHeaderData(result[0].date)
        loadWikiContent()
    }

    private fun loadWikiContent(){
        HttpRequestBuilder.create("html/about/windBaike",
                hashMapOf<String,Any>())
            .toObservable()
            .compose(RxTransformers.parseResponse())
            .compose(RxTransformers.parseResult())
            .map(JsonToMapFunction)
            .compose(RxTransformers.applySchedulers<Map<String, String>>())
            .to(AutoDisposeScope.bindLifecycle(this))
            .subscribe(object : LoadingObserver<Map<String, String>>() {
                override fun onFailure(e: Throwable) {
                }

                override fun onSuccess(t: Map<String, String>){
                    showWikiContent(t["content"])
                }
            })
    }

    /**
     * Null or empty content leaves the text view untouched. Blank lines are skipped. Each
     * remaining line is trimmed, starts on a new line, including the first one, and is indented
     * with two full-width spaces. create() then applies the built spans to tvWindWikiText.
     */
    private fun showWikiContent(content: String?){
        if(TextUtils.isEmpty(content)) return
        val spanUtils = SpanUtils.with(binding.tvWindWikiText)
        BufferedReader(StringReader(content)).forEachLine {
            if(TextUtils.isEmpty(it)) return@forEachLine
            spanUtils
                .appendLine()
                .append("　　${it.trim()}")
        }
        spanUtils.create()
    }

    /**
     * Builds the chart points for one day from the stored weatherData, using the MM/dd date string
     * from the list items.
     */
    private fun setHeaderData(date: String) {
        binding.windCardView.setData(
            DailyWindMapper.toWindPoints(date, weatherData)
        )
    }
}
