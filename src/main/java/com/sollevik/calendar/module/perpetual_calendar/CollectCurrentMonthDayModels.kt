/*
 * Builds day models for each calendar of the current month view, in that order, skipping any day
 * for which CalendarDayHelper returns null.
 */
package com.sollevik.calendar.module.perpetual_calendar

import app.calendar.CalendarDayHelper
import com.sollevik.calendar.view.calendar.CustomCalendarDayModel

fun PerpetualCalendarHomeFragment.collectCurrentMonthDayModels(): MutableList<CustomCalendarDayModel> {
    val dayModels = mutableListOf<CustomCalendarDayModel>()
    // A null currentMonthCalendars yields an empty list rather than failing.
    binding.calendarView.currentMonthCalendars?.forEach {
        val dayModel = CalendarDayHelper.getDayModel(it.year, it.month, it.day)
        if (dayModel != null) {
            dayModels.add(dayModel)
        }
    }
    return dayModels
}
