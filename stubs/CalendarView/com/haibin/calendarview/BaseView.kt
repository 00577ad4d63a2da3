// Stand-in for haibin CalendarView (com.haibin.calendarview), not served: what month and week views share:
// the paints and sizes their subclasses draw with, the days they show, and taps on a day.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View

abstract class BaseView(context: Context) : View(context) {

    internal lateinit var calendarView: CalendarView
    internal var items: List<Calendar> = emptyList()

    @JvmField protected var mItemWidth = 0
    @JvmField protected var mItemHeight = 0
    @JvmField protected var mTextBaseLine = 0f

    /**
     * Colours and text sizes are fixed in this stub, while the library's views take them from the
     * CalendarView's layout attributes and setters.
     */
    @JvmField protected var mCurMonthTextPaint = textPaint(16f, 0xFF333333.toInt())
    @JvmField protected var mOtherMonthTextPaint = textPaint(16f, 0xFFE1E1E1.toInt())
    @JvmField protected var mCurMonthLunarTextPaint = textPaint(10f, 0xFFCFCFCF.toInt())
    @JvmField protected var mOtherMonthLunarTextPaint = textPaint(10f, 0xFFE1E1E1.toInt())
    @JvmField protected var mSchemeTextPaint = textPaint(16f, 0xFF333333.toInt())
    @JvmField protected var mSchemeLunarTextPaint = textPaint(10f, 0xFFCFCFCF.toInt())
    @JvmField protected var mSelectTextPaint = textPaint(16f, 0xFF111111.toInt())
    @JvmField protected var mSelectedLunarTextPaint = textPaint(10f, 0xFF111111.toInt())
    @JvmField protected var mCurDayTextPaint = textPaint(16f, Color.RED)
    @JvmField protected var mCurDayLunarTextPaint = textPaint(10f, Color.RED)
    @JvmField protected var mSchemePaint = fillPaint(0xFFEFEFEF.toInt())
    @JvmField protected var mSelectedPaint = fillPaint(0x50CFCFCF)

    private fun textPaint(sp: Float, color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        this.color = color
        textSize = sp * resources.displayMetrics.scaledDensity
    }

    private fun fillPaint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        this.color = color
    }

    /** Called before drawing, once the item sizes are known. */
    open fun onPreviewHook() {}

    protected fun isSelected(calendar: Calendar): Boolean = calendarView.selectedCalendar == calendar

    /** True when the app's intercept listener keeps this day from being chosen. */
    protected fun onCalendarIntercept(calendar: Calendar): Boolean = calendarView.isIntercepted(calendar)

    internal fun measureItems(rows: Int) {
        mItemWidth = (width - paddingLeft - paddingRight) / 7
        mItemHeight = if (rows > 0) height / rows else 0
        val metrics = mCurMonthTextPaint.fontMetrics
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2
        onPreviewHook()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            val col = ((event.x - paddingLeft) / mItemWidth).toInt().coerceIn(0, 6)
            val row = (event.y / mItemHeight).toInt()
            items.getOrNull(row * 7 + col)?.let { calendarView.onDayClick(it) }
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
