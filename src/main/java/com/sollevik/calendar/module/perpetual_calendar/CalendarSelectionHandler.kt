/*
 * Callback that, given a year, month and day, scrolls the fragment's calendar view to that date.
 */
package com.sollevik.calendar.module.perpetual_calendar

class CalendarSelectionHandler(
    private val fragment: PerpetualCalendarHomeFragment
) : Function3<Int, Int, Int, Unit> {

    override fun invoke(year: Int, month: Int, day: Int) {
        fragment.binding.calendarView.scrollToCalendar(year, month, day)
    }
}
