/*
 * Drives the date-conversion page's three fragments on a phone-sized screen. The first converts
 * today between solar and lunar input. The second counts the days between two dates, and its start
 * date is chosen through a wheel picker in a popup window. The third adds or subtracts a day count
 * and caps overlong input. All three fragments live in one ViewPager, so each is found by type
 * through the activity's fragment manager.
 */
package com.sollevik.calendar.module.toolbox.date_conversion

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.http.BackendStandIn
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.viewpager.widget.ViewPager
import calendar.picker.CalendarLabels
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout
import model.DayItem
import java.time.LocalDate

/** Date conversion (scheme `date_change`) on a phone's screen: solar↔lunar, days between, date ± days. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class DateConversionTest {

    @Test
    fun convertsCountsAndShiftsDates() = BackendStandIn().use {
        RobolectricHost.startFromLauncher()
        val page = RobolectricHost.openScheme("bxwnl://date_change") as DateConversionActivity
        // `first` throws NoSuchElementException if no fragment of that type has been added, and
        // requireView throws if its view is gone.
        fun pageOf(type: Class<*>) = page.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
        val today = LocalDate.now()
        // For example, the 7th of March 2024 is formatted as 2024年3月7日, with no zero padding, to
        // match the page's text.
        fun solar(d: LocalDate) = "${d.year}年${d.monthValue}月${d.dayOfMonth}日"

        // Today's lunar date, switched to lunar input, reads back as today's solar date.
        fun assertUsable(root: View) = assertEquals(emptyList<String>(), RobolectricHost.unusableControls(root))
        val convert = pageOf(DateConvertFragment::class.java)
        // The whole window is checked, not only the conversion fragment, because all pages are
        // hosted in one decor view.
        assertUsable(page.window.decorView)
        assertEquals("农历", convert.findViewById<TextView>(R.id.tv_date_mode).text.toString())
        convert.findViewById<View>(R.id.btn_lunar).performClick()
        assertEquals("公历", convert.findViewById<TextView>(R.id.tv_date_mode).text.toString())
        // After switching to lunar input, the solar reading shown must equal today. In other
        // words, today's lunar date converts back to itself.
        assertEquals(solar(today), convert.findViewById<TextView>(R.id.tv_date_text).text.toString())

        val interval = pageOf(DateIntervalConverterFragment::class.java)
        // 0天 is expected before any date is picked, which means both interval dates start on the
        // same day.
        assertEquals("0天", interval.findViewById<TextView>(R.id.tv_result).text.toString())
        // The start date picked 100 days back.
        page.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        // The interval page is selected, and the looper is run, before its views are checked or
        // tapped, so that it is the page on screen.
        RobolectricHost.idle(300)
        assertUsable(page.window.decorView)
        interval.findViewById<View>(R.id.tv_start_date_text).performClick()
        RobolectricHost.idle(300)
        // The picker opens in a PopupWindow. Its content view is not under the activity's decor
        // view, so it is read through the application shadow.
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertUsable(picker)
        val start = today.minusDays(100)
        // resolveDate turns the solar date 100 days back into the three values the wheel layout
        // takes, so the same day is set whichever form the wheels show.
        val (y, m, d) = CalendarLabels.resolveDate(false, DayItem(year = start.year, month = start.monthValue, day = start.dayOfMonth))
        picker.findViewById<LinkageWheelLayout>(R.id.date_wheel_layout).setDefaultValue(y, m, d)
        picker.findViewById<View>(R.id.btn_ok).performClick()
        assertEquals("100天", interval.findViewById<TextView>(R.id.tv_result).text.toString())

        val calculator = pageOf(DateCalculatorFragment::class.java)
        calculator.findViewById<EditText>(R.id.et_interval_days).setText("100")
        val result = calculator.findViewById<TextView>(R.id.tv_result)
        // The result text starts with the shifted solar date followed by "(", so the assertion
        // checks only that prefix. The text is also the failure message.
        assertTrue(result.text.toString(), result.text.startsWith(solar(today.plusDays(100)) + "("))
        // The convert-type icon switches the calculation from adding to subtracting, and the same
        // result view then reads 100 days back.
        calculator.findViewById<View>(R.id.iv_convert_type).performClick()
        assertTrue(result.text.toString(), result.text.startsWith(solar(today.minusDays(100)) + "("))
        // A number too long for an Int is held at 9999 like any count above it.
        calculator.findViewById<EditText>(R.id.et_interval_days).setText("12345678901")
        // 12345678901 is larger than Int.MAX_VALUE (2147483647).
        assertEquals("9999", calculator.findViewById<EditText>(R.id.et_interval_days).text.toString())
    }
}
