package com.sollevik.calendar.common.share

import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import app.http.BackendStandIn
import com.smallbuer.jsbridge.core.BridgeTiny
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.net.URLEncoder

/**
 * A page's blessing card in its share popup; saving puts the card in the album, 微信 hands the card to the
 * share SDK (its stand-in answers that WeChat is missing).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ShareTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun blessingCardIsSavedToTheAlbumAndSharedToWeChat() {
        RobolectricHost.startFromLauncher()
        // URLEncoder makes the JSON safe for a query value, for example turning { into %7B, so the
        // scheme parser receives it whole.
        val params = URLEncoder.encode("""{"url":"webview/Meditation/home"}""", "UTF-8")
        val page = RobolectricHost.openScheme("bxwnl://webview?params=$params") as WebViewActivity
        // Robolectric's WebView shadow keeps the objects added with addJavascriptInterface, so the
        // handler can be called without any JavaScript running.
        val bridge = shadowOf(page.agentWeb.webCreator.webView).getJavascriptInterface("JsBridgeNative") as BridgeTiny
        // Every field the check does not read is an empty string; cb_1 is passed as the callback
        // id.
        bridge.callHandler("jsQiFuSharePop", """{"desc":"平安喜乐","footer_text":"万年历","sub_desc":"","light_icon":"",
            "share_scheme":"","title_icon":"","wxapp_img":""}""", "cb_1")
        RobolectricHost.idle(300)
        val app = RuntimeEnvironment.getApplication()
        val popup = shadowOf(app).latestPopupWindow.contentView
        assertEquals("平安喜乐", popup.findViewById<TextView>(R.id.tv_desc).text.toString())
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(popup))

        // Android 11 and later save to the album through MediaStore: no storage permission is asked for.
        popup.findViewById<View>(R.id.ll_share_download).performClick()
        RobolectricHost.waitFor { RobolectricHost.lastToast() == "保存成功" }
        // The external images collection is counted across all its rows, so exactly one means the
        // card was written once.
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { assertEquals(1, it.count) }

        popup.findViewById<View>(R.id.ll_share_wx).performClick()
        RobolectricHost.waitFor { ShadowLog.getLogsForTag("UMShare").any { it.msg == "WEIXIN client is not installed" } }
    }
}
