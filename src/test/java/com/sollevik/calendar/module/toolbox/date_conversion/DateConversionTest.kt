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
import java.time.LocalDate

/** J14: date conversion (scheme `date_change`): solar↔lunar, days between, date ± days. */
@RunWith(RobolectricTestRunner::class)
class DateConversionTest {

    @Test
    fun convertsCountsAndShiftsDates() = BackendStandIn().use {
        RobolectricHost.startFromLauncher()
        val page = RobolectricHost.openScheme("bxwnl://date_change") as DateConversionActivity
        fun pageOf(type: Class<*>) = page.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
        val today = LocalDate.now()
        fun solar(d: LocalDate) = "${d.year}年${d.monthValue}月${d.dayOfMonth}日"

        // Today's lunar date, switched to lunar input, reads back as today's solar date.
        val convert = pageOf(DateConvertFragment::class.java)
        assertEquals("农历", convert.findViewById<TextView>(R.id.tv_date_mode).text.toString())
        convert.findViewById<View>(R.id.btn_lunar).performClick()
        assertEquals("公历", convert.findViewById<TextView>(R.id.tv_date_mode).text.toString())
        assertEquals(solar(today), convert.findViewById<TextView>(R.id.tv_date_text).text.toString())

        assertEquals("0天", pageOf(DateIntervalConverterFragment::class.java).findViewById<TextView>(R.id.tv_result).text.toString())

        val calculator = pageOf(DateCalculatorFragment::class.java)
        calculator.findViewById<EditText>(R.id.et_interval_days).setText("100")
        val result = calculator.findViewById<TextView>(R.id.tv_result)
        assertTrue(result.text.toString(), result.text.startsWith(solar(today.plusDays(100)) + "("))
        calculator.findViewById<View>(R.id.iv_convert_type).performClick()
        assertTrue(result.text.toString(), result.text.startsWith(solar(today.minusDays(100)) + "("))
    }
}
