/*
 * Opens the login page from the tab at index 4 and checks that the one-click and WeChat logins
 * both leave the user logged out on the phone-number page. openLogin taps the user-name view and
 * launches the intent it started, so each test begins on a fresh login activity. A new
 * BackendStandIn is created before each test and closed after it.
 */
package com.sollevik.calendar.module.user.login

import android.view.View
import app.http.BackendStandIn
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The login page's one-click and WeChat logins, whose outside services are stand-ins here. */
@RunWith(RobolectricTestRunner::class)
class LoginStandInsTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    private fun openLogin(): LoginActivity {
        // The main activity returned by startFromLauncher is used to switch tabs and tap the user
        // name.
        val main = RobolectricHost.startFromLauncher()
        main.selectTab(4)
        RobolectricHost.idle(300)
        main.findViewById<View>(R.id.tv_user_name).performClick()
        return RobolectricHost.launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) as LoginActivity
    }

    @Test
    fun oneClickLoginReportsUnavailableAndTheSmsLoginStays() {
        val login = openLogin()
        // 500 ms are run so that the one-click attempt started on opening can finish before the
        // page is checked.
        RobolectricHost.idle(500)
        assertTrue(login.findViewById<View>(R.id.et_mobile_number).isShown)
        // The login activity must not be finishing, and no user may be logged in, after the
        // one-click attempt.
        assertTrue(!login.isFinishing && !UserInfoHelper.isLoggedIn())
    }

    @Test
    fun weChatLoginFindsNoWeChatClientAndThePhonePageStays() {
        val login = openLogin()
        // The privacy box is ticked first, so the tap on the WeChat icon is not held back by an
        // unaccepted agreement.
        login.findViewById<View>(R.id.cb_agree_privacy).performClick()
        login.findViewById<View>(R.id.iv_wechat).performClick()
        RobolectricHost.idle(300)
        assertTrue(login.findViewById<View>(R.id.et_mobile_number).isShown && !UserInfoHelper.isLoggedIn())
    }
}
