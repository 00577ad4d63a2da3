/*
 * Shows a fishing score as a self-inflating FrameLayout: the current conditions' score as text and
 * an animated wave, plus a range computed from today's hourly forecast. setData does all the work.
 * It scores the real-time data with FishingWeatherUtil, resets the wave and then refills it after
 * a delay, and finally scores each hourly entry dated today. A tap on the hourly detail item is
 * debounced, tracked and passed on to the listener set through setHourlyIndexClickListener.
 */
package com.sollevik.calendar.module.weather.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ui.view.ClickUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.WeatherFishingIndexViewLayoutBinding
import com.sollevik.calendar.module.weather.model.RealTimeDataModel
import com.sollevik.calendar.module.weather.model.WeatherViewData
import com.blankj.utilcode.util.TimeUtils
import app.graph.FishingWeatherUtil
import app.graph.ScoreColorProvider
import app.common.EventTracker

class WeatherFishingIndexView(
    context: Context,
    attr: AttributeSet?
) : FrameLayout(context, attr) {

    /**
     * Inflating with this as parent attaches the layout to the view itself. The binding must exist
     * before init registers the click handler.
     */
    private val binding = WeatherFishingIndexViewLayoutBinding.bind(
        View.inflate(context, R.layout.weather_fishing_index_view_layout, this)
    )
    /**
     * Stays null until setHourlyIndexClickListener is called, so a tap before then only records
     * the event.
     */
    private var hourlyIndexClickListener: (() -> Unit)? = null


    init {
        ClickUtils.setDebouncedClickDefault(binding.hourlyIndexDetail) {
            onHourlyIndexDetailClick(it)
        }
    }

    private fun onHourlyIndexDetailClick(view: View) {
        EventTracker.trackEvent("weather_fish_index2")
        hourlyIndexClickListener?.invoke()
    }

    private fun updateWaveView(newScore: Int) {
        // The colour is chosen from the same score that becomes the wave's progress.
        binding.indicesWave.setWaveColor(ScoreColorProvider.getInstance().getScoreColor(newScore))
        binding.indicesWave.progressValue = newScore
    }

    fun setData(realTimeWeather: RealTimeDataModel?, weatherData: WeatherViewData?) {
        val data = realTimeWeather?.let {
            FishingWeatherUtil.calculateFishingScore(
                it.temperature.toInt(),
                it.skycon,
                it.wind.speed.toInt(),
                it.wind.direction,
                it.pressure.toInt()
            )
        }
        // If realTimeWeather is null or no score is calculated, this stays 0 and the score and
        // name texts keep their previous values, while the wave still animates to 0.
        var newScore = 0
        data?.let {
            newScore = it.totalScore
            binding.indiceScore.text = newScore.toString()
            binding.indiceName.text = "${it.scoreConfig.short_name}钓鱼"
        }
        // Dropping the wave to 0 and restoring it 300 ms later makes it visibly rise on every
        // setData call.
        binding.indicesWave.progressValue = 0
        postDelayed({
            updateWaveView(newScore)
        }, 300)
        weatherData?.let { item ->
            val hourlyDataList = item.hourlyDataList
            if (!hourlyDataList.isNullOrEmpty()) {
                val dayFormat = TimeUtils.getSafeDateFormat("MM月dd日")
                val todayText = TimeUtils.getNowString(dayFormat)
                val hourFormat = TimeUtils.getSafeDateFormat("HH:mm")
                val sourceFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm")
                // Scores of today's hours, keyed by hour text
                val scoreMap = mutableMapOf<String, Int>()
                hourlyDataList.forEach {
                    val time = sourceFormat.parse(it.timeText)
                    time?.let { time ->
                        val day = dayFormat.format(time)
                        val hour = hourFormat.format(time)
                        // Only entries whose timestamp parses and whose month-and-day text matches
                        // today are scored.
                        if (TextUtils.equals(day, todayText)) {
                            val weatherScore = FishingWeatherUtil.calculateFishingScore(
                                it.temperature,
                                it.skyconRange.type,
                                it.wind.speed.toInt(),
                                it.wind.direction,
                                it.pressure.toInt()
                            )
                            if (weatherScore != null) {
                                // Keys are HH:mm text, so a later entry with the same hour text
                                // replaces an earlier one.
                                scoreMap[hour] = weatherScore.totalScore
                            }
                        }
                    }
                }
                val entries = scoreMap.entries
                val list = ArrayList(entries)
                // After sorting by score, the first entry is the minimum and the last is the
                // maximum. For example, {06:00=40, 09:00=72, 12:00=55} gives 40~72.
                list.sortBy { it.value }
                // With no scored entry for today, the description keeps its previous text.
                if (list.isNotEmpty()) {
                    val minScore = list.first()
                    val maxScore = list.last()
                    binding.fishingIndexDesc.text = "全天钓鱼指数 ${minScore.value}~${maxScore.value}分"
                }
            }
        }
    }

    fun setHourlyIndexClickListener(block: () -> Unit) {
        hourlyIndexClickListener = block
    }
}
