/*
 * Builds the text under each calendar day: a work or rest marker from the holiday table and one
 * label picked by priority from holidays, festivals, solar terms, configured extra festivals and
 * lunar month starts. getDayModel caches each result, null included, by zero-padded date.
 * buildDayInfo reuses it for a detail card's holiday list and adds ganzhi, weekday, distance from
 * today and yi/ji items. The other helpers format, parse and wrap dates.
 */
package app.calendar

import com.nlf.calendar.Solar
import android.graphics.Color
import com.blankj.utilcode.util.TimeUtils
import android.text.TextUtils
import calendar.card.CalendarCardData
import com.haibin.calendarview.Calendar
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.view.calendar.CustomCalendarDayModel
import com.nlf.calendar.util.LunarUtil
import kotlin.jvm.JvmStatic
import kotlin.math.absoluteValue
import com.nlf.calendar.util.HolidayUtil

/**
 * Desc: 日历信息
 *
 */
object CalendarDayHelper {

    /**
     * Nothing here removes entries. As a plain HashMap it needs outside locking if it is used from
     * several threads.
     */
    private val dayCache = hashMapOf<String, CustomCalendarDayModel?>()

    /**
     * 加载日历中每天的信息
     */
    @JvmStatic
    fun getDayModel(year: Int, month: Int, day: Int): CustomCalendarDayModel? {
        // Month 3 and day 5 become -03-05, the same form that is compared with the holiday target
        // below.
        val yyyyMMdd = "$year-${if (month < 10) "0" else ""}$month-${if (day < 10) "0" else ""}$day"
        // This uses containsKey rather than a null check, so a date cached as null is returned at
        // once instead of being rebuilt.
        if (dayCache.containsKey(yyyyMMdd)) {
            return dayCache[yyyyMMdd]
        }
        val holidayList = arrayListOf<String>()
        var workTips = ""
        var workTipsColor = 0
        var dayTips = ""
        var dayColor = 0

        val daysOff =
            HolidayUtil.getHoliday(year, month, day)
        if (null != daysOff) {
            workTips = if (daysOff.isWork) "班" else "休"
            workTipsColor =
                Color.parseColor(if (daysOff.isWork) "#D32D25" else "#4A964F")
            // Every day covered by the entry gets the marker, but only the day equal to its target
            // also takes the holiday name as its label.
            if (daysOff.target == yyyyMMdd) {
                dayTips = daysOff.name
                dayColor = Color.parseColor("#D32D25")
                holidayList.add(daysOff.name)
            }
        }
        val solar = Solar.fromYmd(year, month, day)
        val lunar = solar.lunar
        var festivalItem = lunar.festivals.firstOrNull()
        if (festivalItem != null) {
            holidayList.add(festivalItem)
            // Each later source sets the label only while it is still empty, so earlier sources
            // win, but every name still joins holidayList.
            if (dayTips.isEmpty()) {
                dayTips = festivalItem
                dayColor = Color.parseColor("#D32D25")
            }
        }

        if (!TextUtils.isEmpty(lunar.jieQi)) {
            holidayList.add(lunar.jieQi)
            if (dayTips.isEmpty()) {
                dayTips = lunar.jieQi
                dayColor = Color.parseColor("#4A964F")
            }
        }

        festivalItem = solar.festivals.firstOrNull()
        if (festivalItem != null) {
            holidayList.add(festivalItem)
            if (dayTips.isEmpty()) {
                dayTips = festivalItem
                dayColor = Color.parseColor("#D32D25")
            }
        }
        if (dayTips.isNotEmpty()) {
            // Shortens a label whose text matches a configured full_name; labels set by the later
            // steps skip this.
            AppInitConfig.loadInitInfo().festivals?.let { festivals ->
                val festival = festivals.find {
                    it.full_name == dayTips
                }
                if (festival != null) {
                    dayTips = festival.short_name
                }
            }

        }
        solar.otherFestivals.firstOrNull()?.let {
            holidayList.add(it)
            if (dayTips.isEmpty()) {
                dayTips = it
                dayColor = Color.parseColor("#D32D25")
            }
        }
        lunar.otherFestivals.firstOrNull()?.let {
            holidayList.add(it)
            if (dayTips.isEmpty()) {
                dayTips = it
                dayColor = Color.parseColor("#D32D25")
            }
        }
        //增加节日
        AppInitConfig.loadInitInfo().extra_festivals?.find {
            (it.date_type == "solar" && it.date == "${solar.month}-${solar.day}") || (it.date_type == "lunar" && it.date == "${lunar.month.absoluteValue}-${lunar.day}")
        }?.also {
            // The match uses unpadded month-day text such as 3-5 and the lunar month's absolute
            // value. The list gets full_name, while the label gets name.
            holidayList.add(it.full_name)
            if (dayTips.isEmpty()) {
                dayTips = it.name
                dayColor = Color.parseColor("#D32D25")
            }
        }

        if (dayTips.isEmpty()) {
            // Last fallback: the first day of a lunar month, otherwise empty, shows the month name.
            if (lunar.day == 1) {
                dayTips = "${lunar.monthInChinese}月"
                dayColor = Color.parseColor("#4A964F")
            }
        }

        // The result is null only when there is neither a marker nor a label; a lunar first day
        // always yields a label.
        val item = if (workTips.isEmpty() && dayTips.isEmpty()) {
            null
        } else {
            CustomCalendarDayModel(
                year, month, day, workTips,
                workTipsColor,
                dayTips,
                dayColor,
                holidayList.distinct()
            )
        }
        // 无信息的日期同样缓存为 null
        dayCache.put(yyyyMMdd, item)
        return item
    }

