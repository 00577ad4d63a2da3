/*
 * Shows one calendar day as a card, with the lunar date, holiday tags, a detail line, a list of
 * good and bad activities, a weather block and a banner ad. setData rebuilds the date, tag and
 * activity views from a CalendarCardData each time it is called. Assigning weatherData redraws the
 * weather block at once through refreshWeather. Clicks on tags and on the weather block open app
 * schemes through ClickActionExecutor, except when the city label still shows the placeholder,
 * which hands control to clickSelectCityListener instead. showAd creates the ad presenter on first
 * use and reuses it afterwards.
 */
package com.sollevik.calendar.view

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.EventTracker
import app.graph.SkyconMapper
import app.weather3.WeatherAddressManager
import android.graphics.Color
import com.allen.library.shape.ShapeTextView
import com.google.android.flexbox.FlexboxLayout
import com.sollevik.calendar.R
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.common.ttad.banner.TTAdBannerModel
import com.sollevik.calendar.databinding.ViewCalendarCardLayoutBinding
import calendar.card.CalendarCardData
import com.sollevik.calendar.common.ttad.banner.AdBannerPresenter
import ui.view.ClickUtils
import ui.view.DimensionUtils
import region.CityRepository
import weather.dto.WeatherDailySimpleInfo
import drawable.DrawableUtils

class CalendarCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * View.inflate is given this view as the root, so the layout's children are attached directly
     * to this ConstraintLayout.
     */
    val binding = ViewCalendarCardLayoutBinding.bind(
        View.inflate(
            context,
            R.layout.view_calendar_card_layout,
            this
        )
    )

    init {
        // A transparent 10dp divider is placed only between flex items, which spaces the lunar
        // date and the tags with no gap at either edge.
        binding.flexLunarInfoLayout.let {
            it.setDividerDrawable(DividerDrawable())
            it.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
        }
        // A debounced click always records calendar_weather; it records the second event and opens
        // the weather scheme only when the city label differs from the literal placeholder text.
        ClickUtils.setDebouncedClickDefault(binding.llWeatherInfo) {
            EventTracker.trackEvent("calendar_weather")
            if (binding.tvCityName.text.toString() == "选择城市") {
                clickSelectCityListener?.invoke()
                return@setDebouncedClickDefault
            }
            EventTracker.trackEvent("calendar_almanac_weather")
            ClickActionExecutor.openScheme("bxwnl://weather")
        }
    }

    var clickSelectCityListener: (() -> Unit)? = null
    /**
     * The setter redraws the weather block on every assignment, and assigning null hides it.
     */
    var weatherData: WeatherDailySimpleInfo? = null
        set(value) {
            field = value
            refreshWeather()
        }

    /**
     * Created on the first showAd call and bound to that call's activity and the ad container;
     * later calls reuse it.
     */
    private var adPresenter: AdBannerPresenter? = null

    /**
     * Draws nothing (colour 0 is fully transparent), and reports 10dp in both directions so that
     * FlexboxLayout uses it as fixed spacing.
     */
    class DividerDrawable : ColorDrawable(0) {

        override fun getIntrinsicHeight(): Int {
            return DimensionUtils.dpToPxInt(10F)
        }

        override fun getIntrinsicWidth(): Int {
            return DimensionUtils.dpToPxInt(10F)
        }
    }

    /**
     * Builds a rounded orange-bordered tag for one holiday name; the !! throws if ShapeTextView
     * exposes no shape builder.
     */
    fun createTagView(holidayName: String): View {
        val paddingWidth = DimensionUtils.dpToPxInt(10F)
        val paddingHeight = DimensionUtils.dpToPxInt(2F)
        val context = binding.flexLunarInfoLayout.context
        val tagView = ShapeTextView(context)
        tagView.setPadding(paddingWidth, paddingHeight, paddingWidth, paddingHeight)
        tagView.setTextColor(Color.parseColor("#EC870F"))
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.spToPx(12F))
        tagView.shapeBuilder!!
            .setShapeCornersRadius(DimensionUtils.dpToPx(4F))
            .setShapeSolidColor(Color.parseColor("#FBE7CB"))
            .setShapeStrokeColor(Color.parseColor("#EC870F"))
            .setShapeStrokeWidth(DimensionUtils.dpToPxInt(0.5F))
            .into(tagView)
        tagView.text = holidayName
        ClickUtils.setDebouncedClickDefault(tagView) {
            onHolidayClick(holidayName, it)
        }
        return tagView
    }

    /**
     * Does nothing if the config has no jieqi_scheme list or if no entry's name equals the holiday
     * name; otherwise the first matching entry's scheme is opened.
     */
    private fun onHolidayClick(holidayName: String, view: View) {
        val scheme = AppInitConfig.loadInitInfo().jieqi_scheme?:return
        scheme.firstOrNull {
            it.name == holidayName
        }?.let {
            ClickActionExecutor.openScheme(it.scheme)
        }
    }

    fun showAd(activity: Activity, adConfig: TTAdBannerModel) {
        if (adPresenter == null) {
            adPresenter = AdBannerPresenter(activity, binding.adContainer)
        }
        // The banner is requested at a height of 44dp.
        adPresenter?.show(adConfig, DimensionUtils.dpToPxInt(44F))
    }

    fun setData(data: CalendarCardData) {
        // Both containers are cleared first, so repeated calls replace the content rather than add
        // to it; the lunar date is always the first flex child, followed by the tags in list
        // order.
        binding.flexLunarInfoLayout.removeAllViews()
        val context = binding.flexLunarInfoLayout.context
        val lunarDateText = TextView(context)
        lunarDateText.includeFontPadding = false
        lunarDateText.setTextColor(Color.parseColor("#CF8226"))
        lunarDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.spToPx(26F))
        lunarDateText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        lunarDateText.text = data.lunar_date
        binding.flexLunarInfoLayout.addView(lunarDateText)

        for (holidayName in data.holiday_list) {
            val view = createTagView(holidayName)
            binding.flexLunarInfoLayout.addView(view)
        }

        binding.tvLunarDetail.text = data.day_info
        binding.llAlertContentLayout.removeAllViews()


        val yiJiIconSize = DimensionUtils.dpToPxInt(25F)
        // Each pair's first value selects the style, where 1 gives the good icon and red text and
        // any other value gives the bad icon and grey text; the second value is the text.
        data.dayYJList.forEachIndexed { index, yiJi ->
            val context = binding.llAlertContentLayout.context
            val yiJiText = TextView(context)
            DrawableUtils.setLeftDrawable(yiJiText,
                if (yiJi.first == 1) R.drawable.ic_calendar_good else R.drawable.ic_calendar_bad,
                yiJiIconSize, yiJiIconSize
            )
            yiJiText.compoundDrawablePadding = DimensionUtils.dpToPxInt(7F)
            yiJiText.includeFontPadding = false
            yiJiText.setTextColor(Color.parseColor(if (yiJi.first == 1) "#D32D25" else "#333333"))
            yiJiText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.spToPx(15F))
            yiJiText.gravity = Gravity.CENTER_VERTICAL
            yiJiText.text = yiJi.second
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Rows after the first get a 7dp top margin, so three rows get 0, 7dp and 7dp.
            layoutParams.topMargin = if (index > 0) DimensionUtils.dpToPxInt(7F) else 0
            binding.llAlertContentLayout.addView(yiJiText, layoutParams)
        }
    }


    /**
     * Shows the current temperature if it is non-empty, otherwise the range, so a minimum of 3 and
     * a maximum of 12 give "3~12°C".
     */
    fun refreshWeather() {
        weatherData?.let {
            binding.ivSkycon.setImageResource(SkyconMapper.getSkyconRes(it.skycon))
            if (!TextUtils.isEmpty(it.temperatureNow)) {
                binding.tvTemperature.text = "${it.temperatureNow}°C"
            } else {
                binding.tvTemperature.text = "${it.temperatureMin}~${it.temperatureMax}°C"
            }
            // The live address value takes priority over the last stored selection, and with
            // neither an empty city code is passed to findCity.
            val address = WeatherAddressManager.getSelectedAddressLiveData().value
                ?: WeatherAddressManager.getLastSelectedAddress()
            val city = CityRepository.findCity(address?.cityCode ?: "")
            binding.tvCityName.text = city.short_name
        }
        // INVISIBLE rather than GONE keeps the block's space in the layout while no weather data
        // is set.
        binding.llWeatherInfo.visibility = if (weatherData == null) View.INVISIBLE else View.VISIBLE
    }
}
