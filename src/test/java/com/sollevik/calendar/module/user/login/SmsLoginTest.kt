/*
 * Walks the SMS login on a phone-sized screen. The avatar is tapped on the tab at index 4, the
 * number is typed and the privacy box ticked, and then the get-code button moves the page on to
 * the code view. The SMS tips dialog is opened and closed, the code BackendStandIn issued is typed
 * as key events into the code view, and the test waits until the login activity finishes and the
 * main window shows the user's name. stop() logs out before closing the backend, so the next test
 * does not start logged in.
 */
package com.sollevik.calendar.module.user.login

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import app.http.BackendStandIn
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.user.login.widget.VerifyCodeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the 我的 tab's avatar to the login pages, by their buttons; the code the stand-in issued logs the number in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SmsLoginTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() {
        // The logout runs before the backend closes, so it does not carry over into the next test.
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
        // nextActivity returns the activity the avatar tap started, cast to the login page.
        val login = RobolectricHost.nextActivity() as LoginActivity

        val mobile = "13900139000"
        login.findViewById<EditText>(R.id.et_mobile_number).setText(mobile)
        login.findViewById<View>(R.id.cb_agree_privacy).performClick()
        RobolectricHost.idle(100)
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(login.window.decorView))
        // The clear button appears only once the number field has text.
        assertTrue(login.findViewById<View>(R.id.img_clear_phone).isShown)
        login.findViewById<View>(R.id.tv_get_verify_code).performClick()
        // The tap sends the code request, and the code view appears after its reply. awaitMain
        // pumps the main looper until that view is in the page.
        awaitMain { login.findViewById<View>(R.id.view_verify_code) != null }
        RobolectricHost.idle(100)
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(login.window.decorView))

        login.findViewById<View>(R.id.tv_sms_tips).performClick()
        RobolectricHost.idle(100)
        // shownView searches every window, because the tips appear in their own window, out of
        // reach of the activity's findViewById. The `!!` fails the test if no window shows it.
        val know = shownView(R.id.tv_know)!!
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(know.rootView))
        know.performClick()
        RobolectricHost.idle(600)
        // The 600 ms give the dismissal time to finish before checking that no window still holds
        // the view.
        assertEquals(null, shownView(R.id.tv_know))

        // The code view's digits fit in its boxes; it takes the keys, as the keyboard it opens when tapped sends them.
        val code = login.findViewById<VerifyCodeView>(R.id.view_verify_code)
        // The digits fit their boxes when the text size is smaller than the code view's height.
        assertTrue(code.textPaint.textSize < code.height)
        // The code view must have focus before the key events are sent, or they go to another
        // view.
        code.requestFocus()
        for (digit in backend.smsCode(mobile)) {
            // Digit key codes are consecutive, so '7' becomes KEYCODE_0 + 7, which is KEYCODE_7.
            val key = KeyEvent.KEYCODE_0 + (digit - '0')
            login.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            login.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        }
        // The name expected in the main window, 用户9000, ends with the last four digits of the
        // number typed.
        awaitMain { login.isFinishing && "用户9000" in shownTexts(main.window.decorView) }
        assertTrue(UserInfoHelper.isLoggedIn())
    }
}
