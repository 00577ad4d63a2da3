/*
 * Fills the daily air-quality card. The AQI entry goes to the gauge chart, and the matching
 * level's description gets a trailing icon that invokes onAqiLevelClickListener when tapped. A
 * PM2.5 line is shown when one is given.
 */
package com.sollevik.calendar.module.weather.view

import android.content.Context
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.graphics.Color
import app.graph.FishingWeatherUtil
import com.blankj.utilcode.util.SpanUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.AirQualityIndexCardLayoutBinding
import com.sollevik.calendar.module.weather.model.DailyDataModel

class AirQualityIndexCardView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = AirQualityIndexCardLayoutBinding.bind(inflate(context, R.layout.air_quality_index_card_layout, this))

    /**
     * Called from the icon's click span; when null, a tap does nothing.
     */
    var onAqiLevelClickListener: (() -> Unit)? = null

    fun setData(data: DailyDataModel.AirQualityBean.AqiBean, pm25: DailyDataModel.AirQualityBean.Pm25Bean?) {
        binding.chartView.setData(data)
        // If no level config matches the average, the description text is left as it was.
        FishingWeatherUtil.getAqiConfig(data.avg.chn)?.let {
            SpanUtils.with(binding.airQualityDesc)
                .append(it.desc)
                .appendImage(R.drawable.ic_air_quality_desc, SpanUtils.ALIGN_CENTER).setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onAqiLevelClickListener?.invoke()
                    }
                }).create()
        }
        // The colour applies to the "PM2.5：" label alone; a null pm25 leaves the text untouched.
        pm25?.let {
            SpanUtils.with(binding.pm25Text)
                .append("PM2.5：")
                .setForegroundColor(Color.parseColor("#169FF8"))
                .append(it.avg.toInt().toString())
                .create()
        }
    }

}
