package com.sollevik.calendar.module.feedback

import android.view.inputmethod.EditorInfo
import app.http.BackendStandIn
import app.location.LocationState
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.setting.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J51: the feedback conversation page sends a typed message to the stand-in and asks the page for it. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() {
        LocationState.setCoordinates(null, null)
        backend.close()
    }

    @Test
    fun typedMessageIsSent() {
        RobolectricHost.startFromLauncher()
        backend.signIn()
        val page = RobolectricHost.openScheme("bxwnl://feedback") as FeedbackActivity
        val web = shadowOf(page.agentWeb.webCreator.webView)
        assertTrue(web.lastLoadedUrl.startsWith(backend.url + "/webview/help/feedbacks?"))

        page.binding.etInput.setText("天气页打不开")
        page.binding.etInput.onEditorAction(EditorInfo.IME_ACTION_SEND)
        RobolectricHost.idle(1500)
        assertEquals("", page.binding.etInput.text.toString())
        assertTrue(web.lastEvaluatedJavascript.contains("FE.getNewMessage"))
    }
}
