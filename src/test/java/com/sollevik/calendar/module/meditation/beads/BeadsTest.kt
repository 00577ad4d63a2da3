/*
 * Opens the beads through the meditation page and waits for the title, which shows once the tool
 * has loaded its config. It then checks that the screen can be used and records bead 8's slot. Two
 * counted taps on the area follow, with the first-use guide closed between them. At the end the
 * merit reads 2 and bead 0 sits where bead 8 started.
 */
package com.sollevik.calendar.module.meditation.beads

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.http.BackendStandIn
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.meditation.child
import com.sollevik.calendar.module.meditation.assertToolUsable
import com.sollevik.calendar.module.meditation.openTool
import com.sollevik.calendar.module.meditation.tap
import com.sollevik.calendar.module.meditation.windowWith
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The beads from the 静心 tab's link load their config and resources; each tap turns the string one bead on (the
 * first bead goes round to the last slots) and counts one merit. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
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
        val beads = openTool("转佛珠")
        val title = beads.findViewById<TextView>(R.id.tv_title)
        RobolectricHost.waitFor { title.text.isNotEmpty() }
        assertEquals("今日功德 ", title.text.toString())
        assertToolUsable(beads, R.id.beads_layout)
        val first = beads.findViewById<View>(R.id.iv_bead_0)
        // A slot is a bead's left margin, top margin and width in its FrameLayout params, so bead
        // moves are compared through layout values alone.
        fun slot(view: View) = (view.layoutParams as FrameLayout.LayoutParams).let { listOf(it.leftMargin, it.topMargin, it.width) }
        val slot8 = slot(beads.findViewById(R.id.iv_bead_8))
        // Bead 0 must start away from slot 8, or the last assertion would pass with no turn at
        // all.
        assertTrue(slot8 != slot(first))
        val area = beads.findViewById<View>(R.id.view_click_area)
        tap(area)
        // The first tap brings up the guide in its own window; windowWith waits until that window
        // is added.
        tap(windowWith(beads, R.id.iv_guide).child(R.id.iv_guide)) // the first-use guide, closed by a tap
        tap(area)
        RobolectricHost.idle(300)
        // Only the two taps on the area count; the tap that closes the guide adds no merit.
        assertEquals("今日功德 2", title.text.toString())
        // Two turns carry bead 0 into the slot bead 8 held at the start.
        assertEquals(slot8, slot(first))
    }
}
