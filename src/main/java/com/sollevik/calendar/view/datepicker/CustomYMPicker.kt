/*
 * Shows a centred popup with year and month wheels limited to the range from CalendarLabels and
 * set to today. OK passes the selected year and month to yearMonthListener and then dismisses.
 * Cancel only dismisses. The binding is created in onViewCreated before setupWheels and the
 * listeners use it.
 */
package com.sollevik.calendar.view.datepicker

import android.content.Context
import android.view.Gravity
import android.view.View
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.LayoutYmPickerBinding
import calendar.picker.CalendarLabels
import formatter.YearMonthFormatter
import razerdp.basepopup.BasePopupWindow
import ui.view.ClickUtils

class CustomYMPicker(context: Context) : BasePopupWindow(context) {

    private lateinit var binding: LayoutYmPickerBinding

    var yearMonthListener: ((Int, Int) -> Unit)? = null

    init {
        setContentView(R.layout.layout_ym_picker)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
    }

    private fun bindClickListeners() {
        with(ClickUtils) {
            setDebouncedClickDefault(binding.btnCancel) {
                dismiss()
            }
            setDebouncedClickDefault(binding.btnOk) {
                // If no listener is set, OK only closes the popup.
                yearMonthListener?.invoke(binding.dateWheelLayout.selectedYear, binding.dateWheelLayout.selectedMonth)
                dismiss()
            }
        }
    }

    private fun setupWheels() {
        val wheelLayout = binding.dateWheelLayout
        wheelLayout.setDateMode(1)
        val range = CalendarLabels.getCalendarRange()
        // The pair gives the start of the range first and the end second.
        wheelLayout.setRange(range.first, range.second)
        wheelLayout.setDefaultValue(DateEntity.today())
        wheelLayout.setDateFormatter(YearMonthFormatter())
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = LayoutYmPickerBinding.bind(contentView)
        setupWheels()
        bindClickListeners()
    }
}
