package com.sollevik.calendar.module.meditation.beads

import android.view.View
import android.widget.FrameLayout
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
import org.robolectric.annotation.GraphicsMode

/** J34: bxwnl://beads loads its config and resources; each tap turns the string one bead on (the first bead goes
 * round to the last slots) and counts one merit. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BeadsTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun tapsTurnTheBeadsAndCountMerit() {
        RobolectricHost.startFromLauncher()
        val beads = RobolectricHost.openScheme("bxwnl://beads")
        val title = beads.findViewById<TextView>(R.id.tv_title)
        RobolectricHost.waitFor { title.text.isNotEmpty() }
        assertEquals("今日功德 ", title.text.toString())
        val first = beads.findViewById<View>(R.id.iv_bead_0)
        val slot8 = beads.findViewById<View>(R.id.iv_bead_8).layoutParams as FrameLayout.LayoutParams
        val (left, top) = slot8.leftMargin to slot8.topMargin
        repeat(2) {
            beads.findViewById<View>(R.id.view_click_area).performClick()
            RobolectricHost.idle(300)
        }
        assertEquals("今日功德 2", title.text.toString())
        val moved = first.layoutParams as FrameLayout.LayoutParams
        assertEquals(listOf(left, top), listOf(moved.leftMargin, moved.topMargin))
    }
}
