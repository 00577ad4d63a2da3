// Stand-in for haibin CalendarView (com.haibin.calendarview), not served: a month calendar with a week bar
// over a pager of months. Each month is drawn by the MonthView class the layout names (app:month_view), else
// by DefaultMonthView. It keeps a selected day, a date range and the app's schemes, and reports selection,
// intercepted and out-of-range days and month changes to the app's listeners.
package com.haibin.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.sollevik.calendar.R

open class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int)
    }

    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: Calendar?)

        fun onCalendarSelect(calendar: Calendar, isClick: Boolean)
    }

    interface OnCalendarInterceptListener {
        fun onCalendarIntercept(calendar: Calendar): Boolean

        fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean)
    }

    private val monthViewClass: String?
    internal val itemHeight: Int
    private var minYear = 1971
    private var minMonth = 1
    private var minDay = 1
    private var maxYear = 2055
    private var maxMonth = 12
    private var maxDay = 31
    private var schemes: Map<String, Calendar> = emptyMap()
    private var monthChangeListener: OnMonthChangeListener? = null
    private var selectListener: OnCalendarSelectListener? = null
    private var interceptListener: OnCalendarInterceptListener? = null
    private val today: Calendar get() = java.util.Calendar.getInstance().let {
        Calendar.of(it.get(java.util.Calendar.YEAR), it.get(java.util.Calendar.MONTH) + 1, it.get(java.util.Calendar.DAY_OF_MONTH), null)
    }

    /** The chosen day; today at first. */
    var selectedCalendar: Calendar = today
        private set

    val monthViewPager: MonthViewPager

    init {
        orientation = VERTICAL
        // Only month_view and calendar_height are read from the layout; the library also takes
        // colours, text sizes, the week start and the date range from its attributes, so those
        // have no effect here.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        monthViewClass = a.getString(R.styleable.CalendarView_month_view)
        itemHeight = a.getDimensionPixelSize(
            R.styleable.CalendarView_calendar_height, (56 * resources.displayMetrics.density).toInt()
        )
        a.recycle()
        val weekBar = LinearLayout(context)
        "日一二三四五六".forEach { name ->
            weekBar.addView(TextView(context).apply {
                text = name.toString()
                gravity = Gravity.CENTER
                textSize = 12f
                setTextColor(0xFF333333.toInt())
            }, LayoutParams(0, (40 * resources.displayMetrics.density).toInt(), 1f))
        }
        addView(weekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        monthViewPager = MonthViewPager(this)
        addView(monthViewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        monthViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = onMonthShown(position)
        })
        monthViewPager.setCurrentItem(positionOf(selectedCalendar.year, selectedCalendar.month), false)
    }

    val curYear: Int get() = today.year
    val curMonth: Int get() = today.month
    val curDay: Int get() = today.day

    /** The days on the month page shown now. */
    val currentMonthCalendars: List<Calendar>?
        get() = monthViewPager.currentItems()

    internal val monthCount: Int
        get() = ((maxYear * 12 + maxMonth) - (minYear * 12 + minMonth) + 1).coerceAtLeast(0)

    internal fun monthAt(position: Int): Pair<Int, Int> {
        val index = minYear * 12 + minMonth - 1 + position
        return index / 12 to index % 12 + 1
    }

    private fun positionOf(year: Int, month: Int) =
        ((year * 12 + month) - (minYear * 12 + minMonth)).coerceIn(0, (monthCount - 1).coerceAtLeast(0))

    internal fun newMonthView(): MonthView {
        val name = monthViewClass ?: return DefaultMonthView(context)
        return Class.forName(name).getConstructor(Context::class.java).newInstance(context) as MonthView
    }

    /** Six weeks from the Sunday on or before the first of the month. */
    internal fun monthItems(year: Int, month: Int): List<Calendar> {
        val cal = java.util.Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }
        cal.add(java.util.Calendar.DAY_OF_MONTH, -(cal.get(java.util.Calendar.DAY_OF_WEEK) - 1))
        val now = today
        return List(42) {
            Calendar.of(
                cal.get(java.util.Calendar.YEAR), cal.get(java.util.Calendar.MONTH) + 1,
                cal.get(java.util.Calendar.DAY_OF_MONTH), now
            ).also { day ->
                day.isCurrentMonth = day.year == year && day.month == month
                day.copySchemes(schemes[day.toString()])
                cal.add(java.util.Calendar.DAY_OF_MONTH, 1)
            }
        }
    }

    private fun isInRange(calendar: Calendar): Boolean {
        val value = calendar.hashCode()
        return value >= (minYear * 100 + minMonth) * 100 + minDay && value <= (maxYear * 100 + maxMonth) * 100 + maxDay
    }

    internal fun isIntercepted(calendar: Calendar): Boolean =
        interceptListener?.onCalendarIntercept(calendar) == true

    internal fun onDayClick(calendar: Calendar) {
        when {
            !isInRange(calendar) -> selectListener?.onCalendarOutOfRange(calendar)
            isIntercepted(calendar) -> interceptListener?.onCalendarInterceptClick(calendar, true)
            else -> {
                selectedCalendar = calendar
                val position = positionOf(calendar.year, calendar.month)
                if (position != monthViewPager.currentItem) monthViewPager.setCurrentItem(position, true)
                monthViewPager.updatePages()
                selectListener?.onCalendarSelect(calendar, true)
            }
        }
    }

    /** A month comes into view: it gets today if it holds today, else its first day, unless already chosen there. */
    private fun onMonthShown(position: Int) {
        val (year, month) = monthAt(position)
        monthChangeListener?.onMonthChange(year, month)
        if (selectedCalendar.year == year && selectedCalendar.month == month) return
        val now = today
        val day = if (now.year == year && now.month == month) now else Calendar.of(year, month, 1, now)
        day.isCurrentMonth = true
        day.copySchemes(schemes[day.toString()])
        if (!isInRange(day) || isIntercepted(day)) return
        selectedCalendar = day
        monthViewPager.updatePages()
        selectListener?.onCalendarSelect(day, false)
    }

    fun setRange(minYear: Int, minMonth: Int, minDay: Int, maxYear: Int, maxMonth: Int, maxDay: Int) {
        this.minYear = minYear
        this.minMonth = minMonth
        this.minDay = minDay
        this.maxYear = maxYear
        this.maxMonth = maxMonth
        this.maxDay = maxDay
        monthViewPager.adapter?.notifyDataSetChanged()
        monthViewPager.setCurrentItem(positionOf(selectedCalendar.year, selectedCalendar.month), false)
        monthViewPager.updatePages()
    }

    fun setOnMonthChangeListener(listener: OnMonthChangeListener?) {
        monthChangeListener = listener
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        selectListener = listener
    }

    fun setOnCalendarInterceptListener(listener: OnCalendarInterceptListener?) {
        interceptListener = listener
        monthViewPager.updatePages()
    }

    /** Marks the days keyed by their yyyyMMdd text with those calendars' schemes. */
    fun setSchemeDate(schemeDates: Map<String, Calendar>?) {
        schemes = schemeDates ?: emptyMap()
        update()
    }

    fun update() {
        monthViewPager.updatePages()
    }

    @JvmOverloads
    fun scrollToNext(smoothScroll: Boolean = false) {
        if (monthViewPager.currentItem < monthCount - 1) monthViewPager.setCurrentItem(monthViewPager.currentItem + 1, smoothScroll)
    }

    @JvmOverloads
    fun scrollToPre(smoothScroll: Boolean = false) {
        if (monthViewPager.currentItem > 0) monthViewPager.setCurrentItem(monthViewPager.currentItem - 1, smoothScroll)
    }

    /** Shows and selects today. */
    @JvmOverloads
    fun scrollToCurrent(smoothScroll: Boolean = false) {
        scrollToCalendar(curYear, curMonth, curDay, smoothScroll)
    }

    /** Shows and selects the given day, if it is in range. */
    @JvmOverloads
    fun scrollToCalendar(year: Int, month: Int, day: Int, smoothScroll: Boolean = false) {
        val calendar = Calendar.of(year, month, day, today).also {
            it.isCurrentMonth = true
            it.copySchemes(schemes[it.toString()])
        }
        // Before selecting a day, the library asks the intercept listener; if the listener
        // intercepts the day, it calls onCalendarInterceptClick with isClick false and returns.
        // This stub does not ask, so it selects an intercepted day too.
        if (!isInRange(calendar)) return
        selectedCalendar = calendar
        val position = positionOf(year, month)
        if (position != monthViewPager.currentItem) monthViewPager.setCurrentItem(position, smoothScroll)
        monthViewPager.updatePages()
        selectListener?.onCalendarSelect(calendar, false)
    }
}
