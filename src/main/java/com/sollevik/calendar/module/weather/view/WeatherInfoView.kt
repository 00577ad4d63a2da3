/*
 * Renders the weather header of a city page: temperature, sky background, a wind, humidity and
 * pressure line, an alert carousel, a three-day forecast, traffic-restriction numbers, and buttons
 * for tide and spoken broadcast. Callers set selectedAddressModel, which decides whether the tide
 * button shows and supplies the city for the tide page and the place name that is spoken.
 * bindWeather fills the views from one result, and updateCityLimit handles restriction data
 * separately. voicePlaying and tts hold the broadcast state, which the voice click listener,
 * stopVoice and setVoiceIconActive read or write to keep the icon and the toggle in step.
 */
package com.sollevik.calendar.module.weather.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.common.EventTracker
import app.graph.FishingWeatherUtil
import app.graph.FreshTimeTracker
import region.CityRepository
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.boswelja.tts.TextToSpeech
import com.boswelja.tts.withTextToSpeech
import com.facebook.drawee.backends.pipeline.Fresco
import com.sollevik.calendar.R
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.databinding.WeatherInfoViewLayoutBinding
import com.sollevik.calendar.module.tide.TideActivity
import com.sollevik.calendar.module.weather.home.WeatherHomeHelper
import com.sollevik.calendar.module.weather.model.CityLimitModel
import com.sollevik.calendar.module.weather.model.ResultDataModel
import com.sollevik.calendar.module.weather.model.SelectedAddressModel
import com.sollevik.calendar.module.weather.util.WeatherKtUtils
import com.sollevik.calendar.module.weather.view.skycon.WeatherBackgroundSwitcher
import com.sollevik.calendar.module.weather.wind_detail.WindDetailActivity
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import kotlinx.coroutines.launch
import ui.view.ClickUtils
import ui.view.DimensionUtils
import com.blankj.utilcode.util.StringUtils

class WeatherInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val binding = WeatherInfoViewLayoutBinding.bind(
        inflate(
            context, R.layout.weather_info_view_layout, this
        )
    )
    /**
     * Remembers the mode of the last bindWeather call; in compact mode no voice listener is
     * attached.
     */
    private var compact = false
    fun refreshTideVisibility() {
        // With no selected address a fixed fallback code is checked, so the tide button still gets
        // a definite visibility.
        val cityCode = selectedAddressModel?.cityCode ?: "999"
        if (CityRepository.isTideCity(cityCode)) {
            binding.ivNavTide.visibility = View.VISIBLE
        } else {
            binding.ivNavTide.visibility = View.GONE
        }
        // Also resets the voice toggle, because setVoiceIconActive writes voicePlaying; this marks
        // the voice as not playing but does not shut down the speech engine.
        setVoiceIconActive(false)
    }

    init {
        //适配状态栏
        val layoutParams = binding.llLeftTopInfo.layoutParams as LayoutParams
        // Pushes the top info block below the status bar: the margin is the status bar height plus
        // 55dp plus 10dp, each converted to pixels.
        layoutParams.topMargin =
            UltimateBarX.getStatusBarHeight() + DimensionUtils.dpToPxInt(
                56f - 1f
            ) + DimensionUtils.dpToPxInt(10F)
        binding.llLeftTopInfo.layoutParams = layoutParams
        // The size is converted from sp to pixels first and set with COMPLEX_UNIT_PX, so Android
        // does not scale it a second time.
        binding.tvTemperatureText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.spToPx(80f))
        binding.tvTemperatureSymbol.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.spToPx(80f))
        // The lambda reads selectedAddressModel when the button is clicked, so it always uses the
        // latest address. With no address the tide page opens without city extras.
        ClickUtils.setDebouncedClickDefault(binding.ivNavTide) {
            EventTracker.trackEvent("weather_tide")
            val activity = ActivityUtils.getTopActivity()
            val intent = Intent(activity, TideActivity::class.java)
            selectedAddressModel?.let {
                intent.putExtra("cityCode", it.cityCode)
                intent.putExtra("cityName", it.cityName)
            }
            activity.startActivity(intent)
        }
    }
    private val skyconController =
        WeatherBackgroundSwitcher(binding.flWeatherBg1, binding.flWeatherBg2)
    private var voicePlaying = false
    private var tts: TextToSpeech? = null

    var selectedAddressModel: SelectedAddressModel? = null
        set(value) {
            field = value
            // Every address change re-evaluates the tide button at once.
            refreshTideVisibility()
        }

    /**
     * 展示限行信息
     */
    fun updateCityLimit(cityLimit: Result<CityLimitModel>) {
        // Only a successful result with at least one number shows the bar. A failure or an empty
        // list falls through to hide it.
        if (cityLimit.isSuccess) {
            cityLimit.getOrThrow().let { model ->
                if (model.limit_number.isNotEmpty()) {
                    binding.llCityLimit.visibility = View.VISIBLE
                    val cityLimitBuilder: SpanUtils = SpanUtils.with(binding.tvCarLimitNumber)
                    cityLimitBuilder.append("限行")
                    // Each entry gets a 5dp gap before it, so numbers 1 and 6 render as "限行 1 6".
                    for (number in model.limit_number) {
                        cityLimitBuilder.appendSpace(DimensionUtils.dpToPxInt(5f))
                        cityLimitBuilder.append(number.toInt().toString())
                    }
                    cityLimitBuilder.create()

                    // The click target is replaced on every call, so it always opens the scheme of
                    // the newest model.
                    ClickUtils.setDebouncedClickDefault(binding.llCityLimit) {
                        ClickActionExecutor.openScheme(model.scheme)
                    }
                    // Returning here keeps the bar visible and skips the hide step below.
                    return
                }
            }
        }
        binding.llCityLimit.visibility = View.GONE
    }


    /**
     * 展示温度信息
     */
    fun bindWeather(
        result: ResultDataModel.ResultBean, compact: Boolean = false
    ) {
        this.compact = compact
        binding.updateTipTv.text = FreshTimeTracker.getInstance().getFreshText()
        // Without realtime data only the refresh text and the voice listener are updated, and the
        // other views keep their earlier content.
        result.realtime?.let {
            skyconController.setWeather(it.skycon)
            //填充文板
            val windModel =
                FishingWeatherUtil.buildWindModel(it.wind.direction, it.wind.speed.toInt())
            // SpanUtils applies a setter to the segment appended just before it, so only the wind
            // part can be clicked. Humidity 0.65 becomes "湿度65%", and pressure 101325 is divided
            // by 100 to give "气压1013hPa".
            SpanUtils.with(binding.tvWeatherBottomDesc)
                .append("${windModel.windDirection}${windModel.windGrade}级")
                .setClickSpan(WindDetailSpan(result))
                .append(" | 湿度${(it.humidity * 100).toInt()}%")
                .append(" | 气压${(it.pressure / 100f).toInt()}hPa")
                .apply {
                    if (!StringUtils.isEmpty(result.forecast_keypoint)) {
                        // Two line breaks leave a blank line between the measurements and the
                        // forecast keypoint.
                        append("\r\n")
                        append("\r\n")
                        append(result.forecast_keypoint)
                    }
                }.create()
            binding.tvTemperatureText.text = "${it.temperature.toInt()}"
            binding.tvWeatherInfo.text = FishingWeatherUtil.getWarningText(it.skycon)
            // The score is computed from the same integer-truncated realtime values shown above
            // and only feeds the alert carousel.
            val fishingScore = FishingWeatherUtil.calculateFishingScore(
                it.temperature.toInt(), it.skycon,
                it.wind.speed.toInt(), it.wind.direction,
                it.pressure.toInt()
            )
            // 预警轮播
            WeatherHomeHelper.showAlertInfo(binding.llAlertFlipper, fishingScore, result, compact)
            // 填充三日预报
            result.daily?.let {
                setRecentWeatherData(result)
            }
        }
        if (!compact) {
            setVoiceClickListener(result)
        }
    }

    /**
     * 停止语音播报并清理资源
     */
    fun stopVoice() {
        // Shuts down the engine held from the last broadcast, then clears the flag, the icon and
        // the reference, so the next click creates a fresh engine.
        tts?.shutdown()
        voicePlaying = false
        setVoiceIconActive(false)
        tts = null
    }

    /**
     * 设置播报按钮状态（播放中显示动画，否则显示静态图）
     */
    fun setVoiceIconActive(active: Boolean) {
        // The flag follows the icon, so whatever the icon shows is what the next click toggles
        // against.
        voicePlaying = active
        if (active) {
            val controller = Fresco.newDraweeControllerBuilder()
                .setOldController(binding.ivVoiceIcon.controller).setAutoPlayAnimations(true)
                .setUri(Uri.parse("res:///${R.drawable.ic_weather_voice_playing}")).build()
            binding.ivVoiceIcon.controller = controller
        } else {
            binding.ivVoiceIcon.setActualImageResource(R.drawable.ic_weather_voice_nromal)
        }
    }

    /**
     * 隐藏潮位按钮
     */
    fun hideTide() {
        binding.ivNavTide.visibility = View.GONE
    }

    /**
     * 更新时间提示文本
     */
    fun updateDate() {
        binding.updateTipTv.text = FreshTimeTracker.getInstance().getFreshText()
    }

    private fun setRecentWeatherData(result: ResultDataModel.ResultBean) {
        WeatherHomeHelper.populateThreeDays(binding.llWeatherLastThreeDays, result)
    }

    /**
     * 播报按钮点击事件
     */
    private fun setVoiceClickListener(result: ResultDataModel.ResultBean) {
        // Tapping while playing stops the voice. Otherwise a new broadcast starts, but only if the
        // icon has a lifecycle owner; without one the tap does nothing beyond tracking.
        ClickUtils.setDebouncedClickDefault(binding.ivVoiceIcon) {
            EventTracker.trackEvent("weather_broadcast")
            if (voicePlaying) {
                stopVoice()
            } else {
                binding.ivVoiceIcon.findViewTreeLifecycleOwner()?.let {
                    // The coroutine is tied to the owner's lifecycle, so it is cancelled when that
                    // lifecycle is destroyed.
                    it.lifecycle.coroutineScope.launch {
                        context.withTextToSpeech { textToSpeech ->
                            tts = textToSpeech
                            result.realtime?.let { realtime ->
                                setVoiceIconActive(true)
                                // With no address or name the text is built with an empty place
                                // name.
                                val placeName = selectedAddressModel?.name ?: ""
                                val broadcastText =
                                    WeatherKtUtils.buildBroadcastText(placeName, realtime, result)
                                textToSpeech.speak(broadcastText)
                                // The icon returns to static and tts is cleared once the speak call
                                // returns.
                                setVoiceIconActive(false)
                                tts = null
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes the wind segment clickable, opening the wind detail page with the whole result bean.
     */
    class WindDetailSpan(private val bean: ResultDataModel.ResultBean) : ClickableSpan() {
        override fun onClick(widget: View) {
            EventTracker.trackEvent("weather_AQI1")
            WindDetailActivity.navigate(bean)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Overrides the default link look, so the span stays white and is not underlined.
            ds.setColor(Color.WHITE)
            ds.setUnderlineText(false)
        }
    }
}
