/*
 * Opens the 静心 tab's web page from a launcher start and checks that its URL is the backend's
 * Meditation home page with a navbar_height parameter. For each tool name, the link found in the
 * page's HTML is passed to the page's WebViewClient. The client must report the link as handled
 * and start that tool's activity.
 */
package com.sollevik.calendar.module.meditation

import app.http.BackendStandIn
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.meditation.beads.BeadsActivity
import com.sollevik.calendar.module.meditation.burn_incense.BurnIncenseActivity
import com.sollevik.calendar.module.meditation.fireworks.FireworksActivity
import com.sollevik.calendar.module.meditation.flip_coin.FlipCoinActivity
import com.sollevik.calendar.module.meditation.song_bowl.SongBowlActivity
import com.sollevik.calendar.module.meditation.wooden_fish.WoodenFishActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The 静心 tab loads the meditation home page, which links every tool; the app opens each link's tool. */
@RunWith(RobolectricTestRunner::class)
class MeditationHomeTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun tabPageLinksEveryToolAndTheLinksOpenThem() {
        // meditationPage yields the tab's WebView and its HTML as a pair, which is destructured
        // here.
        val (web, html) = meditationPage(RobolectricHost.startFromLauncher())
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith(backend.url + "/webview/Meditation/home") && "navbar_height=" in url)
        val tools = mapOf("敲木鱼" to WoodenFishActivity::class, "转佛珠" to BeadsActivity::class, "烧香" to BurnIncenseActivity::class,
            "颂钵" to SongBowlActivity::class, "放烟花" to FireworksActivity::class, "投币" to FlipCoinActivity::class)
        for ((name, screen) in tools) {
            // A true result means the client took over the link instead of letting the WebView
            // load it.
            assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, link(html, name)))
            RobolectricHost.idle(300)
            // The tool name is used as the failure message, so a wrong screen shows which link
            // failed; each round consumes one recorded intent.
            assertEquals(name, screen.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        }
    }
}
