/*
 * Shows the hourly wind chart and a direction view in one card, keeping the direction view on the
 * hour the chart reports. setData wires the chart's change listener to the direction view, then
 * hands the list to the chart.
 */
package com.sollevik.calendar.module.weather.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.weather.WindHourlyInfoItem
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.WindDetailCardLayoutBinding

class WindDetailCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: WindDetailCardLayoutBinding =
        WindDetailCardLayoutBinding.bind(inflate(context, R.layout.wind_detail_card_layout, this))

    fun setData(dataList: List<WindHourlyInfoItem>) {
        // The listener is registered before the data is handed over, so a change the chart reports
        // while taking the list already reaches the direction view.
        binding.hourlyChartView.setOnHourlyWindChangedListener(object :
            WindHourlyChartView.OnHourlyWindChangedListener {
            override fun onWindChanged(windHourlyInfo: WindHourlyInfoItem) {
                binding.windDirectionView.setData(windHourlyInfo)
            }
        })
        binding.hourlyChartView.setData(dataList)
    }

}
