/*
 * Opens the message settings page from the settings page with a signed-in BackendStandIn and
 * checks that no control is unusable and that the message switch starts on. It then taps the
 * switch and reads the switch config back from the backend's URL. The toggle counts as stored when
 * that config holds push 2 and notice 1. Each test gets a fresh backend, and teardown clears the
 * LocationState token before closing it.
 */
package com.sollevik.calendar.module.setting

import app.http.BackendStandIn
import app.location.LocationState
import com.sollevik.calendar.RobolectricHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL

/** The message page shows the stand-in's switches and posts a toggle back to it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class MessageSettingTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() {
        LocationState.setToken(null, null)
        backend.close()
    }

    @Test
    fun turningMessagesOffIsStored() {
        val token = backend.signIn()
        openSettings().binding.stvMessage.performClick()
        val page = RobolectricHost.nextActivity() as MessageSettingActivity
        RobolectricHost.idle(1000)
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(page.window.decorView))
        assertEquals(true, page.binding.stvSwitchMessage.getSwitchIsChecked())
        page.binding.stvSwitchMessage.switchView().performClick()
        RobolectricHost.idle(1000)
        val conf = URL("${backend.url}/v1/notice/noticeSwitchConf?token=$token").readText()
        assertEquals(true, conf.contains("\"push\": \"2\", \"notice\": \"1\""))
    }
}
