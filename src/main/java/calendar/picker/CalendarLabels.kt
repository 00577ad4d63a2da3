package calendar.picker

import android.text.TextUtils
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.common.config.model.CalendarRangeConfigModel
import com.nlf.calendar.util.LunarUtil
import model.DayItem
import entity.MonthItem
import entity.YearItem
import fb.c_2
import com.blankj.utilcode.util.TimeUtils
import wj.g_2
import wj.h_2
import wj.m
import wj.o_2
import kotlin.math.abs

object CalendarLabels {

    /**
     * Each formatter returns an empty string for any other item type.
     */
    val yearFormatter = c_2 {
        if (it is YearItem) "${it.year}年" else ""
    }

    val monthFormatter = c_2 {
        // Lunar names already end in 月, so only solar months get the suffix.
        if (it is MonthItem) "${it.name}${if (it.isLunar) "" else "月"}" else ""
    }

    val dayFormatter = c_2 {
        if (it is DayItem) "${it.name}${if (it.isLunar) "" else "日"}" else ""
    }

    fun formatTime(
        hour: String,
        minute: String
    ): String {
        // An empty value counts as 0. Non-numeric text makes toInt() throw.
        val hourInt = if (TextUtils.isEmpty(hour)) 0 else hour.toInt()
        val minutesInt = if (TextUtils.isEmpty(minute)) 0 else minute.toInt()
        return formatHourMinute(hourInt, minutesInt)
    }

    /**
     * Values below 10 are zero-padded, so (9, 5) gives "09:05" and (12, 30) gives "12:30".
     */
    fun formatHourMinute(hour: Int, minutes: Int): String {
        return "${if (hour < 10) "0" else ""}$hour" +
                ":${if (minutes < 10) "0" else ""}$minutes"
    }

    fun toLunarDay(
        isLunar: Boolean,
        lunarMonth: h_2,
        day: Int
    ): DayItem {
        // The day is used directly as the index into LunarUtil.DAY, so day 1 maps to entry 1.
        return DayItem(
            isLunar,
            lunarMonth.h(),
            lunarMonth.d(),
            day,
            LunarUtil.DAY[day]
        )
    }

    fun toSolarDay(isLunar: Boolean, solar: m): DayItem {
        return DayItem(
            isLunar,
            solar.w(),
            solar.p(),
            solar.j(),
            "${solar.j()}"
        )
    }

    fun toLunarMonth(isLunar: Boolean, lunarMonth: h_2): MonthItem {
        // abs() lets a negative month value index the same name table. When i() is true, 闰 is put
        // before the name.
        return MonthItem(
            isLunar,
            lunarMonth.i(),
            lunarMonth.h(),
            lunarMonth.d(),
            "${if (lunarMonth.i()) "闰" else ""}" + LunarUtil.MONTH[abs(
                lunarMonth.d()
            )] + "月"
        )
    }

    fun toSolarMonth(isLunar: Boolean, solarMonth: o_2): MonthItem {
        // Solar months are never marked leap.
        return MonthItem(
            isLunar,
            false,
            solarMonth.f(),
            solarMonth.e(),
            "${solarMonth.e()}"
        )
    }

    /**
     * The range runs from 1 January of the start year to the last day of December of the end year.
     * For an end year of 2100 this is 2100-12-31, taken from the final element of d().
     */
    fun getCalendarRange(): Pair<DateEntity, DateEntity> {
        val initInfo = AppInitConfig.loadInitInfo()
        val calendarRange: CalendarRangeConfigModel = initInfo.calendar_range
        val startDateEntity = DateEntity.target(calendarRange.start, 1, 1)
        val end = calendarRange.end
        val solarYear =
            o_2
                .c(calendarRange.end, 12)
        val endDateEntity = DateEntity.target(
            end,
            12,
            solarYear
                .d()
                .last()
                .j()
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
        // A null date means today. A lunar input is turned into a solar date first, so both inputs
        // follow one path.
        val tempDate = when {
            date == null -> {
                m.e(
                    TimeUtils.getNowDate()
                )
            }

            date.isLunar -> {
                // 农历
                g_2.j(
                    date.year,
                    date.month,
                    date.day
                ).g2()
            }

            else -> {
                // 公历
                m
                    .g(
                        date.year,
                        date.month,
                        date.day
                    )
            }
        }
        val selectedYear: YearItem
        val selectedMonth: MonthItem
        val selectedDay: DayItem
        // The output calendar follows isLunar, not the input's own isLunar, so a solar day can be
        // returned as lunar labels.
        if (isLunar) {
            val lunarInfo = tempDate.n()
            selectedYear = YearItem(true, lunarInfo.X2())
            val lunarMonth: h_2 = h_2.a(
                lunarInfo.X2(),
                lunarInfo.Y0()
            )
            selectedMonth = toLunarMonth(true, lunarMonth)
            selectedDay = toLunarDay(
                true,
                lunarMonth,
                lunarInfo.D()
            )
        } else {
            selectedYear = YearItem(false, tempDate.w())
            val solarMonth: o_2 = o_2(
                tempDate.w(), tempDate.p()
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
