/*
 * Reacts to each emitted date string, without reading its content, by scrolling the calendar to
 * today, storing today as the selected date, then calling setCurrentDate and onPageRefresh on the
 * fragment.
 */
package com.sollevik.calendar.module.perpetual_calendar

import com.haibin.calendarview.Calendar
import kotlinx.coroutines.flow.FlowCollector

class CalendarDateCollector(
    private val fragment: PerpetualCalendarHomeFragment
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        refreshToCurrentDate(value)
    }

    private suspend fun refreshToCurrentDate(date: String) {
        fragment.binding.calendarView.scrollToCurrent()
        fragment.mainViewModel.selectedDate().value = Calendar().apply {
            this.year = fragment.binding.calendarView.curYear
            this.month = fragment.binding.calendarView.curMonth
            this.day = fragment.binding.calendarView.curDay
        }
        // Runs only after selectedDate holds today, so both fragment calls see the new selection.
        fragment.setCurrentDate()
        fragment.onPageRefresh()
    }
}