    /**
     * Lunar mode looks up the LunarUtil name tables by absolute month and by day, so both must be
     * valid indexes.
     */
    fun formatDate(
        year: Int,
        month: Int,
        day: Int,
        lunar: Boolean = false
    ): String {
        return if (lunar) {
            "${year}年${LunarUtil.MONTH[month.absoluteValue]}月${LunarUtil.DAY[day]}"
        } else {
            "${year}年${if (month < 10) "0" else ""}${month}月${if (day < 10) "0" else ""}${day}日"
        }
    }

    /**
     * Reads a yyyyMMdd string by fixed positions; fewer than eight characters or non-digits make
     * substring or toInt throw.
     */
    fun parseDate(date: String): CustomCalendarDayModel {
        return CustomCalendarDayModel().apply {
            year = date.substring(0, 4).toInt()
            month = date.substring(4, 6).toInt()
            day = date.substring(6, 8).toInt()
        }
    }

    /**
     * The day model rides along as the scheme's obj so calendar-view code can read it back.
     */
    fun toCalendar(customDayModel: CustomCalendarDayModel): Calendar {
        val calendar = Calendar().also {
            it.year = customDayModel.year
            it.month = customDayModel.month
            it.day = customDayModel.day
        }
        val scheme = Calendar.Scheme().also {
            it.obj = customDayModel
        }
        calendar.addScheme(scheme)
        return calendar
    }

    fun isToday(solar: Solar): Boolean {
        return solar.toString() == Solar.fromDate(TimeUtils.getNowDate()).toString()
    }


    fun isTodayYmd(year: Int, month: Int, day: Int): Boolean {
        return isToday(Solar.fromYmd(year, month, day))
    }



    fun formatDateKey(year: Int, month: Int, day: Int): String {
        return "$year${if (month < 10) "0$month" else month}${if (day < 10) "0$day" else day}"
    }

    fun buildDayInfo(year: Int, month: Int, day: Int): CalendarCardData {
        val data = CalendarCardData()
        val sDate = Solar.fromYmd(year, month, day)
        val lunar = sDate.lunar
        data.lunar_date = "${lunar.monthInChinese}月${lunar.dayInChinese}"
        data.holiday_list = getDayModel(year, month, day)?.holiday_list ?: emptyList()
        data.day_info = buildString {
            append(lunar.yearInGanZhi + "年")
            append("  ")
            append(lunar.monthInGanZhi + "月")
            append("  ")
            append(lunar.dayInGanZhi + "日")
            append("  ")
            append("周${sDate.weekInChinese}")

            val sdf = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
            // Both ends are day starts, since now is formatted and reparsed to drop the time, so
            // dividing by ms per day gives whole days: two days ahead is 2, yesterday is -1.
            val days = ((TimeUtils.string2Millis(sDate.toYmd(), "yyyy-MM-dd") - TimeUtils.string2Date(sdf.format(TimeUtils.getNowDate()), sdf).time) / (1000 * 60 * 60 * 24))
            if (days.absoluteValue > 0) {
                append("  (" + days.absoluteValue + "天" + (if (days < 0) "前" else "后") + ")")
            } else {
                append("  (今天)")
            }
        }
        val yiJi = ArrayList<Pair<Int,String>>()
        // Tagged 1 for the yi list and 2 for the ji list, each cut to at most six items joined by
        // spaces.
        yiJi.add(1 to lunar.dayYi.take(6).joinToString(" "))
        yiJi.add(2 to lunar.dayJi.take(6).joinToString(" "))
        data.dayYJList = yiJi
        return data
    }
}
