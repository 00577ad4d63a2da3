/*
 * Opens the fireworks through the meditation page and waits until the click area has a listener,
 * which means the tool is ready to be tapped. It checks the screen and the tip's text, then
 * clicks. The click hides the tip and the cover at once, and the test waits until the video ends
 * and both show again.
 */
package com.sollevik.calendar.module.meditation.fireworks

import android.view.View
import app.http.BackendStandIn
import com.sollevik.calendar.R
import android.widget.TextView
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.meditation.assertToolUsable
import com.sollevik.calendar.module.meditation.openTool
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The fireworks from the 静心 tab's link download the style's video; a tap sets it off in place of the cover and
 * the tip, which come back when the video has played. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FireworksTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun tapSetsOffTheFireworks() {
        val fireworks = openTool("放烟花")
        val area = fireworks.findViewById<View>(R.id.view_click_area)
        // performClick on a view with no listener does nothing, so the test waits for one before
        // clicking.
        RobolectricHost.waitFor { area.hasOnClickListeners() }
        // The tip is the view the click area has to cover here.
        assertToolUsable(fireworks, R.id.tv_click_tips)
        val tips = fireworks.findViewById<TextView>(R.id.tv_click_tips)
        val cover = fireworks.findViewById<View>(R.id.iv_cover_image)
        assertEquals("点击燃放", tips.text.toString())
        // Clicked without idling; the assertions below see the views hidden by the click's own
        // handling.
        area.performClick()
        assertEquals(View.GONE, tips.visibility)
        assertEquals(View.GONE, cover.visibility)
        // The one-second video plays to its end (player state 6), and the cover and the tip come back.
        RobolectricHost.waitFor { tips.visibility == View.VISIBLE }
        // The cover comes back together with the tip.
        assertEquals(View.VISIBLE, cover.visibility)
    }
}
