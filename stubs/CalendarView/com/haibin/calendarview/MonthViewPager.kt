// Stand-in for haibin CalendarView (com.haibin.calendarview), not served: the pager of months inside a
// CalendarView, one page per month of its range, each page an instance of the configured MonthView.
package com.haibin.calendarview

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

@SuppressLint("ViewConstructor")
class MonthViewPager internal constructor(private val calendarView: CalendarView) : ViewPager(calendarView.context) {

    private val pages = HashMap<Int, MonthView>()

    init {
        adapter = object : PagerAdapter() {
            override fun getCount(): Int = calendarView.monthCount

            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = calendarView.newMonthView()
                val (year, month) = calendarView.monthAt(position)
                view.calendarView = calendarView
                view.items = calendarView.monthItems(year, month)
                container.addView(view)
                pages[position] = view
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
                if (pages[position] === obj) pages.remove(position)
            }

            // pages are rebuilt when the range changes
            override fun getItemPosition(obj: Any): Int = POSITION_NONE
        }
    }

    /** Redraws every page, taking the current schemes and selection. */
    internal fun updatePages() {
        pages.forEach { (position, view) ->
            val (year, month) = calendarView.monthAt(position)
            view.items = calendarView.monthItems(year, month)
            view.invalidate()
        }
    }

    /** The days of the month shown now, also before its page has been built (as the library's list is). */
    internal fun currentItems(): List<Calendar>? =
        pages[currentItem]?.items ?: calendarView.monthAt(currentItem).let { (year, month) -> calendarView.monthItems(year, month) }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = calendarView.itemHeight * 6
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
