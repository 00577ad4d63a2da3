/*
 * Logs a user in through the app's own networking before each test, then starts the app on the 我的
 * tab. One test logs out from the settings page and the other closes the account from account
 * security. Pages are followed by launching the intent that the application last recorded as
 * started. Each test waits on the main looper until the UI shows the change. The @After logs out
 * and idles so that no login state or pending redraw leaks into the next test.
 */
package com.sollevik.calendar.module.setting.account_security

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.http.BackendStandIn
import com.sollevik.calendar.MainActivity
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.user.login.UserInfoHelper
import com.sollevik.calendar.module.user.login.awaitMain
import com.sollevik.calendar.module.user.login.logIn
import com.sollevik.calendar.module.user.login.shownTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Logging out from the settings page, and closing the account from account security. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class LogoutAndCloseAccountTest {
    private lateinit var backend: BackendStandIn
    private lateinit var main: MainActivity

    @Before
    fun start() {
        backend = BackendStandIn.withAppNetworking()
        // A bare FragmentActivity is enough to host the login, so the real MainActivity starts
        // afterwards already logged in.
        logIn(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), backend, "13500135000")
        main = RobolectricHost.startFromLauncher()
        main.selectTab(4)
        RobolectricHost.idle(300)
    }

    @After
    fun stop() {
        UserInfoHelper.logout()
        RobolectricHost.idle(100) // the logout's redraw runs now, not in the next test's set-up
        backend.close()
    }

    /**
     * Robolectric records started activities instead of running them, so the recorded intent is
     * launched here to get the next page.
     */
    private fun next() = RobolectricHost.launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

    private fun settings() = main.findViewById<View>(R.id.iv_setting).performClick().let { next() }

    @Test
    fun logoutFromSettingsShowsTheLoginPrompt() {
        val settings = settings()
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(settings.window.decorView))
        // The logout button opens a confirmation dialog, and its positive button is pressed next.
        settings.findViewById<View>(R.id.btn_logout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The test waits until the settings page is finishing and the main page shows the login
        // prompt text again.
        awaitMain { settings.isFinishing && "立即登录，备份数据不丢失" in shownTexts(main.window.decorView) }
        assertEquals(false, UserInfoHelper.isLoggedIn())
    }

    @Test
    fun closedAccountIsGoneFromTheStandIn() {
        val token = UserInfoHelper.getUserInfo().value!!.token
        settings().findViewById<View>(R.id.stv_account_security).performClick()
        val security = next()
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(security.window.decorView))
        security.findViewById<View>(R.id.stv_close_account).performClick()
        // The test waits until the close button exists, then idles so the controls are checked a
        // second time on the changed page.
        awaitMain { security.findViewById<View>(R.id.btn_close) != null }
        RobolectricHost.idle(100)
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(security.window.decorView))
        security.findViewById<View>(R.id.btn_close).performClick()
        awaitMain { !UserInfoHelper.isLoggedIn() }
        // Asks for the user info with the old token through the app's own request path, and
        // expects code -1 in the reply instead of a normal user.
        val reply = app.http.HttpRequestBuilder.create("v1/user/info", mapOf("token" to token)).toObservable().blockingFirst()
        assertEquals(-1, com.google.gson.JsonParser.parseString(reply).asJsonObject["code"].asInt)
    }
}
