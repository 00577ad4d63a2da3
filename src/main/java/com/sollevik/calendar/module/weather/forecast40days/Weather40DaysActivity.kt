/*
 * Shows a calendar and a trend view for the cached multi-day forecast. onPageViewCreated reads
 * WeatherIconCache and shows the error state when it holds nothing. Otherwise it limits the
 * calendar to the first and last cached dates and only then calls init. init wires the back and
 * month buttons, the month title, arrow dimming at the range ends, and forwarding of the selected
 * day to the trend view. It then jumps to today's month and fills the trend view from the same
 * cache.
 */
package com.sollevik.calendar.module.weather.forecast40days

import com.nlf.calendar.Solar
import android.graphics.Color
import com.blankj.utilcode.util.TimeUtils
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.calendar.CalendarDayHelper
import app.common.EventTracker
import app.weather3.WeatherAddressManager
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.sollevik.calendar.databinding.Forecast40DaysActivityBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.module.weather.util.WeatherKtUtils
import com.ixvatec.scaffold.stateview.ViewState
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.view.ClickUtils
import weather.WeatherIconCache

class Weather40DaysActivity : BaseV2Activity<Forecast40DaysActivityBinding>() {
    private fun onBackClick(view: View?) {
        onBackPressed()
    }

    /**
     * Joins the year, the 年 suffix, the month and the 月 suffix with no zero padding, so month 3
     * shows as "3".
     */
    private fun updateTitle(year: Int, month: Int) {
        binding.dateText.text = year.toString()+"年" + month + "月"
    }

    /**
     * Moving the month pager also fires the month-change listener, which updates the title, and
     * the page listener, which re-tints the arrows.
     */
    private fun onNextMonthClick(view: View?) {
        binding.calendarView.scrollToNext()
        EventTracker.trackEvent("40days_forecast__next_month")
    }

    private fun onPreviousMonthClick(view: View?) {
        binding.calendarView.scrollToPre()
        EventTracker.trackEvent("40days_forecast__last_month")
    }

    /**
     * This runs only after onPageViewCreated has checked that the cache is non-empty. That check
     * is what keeps the !! on getCachedEntries below from failing.
     */
    fun init() {
        ClickUtils.setDebouncedClickDefault(
            binding.titleBarBackImage
        ) { view: View? -> this.onBackClick(view) }
        binding.calendarView.setOnMonthChangeListener(CalendarView.OnMonthChangeListener { year: Int, month: Int ->
            this.updateTitle(
                year,
                month
            )
        })
        binding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                EventTracker.trackEvent("40days_forecast__calendar_click")
                // The trend view looks up its data by this key, so it must use the same
                // CalendarDayHelper format the trend data was grouped with.
                val dateKey =
                    CalendarDayHelper.formatDateKey(
                        calendar.year,
                        calendar.month,
                        calendar.day
                    )
                // The launch is tied to lifecycleScope, so a pending update is dropped if the
                // activity is destroyed within the 200 ms delay.
                lifecycleScope.launch {
                    delay(200)
                    binding.trendView.onDateSelected(dateKey) }
            }

            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }
        })
        binding.calendarView.monthViewPager.addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                // Dim the arrow that points past the first or last month.
                override fun onPageSelected(position: Int) {
                    // Page 0 is the first month in the set range and count - 1 is the last. A
                    // pager holding one month matches the first branch only.
                    if (position == 0) {
                        binding.ivMonthPre.setColorFilter(
                            Color.parseColor(
                                "#B3D3FB"
                            )
                        )
                        // White undoes the dimming.
                        binding.ivMonthNext.setColorFilter(Color.WHITE)
                    } else if (position == binding.calendarView.monthViewPager.adapter!!
                            .count - 1
                    ) {
                        binding.ivMonthPre.setColorFilter(Color.WHITE)
                        binding.ivMonthNext.setColorFilter(
                            Color.parseColor(
                                "#B3D3FB"
                            )
                        )
                    } else {
                        binding.ivMonthPre.setColorFilter(Color.WHITE)
                        binding.ivMonthNext.setColorFilter(Color.WHITE)
                    }
                }
            }
        )
        // Jumps to the current month without animation; the range set earlier bounds which months
        // the pager holds.
        binding.calendarView.scrollToCurrent(false)
        // groupDailyWeather turns the flat cached entries into the structure the trend view
        // expects.
        binding.trendView.setData(WeatherKtUtils.groupDailyWeather(
            WeatherIconCache.getCachedEntries()!!
        ))
        ClickUtils.setDebouncedClickDefault(
            binding.ivMonthNext
        ) { view: View? -> this.onNextMonthClick(view) }
        ClickUtils.setDebouncedClickDefault(
            binding.ivMonthPre
        ) { view: View? -> this.onPreviousMonthClick(view) }
    }

    /**
     * Returning null leaves the base page without an app bar. This layout supplies its own title
     * bar inside appbarRootLayout.
     */
    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        EventTracker.trackEvent("weather_40days")
        // Top padding equal to the status bar height keeps the custom title bar below the status
        // bar.
        binding.appbarRootLayout.setPadding(
            0, UltimateBarX.getStatusBarHeight(),
            0, 0
        )
        // The area name wins unless it is empty, in which case the city name is used. With no
        // saved address, the text is set to null.
        binding.locText.text = WeatherAddressManager.getLastSelectedAddress()?.let {
            it.areaName.ifEmpty { it.cityName }
        }
        val weatherInfoList = WeatherIconCache.getCachedEntries()
        // Null and empty are treated alike. init is skipped, so no click or calendar listeners are
        // attached in the error state.
        if (weatherInfoList.isNullOrEmpty()) {
            multiStateView?.setViewState(ViewState.ERROR)
        } else {
            // Limit the calendar to the days covered by the cached forecast.
            val startDate = TimeUtils.string2Date(WeatherIconCache.getCachedEntries()!![0].date, "yyyyMMdd")
            // Cached dates are strings in yyyyMMdd form. The last entry's date is taken as the end
            // of the range, so the entries are assumed to be in date order.
            val endDate = TimeUtils.string2Date(
                WeatherIconCache.getCachedEntries()!![WeatherIconCache.getCachedEntries()!!
                    .size - 1].date, "yyyyMMdd")
            // Solar splits each Date into the year, month and day fields that setRange takes.
            val start: Solar = Solar.fromDate(startDate)
            val end: Solar = Solar.fromDate(endDate)
            binding.calendarView.setRange(
                start.year, start.month, start.day,
                end.year, end.month, end.day
            )
            init()
        }
    }

}
