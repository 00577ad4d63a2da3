/*
 * Opens the coin through the meditation page and checks the screen. A click clears the tip at
 * once. After 2500 ms of looper time, past the two-second flip, the tip names one of the two
 * faces.
 */
package com.sollevik.calendar.module.meditation.flip_coin

import android.view.View
import android.widget.TextView
import app.http.BackendStandIn
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.meditation.assertToolUsable
import com.sollevik.calendar.module.meditation.openTool
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The 静心 tab's link opens the coin; a tap flips it for two seconds and then names the face it landed on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FlipCoinTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun tapFlipsTheCoin() {
        val coin = openTool("投币")
        assertToolUsable(coin, R.id.iv_coin)
        val tips = coin.findViewById<TextView>(R.id.tv_click_tips)
        // Clicked without idling, so the next check sees the tip cleared at the start of the flip.
        coin.findViewById<View>(R.id.view_click_area).performClick()
        // The tip is empty while the coin is in the air.
        assertEquals("", tips.text.toString())
        // 2500 ms of looper time covers the two-second flip with 500 ms to spare.
        RobolectricHost.idle(2500)
        // Either face passes; the test does not fix which one comes up.
        assertTrue(tips.text.toString() in setOf("正面", "反面"))
    }
}
