/*
 * Redraws the fragment's calendar view through update() on every emitted Boolean, whether it is
 * true or false.
 */
package com.sollevik.calendar.module.perpetual_calendar

import kotlinx.coroutines.flow.FlowCollector

class CalendarUpdateCollector(
    private val fragment: PerpetualCalendarHomeFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        updateCalendarView(value)
    }

    private suspend fun updateCalendarView(changed: Boolean) {
        fragment.binding.calendarView.update()
    }
}
