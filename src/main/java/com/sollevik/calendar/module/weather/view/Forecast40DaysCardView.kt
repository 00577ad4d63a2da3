/*
 * A card that shows a text summary of a list of daily forecasts. A debounced tap anywhere on it
 * starts Weather40DaysActivity from whichever activity is currently on top.
 */
package com.sollevik.calendar.module.weather.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.Forecast40DaysCardLayoutBinding
import com.sollevik.calendar.module.weather.forecast40days.Weather40DaysActivity
import com.sollevik.calendar.module.weather.util.WeatherKtUtils
import weather.dto.WeatherDailySimpleInfo
import ui.view.ClickUtils

class Forecast40DaysCardView constructor(
    context: Context,
    attrs: AttributeSet?
): FrameLayout(context, attrs) {
    /**
     * Inflates the layout as a child of this FrameLayout and binds it here, so the binding exists
     * before init registers the click on its root.
     */
    val binding = Forecast40DaysCardLayoutBinding.bind(inflate(context, R.layout.forecast_40_days_card_layout, this))

    var onItemClickListener: (() -> Unit)? = null

    init {
        ClickUtils.setDebouncedClickDefault(binding.root) {
            openWeather40DaysPage(it)
        }
    }

    fun setData(data: List<WeatherDailySimpleInfo>) {
        binding.forecastText.text = WeatherKtUtils.summarizeDaily(data)
    }

    companion object {
        fun openWeather40DaysPage(view: View) {
            // The top activity serves as both the Intent's context and the starter, so the view
            // argument and this card's own context play no part in the navigation.
            ActivityUtils.getTopActivity().let {
                it.startActivity(Intent(it, Weather40DaysActivity::class.java))
            }
        }
    }
}
