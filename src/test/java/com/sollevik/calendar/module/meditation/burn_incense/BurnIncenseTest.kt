/*
 * Opens the incense through the meditation page and waits for the title to load. It then checks
 * the screen and taps the area, which opens a popup of burning times. The test picks 5 and starts
 * the burn, which shows the smoke. It then advances the main looper one second at a time past the
 * five minutes, and expects the merit and the smoke's end.
 */
package com.sollevik.calendar.module.meditation.burn_incense

import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The incense from the 静心 tab's link; a tap offers the burning times, 开始 lights the incense, and each burnt
 * minute gives ten merit (five chosen minutes, fifty). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class BurnIncenseTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    /**
     * Depth-first search for the first TextView whose text equals [text] exactly, checking a view
     * before its children; null when nothing matches.
     */
    private fun text(view: View, text: String): View? = if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { text(g.getChildAt(it), text) } }

    @Test
    fun fiveMinutesOfIncenseGiveFiftyMerit() {
        val incense = openTool("烧香")
        val title = incense.findViewById<TextView>(R.id.tv_title)
        RobolectricHost.waitFor { title.text.isNotEmpty() }
        assertEquals("今日功德 ", title.text.toString())
        assertToolUsable(incense, R.id.iv_incense_burner)

        tap(incense.findViewById(R.id.view_click_area))
        // The popup of times is found by its start button, waiting until its window shows.
        val options = windowWith(incense, R.id.btn_start)
        assertEquals(emptyList<String>(), RobolectricHost.unusableControls(options))
        // The option labelled 5 picks five minutes; the !! fails the test when no option has that
        // label.
        tap(text(options, "5")!!)
        // Clicked without idling, so the smoke's visibility is checked right after the click's own
        // handling.
        options.child<View>(R.id.btn_start).performClick()
        assertEquals(View.VISIBLE, incense.findViewById<View>(R.id.rl_incense_smoke).visibility)

        // 301 one-second steps take the looper just past the 300 seconds of five minutes; each 5
        // ms sleep also lets some wall-clock time pass between steps.
        repeat(301) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(5)
        }
        // Five burnt minutes at ten merit each give 50.
        assertEquals("今日功德 50", title.text.toString())
        // Once the burn is over, the smoke is gone.
        assertEquals(View.GONE, incense.findViewById<View>(R.id.rl_incense_smoke).visibility)
    }
}
