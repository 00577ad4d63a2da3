package com.sollevik.calendar

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.http.BackendStandIn
import com.sollevik.calendar.module.toolbox.date_conversion.DateConversionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The launcher start: splash, privacy consent, MainActivity with its tabs, and the scheme router. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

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

        main.selectTab(2)
        RobolectricHost.idle(300)
        val shown = main.supportFragmentManager.fragments.filter { !it.isHidden }
        assertEquals(listOf("WeatherHomeMainFragment"), shown.map { it.javaClass.simpleName })

        assertTrue(RobolectricHost.openScheme("bxwnl://date_change") is DateConversionActivity)
    }
}
