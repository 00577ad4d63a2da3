/*
 * Shows wind for one hourly entry: a two-line text with the wind grade over the direction name,
 * and an indicator image rotated to the wind direction. Each setData call rebuilds the text and
 * rotation from a single item.
 */
package com.sollevik.calendar.module.weather.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.graph.FishingWeatherUtil
import app.weather.WindHourlyInfoItem
import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.WindDirectionViewLayoutBinding
import ui.view.DimensionUtils

class WindDirectionView : RelativeLayout {

    private val binding: WindDirectionViewLayoutBinding

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        binding = WindDirectionViewLayoutBinding.bind(
            inflate(
                context, R.layout.wind_direction_view_layout, this
            )
        )
    }

    fun setData(windData: WindHourlyInfoItem) {
        // Speed is truncated to an Int before grading, so 3.7 is graded as 3.
        val windModel =
            FishingWeatherUtil.buildWindModel(windData.direction, windData.speed.toInt())
        // Two styled segments: the grade plus "级" and a line break in blue at 18dp, then the
        // direction name in grey at 13dp. The false argument makes SpanUtils read the size as
        // pixels, not sp.
        SpanUtils.with(binding.windDescText)
            .append("${windModel.windGrade}级\n")
            .setForegroundColor(Color.parseColor("#0D7FEF"))
            .setFontSize(DimensionUtils.dpToPxInt(18F), false)
            .append(windModel.windDirection)
            .setFontSize(DimensionUtils.dpToPxInt(13F), false)
            .setForegroundColor(Color.parseColor("#333333"))
            .create()
        // View rotation is in degrees clockwise, so a direction of 90 turns the indicator a
        // quarter turn from its drawn position.
        binding.indicatorImage.rotation = windData.direction
    }
}
