// Stand-in for haibin CalendarView (com.haibin.calendarview), not served: one day of the calendar, with its
// lunar text (from the served 6tail lunar library) and the schemes (marks) the app attaches.
package com.haibin.calendarview

import com.nlf.calendar.Solar
import java.io.Serializable

class Calendar : Serializable, Comparable<Calendar> {
    var year = 0
    var month = 0
    var day = 0
    var isCurrentMonth = false
    var isCurrentDay = false
    var isWeekend = false

    /** Text under the day: the solar term, else the lunar day (the month name on day one). */
    var lunar: String = ""
    var solarTerm: String = ""
    var scheme: String? = null
    var schemeColor = 0
    var schemes: MutableList<Scheme>? = null

    /** The same day as a lunar date; its [lunar] is the lunar day's name, e.g. 初七. */
    var lunarCalendar: Calendar? = null

    fun addScheme(scheme: Scheme) {
        (schemes ?: mutableListOf<Scheme>().also { schemes = it }).add(scheme)
    }

    fun hasScheme(): Boolean = !schemes.isNullOrEmpty() || !scheme.isNullOrEmpty()

    /** yyyyMMdd, e.g. 20240305. */
    override fun toString(): String =
        "$year${if (month < 10) "0" else ""}$month${if (day < 10) "0" else ""}$day"

    override fun equals(other: Any?): Boolean =
        other is Calendar && other.year == year && other.month == month && other.day == day

    override fun hashCode(): Int = (year * 100 + month) * 100 + day

    override fun compareTo(other: Calendar): Int = hashCode() - other.hashCode()

    internal fun copySchemes(from: Calendar?) {
        scheme = from?.scheme
        schemeColor = from?.schemeColor ?: 0
        schemes = from?.schemes
    }

    /** A mark on a day; [obj] carries the app's own data. */
    class Scheme : Serializable {
        var type = 0
        var shcemeColor = 0
        var scheme: String? = null
        var other: String? = null
        var obj: Any? = null
    }

    companion object {
        internal fun of(year: Int, month: Int, day: Int, today: Calendar?): Calendar = Calendar().apply {
            this.year = year
            this.month = month
            this.day = day
            val solar = Solar.fromYmd(year, month, day)
            val week = solar.week
            isWeekend = week == 0 || week == 6
            isCurrentDay = this == today
            val lunarDate = solar.lunar
            solarTerm = lunarDate.jieQi ?: ""
            lunar = when {
                solarTerm.isNotEmpty() -> solarTerm
                lunarDate.day == 1 -> lunarDate.monthInChinese + "月"
                else -> lunarDate.dayInChinese
            }
            lunarCalendar = Calendar().also {
                it.year = lunarDate.year
                it.month = lunarDate.month
                it.day = lunarDate.day
                it.lunar = lunarDate.dayInChinese
            }
        }
    }
}
