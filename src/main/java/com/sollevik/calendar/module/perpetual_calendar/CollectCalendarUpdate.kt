/*
 * Suspends while collecting the calendar-weather settings flow, redrawing the calendar on each
 * emission until the flow completes.
 */
package com.sollevik.calendar.module.perpetual_calendar

import app.common.AppSettings

internal suspend fun PerpetualCalendarHomeFragment.collectCalendarUpdate() {
    AppSettings.getCalendarWeatherFlow().collect(CalendarUpdateCollector(this))
}
