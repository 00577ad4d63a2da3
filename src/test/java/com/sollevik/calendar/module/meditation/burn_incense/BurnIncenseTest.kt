package com.sollevik.calendar.module.meditation.burn_incense

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerImpl
import android.widget.TextView
import app.http.BackendStandIn
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/** J35: bxwnl://burn_incense; a tap offers the burning times, 开始 lights the incense, and each burnt minute gives ten merit. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BurnIncenseTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    private fun find(view: View, id: Int): View? = if (view.id == id) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), id) } }

    @Test
    fun aMinuteOfIncenseGivesTenMerit() {
        RobolectricHost.startFromLauncher()
        val incense = RobolectricHost.openScheme("bxwnl://burn_incense")
        val title = incense.findViewById<TextView>(R.id.tv_title)
        RobolectricHost.waitFor { title.text.isNotEmpty() }
        assertEquals("今日功德 ", title.text.toString())

        incense.findViewById<View>(R.id.view_click_area).performClick()
        RobolectricHost.idle(300)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(incense.windowManager as WindowManagerImpl).views
        windows.reversed().firstNotNullOf { find(it, R.id.btn_start) }.performClick()
        assertEquals(View.VISIBLE, incense.findViewById<View>(R.id.rl_incense_smoke).visibility)

        repeat(61) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(5)
        }
        assertEquals("今日功德 10", title.text.toString())
        assertEquals(View.GONE, incense.findViewById<View>(R.id.rl_incense_smoke).visibility)
    }
}
