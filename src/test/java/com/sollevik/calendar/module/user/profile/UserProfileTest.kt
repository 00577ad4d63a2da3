/*
 * Logs in through the shared logIn step, then opens the profile from the avatar on the tab at
 * index 4 and changes gender, birthday and nickname. Each change is confirmed in two places: the
 * stored user info, read back with post("v1/user/info"), and the texts shown on the profile page.
 * The backend is built with withAppNetworking because post and logIn use the app's own request
 * path. stop() logs out and runs the redraw before closing the backend.
 */
package com.sollevik.calendar.module.user.profile

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.http.BackendStandIn
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.user.login.UserInfoHelper
import com.sollevik.calendar.module.user.login.awaitMain
import com.sollevik.calendar.module.user.login.logIn
import com.sollevik.calendar.module.user.login.post
import com.sollevik.calendar.module.user.login.shownTexts
import com.sollevik.calendar.module.user.login.shownView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** From the 我的 header to the profile; gender, birthday and nickname changes reach the stand-in and the page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class UserProfileTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        // post and logIn send through the app's own networking, so the backend is built to receive
        // those requests.
        backend = BackendStandIn.withAppNetworking()
    }

    @After
    fun stop() {
        UserInfoHelper.logout()
        RobolectricHost.idle(100) // the logout's redraw runs now, not in the next test's set-up
        backend.close()
    }

    @Test
    fun genderBirthdayAndNicknameChangesAreStoredAndShown() {
        // The login runs on a bare FragmentActivity before the launcher starts, so the main screen
        // opens already logged in. The avatar tap then leads to the profile instead of the login
        // page.
        logIn(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), backend, "13600136000")
        val main = RobolectricHost.startFromLauncher()
        main.selectTab(4)
        RobolectricHost.idle(300)
        main.findViewById<View>(R.id.iv_user_avatar).performClick()
        // `next` launches whichever activity was started most recently, and is used for both the
        // profile and the nickname page.
        val next = { RobolectricHost.launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) }
        val profile = next() as UserProfileActivity
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(profile.window.decorView))

        profile.findViewById<View>(R.id.stv_gender).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        // The backend holds the new gender once the update request has arrived, and the wait runs
        // until it does.
        awaitMain { post("v1/user/info")["data"].asJsonObject["gender"].asString == "保密" }
        // The user info is reloaded so the page shows the stored value, not only the choice made
        // on screen.
        UserInfoHelper.refreshUserInfo()
        RobolectricHost.idle(1000)
        assertTrue("保密" in shownTexts(profile.window.decorView))

        profile.findViewById<View>(R.id.stv_birthday).performClick()
        RobolectricHost.idle(300)
        // The birthday picker is a separate window, so the controls are checked from the root view
        // of its lunar button.
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(shownView(R.id.btn_lunar)!!.rootView))
        shownView(R.id.btn_lunar)!!.performClick()
        shownView(R.id.btn_ok)!!.performClick()
        // After the lunar choice, the birthday is shown as a text ending in 农历.
        awaitMain { shownTexts(profile.window.decorView).any { it.endsWith("农历") } }

        profile.findViewById<View>(R.id.stv_nick_name).performClick()
        val nickname = next()
        // The submit button is not enabled at first, so the test waits until it is before typing.
        awaitMain { nickname.findViewById<View>(R.id.tv_submit).isEnabled }
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(nickname.window.decorView))
        nickname.findViewById<EditText>(R.id.et_nick_name).setText("老黄历")
        nickname.findViewById<View>(R.id.tv_submit).performClick()
        // Submitting closes the nickname page, and the profile then shows the new name.
        awaitMain { nickname.isFinishing && "老黄历" in shownTexts(profile.window.decorView) }
        val stored = post("v1/user/info")["data"].asJsonObject
        // All three changes are checked together in the stored user info. The birthday is read
        // from its birthday_lunar field.
        assertEquals(listOf("保密", "2", "老黄历"), listOf(stored["gender"].asString, stored["birthday_lunar"].asString, stored["nickname"].asString))
    }
}
