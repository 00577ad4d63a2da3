package com.sollevik.calendar.module.user.login

import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import app.http.BackendStandIn
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.user.login.widget.VerifyCodeView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J44: from the 我的 tab's avatar to the login pages; the code the stand-in issued logs the number in. */
@RunWith(RobolectricTestRunner::class)
class SmsLoginTest {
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

    @Test
    fun issuedCodeTypedIntoTheCodeViewLogsIn() {
        val main = RobolectricHost.startFromLauncher()
        main.selectTab(4)
        RobolectricHost.idle(300)
        main.findViewById<View>(R.id.iv_user_avatar).performClick()
        val login = RobolectricHost.launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(login is LoginActivity)

        val mobile = "13900139000"
        login.findViewById<EditText>(R.id.et_mobile_number).setText(mobile)
        login.findViewById<CheckBox>(R.id.cb_agree_privacy).isChecked = true
        login.findViewById<View>(R.id.tv_get_verify_code).performClick()
        awaitMain { login.findViewById<View>(R.id.view_verify_code) != null }
        val codeView = login.findViewById<VerifyCodeView>(R.id.view_verify_code)
        for (digit in backend.smsCode(mobile)) {
            val key = KeyEvent.KEYCODE_0 + (digit - '0')
            codeView.onKeyDown(key, KeyEvent(KeyEvent.ACTION_DOWN, key))
        }
        awaitMain { login.isFinishing && "用户9000" in shownTexts(main.window.decorView) }
        assertTrue(UserInfoHelper.isLoggedIn())
    }
}
