/*
 * Gives the picker library its wheel labels by appending a Chinese unit to each number; the four
 * classes at the end add nothing, so every picker shows the same text.
 */
package formatter

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter as DateLabels
import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter as TimeLabels

/**
 * Labels of the date wheels: 2024年, 3月, 8日.
 */
open class DateFormatter : DateLabels {
    override fun formatYear(year: Int): String = "${year}年"

    override fun formatMonth(month: Int): String = "${month}月"

    override fun formatDay(day: Int): String = "${day}日"
}

/**
 * Labels of the time wheels, two digits each: 08时, 05分, 00秒.
 */
open class TimeFormatter : TimeLabels {
    /**
     * Only one zero is put in front of values below 10, so 8 gives 08时 and 23 gives 23时; a value
     * of 100 or more would show all its digits.
     */
    override fun formatHour(hour: Int): String = "${if (hour < 10) "0" else ""}${hour}时"

    override fun formatMinute(minute: Int): String = "${if (minute < 10) "0" else ""}${minute}分"

    override fun formatSecond(second: Int): String = "${if (second < 10) "0" else ""}${second}秒"
}

/** Date labels of the mixed date-time picker. */
class WheelDateFormatter : DateFormatter()

/** Year and month labels of the year-month picker. */
class YearMonthFormatter : DateFormatter()

/** Time labels of the mixed date-time picker. */
class WheelTimeFormatter : TimeFormatter()

/** Time labels of the lunar date-time wheels. */
class PickerTimeFormatter : TimeFormatter()
