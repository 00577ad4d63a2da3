/*
 * Follows the feedback path from the settings screen. It opens settings, signs in on the backend,
 * taps 意见反馈 and reads the help page the WebViewActivity loaded. The first single-quoted href in
 * that page's HTML is handed to the WebViewClient, which must open FeedbackActivity on the
 * feedbacks page. A message typed and sent with the keyboard's send action must clear the input
 * and make the page run FE.getNewMessage.
 */
package com.sollevik.calendar.module.feedback

import android.view.inputmethod.EditorInfo
import app.http.BackendStandIn
import app.location.LocationState
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.setting.openSettings
import com.sollevik.calendar.module.setting.signIn
import com.sollevik.calendar.module.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

/** From the settings' 意见反馈 page, its link opens the conversation, which sends a typed message to the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FeedbackTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() {
        // The token is cleared after each test so the sign-in does not carry over into other
        // tests.
        LocationState.setToken(null, null)
        backend.close()
    }

    @Test
    fun typedMessageIsSent() {
        val settings = openSettings()
        backend.signIn()
        settings.binding.stvFeedBack.performClick()
        val help = (RobolectricHost.nextActivity() as WebViewActivity).agentWeb.webCreator.webView
        val helpUrl = shadowOf(help).lastLoadedUrl
        assertTrue(helpUrl.startsWith(backend.url + "/html/help/feedback?"))
        // A tapped link goes to the page's WebViewClient, as the WebView hands it over.
        val link = Regex("href='([^']+)'").find(URL(helpUrl).readText())!!.groupValues[1]
        @Suppress("DEPRECATION")
        shadowOf(help).webViewClient.shouldOverrideUrlLoading(help, link)
        val page = RobolectricHost.nextActivity() as FeedbackActivity
        val web = shadowOf(page.agentWeb.webCreator.webView)
        assertTrue(web.lastLoadedUrl.startsWith(backend.url + "/webview/help/feedbacks?"))
        RobolectricHost.pageLoaded(page.agentWeb.webCreator.webView)
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(page.window.decorView))

        page.binding.etInput.setText("天气页打不开")
        page.binding.etInput.onEditorAction(EditorInfo.IME_ACTION_SEND)
        RobolectricHost.idle(1500)
        // An empty input after 1500 ms shows the send finished, and the evaluated JavaScript shows
        // the page was told about the new message.
        assertEquals("", page.binding.etInput.text.toString())
        assertTrue(web.lastEvaluatedJavascript.contains("FE.getNewMessage"))
    }
}
