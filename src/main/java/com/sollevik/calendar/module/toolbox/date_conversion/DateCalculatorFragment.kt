/*
 * Works out the date a chosen number of days before or after a start date, where the start date
 * may be Gregorian or lunar. onPageViewCreated seeds the start date with today and the interval
 * field with 30. After that, every change (picking a date, flipping the direction, editing the
 * interval) ends in notifyDateChanged, which redraws the start label, the direction icon and the
 * result. The interval field's text is the only source of intervalDays: the watcher trims it to
 * 0..9999 and drops leading zeros, and notifyDateChanged then parses it. selectDate is lateinit,
 * so it must be assigned before notifyDateChanged first runs.
 */
package com.sollevik.calendar.module.toolbox.date_conversion

import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.DateCalculatorFragmentLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.view.datepicker.CustomYMDPicker
import com.blankj.utilcode.util.TimeUtils
import app.common.EventTracker
import multistate.MultiStateView
import model.DayItem
import ui.view.ClickUtils
import ui.view.DimensionUtils

/**
 * Suppressed because every label here is built by string templates rather than resources.
 */
@SuppressLint("SetTextI18n")
class DateCalculatorFragment : BaseV2Fragment<DateCalculatorFragmentLayoutBinding>() {

    /**
     * 起始日期是否是农历
     */
    private var isLunar = false

    /**
     * 开始日期
     */
    private lateinit var selectDate: Triple<Int, Int, Int>

    /**
     * 间隔天数
     */
    private var intervalDays = 30

    /**
     * 换算类型：1 后 ；-1 前
     */
    private var convertType = 1

    override fun onCreateMultiStateView(): MultiStateView? {
        return null
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    /**
     * 初始化日期
     */
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Runs before initViewListener adds the text watcher, so this initial "30" triggers no
        // watcher pass.
        binding.etIntervalDays.setText(intervalDays.toString())
        // Today as a Gregorian date; isLunar is still false, so the triple and the flag agree.
        selectDate = Solar.fromDate(TimeUtils.getNowDate())
            .let { Triple(it.year, it.month, it.day) }

        /**
         * 通知日期发生改变
         */
        notifyDateChanged()

        ClickUtils.setDebouncedClickDefault(binding.ivConvertType) {
            // Toggles between 1 (after) and -1 (before); the event name reflects the new
            // direction.
            convertType = if (convertType > 0) -1 else 1
            EventTracker.trackEvent(if (convertType > 0) "date_calculate__after" else "date_calculate__before")
            this.notifyDateChanged()
        }

        initViewListener()
    }

    private fun initViewListener() {
        ClickUtils.setDebouncedClickDefault(binding.tvStartDate) {
            EventTracker.trackEvent("date_calculate__beginning")
            // The picker opens on the current start date and calendar type; its callback replaces
            // both and redraws.
            CustomYMDPicker(
                requireActivity(),
                DayItem(
                    isLunar,
                    selectDate.first,
                    selectDate.second,
                    selectDate.third
                )
            ).apply {
                lunarDateListener = { year, month, day, isLunar ->
                    this@DateCalculatorFragment.isLunar = isLunar
                    selectDate = Triple(year, month, day)
                    notifyDateChanged()
                }
            }
                .showPopupWindow()
        }

        binding.etIntervalDays.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Replacing s inside this method re-enters it with the corrected text, which matches
            // no branch, so notifyDateChanged runs once more with the clean value.
            override fun afterTextChanged(s: Editable?) {
                try {
                    var text = s.toString().trim()

                    when {
                        // An empty field becomes "0" so the later toInt in notifyDateChanged has a
                        // number to parse.
                        text.isEmpty() -> {
                            s!!.replace(0, s.length, "0")
                        }
                        // For example "12345" becomes "9999", and the cursor is put after its 4
                        // digits.
                        text.toInt() > 9999 -> {
                            s!!.replace(0, s.length, "9999")
                            binding.etIntervalDays.setSelection(4)
                        }
                        // A lone "0" is kept, but "007" becomes "7" with the cursor at the end.
                        text.length > 1 && text.startsWith("0") -> {
                            text = text.toInt().toString()
                            s!!.replace(0, s.length, text)
                            binding.etIntervalDays.setSelection(text.length)
                        }
                    }
                } catch (e: NumberFormatException) {
                    // A digit string too long for an Int is clamped like any value above 9999.
                    s!!.replace(0, s.length, "9999")
                    binding.etIntervalDays.setSelection(4)
                }
                // Fires on every edit, including the nested passes caused by replace.
                EventTracker.trackEvent("date_calculate__interval")
                this@DateCalculatorFragment.notifyDateChanged()
            }
        })
    }

    /**
     * 日期选择器修改日期/切换换算类型时，触发
     */
    private fun notifyDateChanged() {
        //顯示日期
        if (isLunar) {//农历
            // Lunar start dates are shown with Chinese-numeral year, month and day plus a lunar
            // marker.
            val info = Lunar.fromYmd(
                selectDate.first,
                selectDate.second,
                selectDate.third
            )
            binding.tvStartDate.text = "${info.yearInChinese}年${info.monthInChinese}月${info.dayInChinese}(农历)"
        } else {// 公历的
            val item = Solar.fromYmd(
                selectDate.first,
                selectDate.second,
                selectDate.third
            )
            // The year is zero-padded to four digits, e.g. 2024, 5, 1 gives "2024年5月1日(公历)".
            binding.tvStartDate.text = "%04d年%d月%d日(公历)".format(
                item.year,
                item.month,
                item.day
            )
        }
        //顯示換算后的日期
        binding.ivConvertType.setImageResource(
            if (convertType < 0) R.drawable.ic_date_converter_before
            else R.drawable.ic_date_converter_after
        )
        // Lunar input is turned into its Solar date so the offset below always counts Gregorian
        // days.
        val calendarDate = if (isLunar) {
            val info = Lunar.fromYmd(selectDate.first, selectDate.second, selectDate.third)
            info.solar
        } else {
            Solar.fromYmd(selectDate.first, selectDate.second, selectDate.third)
        }

        //根据间隔天数计算结果
        intervalDays = binding.etIntervalDays.text.toString().toInt()
        // A negative count steps backwards: from 2024-01-01 with 30 days "before", next(-30) gives
        // 2023-12-02.
        calendarDate.next(
            if (convertType <= 0) -intervalDays
            else intervalDays
        ).apply {
            // Shows the Gregorian result followed by its lunar equivalent in parentheses; the 14sp
            // size is set right after the lunar span is appended.
            SpanUtils.with(binding.tvResult)
                .append("${year}年${month}月${day}日")
                .append("(${lunar.run { "${yearInChinese}年${monthInChinese}月${dayInChinese}" }})")
                .setFontSize(DimensionUtils.spToPxInt(14f), false)
                .create()
        }
    }

    /**
     * Hides the keyboard only when it is showing, and drops focus so the field does not keep its
     * cursor after the page returns.
     */
    override fun onPause() {
        super.onPause()
        if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
            KeyboardUtils.hideSoftInput(requireActivity())
            binding.etIntervalDays.clearFocus()
        }
    }
}
