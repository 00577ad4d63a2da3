/*
 * Builds the labels and wheel items for a solar or lunar date picker. The three formatters turn
 * YearItem, MonthItem and DayItem values into wheel text. The to* builders wrap com.nlf.calendar
 * month and day objects into items. resolveDate turns a given date, or today, into the year, month
 * and day items that start the wheels in the requested calendar. getCalendarRange and the data
 * source both take their year span from AppInitConfig, so the picker's bounds and its wheel
 * contents share one range.
 */
package calendar.picker

import android.text.TextUtils
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.common.config.model.CalendarRangeConfigModel
import com.nlf.calendar.util.LunarUtil
import model.DayItem
import entity.MonthItem
import entity.YearItem
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter
import com.blankj.utilcode.util.TimeUtils
import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarMonth
import com.nlf.calendar.Solar
import com.nlf.calendar.SolarMonth
import kotlin.math.abs

object CalendarLabels {

    /**
     * Any value that is not a YearItem renders as an empty string, so a wheel holding foreign
     * objects shows blank rows instead of failing.
     */
    val yearFormatter = WheelFormatter {
        if (it is YearItem) "${it.year}年" else ""
    }

    /**
     * Lunar month names already end in 月 (see toLunarMonth), so the suffix is added only for solar
     * items; solar month 3 shows as "3月".
     */
    val monthFormatter = WheelFormatter {
        if (it is MonthItem) "${it.name}${if (it.isLunar) "" else "月"}" else ""
    }

    /**
     * Lunar day names come whole from LunarUtil.DAY, while solar names are bare numbers, so only
     * solar items get the 日 suffix.
     */
    val dayFormatter = WheelFormatter {
        if (it is DayItem) "${it.name}${if (it.isLunar) "" else "日"}" else ""
    }

    fun formatTime(
        hour: String,
        minute: String
    ): String {
        // Empty text counts as 0; any other text must parse as an Int, because toInt() throws
        // otherwise.
        val hourInt = if (TextUtils.isEmpty(hour)) 0 else hour.toInt()
        val minutesInt = if (TextUtils.isEmpty(minute)) 0 else minute.toInt()
        return formatHourMinute(hourInt, minutesInt)
    }

    /**
     * Only values below 10 get a leading zero, so (9, 5) gives "09:05" and (14, 30) gives "14:30".
     */
    fun formatHourMinute(hour: Int, minutes: Int): String {
        return "${if (hour < 10) "0" else ""}$hour" +
                ":${if (minutes < 10) "0" else ""}$minutes"
    }

    /**
     * The day is used directly as an index into LunarUtil.DAY, so it must fall inside that table;
     * year and month are copied from lunarMonth.
     */
    fun toLunarDay(
        isLunar: Boolean,
        lunarMonth: LunarMonth,
        day: Int
    ): DayItem {
        return DayItem(
            isLunar,
            lunarMonth.getYear(),
            lunarMonth.getMonth(),
            day,
            LunarUtil.DAY[day]
        )
    }

    /**
     * The name is the plain day number, for example "7", and the formatter adds the suffix.
     */
    fun toSolarDay(isLunar: Boolean, solar: Solar): DayItem {
        return DayItem(
            isLunar,
            solar.getYear(),
            solar.getMonth(),
            solar.getDay(),
            "${solar.getDay()}"
        )
    }

    /**
     * The stored month keeps the value from getMonth() as it is; abs() is applied only when the
     * label is built.
     */
    fun toLunarMonth(isLunar: Boolean, lunarMonth: LunarMonth): MonthItem {
        // abs() lets a negative month value index the same name table. When isLeap() is true, 闰 is put
        // before the name.
        return MonthItem(
            isLunar,
            lunarMonth.isLeap(),
            lunarMonth.getYear(),
            lunarMonth.getMonth(),
            "${if (lunarMonth.isLeap()) "闰" else ""}" + LunarUtil.MONTH[abs(
                lunarMonth.getMonth()
            )] + "月"
        )
    }

    /**
     * Solar months are never leap months, so the leap flag is fixed at false, and the name is the
     * bare month number.
     */
    fun toSolarMonth(isLunar: Boolean, solarMonth: SolarMonth): MonthItem {
        return MonthItem(
            isLunar,
            false,
            solarMonth.getYear(),
            solarMonth.getMonth(),
            "${solarMonth.getMonth()}"
        )
    }

    /**
     * The range runs from 1 January of the start year to the last day of December of the end year.
     * For an end year of 2100 this is 2100-12-31, taken from the final element of getDays().
     */
    fun getCalendarRange(): Pair<DateEntity, DateEntity> {
        // The config is read again on every call, so changes in AppInitConfig show up in the next
        // range.
        val initInfo = AppInitConfig.loadInitInfo()
        val calendarRange: CalendarRangeConfigModel = initInfo.calendar_range
        val startDateEntity = DateEntity.target(calendarRange.start, 1, 1)
        val end = calendarRange.end
        val lastMonth =
            SolarMonth
                .fromYm(calendarRange.end, 12)
        val endDateEntity = DateEntity.target(
            end,
            12,
            lastMonth
                .getDays()
                .last()
                .getDay()
        )
        return Pair(startDateEntity, endDateEntity)
    }

    /**
     * 日期转换
     */
    fun resolveDate(
        isLunar: Boolean,
        date: DayItem? = null
    ): Triple<YearItem, MonthItem, DayItem> {
        // Every source is first turned into a Solar date. If no date is given, today is used; a
        // lunar DayItem is converted through Lunar; otherwise the solar fields are used as they
        // are.
        val tempDate = when {
            date == null -> {
                Solar.fromDate(
                    TimeUtils.getNowDate()
                )
            }

            date.isLunar -> {
                // 农历
                Lunar.fromYmd(
                    date.year,
                    date.month,
                    date.day
                ).getSolar()
            }

            else -> {
                // 公历
                Solar
                    .fromYmd(
                        date.year,
                        date.month,
                        date.day
                    )
            }
        }
        val selectedYear: YearItem
        val selectedMonth: MonthItem
        val selectedDay: DayItem
        // The requested calendar comes from isLunar, not from date.isLunar, so a solar DayItem can
        // be shown on lunar wheels and the other way round.
        if (isLunar) {
            val lunarInfo = tempDate.getLunar()
            selectedYear = YearItem(true, lunarInfo.getYear())
            // The month is rebuilt from the lunar year and month so that its leap flag and label
            // match the lunar date.
            val lunarMonth: LunarMonth = LunarMonth.fromYm(
                lunarInfo.getYear(),
                lunarInfo.getMonth()
            )
            selectedMonth = toLunarMonth(true, lunarMonth)
            selectedDay = toLunarDay(
                true,
                lunarMonth,
                lunarInfo.getDay()
            )
        } else {
            selectedYear = YearItem(false, tempDate.getYear())
            // In solar mode the day item wraps tempDate itself, so its day number is the solar day
            // of the resolved date.
            val solarMonth: SolarMonth = SolarMonth(
                tempDate.getYear(), tempDate.getMonth()
            )
            selectedMonth = toSolarMonth(false, solarMonth)
            selectedDay = toSolarDay(false, tempDate)
        }
        return Triple(
            selectedYear,
            selectedMonth,
            selectedDay
        )
    }
}
