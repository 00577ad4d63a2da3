/*
 * Holds the values HomeMonthView reads when it draws a day's cell. year, month and day stay
 * writable, and formatDate is computed from them on each read, so the key follows any change. The
 * two marks change only through setHasTodo and setJiri.
 */
package com.sollevik.calendar.view.calendar

import app.calendar.CalendarDayHelper

/**
 * One day's marks on the month calendar: the 班/休 badge, the tip under the day and their colours,
 * the day's holiday names, and whether it has a reminder or is a lucky day of the chosen filter.
 */
class CustomCalendarDayModel(
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0,
    val workTips: String = "",
    val workTipsColor: Int = 0,
    val dayTips: String = "",
    val dayColor: Int = 0,
    val holiday_list: List<String> = emptyList(),
) {
    /** The day has a reminder (a dot on the month page). */
    var todoMarked = false
        private set

    /** The day is a lucky day of the chosen filter (a ring on the month page). */
    var jiriMarked = false
        private set

    /** The compact yyyyMMdd key that reminder and lucky-day dates are given in. */
    val formatDate: String
        get() = CalendarDayHelper.formatDateKey(year, month, day)

    fun setHasTodo(hasTodo: Boolean) {
        todoMarked = hasTodo
    }

    fun setJiri(jiri: Boolean) {
        jiriMarked = jiri
    }
}
