package com.sollevik.calendar.module.meditation.wooden_fish

import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import app.http.BackendStandIn
import com.drake.net.Get
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.user.login.UserInfoHelper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J33: bxwnl://wooden_fish loads its config and resources, counts taps as merit and reports them on leaving. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WoodenFishTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() {
        UserInfoHelper.logout()
        RobolectricHost.idle(100) // the logout's redraw runs now, not in the next test's set-up
        backend.close()
    }

    private fun get(path: String, vararg params: Pair<String, String>): JsonObject = runBlocking {
        coroutineScope { Get<String>(path) { params.forEach { param(it.first, it.second) } }.await() }
    }.let { JsonParser.parseString(it).asJsonObject }

    private fun merit(token: String) = get("v1/meditation/confWoodenFish", "token" to token)["data"].asJsonObject["today_merit"].asInt

    @Test
    fun tapsCountMeritAndTheStandInStoresIt() {
        val main = RobolectricHost.startFromLauncher()
        val mobile = "13700137000"
        get("v1/common/sendcode", "mobile" to mobile, "type" to "quick_login")
        val user = get("v1/oauth/mobile", "mobile" to mobile, "code" to backend.smsCode(mobile))["data"].asJsonObject
        UserInfoHelper.onLoginSuccess(main, user)

        val fish = RobolectricHost.openScheme("bxwnl://wooden_fish")
        val title = fish.findViewById<TextView>(R.id.tv_title)
        RobolectricHost.waitFor { title.text.isNotEmpty() }
        assertEquals("今日功德 ", title.text.toString())
        repeat(3) {
            fish.findViewById<android.view.View>(R.id.view_click_area).performClick()
            RobolectricHost.idle(200)
        }
        assertEquals("今日功德 3", title.text.toString())

        InstrumentationRegistry.getInstrumentation().callActivityOnPause(fish)
        val token = user["token"].asString
        RobolectricHost.waitFor { merit(token) >= 3 }
        assertEquals(3, merit(token))
    }
}
