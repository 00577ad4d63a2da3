/*
 * Collects the app-wide date flow, handing each emitted date to CalendarDateCollector.
 */
package com.sollevik.calendar.module.perpetual_calendar

import com.sollevik.calendar.App

internal suspend fun PerpetualCalendarHomeFragment.collectDateChannel() {
    App.dateFlow.collect(CalendarDateCollector(this))
}
