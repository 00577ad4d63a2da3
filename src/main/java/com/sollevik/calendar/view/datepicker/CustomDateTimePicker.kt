/*
 * Shows a centered popup for picking a date and time on either a solar or a lunar wheel, and
 * returns the choice as a string map. onViewCreated binds the views, wires the buttons, sizes the
 * solar wheel, and then applies the mode and values passed in checkedParams. refreshViews runs on
 * every mode change and resets the wheel it shows. On confirm, notifyResult reads the visible
 * wheel and passes the map to resultCallback, using the same keys that checkedParams is read with.
 */
package com.sollevik.calendar.view.datepicker

import android.graphics.Color
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.allen.library.shape.ShapeTextView
import com.blankj.utilcode.util.LogUtils
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.LayoutDateTimePickerBinding
import calendar.picker.CalendarLabels
import formatter.DateFormatter
import formatter.TimeFormatter
import model.DayItem
import razerdp.basepopup.BasePopupWindow
import ui.view.ClickUtils
import ui.view.DimensionUtils

class CustomDateTimePicker(context: Context, private val checkedParams: HashMap<String, String>) : BasePopupWindow(context) {

    /**
     * The two modes are distinct bit values, 1 and 2, but mode only ever holds one of them, and it
     * is compared with ==.
     */
    companion object {
        const val MODE_SOLAR = 1 shl 0

        const val MODE_LUNAR = 1 shl 1
    }

    private lateinit var binding: LayoutDateTimePickerBinding

    /**
     * Receives the map built in notifyResult; if it is null, the confirmed choice is dropped.
     */
    var resultCallback: ((HashMap<String, String>) -> Unit)? = null

    private var mode = MODE_SOLAR

    /**
     * Outside taps do not close the popup, so only the cancel and OK buttons dismiss it.
     */
    init {
        setContentView(R.layout.layout_date_time_picker)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
    }

    /**
     * This needs binding, so it must run after onViewCreated. It resets the shown wheel to now
     * (solar) or to the wheel's own defaults (lunar), which discards the earlier pick on each mode
     * switch.
     */
    fun refreshViews() {
        styleModeButton(binding.btnLunar, mode == MODE_LUNAR)
        styleModeButton(binding.btnSolar, mode == MODE_SOLAR)
        binding.solarDateTimeWheel.visibility = if (mode == MODE_SOLAR) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.lunarDateTimeWheel.visibility = if (mode == MODE_LUNAR) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (binding.solarDateTimeWheel.visibility == View.VISIBLE) {
            binding.solarDateTimeWheel.setDefaultValue(DatimeEntity.now())
        }
        if (binding.lunarDateTimeWheel.visibility == View.VISIBLE) {
            binding.lunarDateTimeWheel.initDefaultValues()
        }
    }

    /**
     * The date part gets a fixed 190dp width with weight 0, so the time part takes the rest of the
     * row; the year and month wheels get weights 1.3 and 1.1 within the date row.
     */
    fun setupWheelLayout() {
        val solarDateTimeWheel = binding.solarDateTimeWheel
        val dateLayout = solarDateTimeWheel.dateWheelLayout!!
        (dateLayout.layoutParams as LinearLayout.LayoutParams).let {
            it.weight = 0F
            it.width = DimensionUtils.dpToPxInt(190F)
            dateLayout.layoutParams = it
        }
        (solarDateTimeWheel.dateWheelLayout.yearWheelView.layoutParams as LinearLayout.LayoutParams).let {
            it.weight = 1.3F
            solarDateTimeWheel.dateWheelLayout.yearWheelView.layoutParams = it
        }
        (solarDateTimeWheel.dateWheelLayout.monthWheelView.layoutParams as LinearLayout.LayoutParams).let {
            it.weight = 1.1F
            solarDateTimeWheel.dateWheelLayout.monthWheelView.layoutParams = it
        }
        dateLayout.setDateFormatter(DateFormatter())
        solarDateTimeWheel.timeWheelLayout.setTimeFormatter(TimeFormatter())
        // Only the date is set on the range bounds; the time parts keep the DatimeEntity defaults.
        val (startCal, endCal) = CalendarLabels.getCalendarRange()
        val start = DatimeEntity()
        start.date = startCal
        val end = DatimeEntity()
        end.date = endCal
        solarDateTimeWheel.setRange(start, end, DatimeEntity.now())
    }

