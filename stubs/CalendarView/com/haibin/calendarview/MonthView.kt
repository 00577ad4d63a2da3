// Stand-in for haibin CalendarView (com.haibin.calendarview), not served: one month as six weeks of days;
// subclasses draw each day.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Canvas

abstract class MonthView(context: Context) : BaseView(context) {

    /** Draws the selected day's background; true lets the scheme be drawn over it. */
    protected abstract fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean

    protected abstract fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int)

    protected abstract fun onDrawText(
        canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean
    )

    override fun onDraw(canvas: Canvas) {
        measureItems(items.size / 7)
        items.forEachIndexed { i, calendar ->
            val x = paddingLeft + (i % 7) * mItemWidth
            val y = (i / 7) * mItemHeight
            val hasScheme = calendar.hasScheme()
            val selected = isSelected(calendar)
            if (hasScheme) {
                val drawScheme = if (selected) onDrawSelected(canvas, calendar, x, y, true) else true
                if (drawScheme) {
                    // With a scheme colour of 0 the paint keeps whatever colour it last had,
                    // possibly the previous day's; the library falls back to the calendar's scheme
                    // theme colour instead.
                    mSchemePaint.color = if (calendar.schemeColor != 0) calendar.schemeColor else mSchemePaint.color
                    onDrawScheme(canvas, calendar, x, y)
                }
            } else if (selected) {
                onDrawSelected(canvas, calendar, x, y, false)
            }
            onDrawText(canvas, calendar, x, y, hasScheme, selected)
        }
    }
}
