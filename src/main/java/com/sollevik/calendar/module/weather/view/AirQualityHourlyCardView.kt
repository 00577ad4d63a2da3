/*
 * Wraps the inflated hourly air-quality card layout and passes the hourly AQI entries unchanged to
 * the chart view inside it, which converts and draws them.
 */
package com.sollevik.calendar.module.weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.AirQualityHourlyCardLayoutBinding
import com.sollevik.calendar.module.weather.model.HourDataModel

class AirQualityHourlyCardView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs){
    /**
     * inflate attaches the layout to this frame, and bind wraps the root view it returns.
     */
    private val binding = AirQualityHourlyCardLayoutBinding.bind(inflate(context, R.layout.air_quality_hourly_card_layout, this))

    fun setData(dataList: List<HourDataModel.AirQualityBean.AqiBean>) {
        binding.chartView.setData(dataList)
    }
}
