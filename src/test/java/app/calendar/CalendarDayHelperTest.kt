/*
 * Builds day models through CalendarDayHelper under Robolectric and checks the work badge, day
 * tip, holiday list and formatted date for chosen days, plus the lunar day from lunar-java.
 */
package app.calendar

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import com.nlf.calendar.Solar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The month's rules: a month's 班/休 badges, solar terms and festivals, from the app's CalendarDayHelper. */
@RunWith(RobolectricTestRunner::class)
class CalendarDayHelperTest {

    /**
     * Each test first gives Utils the Robolectric application and initialises MMKV.
     */
    @Before
    fun init() {
        Utils.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun monthMarksHolidaysTermsAndFestivals() {
        // October 2024: National Day off from the 1st, a make-up working day on the 12th, 寒露 on the 8th.
        val models = (1..31).mapNotNull { CalendarDayHelper.getDayModel(2024, 10, it) }
        // mapNotNull drops any day without a model, so lookups use the day field rather than the
        // list index.
        val national = models.first { it.day == 1 }
        assertEquals("休", national.workTips)
        assertTrue(national.holiday_list.contains("国庆节"))
        assertEquals("班", models.first { it.day == 12 }.workTips)
        assertEquals("寒露", models.first { it.day == 8 }.dayTips)
        // formatDate is the year, a two-digit month and a two-digit day, with no separators.
        assertEquals("20241001", national.formatDate)
        // Each day of the month has its lunar date from lunar-java.
        assertEquals("廿九", Solar.fromYmd(2024, 10, 1).lunar.dayInChinese)
    }

    @Test
    fun lunarMonthNameOnlyOnItsFirstDayAndEachNameOnce() {
        // 2026: 27 February is 正月十一 (no tip: the cell shows its lunar day); 17 April, 三月初一, shows 三月.
        assertEquals(null, CalendarDayHelper.getDayModel(2026, 2, 27)?.dayTips)
        assertEquals("三月", CalendarDayHelper.getDayModel(2026, 4, 17)?.dayTips)
        // A statutory holiday that is also the day's festival is listed once.
        assertEquals(1, CalendarDayHelper.getDayModel(2024, 9, 17)!!.holiday_list.count { it == "中秋节" })
        assertEquals(1, CalendarDayHelper.getDayModel(2025, 5, 1)!!.holiday_list.count { it == "劳动节" })
    }
}
