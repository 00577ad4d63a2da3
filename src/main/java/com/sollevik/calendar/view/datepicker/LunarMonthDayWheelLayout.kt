/*
 * Lunar month-and-day picker with two number wheels, built on BaseWheelLayout. onInit finds both
 * wheels in the inflated layout, gives them fixed ranges of 1–12 and 1–30, and labels each value
 * from LunarUtil tables. The wheels then reach the base class through provideWheelViews. Callers
 * seed positions with setDefaultDate and read the choice back through selectedMonth and
 * selectedDay.
 */
package com.sollevik.calendar.view.datepicker

import android.content.Context
import android.util.AttributeSet
import com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.sollevik.calendar.R
import com.nlf.calendar.util.LunarUtil

class LunarMonthDayWheelLayout(context: Context, attrs: AttributeSet?) :
    BaseWheelLayout(context, attrs) {
    private lateinit var monthWheelView: NumberWheelView
    private lateinit var dayWheelView: NumberWheelView
    override fun provideLayoutRes(): Int = R.layout.wheel_picker_lunar_md

    override fun onInit(context: Context) {
        monthWheelView = findViewById(R.id.wheel_picker_date_month_wheel)
        dayWheelView = findViewById(R.id.wheel_picker_date_day_wheel)
        monthWheelView.setRange(1, 12, 1)
        dayWheelView.setRange(1, 30, 1)

        monthWheelView.setFormatter {
            // The wheel hands over its value untyped; the cast relies on the integer range set
            // above.
            val month = it as Int
            formatMonth(month)
        }

        dayWheelView.setFormatter {
            val day = it as Int
            formatDay(day)
        }
    }

    override fun provideWheelViews(): List<WheelView> {
        return listOf(monthWheelView, dayWheelView)
    }

    // Month and day are 1-based, wheel positions are 0-based
    fun setDefaultDate(month: Int, day: Int) {
        monthWheelView.setDefaultPosition(month - 1)
        dayWheelView.setDefaultPosition(day - 1)
    }

    override fun onWheelSelected(view: WheelView, position: Int) {

    }

    /**
     * Turns the 0-based position back into a month: position 0 gives month 1.
     */
    val selectedMonth: Int
        get() = monthWheelView.currentPosition + 1

    val selectedDay: Int
        get() = dayWheelView.currentPosition + 1

    private fun formatMonth(month: Int): String {
        // The table is indexed by the 1-based month directly, so it needs an entry at index 12.
        return LunarUtil.MONTH[month] + "月"
    }

    private fun formatDay(day: Int): String {
        return LunarUtil.DAY[day]
    }
}
