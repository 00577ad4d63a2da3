/*
 * Shows a centred popup for picking a year, month and day in either lunar or solar mode and
 * reports the choice through two callbacks. onViewCreated binds the layout, sets up the wheel
 * formatters, picks the starting mode, wires the buttons and finally applies initialDay, and that
 * order matters. Switching tabs through updateSelection rebuilds the wheel data source for the new
 * mode and keeps the current day. OK reports the wheel values with the mode, and also the solar
 * equivalent. The text under the wheels always shows the same day in the other calendar.
 */
package com.sollevik.calendar.view.datepicker

import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import android.graphics.Color
import android.content.Context
import android.view.Gravity
import android.view.View
import com.allen.library.shape.ShapeTextView
import com.blankj.utilcode.util.ToastUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.LayoutYmdPickerBinding
import calendar.picker.CalendarLabels
import calendar.picker.CalendarWheelDataSource
import model.DayItem
import razerdp.basepopup.BasePopupWindow
import ui.view.ClickUtils
import ui.view.DimensionUtils

class CustomYMDPicker(
    context: Context,
    private val initialDay: DayItem? = null
) : BasePopupWindow(context) {

    private lateinit var binding: LayoutYmdPickerBinding

    /**
     * Mode of the current wheel data source; updateWheelData passes it to resolveDate, and OK
     * passes it to lunarDateListener.
     */
    private var lunarMode = false

    /**
     * Always receives a solar year, month and day, converted from lunar when needed.
     */
    var dateListener: ((Int, Int, Int) -> Unit)? = null

    /**
     * Receives the values exactly as shown on the wheels, plus the mode they are in.
     */
    var lunarDateListener: ((Int, Int, Int, Boolean) -> Unit)? = null

    init {
        setContentView(R.layout.layout_ymd_picker)
        // Taps outside do not close the popup, so it closes only through Cancel or OK.
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
    }

    private fun setTabState(view: ShapeTextView, selected: Boolean) {
        // the tag records whether this tab is the selected one
        view.tag = selected
        // Rebuilds the background shape so the selected tab gets the filled colour and both tabs
        // keep 5dp corners.
        view.shapeBuilder!!
            .setShapeSolidColor(Color.parseColor(if (selected) "#D32D25" else "#F2F2F2"))
            .setShapeCornersRadius(DimensionUtils.dpToPx(5f))
            .into(view)
        view.setTextColor(Color.parseColor(if (selected) "#FFFFFF" else "#999999"))
    }

    private fun bindClickListeners() {
        with(ClickUtils) {
            setDebouncedClickDefault(binding.btnLunar) {
                // The tag is the Boolean stored by setTabState, so clicking the tab that is
                // already selected does nothing.
                val selected = it.tag as Boolean
                if (!selected) {
                    updateSelection(true, false)
                }
            }
            setDebouncedClickDefault(binding.btnSolar) {
                val selected = it.tag as Boolean
                if (!selected) {
                    updateSelection(false, false)
                }
            }
            setDebouncedClickDefault(binding.btnDateNow) {
                // Passes no day, so the wheels go to whatever resolveDate gives for the current
                // mode with no day.
                updateWheelData(null)
            }
            setDebouncedClickDefault(binding.btnCancel) {
                dismiss()
            }
            setDebouncedClickDefault(binding.btnOk) {
                // The third wheel's item carries the full year, month and day, so only it is read.
                val day = binding.dateWheelLayout.thirdWheelView.getCurrentItem<DayItem>()
                lunarDateListener?.invoke(day.year, day.month, day.day, lunarMode)
                if (day.isLunar) {
                    // The lunar-calendar library converts a lunar date to its solar date so that
                    // dateListener always gets solar values.
                    val solarDate = Lunar.fromYmd(day.year, day.month, day.day).solar
                    dateListener?.invoke(solarDate.year, solarDate.month, solarDate.day)
                } else {
                    dateListener?.invoke(day.year, day.month, day.day)
                }
                dismiss()
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = LayoutYmdPickerBinding.bind(contentView)
        setupWheels()
        // A reset is requested here because initialDay is applied at the end and overrides the
        // default. Listeners are bound only after this call so that the tab tags exist before any
        // click reads them.
        updateSelection(initialDay?.isLunar ?: false, true)
        bindClickListeners()
        initialDay?.let { updateWheelData(it) }
    }

    private fun setupWheels() {
        val wheelLayout = binding.dateWheelLayout
        wheelLayout.setFormatter(
            CalendarLabels.yearFormatter,
            CalendarLabels.monthFormatter,
            CalendarLabels.dayFormatter
        )
        // Any change on the linked wheels refreshes the other-calendar text.
        wheelLayout.setOnLinkageSelectedListener { _, _, _ ->
            updateDateText()
        }
    }

    private fun updateSelection(lunar: Boolean, reset: Boolean) {
        // Acts only when all three wheels are enabled; otherwise it shows a toast and leaves the
        // mode and data unchanged.
        if (binding.dateWheelLayout.firstWheelView.isEnabled
            && binding.dateWheelLayout.secondWheelView.isEnabled
            && binding.dateWheelLayout.thirdWheelView.isEnabled
        ) {
            lunarMode = lunar
            setTabState(binding.btnLunar, lunar)
            setTabState(binding.btnSolar, !lunar)
            // On the first call the wheels have no data yet, so there is no day to carry over.
            val currentDay = if (binding.dateWheelLayout.firstWheelView.data.isNotEmpty()) {
                // Reads the current day before the first wheel is moved to position 0, so the
                // selection is captured first.
                val day: DayItem = binding.dateWheelLayout.thirdWheelView.getCurrentItem()
                binding.dateWheelLayout.onWheelSelected(binding.dateWheelLayout.firstWheelView, 0)
                day
            } else {
                null
            }
            binding.dateWheelLayout.setData(CalendarWheelDataSource(lunar))
            // With reset the previous day is dropped. Otherwise the old DayItem, which belongs to
            // the previous mode, is handed to resolveDate together with the new lunarMode.
            updateWheelData(if (reset) null else currentDay)
        } else {
            ToastUtils.showShort("请慢点操作~")
        }
    }

    private fun updateWheelData(day: DayItem?) {
        // Turns the mode and optional day into wheel positions, then shows that date and refreshes
        // the text.
        val (year, month, date) = CalendarLabels.resolveDate(lunarMode, day)
        binding.dateWheelLayout.setDefaultValue(year, month, date)
        updateDateText()
    }

    private fun updateDateText() {
        val day = binding.dateWheelLayout.thirdWheelView.getCurrentItem<DayItem>()
        // Shows the opposite calendar. A lunar item is converted to a solar date and a solar item
        // to a lunar date, each followed by its weekday.
        if (day.isLunar) {
            val solarDate = Lunar.fromYmd(day.year, day.month, day.day).solar
            binding.tvDateText.text = "$solarDate 周${solarDate.weekInChinese}"
        } else {
            val lunarDate = Solar.fromYmd(day.year, day.month, day.day).lunar
            binding.tvDateText.text = "$lunarDate 周${lunarDate.weekInChinese}"
        }
    }
}
