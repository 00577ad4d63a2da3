// Stand-in for haibin CalendarView (com.haibin.calendarview), not served: one week of days in a row;
// subclasses draw each day.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Canvas

abstract class WeekView(context: Context) : BaseView(context) {

    protected abstract fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean): Boolean

    protected abstract fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int)

    protected abstract fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean, isSelected: Boolean)

    override fun onDraw(canvas: Canvas) {
        measureItems(1)
        items.take(7).forEachIndexed { i, calendar ->
            val x = paddingLeft + i * mItemWidth
            val hasScheme = calendar.hasScheme()
            val selected = isSelected(calendar)
            if (hasScheme) {
                // Unlike the library's WeekView and this MonthView, the scheme paint's colour is
                // never set from the day's scheme colour here.
                if (!selected || onDrawSelected(canvas, calendar, x, true)) onDrawScheme(canvas, calendar, x)
            } else if (selected) {
                onDrawSelected(canvas, calendar, x, false)
            }
            onDrawText(canvas, calendar, x, hasScheme, selected)
        }
    }
}
