/*
 * Counts the days between two dates, each of which can be given in the solar or the lunar calendar
 * on its own. Each date is kept as a year/month/day triple with a lunar flag, and both start as
 * today in solar form. A tap on either label opens a CustomYMDPicker seeded with that date. The
 * picker's callback overwrites the triple and the flag, then calls notifyDateChanged.
 * notifyDateChanged redraws both labels, converts each date to solar epoch milliseconds, and shows
 * the absolute day difference.
 */
package com.sollevik.calendar.module.toolbox.date_conversion

import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import com.blankj.utilcode.util.TimeUtils
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.common.EventTracker
import com.sollevik.calendar.databinding.DateIntervalFragmentLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.view.datepicker.CustomYMDPicker
import multistate.MultiStateView
import model.DayItem
import ui.view.ClickUtils
import kotlin.math.abs

/**
 * 日期差计算器
 */
class DateIntervalConverterFragment : BaseV2Fragment<DateIntervalFragmentLayoutBinding>() {

    private var lunarStartDate = false
    private var lunarEndDate = false
    /**
     * These must be set in onPageViewCreated before initViewListener or notifyDateChanged reads
     * them.
     */
    private lateinit var startDate: Triple<Int, Int, Int>
    private lateinit var endDate: Triple<Int, Int, Int>

    override fun onCreateMultiStateView(): MultiStateView? {
        return null
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        val calendarData = Solar.fromDate(TimeUtils.getNowDate())
        startDate =
            Triple(calendarData.year, calendarData.month, calendarData.day)
        endDate =
            Triple(calendarData.year, calendarData.month, calendarData.day)
        initViewListener()
        notifyDateChanged()
    }

    private fun initViewListener() {
        ClickUtils.setDebouncedClickDefault(binding.tvStartDateText) {
            EventTracker.trackEvent("date_interval__day1")
            CustomYMDPicker(
                requireActivity(),
                DayItem(lunarStartDate, startDate.first, startDate.second, startDate.third)
            ).apply {
                // The callback also returns a lunar flag, so one label can switch between
                // calendars from one pick to the next.
                lunarDateListener = { year, month, day, lunar ->
                    startDate = Triple(year, month, day)
                    lunarStartDate = lunar
                    notifyDateChanged()
                }
            }.showPopupWindow()
        }
        ClickUtils.setDebouncedClickDefault(binding.tvEndDateText) {
            EventTracker.trackEvent("date_interval__day2")
            CustomYMDPicker(
                requireActivity(),
                DayItem(lunarEndDate, endDate.first, endDate.second, endDate.third)
            ).apply {
                lunarDateListener = { year, month, day, lunar ->
                    endDate = Triple(year, month, day)
                    lunarEndDate = lunar
                    notifyDateChanged()
                }
            }.showPopupWindow()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun notifyDateChanged() {
        showText(binding.tvStartDateText, startDate, lunarStartDate)
        showText(binding.tvEndDateText, endDate, lunarEndDate)

        // A lunar date is first converted to its solar date. Both branches then format the date as
        // yyyy-MM-dd and parse it back to milliseconds, so the time of day plays no part.
        val startTimeMillis =
            if (lunarStartDate) Lunar.fromYmd(
                startDate.first,
                startDate.second,
                startDate.third
            ).let { TimeUtils.string2Millis(it.solar.toYmd(), "yyyy-MM-dd") } else {
                TimeUtils.string2Millis(Solar.fromYmd(startDate.first, startDate.second, startDate.third).toYmd(),
                    "yyyy-MM-dd")
            }

        val endTimeMillis =
            if (lunarEndDate) Lunar.fromYmd(
                endDate.first,
                endDate.second,
                endDate.third
            ).let { TimeUtils.string2Millis(it.solar.toYmd(), "yyyy-MM-dd") } else {
                TimeUtils.string2Millis(Solar.fromYmd(endDate.first, endDate.second, endDate.third).toYmd(),
                    "yyyy-MM-dd")
            }

        // Integer division by the milliseconds in a day, for example 259,200,000 / 86,400,000 = 3.
        // The abs call below makes the order of the two dates irrelevant.
        val days = (startTimeMillis - endTimeMillis) / (24 * 60 * 60 * 1000)
        binding.tvResult.text = "${abs(days)}天"
    }

    private fun showText(
        textView: TextView,
        selectedDate: Triple<Int, Int, Int>,
        isLunar: Boolean
    ) {
        // Lunar labels use Chinese month and day names with a (农历) suffix. Solar labels use
        // numerals with 日 and (公历). Both pad the year to four digits.
        val text = if (isLunar) {
            val lunar = Lunar.fromYmd(selectedDate.first, selectedDate.second, selectedDate.third)
            "%04d年%s月%s(农历)".format(lunar.year, lunar.monthInChinese, lunar.dayInChinese)
        } else {
            val solar = Solar.fromYmd(selectedDate.first, selectedDate.second, selectedDate.third)
            "%04d年%d月%d日(公历)".format(solar.year, solar.month, solar.day)
        }
        textView.text = text
    }
}
