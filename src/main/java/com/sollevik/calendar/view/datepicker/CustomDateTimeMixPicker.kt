/*
 * Shows a centered popup where the user picks a date, optionally with a time, in either the solar
 * or the lunar calendar, and hands the choice back as a string map. Two checkboxes, lunar and
 * ignore-year, select one of four modes. updateMode keeps exactly one of four wheel views visible
 * and resets it to today. onViewCreated binds the layout, configures the wheels, restores the
 * checkbox state and the saved values from checkedParams, and wires the cancel and OK buttons. OK
 * calls submitResult, which reads the wheel for the current mode and passes the map to
 * onConfirmListener before the popup dismisses.
 */
package com.sollevik.calendar.view.datepicker

import com.nlf.calendar.Lunar
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import calendar.picker.CalendarLabels
import com.blankj.utilcode.util.LogUtils
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.LayoutDateTimeMixPickerBinding
import model.DayItem
import formatter.WheelDateFormatter
import formatter.WheelTimeFormatter
import razerdp.basepopup.BasePopupWindow
import com.blankj.utilcode.util.TimeUtils
import ui.view.ClickUtils
import ui.view.DimensionUtils

/**
 * 公历农历切换时分秒选择器
 */
class CustomDateTimeMixPicker(
    context: Context, private val checkedParams: HashMap<String, String>
) : BasePopupWindow(context) {

    /**
     * Receives the map built by submitResult; if it is null, OK still dismisses the popup but the
     * selection goes nowhere.
     */
    var onConfirmListener: ((params: HashMap<String, String>) -> Unit)? = null

    /**
     * Assigned in onViewCreated; any method that touches a view must run after that, or the
     * lateinit access throws.
     */
    private lateinit var binding: LayoutDateTimeMixPickerBinding
    /**
     * Holds one of the four MODE_ constants. Only updateMode writes it, and submitResult and the
     * restore step in onViewCreated read it, so it must match the visible wheel.
     */
    private var mode: Int = MODE_DATETIME


    init {
        setContentView(R.layout.layout_date_time_mix_picker)
        // Touches outside the popup do not dismiss it.
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
    }

    /**
     * 公历/农历改变
     */
    private fun onLunarCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Either checkbox recomputes the mode from both boxes, so this handler and the ignore-year
        // handler behave the same.
        updateMode()
    }


    /**
     * 忽略年透传改变
     */
    private fun onIgnoreYearCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        updateMode()
    }

    /**
     * 取消按钮点击
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * 确认按钮点击
     */
    private fun onOkClick(view: View) {
        // submitResult runs first, so the listener gets the selection before the popup closes.
        submitResult()
        dismiss()
    }

    /**
     * 计算对应的模式
     */
    fun updateMode() {

        val ignoreYt = binding.ignoreYtCheckBox.isChecked
        val lunar = binding.lunarCheckBox.isChecked

        // The two checkboxes map to four modes. Neither checked gives solar datetime, lunar only
        // gives lunar datetime, ignore-year only gives solar month-day, and both give lunar
        // month-day (`MODE_LUNAR_MONTH_DAY`).
        mode = if (!ignoreYt && !lunar) {
            MODE_DATETIME
        } else if (!ignoreYt) {
            // 没有忽略年透传,但是农历
            MODE_LUNAR_DATETIME
        } else if (!lunar) {
            // 忽略年透传,但是没有农历
            MODE_MONTH_DAY
        } else {
            MODE_LUNAR_MONTH_DAY
        }

        // Exactly one of the four wheels is visible after these lines, since mode holds a single
        // value.
        binding.solarDateTimeWheel.visibility = if (mode == MODE_DATETIME) View.VISIBLE else View.GONE
        binding.lunarDateTimeWheel.visibility = if (mode == MODE_LUNAR_DATETIME) View.VISIBLE else View.GONE
        binding.solarMonthDayWheel.visibility = if (mode == MODE_MONTH_DAY) View.VISIBLE else View.GONE
        binding.lunarMonthDayWheel.visibility = if (mode == MODE_LUNAR_MONTH_DAY) View.VISIBLE else View.GONE

        // The wheel just shown is reset to the current date or time, so switching modes drops the
        // previous selection; onViewCreated applies saved values after this reset so they survive.
        if (binding.solarDateTimeWheel.visibility == View.VISIBLE) {
            binding.solarDateTimeWheel.setDefaultValue(DatimeEntity.now())
        }

        if (binding.lunarDateTimeWheel.visibility == View.VISIBLE) {
            binding.lunarDateTimeWheel.initDefaultValues()
        }

        if (binding.solarMonthDayWheel.visibility == View.VISIBLE) {
            binding.solarMonthDayWheel.setDefaultValue(DateEntity.today())
        }

        if (binding.lunarMonthDayWheel.visibility == View.VISIBLE) {

            // Today's date is converted to the lunar calendar, and only its month and day seed the
            // month-day wheel.
            val lunarInfo = Lunar.fromDate(TimeUtils.getNowDate())
            binding.lunarMonthDayWheel.setDefaultDate(lunarInfo.month, lunarInfo.day)

        }

    }

    /**
     * 设置日期轮子
     */
    fun setupDateWheel() {
        with(binding.solarMonthDayWheel) {
            setDateFormatter(WheelDateFormatter())
            setResetWhenLinkage(false)
            val rangePair = CalendarLabels.getCalendarRange()
            // Uses the same CalendarLabels range pair as the datetime wheel, so both wheels offer
            // the same bounds.
            setRange(rangePair.first, rangePair.second)
        }
    }

    /**
     * 公历 设置年月日时分秒 轮子
     */
    fun setupDatimeWheel() {

        with(binding.solarDateTimeWheel) {

            dateWheelLayout.let {
                // Weight 0 with a fixed 190dp width gives the date part a set size instead of a
                // weighted share; the cast assumes the parent is a LinearLayout and throws
                // otherwise.
                it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams).apply {
                    weight = 0f
                    width = DimensionUtils.dpToPxInt(190f)
                }

                it.yearWheelView.let {
                    it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams).apply {
                        // Inside the date part the year column gets weight 1.3 and the month 1.1,
                        // widening them relative to siblings with smaller weights.
                        weight = 1.3f
                    }

                }
                it.monthWheelView.let {
                    it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams).apply {
                        weight = 1.1f
                    }
                }
                it.setDateFormatter(WheelDateFormatter())
            }

            timeWheelLayout.setTimeFormatter(WheelTimeFormatter())
            val rangePair = CalendarLabels.getCalendarRange()
            // Each range bound sets only its date, with no time assigned, and the initial
            // selection is now.
            setRange(DatimeEntity().apply { this.date = rangePair.first }, DatimeEntity().apply { this.date = rangePair.second }, DatimeEntity.now())
        }

    }

    /**
     * 提交结果
     */
    fun submitResult() {

        val result = HashMap<String, String>()

        // Both flags come from the same ignore-year checkbox, so ignore_time and ignore_year are
        // always equal; "2" means checked and "1" unchecked.
        val ignoreTimeCS = if (binding.ignoreYtCheckBox.isChecked) "2" else "1"
        result["ignore_time"] = ignoreTimeCS

        val ignoreYearCS = if (binding.ignoreYtCheckBox.isChecked) "2" else "1"
        result["ignore_year"] = ignoreYearCS

        val isLunarCS = if (binding.lunarCheckBox.isChecked) "2" else "1"
        result["is_lunar"] = isLunarCS

        // Year, hour and minute are written only in the two datetime modes; for example,
        // MODE_MONTH_DAY with March 14 selected yields ignore_time=2, ignore_year=2, is_lunar=1,
        // month=3, day=14.
        when (mode) {

            MODE_DATETIME -> {

                result["year"] = binding.solarDateTimeWheel.selectedYear.toString()
                result["month"] = binding.solarDateTimeWheel.selectedMonth.toString()
                result["day"] = binding.solarDateTimeWheel.selectedDay.toString()
                result["hour"] = binding.solarDateTimeWheel.selectedHour.toString()
                result["minute"] = binding.solarDateTimeWheel.selectedMinute.toString()
            }
            MODE_LUNAR_DATETIME -> {

                // The lunar wheel returns year, month and day as one object, while hour and minute
                // come from separate getters.
                val selectedDate = binding.lunarDateTimeWheel.getSelectedDay()
                result["year"] = selectedDate.year.toString()
                result["month"] = selectedDate.month.toString()
                result["day"] = selectedDate.day.toString()
                result["hour"] = binding.lunarDateTimeWheel.selectedHour.toString()
                result["minute"] = binding.lunarDateTimeWheel.selectedMinute.toString()

            }
            MODE_MONTH_DAY -> {
                result["month"] = binding.solarMonthDayWheel.selectedMonth.toString()
                result["day"] = binding.solarMonthDayWheel.selectedDay.toString()
            }
            MODE_LUNAR_MONTH_DAY -> {

                result["month"] = binding.lunarMonthDayWheel.selectedMonth.toString()
                result["day"] = binding.lunarMonthDayWheel.selectedDay.toString()
            }
        }

        onConfirmListener?.invoke(result)

    }


    /**
     * Order matters here: the wheels are configured before the checkboxes are set, and setting a
     * checkbox fires its listener only when its state changes, which calls updateMode and resets
     * the visible wheel to now; saved values are applied afterwards so they are not overwritten.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = LayoutDateTimeMixPickerBinding.bind(contentView)

        binding.lunarCheckBox.setOnCheckedChangeListener { buttonView, checked -> onLunarCheckedChanged(buttonView, checked) }


        binding.ignoreYtCheckBox.setOnCheckedChangeListener { buttonView, checked -> onIgnoreYearCheckedChanged(buttonView, checked) }

        setupDatimeWheel()

        onInitExtra()

        setupDateWheel()


        ClickUtils.setDebouncedClickDefault(binding.btnCancel) {
            onCancelClick(it)
        }

        ClickUtils.setDebouncedClickDefault(binding.btnOk) {
            onOkClick(it)
        }



        // A missing key or any value other than "2" leaves the box unchecked; when both boxes stay
        // unchecked no listener fires and mode keeps its initial MODE_DATETIME.
        binding.lunarCheckBox.isChecked = "2" == checkedParams["is_lunar"]
        binding.ignoreYtCheckBox.isChecked = "2" == checkedParams["ignore_year"]

        // Saved values are restored only when both month and day are present; a missing year, hour
        // or minute falls back to a fixed literal, and a non-numeric value makes toInt throw.
        if (checkedParams.containsKey("month") && checkedParams.containsKey("day")) {

            val year = checkedParams["year"]?.toInt() ?: 2022
            val month = checkedParams["month"]?.toInt() ?: 1
            val day = checkedParams["day"]?.toInt() ?: 1
            val hour = checkedParams["hour"]?.toInt() ?: 1
            val minute = checkedParams["minute"]?.toInt() ?: 1

            // Restores into the wheel of the mode computed from the checkbox assignments above, so
            // it must follow them.
            when (mode) {

                MODE_DATETIME -> {

                    binding.solarDateTimeWheel.setDefaultValue(DatimeEntity().apply {
                        this.date = DateEntity.target(year, month, day)
                        this.time = TimeEntity.target(hour,minute,0)
                    })
                }
                MODE_LUNAR_DATETIME -> {
                    LogUtils.e(checkedParams)
                    // The saved fields are wrapped in a DayItem and passed to
                    // CalendarLabels.resolveDate, whose triple supplies the three default values
                    // of the lunar date wheel; the time is set separately with seconds at 0.
                    val lunarDateTarget = CalendarLabels.resolveDate(true,DayItem(true,year,month,day))
                    LogUtils.e(lunarDateTarget.first,lunarDateTarget.second,lunarDateTarget.third)
                    binding.lunarDateTimeWheel.dateWheelLayout.setDefaultValue(lunarDateTarget.first,lunarDateTarget.second,lunarDateTarget.third)


                   binding.lunarDateTimeWheel.timeWheelLayout.setDefaultValue(TimeEntity.target(hour,minute,0))
                }
                MODE_MONTH_DAY -> {
                    binding.solarMonthDayWheel.setDefaultValue(DateEntity.target(year, month, day))
                }
                MODE_LUNAR_MONTH_DAY -> {
                    // Only month and day apply here; the year, hour and minute read above go
                    // unused in this mode.
                    binding.lunarMonthDayWheel.setDefaultDate(month, day)

                }
            }
        }

    }

    fun onInitExtra() {
    }

    /**
     * The mode values are private and are compared only inside this class.
     */
    companion object {
        private const val MODE_DATETIME = 1
        private const val MODE_LUNAR_DATETIME = 2
        private const val MODE_MONTH_DAY = 3
        private const val MODE_LUNAR_MONTH_DAY = 4
    }
}