    /**
     * The result is written with the same keys and encoding that onViewCreated reads, so a result
     * map can be passed back in as checkedParams to reopen at that choice.
     */
    fun notifyResult() {
        val result = HashMap<String, String>()
        // Lunar mode writes "2" and solar mode writes "1", matching the check in onViewCreated.
        result["is_lunar"] = if (mode == MODE_LUNAR) {
            "2"
        } else {
            "1"
        }
        when (mode) {
            MODE_SOLAR -> {
                result["year"] = "${binding.solarDateTimeWheel.selectedYear}"
                result["month"] = "${binding.solarDateTimeWheel.selectedMonth}"
                result["day"] = "${binding.solarDateTimeWheel.selectedDay}"
                result["hour"] = "${binding.solarDateTimeWheel.selectedHour}"
                result["minute"] = "${binding.solarDateTimeWheel.selectedMinute}"
            }
            MODE_LUNAR -> {
                val selected = binding.lunarDateTimeWheel.getSelectedDay()
                result["year"] = "${selected.year}"
                result["month"] = "${selected.month}"
                result["day"] = "${selected.day}"
                result["hour"] = "${binding.lunarDateTimeWheel.selectedHour}"
                result["minute"] = "${binding.lunarDateTimeWheel.selectedMinute}"
            }
        }
        // The callback runs before the OK handler dismisses the popup.
        resultCallback?.invoke(result)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = LayoutDateTimePickerBinding.bind(contentView)
        // The guard skips refreshViews when the current mode's button is tapped again, which would
        // otherwise reset the wheel.
        ClickUtils.setDebouncedClickDefault(binding.btnLunar) {
            if (mode != MODE_LUNAR) {
                mode = MODE_LUNAR
                refreshViews()
            }
        }
        ClickUtils.setDebouncedClickDefault(binding.btnSolar) {
            if (mode != MODE_SOLAR) {
                mode = MODE_SOLAR
                refreshViews()
            }
        }
        // Range and formatters are set up before the first refreshViews, which then places the
        // solar wheel at now.
        setupWheelLayout()
        onInitDone()
        ClickUtils.setDebouncedClickDefault(binding.btnCancel) {
            dismiss()
        }
        ClickUtils.setDebouncedClickDefault(binding.btnOk) {
            notifyResult()
            dismiss()
        }
        // Any value other than "2", including a missing key, selects solar mode.
        val isLunar = (checkedParams["is_lunar"] ?: "") == "2"
        mode = if (isLunar) { MODE_LUNAR } else { MODE_SOLAR }
        // This runs before the saved values are applied, so those values override the defaults it
        // sets.
        refreshViews()
        // Without both month and day, the wheels stay at the defaults from refreshViews.
        if (!checkedParams.containsKey("month") || !checkedParams.containsKey("day")) return
        // Missing year, hour or minute fall back to fixed values. A value that is not numeric
        // makes toInt throw NumberFormatException.
        val year = (checkedParams["year"] ?: "2022").toInt()
        val month = (checkedParams["month"] ?: "1").toInt()
        val day = (checkedParams["day"] ?: "1").toInt()
        val hour = (checkedParams["hour"]?: "1").toInt()
        val minute = (checkedParams["minute"] ?: "1").toInt()
        when (mode) {
            MODE_SOLAR -> {
                // Seconds are always set to 0, because the result map carries no seconds.
                val setDate = DateEntity.target(year, month, day)
                val setTime = TimeEntity.target(hour, minute, 0)
                val dateTimeEntity = DatimeEntity()
                dateTimeEntity.date = setDate
                dateTimeEntity.time = setTime
                binding.solarDateTimeWheel.setDefaultValue(dateTimeEntity)
            }
            MODE_LUNAR -> {
                LogUtils.e(checkedParams)
                // The first argument marks the stored year, month and day as lunar values.
                val lunarData = DayItem(true, year, month, day)
                // The lunar date is converted into the three values the lunar date wheel's setDefaultValue call
                // expects.
                val resolveDate = CalendarLabels.resolveDate(true, lunarData)
                LogUtils.e(resolveDate.first, resolveDate.second, resolveDate.third)
                binding.lunarDateTimeWheel.dateWheelLayout.setDefaultValue(
                    resolveDate.first,
                    resolveDate.second,
                    resolveDate.third
                )
                val setTime = TimeEntity.target(hour, minute, 0)
                binding.lunarDateTimeWheel.timeWheelLayout.setDefaultValue(setTime)
            }
        }
    }

    /**
     * This restyles the shape background and text color each time, so it can be called on every
     * mode change.
     */
    fun styleModeButton(view: ShapeTextView, selected: Boolean) {
        with (view.shapeBuilder!!) {
            val color = if (selected) {
                Color.parseColor("#D32D25")
            } else {
                Color.parseColor("#F2F2F2")
            }
            // The builder calls are chained and applied to the view with into(view); the corner
            // radius is passed through dpToPx.
            setShapeSolidColor(color)
                .setShapeCornersRadius(DimensionUtils.dpToPx(5F))
                .into(view)
        }
        val textColor = if (selected) {
            Color.parseColor("#FFFFFF")
        } else {
            Color.parseColor("#999999")
        }
        view.setTextColor(textColor)
    }

    /**
     * 滚轮设置完成后调用，当前为空实现
     */
    fun onInitDone() {
    }

}
