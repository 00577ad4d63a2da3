/*
 * Opens the bowl through the meditation page, waits for the title and checks the screen. It taps
 * the area, closes the first-use guide and taps again past the debounce, for a merit of 2. Two
 * pause and resume cycles follow before one more tap. A merit of exactly 3 then shows that the
 * lifecycle calls added nothing.
 */
package com.sollevik.calendar.module.meditation.song_bowl

import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import app.http.BackendStandIn
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.meditation.child
import com.sollevik.calendar.module.meditation.assertToolUsable
import com.sollevik.calendar.module.meditation.openTool
import com.sollevik.calendar.module.meditation.tap
import com.sollevik.calendar.module.meditation.tapAgain
import com.sollevik.calendar.module.meditation.windowWith
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The bowl from the 静心 tab's link loads its config and resources; each tap strikes the bowl and counts one merit. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SongBowlTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun tapsStrikeTheBowlAndCountMerit() {
        val bowl = openTool("颂钵")
        val title = bowl.findViewById<TextView>(R.id.tv_title)
        RobolectricHost.waitFor { title.text.isNotEmpty() }
        assertEquals("今日功德 ", title.text.toString())
        assertToolUsable(bowl, R.id.iv_wooden_fish)
        val area = bowl.findViewById<View>(R.id.view_click_area)
        tap(area)
        // windowWith waits until the guide's window is shown before it is tapped.
        tap(windowWith(bowl, R.id.iv_guide).child(R.id.iv_guide)) // the first-use guide, closed by a tap
        // tapAgain waits out a 100 ms debounce, so this tap counts as a strike of its own.
        tapAgain(area, 100)
        // Two strikes are counted; the tap that closed the guide is not one of them.
        assertEquals("今日功德 2", title.text.toString())
        // Leaving the page and coming back, twice, counts those taps once.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        repeat(2) {
            // The Instrumentation calls drive the activity's onPause and onResume directly, the
            // lifecycle of leaving the page and coming back.
            instrumentation.callActivityOnPause(bowl)
            instrumentation.callActivityOnResume(bowl)
        }
        tapAgain(area, 100)
        // The two earlier strikes plus this one make 3, so the two pause and resume cycles added
        // no merit.
        assertEquals("今日功德 3", title.text.toString())
    }
}
