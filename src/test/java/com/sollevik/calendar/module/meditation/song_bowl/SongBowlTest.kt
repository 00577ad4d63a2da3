package com.sollevik.calendar.module.meditation.song_bowl

import android.view.View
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

/** J36: bxwnl://song_bowl loads its config and resources; each tap strikes the bowl and counts one merit. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        RobolectricHost.startFromLauncher()
        val bowl = RobolectricHost.openScheme("bxwnl://song_bowl")
        val title = bowl.findViewById<TextView>(R.id.tv_title)
        RobolectricHost.waitFor { title.text.isNotEmpty() }
        assertEquals("今日功德 ", title.text.toString())
        repeat(2) {
            bowl.findViewById<View>(R.id.view_click_area).performClick()
            RobolectricHost.idle(200)
            Thread.sleep(150) // taps closer than the 100 ms debounce (wall clock) count once
        }
        assertEquals("今日功德 2", title.text.toString())
    }
}
