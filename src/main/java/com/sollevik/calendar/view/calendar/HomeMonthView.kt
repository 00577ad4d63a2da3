/*
 * The calendar library calls onDrawSelected, onDrawScheme and onDrawText for each cell with the
 * cell's top-left corner. model picks the first CustomCalendarDayModel among the day's schemes; a
 * day without one gets no marks and shows its lunar day. The paints are shared by every cell, so
 * each draw sets the colour or size it needs first.
 */
package com.sollevik.calendar.view.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.common.AppSettings
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import ui.view.DimensionUtils
import weather.WeatherIconCache

/**
 * The month page of the 万年历 tab (named by the layout's app:month_view). Each day shows its number over
 * its tip, else its lunar day, and the marks its [CustomCalendarDayModel] carries: the 班/休 badge, a dot
 * for a day with reminders and a ring for a lucky day of the chosen filter. With 日历显示40天天气 on, a day of the
 * 40-day forecast shows its weather icon in its top left corner.
 */
class HomeMonthView(context: Context) : MonthView(context) {

    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = DimensionUtils.spToPx(9f)
    }
    private val tipPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val todoPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#CF8226") }
    private val jiriPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DimensionUtils.dpToPx(1.5f)
        color = Color.parseColor("#D32D25")
    }

    /**
     * Null when the day has no schemes or none of them carries a CustomCalendarDayModel.
     */
    private fun model(calendar: Calendar) = calendar.schemes?.firstNotNullOfOrNull { it.obj as? CustomCalendarDayModel }

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        val inset = DimensionUtils.dpToPx(2f)
        // The selected-day background is inset 2 dp from the cell, with 4 dp corners.
        canvas.drawRoundRect(x + inset, y + inset, x + mItemWidth - inset, y + mItemHeight - inset, inset * 2, inset * 2, mSelectedPaint)
        return true
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        val day = model(calendar) ?: return
        val cx = x + mItemWidth / 2f
        if (day.jiriMarked) {
            // The ring radius is half the smaller cell side less 3 dp; a 48 by 52 px cell at
            // density 2 gives 24 - 6 = 18 px.
            canvas.drawCircle(cx, y + mItemHeight / 2f, minOf(mItemWidth, mItemHeight) / 2f - DimensionUtils.dpToPx(3f), jiriPaint)
        }
        if (day.todoMarked) {
            // The dot has a 2.5 dp radius and is centred 5 dp above the cell's bottom.
            canvas.drawCircle(cx, y + mItemHeight - DimensionUtils.dpToPx(5f), DimensionUtils.dpToPx(2.5f), todoPaint)
        }
        // Badges show only for days of the shown month, near the top right corner.
        if (day.workTips.isNotEmpty() && calendar.isCurrentMonth) {
            badgePaint.color = day.workTipsColor
            canvas.drawText(day.workTips, x + mItemWidth - DimensionUtils.dpToPx(9f), y + DimensionUtils.dpToPx(12f), badgePaint)
        }
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        if (AppSettings.isCalendarWeatherShown()) {
            // The icon is looked up by the day's string form and drawn unscaled at the cell's
            // corner.
            WeatherIconCache.getIcon(calendar.toString())?.let { canvas.drawBitmap(it, x.toFloat(), y.toFloat(), null) }
        }
        val cx = x + mItemWidth / 2f
        // Moves the day number up by a sixth of the cell height from the shared baseline.
        val top = y - mItemHeight / 6f
        // Other-month styling wins over today, and today wins over selected.
        val dayPaint = when {
            !calendar.isCurrentMonth -> mOtherMonthTextPaint
            calendar.isCurrentDay -> mCurDayTextPaint
            isSelected -> mSelectTextPaint
            else -> mCurMonthTextPaint
        }
        canvas.drawText(calendar.day.toString(), cx, mTextBaseLine + top, dayPaint)
        val tips = model(calendar)?.takeIf { it.dayTips.isNotEmpty() }
        val lunarPaint = if (calendar.isCurrentMonth) mCurMonthLunarTextPaint else mOtherMonthLunarTextPaint
        tipPaint.textSize = lunarPaint.textSize
        // Other-month days take the lunar paint's colour even when they have a tip.
        tipPaint.color = when {
            !calendar.isCurrentMonth -> lunarPaint.color
            tips != null -> tips.dayColor
            else -> Color.parseColor("#999999")
        }
        // A long festival name is cut to the cell's width.
        val text = tips?.dayTips ?: calendar.lunar
        // breakText counts the characters that fit in the cell width less 4 dp; if 3 of 6 fit,
        // only the first 3 are drawn.
        val fits = tipPaint.breakText(text, true, mItemWidth - DimensionUtils.dpToPx(4f), null)
        canvas.drawText(text, 0, fits, cx, mTextBaseLine + y + mItemHeight / 10f, tipPaint)
    }
}
