package app.web

import android.app.Activity
import android.app.Application
import app.common.UriParser
import app.share.ShareHelper
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import com.sollevik.calendar.common.share.ShareInfoModel
import com.sollevik.calendar.common.share.ShareType
import java.net.URLEncoder
import jsbridge.handlers.StorageHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebAreaTest {
    /** J0.5: a scheme's host is its action and its url-encoded JSON params come back as a map. */
    @Test
    fun schemeIsParsedIntoActionAndParams() {
        val scheme = "bxwnl://webview?params=" +
            URLEncoder.encode("""{"url":"html/about/agreement","jump_type":"_self"}""", "UTF-8")
        val (real, uri) = UriParser.decodeUri(scheme)
        assertEquals("webview", uri.host)
        val params = UriParser.parseParams(real, uri)
        assertEquals("html/about/agreement", params["url"])
        assertEquals("_self", params["jump_type"])
    }

    /** 0.7 jsReadWriteData: a page writes a value and reads it back through the bridge handler. */
    @Test
    fun storageHandlerAnswersThePage() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        MMKV.initialize(app)
        val handler = StorageHandler()
        handler.handle(app, """{"key":"birthday","type":"write","strval":"1990-01-02"}""") { }
        var answer: String? = null
        handler.handle(app, """{"key":"birthday","type":"read"}""") { answer = it }
        assertEquals("1990-01-02", answer)
    }

    /** J53: a WeChat share ends as not shared, since the share stand-in reports WeChat not installed. */
    @Test
    fun weChatShareReportsNotShared() {
        Utils.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val model = ShareInfoModel().apply {
            title = "万年历"
            url = "http://127.0.0.1/html/about/agreement"
        }
        var shared: Boolean? = null
        ShareHelper.share2(activity, model, ShareType.WEIXIN) { shared = it }
        assertEquals(false, shared)
    }
}
