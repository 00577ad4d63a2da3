package com.sollevik.calendar.module.user.login

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.http.BackendStandIn
import com.sollevik.calendar.lib.network.HttpResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J44: the code the stand-in issued, sent back through LoginRepository, logs the number in. */
@RunWith(RobolectricTestRunner::class)
class SmsLoginTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn.withAppNetworking()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun loginWithIssuedCodeGivesToken() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val mobile = "13900139000"
        var sent: Result<HttpResult>? = null
        LoginRepository.getVerifyCode(activity, "quick_login", mobile) { sent = it }
        awaitMain { sent != null }
        assertTrue(sent!!.getOrThrow().code > 0)

        var login: Result<HttpResult>? = null
        LoginRepository.doLoginByPhone(activity, mobile, backend.smsCode(mobile)) { login = it }
        awaitMain { login != null }
        val user = login!!.getOrThrow()
        assertTrue(user.code > 0)
        assertEquals(mobile, user.data["mobile"].asString)
        assertTrue(user.data["token"].asString.isNotEmpty())
    }
}

/** Runs the main looper until [done] holds (network replies arrive on other threads). */
fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
