package com.sollevik.calendar.module.webview

import app.http.BackendStandIn
import com.smallbuer.jsbridge.core.BridgeTiny
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.toolbox.date_conversion.DateConversionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import java.net.URLEncoder

/** The web container opened by a scheme, and its page's calls over the JS bridge. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    /**
     * Made fresh before each test and closed after it. Its url is the prefix the page's loaded URL
     * must start with, so the page is served from this backend and not from elsewhere.
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    /**
     * The launcher is started before the scheme is opened. The result pairs the activity with
     * Robolectric's shadow of the WebView that agentWeb created, and the tests read loaded URLs,
     * registered interfaces and evaluated scripts from that shadow. The cast throws
     * ClassCastException if the scheme opens a different screen.
     */
    private fun openPage(): Pair<WebViewActivity, ShadowWebView> {
        RobolectricHost.startFromLauncher()
        // URLEncoder turns the braces, quotes and colons into escapes, for example { into %7B, so
        // the whole JSON survives as the single query value params.
        val params = URLEncoder.encode("""{"url":"html/about/privacy","style":"black"}""", "UTF-8")
        val page = RobolectricHost.openScheme("bxwnl://webview?params=$params") as WebViewActivity
        return page to shadowOf(page.agentWeb.webCreator.webView)
    }

    /** The page's answer to the bridge call [callbackId], once it came. */
    private fun ShadowWebView.answer(callbackId: String): String {
        // Polls at most 100 rounds, idling 50 per round, and returns the first evaluated script
        // that mentions the callback id. Only the most recent evaluated script is visible, so each
        // round sees just the latest one.
        repeat(100) {
            RobolectricHost.idle(50)
            if (lastEvaluatedJavascript?.contains(callbackId) == true) return lastEvaluatedJavascript
        }
        // error throws IllegalStateException, which fails the calling test with the callback id in
        // its message.
        error("no answer to $callbackId")
    }

    @Test
    fun pageLoadsAndItsBridgeRequestReachesTheBackend() {
        val (page, web) = openPage()
        // The page path from params is appended to the backend's base URL, and a query string
        // follows it, which is why the expected prefix ends in ?.
        assertTrue(web.lastLoadedUrl.startsWith(backend.url + "/html/about/privacy?"))
        // getJavascriptInterface returns the object the page registered under that name. The cast
        // to BridgeTiny lets the test call handlers by name, passing data and a callback id just
        // as page script would.
        val bridge = web.getJavascriptInterface("JsBridgeNative") as BridgeTiny
        bridge.callHandler("jsNavConf", """{"title":"隐私政策"}""", "cb_1")
        // Idling lets queued work run, so the title set by jsNavConf is in place before it is
        // read.
        RobolectricHost.idle(100)
        assertEquals("隐私政策", page.appBarView!!.getPageTitleView().text.toString())

        // The data field is itself a JSON string, here "{}", nested inside the call's JSON.
        // needLogin false lets the call go out without a signed-in user.
        bridge.callHandler("jsRequest", """{"url":"v1/home/popup","data":"{}","httpMethod":"GET","needLogin":false}""", "cb_2")
        // The backend's JSON reply is embedded as a string inside the evaluated script, so each of
        // its quotes arrives escaped as a backslash and quote. The triple backslashes in Kotlin
        // source produce exactly that pair.
        assertTrue(web.answer("cb_2").contains("\\\"more_text\\\":\\\"查看节气\\\""))
    }

    /** Storage, screen figures, toasts, tool records and jumps: the page's other everyday calls. */
    @Test
    fun bridgeHandlersAnswerThePage() {
        val (page, web) = openPage()
        val bridge = web.getJavascriptInterface("JsBridgeNative") as BridgeTiny
        // The write is sent before the read on the same key "birthday", so the answer to cb_2 must
        // carry the value stored by cb_1.
        bridge.callHandler("jsReadWriteData", """{"key":"birthday","type":"write","strval":"1990-01-02"}""", "cb_1")
        bridge.callHandler("jsReadWriteData", """{"key":"birthday","type":"read"}""", "cb_2")
        assertTrue(web.answer("cb_2").contains("1990-01-02"))
        // Sent with empty data. The answer still lists screen figures such as screenWidth.
        bridge.callHandler("jsCommonParams", "", "cb_3")
        assertTrue(web.answer("cb_3").contains("screenWidth"))
        // Unlike the other handlers, jsToast takes the plain text to show, not JSON.
        bridge.callHandler("jsToast", "已保存", "cb_4")
        assertEquals("已保存", RobolectricHost.lastToast())
        bridge.callHandler("jsJump", """{"type":"jumpAndClose","scheme":"bxwnl://date_change"}""", "cb_5")
        assertTrue(RobolectricHost.nextActivity() is DateConversionActivity)
        assertTrue(page.isFinishing)
    }

    /** A page's call without data, with a time that is no number or with a short colour keeps the page open. */
    @Test
    fun bridgeHandlersTakeIncompleteCalls() {
        val (page, web) = openPage()
        val bridge = web.getJavascriptInterface("JsBridgeNative") as BridgeTiny
        bridge.callHandler("jsShowTimepicker", "", "cb_1")
        bridge.callHandler("jsShowTimepicker", """{"time":"abc"}""", "cb_2")
        bridge.callHandler("jsRewardVideo", "", "cb_3")
        bridge.callHandler("jsNavBtn", """{"title":"分享","color":"#fff","scheme":"","icon":""}""", "cb_4")
        RobolectricHost.idle(100)
        assertEquals("分享", page.appBarView!!.getRightTextView().text.toString())
        assertTrue(!page.isFinishing)
    }

    /** hide_nav 2 lays the title bar over the page, 3 shows the page without one. */
    @Test
    fun pagesChooseTheirTitleBar() {
        // The launcher is started once, and each call of open then launches a new WebViewActivity
        // with its own hide_nav value.
        RobolectricHost.startFromLauncher()
        fun open(hideNav: String): WebViewActivity {
            val params = URLEncoder.encode("""{"url":"html/about/privacy","hide_nav":"$hideNav"}""", "UTF-8")
            return RobolectricHost.openScheme("bxwnl://webview?params=$params") as WebViewActivity
        }
        // With hide_nav 2 the title bar stays in the window and lies over the page.
        assertTrue(open("2").appBarView!!.isAttachedToWindow)
        // With hide_nav 3 the title bar object still exists, but it was never added to any parent
        // view.
        assertEquals(null, open("3").appBarView!!.parent)
    }
}
