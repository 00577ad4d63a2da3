package com.sollevik.calendar.module.setting

import app.http.BackendStandIn
import app.location.LocationState
import com.drake.net.Get
import com.google.gson.JsonParser
import com.sollevik.calendar.module.user.login.awaitMain
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J50: the message page shows the stand-in's switches and posts a toggle back to it. */
@RunWith(RobolectricTestRunner::class)
class MessageSettingTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn.withAppNetworking()
        val mobile = "13600136000"
        get("v1/common/sendcode", "mobile" to mobile, "type" to "quick_login")
        val user = get("v1/oauth/mobile", "mobile" to mobile, "code" to backend.smsCode(mobile))
        LocationState.setCoordinates(user["token"].asString, user["token_secret"].asString)
    }

    @After
    fun stop() {
        LocationState.setCoordinates(null, null)
        backend.close()
    }

    private fun get(path: String, vararg params: Pair<String, String>) = runBlocking {
        coroutineScope { Get<String>(path) { params.forEach { param(it.first, it.second) } }.await() }
    }.let { JsonParser.parseString(it).asJsonObject["data"].asJsonObject }

    @Test
    fun turningMessagesOffIsStored() {
        val activity = Robolectric.buildActivity(MessageSettingActivity::class.java).setup().get()
        awaitMain { activity.binding.stvSwitchMessage.getSwitchIsChecked() }
        activity.binding.stvSwitchMessage.setSwitchIsChecked(false)
        awaitMain { get("v1/notice/noticeSwitchConf", "token" to LocationState.getLatitude()!!)["notice"].asString == "1" }
        assertEquals("2", get("v1/notice/noticeSwitchConf", "token" to LocationState.getLatitude()!!)["push"].asString)
    }
}
