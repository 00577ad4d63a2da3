// Stand-in for haibin CalendarView (com.haibin.calendarview), not served: the month view used when the
// layout names none: a tinted selected day, a dot for marked days, the day number over its lunar text.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Canvas

class DefaultMonthView(context: Context) : MonthView(context) {

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        canvas.drawRect(x.toFloat(), y.toFloat(), (x + mItemWidth).toFloat(), (y + mItemHeight).toFloat(), mSelectedPaint)
        return true
    }

    /**
     * This stub draws only one dot in the fixed mSchemePaint colour, while the library's default
     * month view draws the day's scheme text in a circle of its schemeColor.
     */
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        val radius = mItemHeight / 16f
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - radius * 2, radius, mSchemePaint)
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        val cx = x + mItemWidth / 2f
        val top = y - mItemHeight / 6f
        val dayPaint = when {
            isSelected -> mSelectTextPaint
            calendar.isCurrentDay -> mCurDayTextPaint
            calendar.isCurrentMonth -> if (hasScheme) mSchemeTextPaint else mCurMonthTextPaint
            else -> mOtherMonthTextPaint
        }
        val lunarPaint = when {
            isSelected -> mSelectedLunarTextPaint
            calendar.isCurrentDay -> mCurDayLunarTextPaint
            calendar.isCurrentMonth -> if (hasScheme) mSchemeLunarTextPaint else mCurMonthLunarTextPaint
            else -> mOtherMonthLunarTextPaint
        }
        canvas.drawText(calendar.day.toString(), cx, mTextBaseLine + top, dayPaint)
        canvas.drawText(calendar.lunar, cx, mTextBaseLine + y + mItemHeight / 10f, lunarPaint)
    }
}
