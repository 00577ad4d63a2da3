/*
 * Builds two pieces of the weather home screen: a row of daily forecast cards and a rotating strip
 * of alert items. populateThreeDays clears a LinearLayout and adds one equal-width card each for
 * daily entries 1 and 2. Each card's air-quality icon opens the air-quality detail screen.
 * showAlertInfo refills a ViewFlipper in a fixed order: one item per warning, then a current
 * air-quality item, then a fishing-index item that is always added. It starts auto-rotation only
 * when there is more than one child. Click handlers open detail screens and most also record a
 * tracking event.
 */
package com.sollevik.calendar.module.weather.home

import android.graphics.Color
import com.blankj.utilcode.util.GsonUtils
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.databinding.WeatherAlertItemBinding
import com.sollevik.calendar.databinding.WeatherLatestThreeDaysItemBinding
import com.sollevik.calendar.module.weather.air_quality_detail.AirQualityDetailActivity
import com.sollevik.calendar.module.weather.alert.WeatherAlertDetailActivity
import com.sollevik.calendar.module.weather.model.AlertDataModel
import com.sollevik.calendar.module.weather.model.FishingScoreModel
import com.sollevik.calendar.module.weather.model.ResultDataModel
import app.common.EventTracker
import app.graph.FishingWeatherUtil
import app.graph.SkyconMapper
import app.graph.WarnDisplayUtil
import ui.view.ClickUtils
import ui.view.DimensionUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object WeatherHomeHelper {
    /**
     * 在 linearLayout 中填充今天、明天的天气预览
     */
    fun populateThreeDays(linearLayout: LinearLayout, result: ResultDataModel.ResultBean) {
        // The row is cleared first, so calling this again replaces the cards instead of appending
        // to them.
        linearLayout.removeAllViews()
        // The divider is set only when none exists, so a layout that already has a divider
        // drawable keeps it.
        if (linearLayout.dividerDrawable == null) {
            linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            linearLayout.dividerDrawable = DividerDrawable(Color.parseColor("#D9D9D9"))
        }
        val daily = result.daily
        // At least five temperature entries are required, although only entries 1 and 2 are read.
        // With fewer, the row is left empty.
        if (daily.temperature == null || daily.temperature.size <= 4) {
            return
        }
        // Entry 0 is skipped, so entry 1 is labelled 今天 and entry 2 is labelled 明天.
        for (i in 1..2) {
            val itemBinding = WeatherLatestThreeDaysItemBinding.bind(
                LayoutInflater.from(linearLayout.context)
                    .inflate(R.layout.weather_latest_three_days_item, linearLayout, false)
            )
            itemBinding.weatherNImg.setImageResource(SkyconMapper.getSkyconRes(daily.skycon[i].value))
            // Min and max are truncated by toInt, so 12.8 and 21.3 show as 12°～21°.
            itemBinding.tvTemperatureRange.text =
                "${daily.temperature[i].min.toInt()}°～${daily.temperature[i].max.toInt()}°"
            itemBinding.tvDateText.text = when (i) {
                1 -> "今天"
                2 -> "明天"
                else -> "后天"
            }
            // When no config matches the day's AQI, the icon keeps its layout default and gets no
            // click listener.
            FishingWeatherUtil.getAqiConfig(daily.air_quality.aqi[i].avg.chn)?.let {
                itemBinding.ivAirQuality.setImageURI(it.icon)
                ClickUtils.setDebouncedClickDefault(itemBinding.ivAirQuality) {
                    onAirQualityClick(result, it)
                }
            }
            // A zero width with weight 1 splits the row evenly between the two cards.
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.weight = 1f
            linearLayout.addView(itemBinding.root, layoutParams)
        }
    }

    fun showAlertInfo(
        viewFlipper: ViewFlipper,
        score: FishingScoreModel,
        bean: ResultDataModel.ResultBean?,
        noFlip: Boolean = false
    ) {
        viewFlipper.removeAllViews()
        // Warnings appear in the order of alert.content, and each one's click passes the whole
        // alert model rather than the single warning.
        bean?.alert?.let { alert ->
            alert.content?.forEach {
                val itemBinding = WeatherAlertItemBinding.bind(
                    LayoutInflater.from(viewFlipper.context)
                        .inflate(R.layout.weather_alert_item, viewFlipper, false)
                )
                itemBinding.tvAlertText.text = WarnDisplayUtil().getWarningTitle(it.code)
                itemBinding.ivAlertIcon.setImageResource(
                    WarnDisplayUtil().getWarnIconRes(it.code)
                )
                ClickUtils.setDebouncedClickDefault(itemBinding.root) {
                    onWarningClick(alert, it)
                }
                viewFlipper.addView(itemBinding.root)
            }
        }
        bean?.realtime?.let { realtime ->
            realtime.air_quality?.let { air ->
                FishingWeatherUtil.getAqiConfig(air.aqi.chn.toInt())?.let {
                    val itemBinding = WeatherAlertItemBinding.bind(
                        LayoutInflater.from(viewFlipper.context)
                            .inflate(R.layout.weather_alert_item, viewFlipper, false)
                    )
                    itemBinding.tvAlertText.text = it.short_name + " " + air.aqi.chn.toInt()
                    itemBinding.ivAlertIcon.setImageResource(R.drawable.ic_air_quality)
                    ClickUtils.setDebouncedClickDefault(itemBinding.root) {
                        onAirQualityAlertClick(bean, it)
                    }
                    viewFlipper.addView(itemBinding.root)
                }
            }
        }
        // This item is added unconditionally, so the flipper always has at least one child.
        val itemBinding = WeatherAlertItemBinding.bind(
            LayoutInflater.from(viewFlipper.context)
                .inflate(R.layout.weather_alert_item, viewFlipper, false)
        )
        itemBinding.tvAlertText.text = score.scoreConfig.short_name + "钓鱼"
        itemBinding.ivAlertIcon.setImageResource(R.drawable.ic_fishing_index_icon)
        viewFlipper.addView(itemBinding.root)
        ClickUtils.setDebouncedClickDefault(itemBinding.root) {
            onFishingIndexClick(it)
        }

        // 多于一条时延迟 3 秒后从第二条开始轮播
        if ((viewFlipper.childCount > 1) && !noFlip) {
            // The flip interval matches the initial 3000 ms delay, so every item stays on screen
            // for the same time.
            viewFlipper.flipInterval = 3000
            // The coroutine runs in the view tree's lifecycle scope, so no rotation starts if the
            // flipper has no lifecycle owner. Setting child 1 before startFlipping keeps the first
            // item up for the delay and then continues from the second.
            viewFlipper.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                delay(3000)
                viewFlipper.displayedChild = 1
                viewFlipper.startFlipping()
            }
        }
    }

    private fun onAirQualityClick(result: ResultDataModel.ResultBean, view: View) {
        AirQualityDetailActivity.launch(result)
        EventTracker.trackEvent("weather_AQI2")
    }

    private fun onWarningClick(model: AlertDataModel, view: View) {
        EventTracker.trackEvent("weather_warning_detail_share")
        // The detail screen is started from the current top activity, not from the clicked view's
        // context.
        val activity = ActivityUtils.getTopActivity()
        val intent = Intent(activity, WeatherAlertDetailActivity::class.java)
        // Only the warning list is passed, as JSON under the "dataString" extra. The detail
        // activity must read the same key.
        intent.putExtra("dataString", GsonUtils.toJson(model.content))
        activity.startActivity(intent)
    }

    private fun onFishingIndexClick(view: View) {
        EventTracker.trackEvent("weather_fish_index1")
        ClickActionExecutor.openScheme("bxmnl://fishing_index")
    }

    private fun onAirQualityAlertClick(bean: ResultDataModel.ResultBean, view: View) {
        // Opens the same screen as onAirQualityClick but records no tracking event.
        AirQualityDetailActivity.launch(bean)
    }

    /**
     * 0.5dp 宽的纯色分割线
     */
    class DividerDrawable(color: Int) : ColorDrawable(color) {
        /**
         * Only the intrinsic width is overridden, which is the divider thickness a horizontal
         * LinearLayout uses. The height follows the layout.
         */
        override fun getIntrinsicWidth() = DimensionUtils.dpToPxInt(0.5f)
    }
}
