/*
 * Converts a date picked on a three-wheel year/month/day picker into the other calendar, solar to
 * lunar or lunar to solar, and shows the result above the picker. Every wheel selection reads the
 * DayItem on the third wheel and refreshes the converted text and the visibility of the today
 * button. Switching modes goes through setCalendarMode, which rebuilds the wheel data and passes
 * the previously selected day, or null, to CalendarLabels.resolveDate. The two mode buttons keep
 * their selected state in their view tags, and the click handlers read those tags.
 */
package com.sollevik.calendar.module.toolbox.date_conversion

import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import android.graphics.Color
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.allen.library.shape.ShapeTextView
import com.blankj.utilcode.util.ToastUtils
import com.sollevik.calendar.databinding.DateConvertFragmentLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import app.calendar.CalendarDayHelper
import app.common.EventTracker
import calendar.picker.CalendarLabels
import calendar.picker.CalendarWheelDataSource
import multistate.MultiStateView
import model.DayItem
import ui.view.ClickUtils
import ui.view.DimensionUtils

/**
 * 公历农历转换
 */
class DateConvertFragment : BaseV2Fragment<DateConvertFragmentLayoutBinding>() {

    /**
     * 当前是否为农历模式
     */
    private var isLunar: Boolean = false

    override fun onCreateMultiStateView(): MultiStateView? {
        return null
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        initDataPicker()
        // This runs before initClickListeners, so both mode buttons already have a Boolean tag
        // when a click handler casts it.
        setCalendarMode(lunarMode = false, showToday = true)
        initClickListeners()
    }

    /**
     * 滑轮滚动式数据选择器
     */
    private fun initDataPicker() {
        binding.dateWheelLayout.setFormatter(
            CalendarLabels.yearFormatter,
            CalendarLabels.monthFormatter,
            CalendarLabels.dayFormatter
        )
        binding.dateWheelLayout.setOnLinkageSelectedListener { _, _, _ ->
            showTopDateText()
        }
    }

    private fun initClickListeners() {
        ClickUtils.setDebouncedClickDefault(binding.btnLunar) {
            EventTracker.trackEvent("date_convert__almanac")
            // A true tag means this mode is already active, so the tap is ignored and the wheels
            // are not rebuilt.
            if (!(it.tag as Boolean)) {
                setCalendarMode(lunarMode = true, showToday = false)
            }
        }
        ClickUtils.setDebouncedClickDefault(binding.btnSolar) {
            EventTracker.trackEvent("date_convert__calendar")
            if (!(it.tag as Boolean)) {
                setCalendarMode(lunarMode = false, showToday = false)
            }
        }
        ClickUtils.setDebouncedClickDefault(binding.btnDateNow) {
            EventTracker.trackEvent("date_convert__today")
            setNowDate(null)
        }
    }

    /**
     * 动态设置农历/公历
     * @param lunarMode 是否农历
     */
    private fun setCalendarMode(lunarMode: Boolean, showToday: Boolean) {
        val layout = binding.dateWheelLayout
        // If any wheel is disabled, the switch is refused with a short toast, and the mode, the
        // buttons and the wheels stay as they were.
        if (!layout.firstWheelView.isEnabled || !layout.secondWheelView.isEnabled || !layout.thirdWheelView.isEnabled) {
            ToastUtils.showShort("请慢点操作~")
            return
        }
        isLunar = lunarMode
        updateModeButtonStyle(binding.btnLunar, lunarMode)
        updateModeButtonStyle(binding.btnSolar, !lunarMode)
        var calendarCurrentDay: DayItem? = null
        // The first wheel has no data on the first call, so there is no selected day to carry
        // over.
        val hasWheelView = layout.firstWheelView.data.isNotEmpty()
        if (hasWheelView) {
            // The current day is read before setData replaces the wheel contents.
            calendarCurrentDay = layout.thirdWheelView.getCurrentItem<Any?>() as DayItem
            layout.onWheelSelected(layout.firstWheelView, 0)
        }
        layout.setData(CalendarWheelDataSource(lunarMode))
        // With showToday set, the captured day is dropped and null is passed, as the today button
        // also does.
        setNowDate(if (showToday) null else calendarCurrentDay)
    }

    private fun setNowDate(calendarCurrentDay: DayItem?) {
        val (year, month, day) = CalendarLabels.resolveDate(isLunar, calendarCurrentDay)
        binding.dateWheelLayout.setDefaultValue(year, month, day)
        showTopDateText()
    }

    @SuppressLint("SetTextI18n")
    private fun showTopDateText() {
        val dayItem = binding.dateWheelLayout.thirdWheelView.getCurrentItem<Any?>() as DayItem
        // The direction of the conversion follows the DayItem's own isLunar flag, not the
        // fragment's isLunar field.
        if (dayItem.isLunar) {
            val solar = Lunar.fromYmd(dayItem.year, dayItem.month, dayItem.day).solar
            binding.tvDateText.text = "${solar.year}年${solar.month}月${solar.day}日"
            binding.tvDateMode.text = "公历"
            // The today check always receives solar values: the converted date here, and the
            // picked date itself in the other branch.
            updateBackToTodayState(solar.year, solar.month, solar.day)
        } else {
            val lunar = Solar.fromYmd(dayItem.year, dayItem.month, dayItem.day).lunar
            // The lunar text uses Chinese month and day names and has no 日 suffix.
            binding.tvDateText.text = "${lunar.year}年${lunar.monthInChinese}月${lunar.dayInChinese}"
            binding.tvDateMode.text = "农历"
            updateBackToTodayState(dayItem.year, dayItem.month, dayItem.day)
        }
    }


    private fun updateBackToTodayState(year: Int, month: Int, day: Int) {
        binding.btnDateNow.visibility =
            if (CalendarDayHelper.isTodayYmd(year, month, day)) {
                View.GONE
            } else View.VISIBLE
    }

    private fun updateModeButtonStyle(view: ShapeTextView, select: Boolean) {
        // The tag written here is the flag the click handlers test, so a style update also changes
        // which taps are ignored.
        view.tag = select
        view.shapeBuilder!!.setShapeSolidColor(Color.parseColor(if (select) "#D32D25" else "#F2F2F2")).setShapeCornersRadius(
            DimensionUtils.dpToPx(5f)
        ).into(view)
        view.setTextColor(Color.parseColor(if (select) "#FFFFFF" else "#999999"))
    }
}
