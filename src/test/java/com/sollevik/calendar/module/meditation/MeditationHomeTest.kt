package com.sollevik.calendar.module.meditation

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.http.BackendStandIn
import com.sollevik.calendar.RobolectricHost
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

/** J32: the 静心 tab loads the meditation home page, and its bxwnl:// links open the tools. */
@RunWith(RobolectricTestRunner::class)
class MeditationHomeTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun tabLoadsTheHomePageWhoseLinksOpenTheTools() {
        val main = RobolectricHost.startFromLauncher()
        main.selectTab(3)
        RobolectricHost.idle(300)
        val page = main.supportFragmentManager.fragments.first { it is MeditationFragment }
        val web = webView(page.requireView())!!
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith(backend.url + "/webview/Meditation/home") && "navbar_height=" in url)

        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, "bxwnl://wooden_fish"))
        RobolectricHost.idle(300)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WoodenFishActivity::class.java.name, started.component!!.className)
    }
}
