/*
 * Combines a linked lunar year-month-day wheel layout and a time wheel layout into one widget.
 * Every wheel event is forwarded to both child layouts. Seven wheel views are handed to the base
 * layout: the three date wheels first, then the four time wheels. onInit finds the children, sets
 * formatters and the lunar data source, and fixes the date block's width and column weights.
 * Callers must run initDefaultValues after onInit, and then read the choice through getSelectedDay
 * and the hour and minute getters.
 */
package com.sollevik.calendar.view.datepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.sollevik.calendar.R
import calendar.picker.CalendarLabels
import calendar.picker.CalendarWheelDataSource
import formatter.PickerTimeFormatter
import model.DayItem
import ui.view.DimensionUtils

class LunarDateTimeWheelLayout(context: Context, attrs: AttributeSet?) :
    BaseWheelLayout(context, attrs) {
    lateinit var dateWheelLayout: LinkageWheelLayout
    lateinit var timeWheelLayout: TimeWheelLayout

    /**
     * Both child layouts receive every event, whichever wheel produced it.
     */
    override fun onWheelLoopFinished(wheelView: WheelView) {
        dateWheelLayout.onWheelLoopFinished(wheelView)
        timeWheelLayout.onWheelLoopFinished(wheelView)
    }

    override fun onWheelScrolled(wheelView: WheelView, position: Int) {
        dateWheelLayout.onWheelScrolled(wheelView, position)
        timeWheelLayout.onWheelScrolled(wheelView, position)
    }

    override fun onWheelScrollStateChanged(wheelView: WheelView, position: Int) {
        dateWheelLayout.onWheelScrollStateChanged(wheelView, position)
        timeWheelLayout.onWheelScrollStateChanged(wheelView, position)
    }

    override fun onWheelSelected(wheelView: WheelView, position: Int) {
        dateWheelLayout.onWheelSelected(wheelView, position)
        timeWheelLayout.onWheelSelected(wheelView, position)
    }

    /**
     * The base layout works only with the wheels listed here, so any wheel left out would not be
     * managed by it.
     */
    override fun provideWheelViews(): List<WheelView> {
        val wheelViews: MutableList<WheelView> = ArrayList<WheelView>()
        wheelViews.add(dateWheelLayout.firstWheelView)
        wheelViews.add(dateWheelLayout.secondWheelView)
        wheelViews.add(dateWheelLayout.thirdWheelView)
        wheelViews.add(timeWheelLayout.hourWheelView)
        wheelViews.add(timeWheelLayout.minuteWheelView)
        wheelViews.add(timeWheelLayout.secondWheelView)
        wheelViews.add(timeWheelLayout.meridiemWheelView)
        return wheelViews
    }

    override fun provideLayoutRes(): Int {
        return R.layout.wheel_picker_lunar_datime
    }

    override fun onInit(context: Context) {
        timeWheelLayout = findViewById(R.id.wheel_picker_time_wheel)
        // Time wheels are told not to reset when the linkage changes, and they show times through
        // PickerTimeFormatter.
        timeWheelLayout.setResetWhenLinkage(false)
        timeWheelLayout.setTimeFormatter(PickerTimeFormatter())
        dateWheelLayout = findViewById(R.id.wheel_picker_date_wheel)
        val yearWheelView: WheelView = dateWheelLayout.firstWheelView
        yearWheelView.setFormatter(CalendarLabels.yearFormatter)
        dateWheelLayout.secondWheelView.setFormatter(CalendarLabels.monthFormatter)
        dateWheelLayout.thirdWheelView.setFormatter(CalendarLabels.dayFormatter)
        // The date wheels here always use the lunar data source; there is no solar switch in this
        // widget.
        dateWheelLayout.setData(CalendarWheelDataSource(true))
        val layoutParams: LinearLayout.LayoutParams =
            dateWheelLayout.layoutParams as LinearLayout.LayoutParams
        // A weight of 0 with a fixed 190dp width keeps the date block at that size, leaving the
        // remaining width to weighted siblings.
        layoutParams.weight = 0f
        layoutParams.width = DimensionUtils.dpToPxInt(190f)
        dateWheelLayout.setLayoutParams(layoutParams)
        val yearLayoutParams: LinearLayout.LayoutParams =
            yearWheelView.layoutParams as LinearLayout.LayoutParams
        // Year and month columns get weights 1.3 and 1.1, so they are wider than the day column
        // within the 190dp.
        yearLayoutParams.weight = 1.3f
        yearWheelView.setLayoutParams(yearLayoutParams)
        val monthLayoutParams: LinearLayout.LayoutParams =
            dateWheelLayout.secondWheelView.layoutParams as LinearLayout.LayoutParams
        monthLayoutParams.weight = 1.1f
        dateWheelLayout.secondWheelView.setLayoutParams(monthLayoutParams)
    }

    /**
     * Call only after onInit has run, since both lateinit layouts are assigned there.
     */
    fun initDefaultValues() {
        // Lunar mode with no day, so the date comes from resolveDate's default; the time starts at
        // now.
        val (year, month, date) = CalendarLabels.resolveDate(true, null)
        dateWheelLayout.setDefaultValue(year, month, date)
        timeWheelLayout.setDefaultValue(TimeEntity.now())
    }

    fun getSelectedDay(): DayItem {
        // The cast throws ClassCastException if the current item is not a DayItem.
        return dateWheelLayout.thirdWheelView.getCurrentItem<Any?>() as DayItem
    }

    val selectedHour: Int
        get() {
            // Reads straight from the time layout each time, with no cached value.
            return timeWheelLayout.selectedHour
        }
    val selectedMinute: Int
        get() {
            return timeWheelLayout.selectedMinute
        }
}
