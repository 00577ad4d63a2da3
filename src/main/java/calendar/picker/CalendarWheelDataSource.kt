/*
 * Feeds a three-level LinkageProvider picker with year, month and day wheels in solar or lunar
 * mode. Years are built once at construction from the configured range. Months and days are cached
 * and rebuilt only when the selected year or month changes, and the same list objects are returned
 * each time. findFirstIndex loads the months for the year it finds, and findSecondIndex loads the
 * days, so lookups have to run in year, month, day order before the later levels can use their
 * caches. Items are found by indexOf, so matching depends on the items' equals.
 */
package calendar.picker

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.common.config.model.CalendarRangeConfigModel
import model.DayItem
import entity.MonthItem
import entity.YearItem
import com.nlf.calendar.LunarMonth
import com.nlf.calendar.LunarYear
import com.nlf.calendar.SolarMonth
import com.nlf.calendar.SolarYear
import kotlin.math.max

class CalendarWheelDataSource constructor(isLunar: Boolean) : LinkageProvider {
    /**
     * Filled only in init; the list stays empty when the configured start year is after the end
     * year.
     */
    private val years: MutableList<YearItem> = mutableListOf()
    /**
     * Holds the months of one year at a time; the year of its first item marks which year is
     * cached.
     */
    private val months: MutableList<MonthItem> = mutableListOf()
    /**
     * Holds the days of one month at a time; the year and month of its first item mark which month
     * is cached.
     */
    private val days: MutableList<DayItem> = mutableListOf()

    /**
     * 是否为农历
     */
    var lunar = isLunar

    init {
        val initInfo = AppInitConfig.loadInitInfo()
        val calendarRange: CalendarRangeConfigModel = initInfo.calendar_range
        val yearStart = calendarRange.start
        val yearEnd = calendarRange.end
        if (years.isEmpty()) {
            if (yearStart <= yearEnd) {
                // Each year carries the mode given at construction; a range from 1900 to 2100
                // yields 201 items.
                for (i in yearStart..yearEnd) {
                    years.add(YearItem(lunar, i))
                }
            }
        }
    }

    override fun firstLevelVisible(): Boolean {
        return true
    }

    override fun provideFirstData(): List<YearItem> {
        return years
    }

    override fun thirdLevelVisible(): Boolean {
        return true
    }


    override fun findFirstIndex(firstValue: Any): Int {
        // 确定当前选择的年份位置
        val yearIndex = if (years.isNotEmpty()) {
            if (firstValue is YearItem) {
                years.indexOf(firstValue)
            } else {
                0
            }
        } else {
            0
        }
        val yearPosition = max(0, yearIndex)
        // 年份一旦确定就要找到对应的月份数据
        linkageSecondData(yearPosition)
        return yearPosition
    }

    /**
     * The year index must be valid in years. Months are reused while the first cached month's year
     * matches; otherwise they are rebuilt.
     */
    override fun linkageSecondData(yearIndex: Int): List<MonthItem> {
        val yearItem = years[yearIndex]
        // 判断年份
        if (months.isNotEmpty() && months[0].year != yearItem.year) {
            months.clear()
        }
        if (months.isEmpty()) {
            // 没有有值了，再处理
            if (yearItem.isLunar) {
                // 农历
                val lunarYear = LunarYear.fromYear(yearItem.year)
                // The branch depends on the year item's flag, but each month's own isLunar is
                // taken from the lunar property.
                for (item in lunarYear.getMonths()) {
                    // Only items whose getYear() equals the selected year are kept, so a lunar year
                    // lists just its own months.
                    if (item.getYear() == yearItem.year) months.add(
                        CalendarLabels.toLunarMonth(lunar, item)
                    )
                }
            } else {
                // 公历
                val solarYear = SolarYear.fromYear(yearItem.year)
                // A solar year adds all 12 of its months with no filtering.
                for (item in solarYear.getMonths()) {
                    months.add(CalendarLabels.toSolarMonth(lunar, item))
                }
            }
        }
        return months
    }

    /**
     * Same fallback to 0 as findFirstIndex(). Choosing a month also loads its days.
     */
    override fun findSecondIndex(yearIndex: Int, secondValue: Any): Int {
        // 确定当前选择的月份位置
        val monthIndex = if (months.isNotEmpty()) {
            if (secondValue is MonthItem) {
                months.indexOf(secondValue)
            } else {
                0
            }
        } else {
            0
        }
        val monthPosition = max(0, monthIndex)
        // 月份一旦确定就要找到对应的日期数据
        linkageThirdData(yearIndex, monthPosition)
        return monthPosition
    }

    /**
     * Unlike findFirstIndex() and findSecondIndex(), this loads nothing. It only resolves a
     * position, with 0 for unknown values.
     */
    override fun findThirdIndex(yearIndex: Int, monthIndex: Int, thirdValue: Any): Int {
        // 确定当前选择的日期位置
        return if (days.isNotEmpty()) {
            // An unknown day gives -1 from indexOf, which max turns into 0, so the first day is
            // chosen.
            if (thirdValue is DayItem) {
                val index = days.indexOf(thirdValue)
                max(0, index)
            } else {
                0
            }
        } else {
            0
        }
    }

    /**
     * The month index must be valid in months. Days are rebuilt when the first cached day differs
     * from the requested month in either year or month.
     */
    override fun linkageThirdData(yearIndex: Int, monthIndex: Int): List<DayItem> {
        val monthItem = months[monthIndex]
        // 判断月份
        if (days.isNotEmpty()) {
            if (days[0].month != monthItem.month
                || days[0].year != monthItem.year
            ) {
                days.clear()
            }
        }
        if (days.isEmpty()) {
            if (monthItem.isLunar) {
                // 农历
                val lunarMonth: LunarMonth =
                    LunarMonth.fromYm(monthItem.year, monthItem.month)
                // A lunar month has as many items as getDayCount() returns, numbered from 1; a
                // 30-day month gives 30 items, all flagged lunar.
                val dayCount: Int = lunarMonth.getDayCount()
                for (i in 1..dayCount) {
                    val dayItem: DayItem = CalendarLabels.toLunarDay(true, lunarMonth, i)
                    days.add(dayItem)
                }
            } else {
                // 公历
                val solarMonth =
                    SolarMonth.fromYm(monthItem.year, monthItem.month)
                // Solar mode adds one item for each day SolarMonth returns, all flagged solar,
                // whatever the lunar property holds.
                solarMonth.getDays().forEach {
                    days.add(CalendarLabels.toSolarDay(false, it))
                }
            }
        }
        return days
    }
}
