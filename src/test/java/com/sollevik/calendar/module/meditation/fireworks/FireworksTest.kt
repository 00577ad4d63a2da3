package com.sollevik.calendar.module.meditation.fireworks

import android.view.View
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

/** J37: bxwnl://fireworks downloads the style's video; a tap sets it off in place of the cover and the tip. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        RobolectricHost.startFromLauncher()
        val fireworks = RobolectricHost.openScheme("bxwnl://fireworks")
        val area = fireworks.findViewById<View>(R.id.view_click_area)
        RobolectricHost.waitFor { area.hasOnClickListeners() }
        val tips = fireworks.findViewById<View>(R.id.tv_click_tips)
        assertEquals(View.VISIBLE, tips.visibility)
        area.performClick()
        RobolectricHost.idle(300)
        assertEquals(View.GONE, tips.visibility)
        assertEquals(View.GONE, fireworks.findViewById<View>(R.id.iv_cover_image).visibility)
    }
}
