/*
 * Drives the app from a launcher start through Robolectric on a phone-sized xhdpi screen, with a
 * new BackendStandIn opened before each test and closed after it. One test walks the tab bar: it
 * collects the tab titles from the view tree, taps each one, reads which fragment is left
 * unhidden, and then routes a bxwnl scheme. Another checks that the home popup shows once a day,
 * using the date it records in KeyValueStore. The last sends a view link to SplashActivity and
 * reads which screen starts next.
 */
package com.sollevik.calendar

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.http.BackendStandIn
import com.sollevik.calendar.module.splash.SplashActivity
import com.sollevik.calendar.module.toolbox.date_conversion.DateConversionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.graphics.Rect
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.TimeUtils
import ui.view.KeyValueStore

/** The launcher start: splash, privacy consent, MainActivity with its tabs, and the scheme router. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    /**
     * Depth-first walk that appends every TextView with the tab_title id to into, in view-tree
     * order; into is both the accumulator and the returned list, so callers pass a new empty list.
     */
    private fun tabTitles(view: View, into: MutableList<TextView>): List<TextView> {
        if (view.id == R.id.tab_title && view is TextView) into += view
        if (view is ViewGroup) for (i in 0 until view.childCount) tabTitles(view.getChildAt(i), into)
        return into
    }

    @Test
    fun launcherOpensMainWithItsTabsAndSchemesOpenTheirScreens() {
        val main = RobolectricHost.startFromLauncher()
        val titles = tabTitles(main.window.decorView, ArrayList())
        assertEquals(listOf("万年历", "黄历", "天气", "静心", "我的"), titles.map { it.text.toString() })
        // The calendar tab shows today's day of the month whole, inside the tab bar.
        val day = main.findViewById<TextView>(R.id.tv_calendar_date)
        // getGlobalVisibleRect fills shown with the part of the day view that is not clipped;
        // equal heights below mean no part of the number is cut off inside the tab bar.
        val shown = Rect().also { day.getGlobalVisibleRect(it) }
        // The expected day comes from the device clock, so the check follows whatever day the test
        // runs on.
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH).toString(), day.text.toString())
        assertEquals(day.height, shown.height())

        // For each title, walks up the parents to the first view with a click listener, because
        // the tap may be handled by the tab container rather than the text. It then idles 300 ms
        // and takes the simple class name of the only fragment not hidden; single fails the test
        // if none or several are showing.
        val opened = titles.map { title ->
            generateSequence<View>(title) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            RobolectricHost.idle(300)
            main.supportFragmentManager.fragments.single { !it.isHidden }.javaClass.simpleName
        }
        assertEquals(listOf("PerpetualCalendarHomeFragment", "AlmanacHomeFragment", "WeatherHomeMainFragment", "MeditationFragment", "TodoHomeFragment"), opened)

        assertTrue(RobolectricHost.openScheme("bxwnl://date_change") is DateConversionActivity)
    }

    @Test
    fun theDayPopupShowsOnceADay() {
        val main = RobolectricHost.startFromLauncher()
        // Idling 2500 ms gives the home popup time to appear before the latest popup window is
        // read.
        RobolectricHost.idle(2500)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup != null && popup.isShowing)
        // Today in yyyy-MM-dd form, for example 2024-02-10, which must be the value stored under
        // POPUP_DATE_KEY once the popup has shown.
        val today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        assertEquals(today, KeyValueStore.get().getString(MainViewModel.POPUP_DATE_KEY, ""))

        // Its close mark closes it.
        assertEquals(emptyList<String>(), RobolectricHost.unusableControls(popup!!.contentView))
        popup.contentView.findViewById<View>(R.id.iv_close).performClick()
        RobolectricHost.idle(600)
        assertTrue(!popup.isShowing)
        // Asking for the popup again on the same day must show nothing, so the latest popup window
        // is still the closed one.
        ViewModelProvider(main)[MainViewModel::class.java].requestHomePopup()
        RobolectricHost.idle(1000)
        assertTrue(!shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
    }

    @Test
    fun aLinkOpensItsScreenOverTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        // A VIEW intent carrying the scheme is aimed at SplashActivity as the entry point; the
        // next activity it starts must be the screen the scheme names.
        RobolectricHost.startFromLauncher(Intent(Intent.ACTION_VIEW, Uri.parse("bxwnl://date_change")).setClass(app, SplashActivity::class.java))
        assertEquals(DateConversionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
