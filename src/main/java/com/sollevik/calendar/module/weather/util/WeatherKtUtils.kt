/*
 * Turns weather data into Chinese text: a spoken broadcast script, and short summaries of daily
 * forecast entries. buildBroadcastText appends its phrases in a fixed order: greeting, location
 * and current conditions, fishing rating, today's forecast and change versus yesterday, wind, key
 * forecast point, then the solar and lunar date and time. groupDailyWeather sorts daily entries
 * into six labelled buckets, and the summary functions keep the first two non-empty buckets in
 * that order.
 */
package com.sollevik.calendar.module.weather.util

import com.nlf.calendar.Lunar
import weather.dto.WeatherDailySimpleInfo

import com.blankj.utilcode.util.AppUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.module.weather.model.DailyDataModel
import com.sollevik.calendar.module.weather.model.RealTimeDataModel
import com.sollevik.calendar.module.weather.model.ResultDataModel

import com.blankj.utilcode.util.TimeUtils

import app.graph.FishingWeatherUtil
import app.graph.WeatherTextUtil

import java.util.Calendar

import kotlin.math.abs


import weather.WeatherModelMapper

object WeatherKtUtils {
    fun buildBroadcastText(address:String, realtime: RealTimeDataModel, resultData: ResultDataModel.ResultBean):String {
        return StringBuilder().apply {
            // Hours 0–4 and 18–23 both fall to the else branch and get the evening greeting.
            val greeting = when(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)){
              in 5..8 -> "早上好"
              in 9..11 -> "上午好"
              in 12..13 -> "中午好"
              in 14..17 -> "下午好"
              else -> "晚上好"
            }
            append("$greeting，")
            append("${AppUtils.getAppName()}为您播报，")
            append("${address.replace(" ", "")}当前天气${WeatherTextUtil.getSkyconText(realtime.skycon)}，")
            append("气温${realtime.temperature.toInt() }℃，")
            append("空气质量${realtime.air_quality.description.chn }，")
            // The score takes truncated temperature, wind speed and pressure, plus sky and wind
            // direction; only its short name is spoken, before the word for fishing.
            append("${FishingWeatherUtil.calculateFishingScore( realtime.temperature.toInt(), realtime.skycon, realtime.wind.speed.toInt(), realtime.wind.direction, realtime.pressure.toInt()).scoreConfig.short_name}钓鱼。")
            //今天天气预报
            resultData.daily?.skycon?.get(1)?.let {
                append("今天白天到夜间${WeatherTextUtil.getSkyconText(it.value)}，")
            }
            //气温播报
            resultData.daily?.temperature?.let{
                append("${it[1].min.toInt()}℃到${it[1].max.toInt()}℃，")
                // Truncated averages are compared, e.g. 18.7 and 15.2 give 18 - 15 = 3, spoken as
                // 3℃ higher; a difference of zero adds nothing.
                val temperatureDifference = it[1].avg.toInt() -it[0].avg.toInt()
                if (temperatureDifference != 0) {
                    append("比昨天${if (temperatureDifference>0) "高" else "低"}${abs(temperatureDifference)}℃，")
                }
            }
            //风力播报
            with(FishingWeatherUtil.buildWindModel(realtime.wind.direction,realtime.wind.speed.toInt())){
                append("$windDirection$windGrade${"级"}，")
            }
            //重要预报
            resultData.forecast_keypoint.let {
                if (it.isNotEmpty()) {
                    append(resultData.forecast_keypoint)
                }
            }
            //日期时间
            with(Lunar.fromDate(Calendar.getInstance().time)){
                val solar = this.solar
                append("${solar.month}月${solar.day}日农历${monthInChinese}月${dayInChinese}，")
                append("${solar.hour}点${solar.minute}分，天气播报完毕，谢谢收听。")
            }
        }.toString()
    }

    fun summarizeDailyModel(daily: DailyDataModel): String = buildWeatherSummary(WeatherModelMapper.toDailyEntries(daily))

    fun summarizeDaily(daily: List<WeatherDailySimpleInfo>): String = buildWeatherSummary(daily)

    /**
     * Example: rain 3 days, snow 0, cooling 2 gives "3天降雨 2天降温"; empty input gives an empty
     * string.
     */
    private fun buildWeatherSummary(daily: List<WeatherDailySimpleInfo>): String {
        return groupDailyWeather(daily = daily)
            .filter { it.third.isNotEmpty() }
            .take(2)
            .joinToString(separator = " ") { it.second }
    }

    fun groupDailyWeather(daily: List<WeatherDailySimpleInfo>): List<Triple<Int, String, List<WeatherDailySimpleInfo>>> {
        val result = mutableListOf<Triple<Int, String, List<WeatherDailySimpleInfo>>>()

        val rain = daily.filter { it.skycon.contains("RAIN") }.toList()
        result += Triple(
            first = com.sollevik.calendar.R.drawable.ic_40days_rain,
            second = "${rain.size}天降雨",
            third = rain
        )

        val snow = daily.filter { it.skycon.contains("SNOW") }.toList()
        result += Triple(
            first = R.drawable.ic_40days_snow,
            second = "${snow.size}天降雪",
            third = snow
        )

        val cooling = mutableListOf<WeatherDailySimpleInfo>()
        val warming = mutableListOf<WeatherDailySimpleInfo>()
        //与次日比较，跳过首尾两天
        for (i in daily.indices) {
            // The last index is skipped so daily[i + 1] stays in range; the first is skipped too,
            // so day 0 never serves as a baseline.
            if (i == 0 || i == daily.size - 1) continue
            // A drop of at least 5 in minimum temperature, e.g. 20 to 14, records the later day as
            // cooling; warming is the same test on maximums rising.
            val dif = daily[i].temperatureMin.toInt() - daily[i + 1].temperatureMin.toInt()
            if (dif >= 5) {
                cooling += daily[i + 1]
            }
            val difMax = daily[i + 1].temperatureMax.toInt() - daily[i].temperatureMax.toInt()
            if (difMax >= 5) {
                warming += daily[i + 1]
            }
        }
        result += Triple(
            first = R.drawable.ic_40days_cooling,
            second = "${cooling.size}天降温",
            third = cooling
        )
        result += Triple(
            first = R.drawable.ic_40days_warming,
            second = "${warming.size}天升温",
            third = warming
        )

        // toInt truncates toward zero, so a max of 34.9 is not hot, while -5.9 becomes -5 and
        // counts as cold.
        val hotDays = daily.filter { it.temperatureMax.toInt()>=35 }.toList()
        result += Triple(
            first = R.drawable.ic_40days_hot,
            second = "${hotDays.size}天高温",
            third = hotDays
        )

        val coldDays = daily.filter { it.temperatureMax.toInt()<=-5 }.toList()
        result += Triple(
            first = R.drawable.ic_40days_cold,
            second = "${coldDays.size}天低温",
            third = coldDays
        )

        // All six buckets are returned, empty ones included, in the fixed order rain, snow,
        // cooling, warming, hot, cold.
        return result
    }

}
