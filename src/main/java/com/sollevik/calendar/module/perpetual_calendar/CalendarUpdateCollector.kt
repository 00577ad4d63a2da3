package com.sollevik.calendar.module.perpetual_calendar

import op.f_2

class CalendarUpdateCollector(
    private val fragment: PerpetualCalendarHomeFragment
) : f_2<Boolean> {

    override suspend fun emit(value: Boolean) {
        updateCalendarView(value)
    }

    /**
     * Every emission, true or false, triggers a full update of the calendar view.
     */
    private suspend fun updateCalendarView(changed: Boolean) {
        fragment.binding.calendarView.update()
    }
}
