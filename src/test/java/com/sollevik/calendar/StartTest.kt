package com.sollevik.calendar

import android.app.Activity
import android.os.Looper
import android.view.View
import app.privacy.PrivacyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The app starts from its launcher intent: privacy dialog, consent, and the splash hands on to the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherShowsPrivacyDialogThenMainScreenAfterConsent() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splashClass = Class.forName(launch.component!!.className) as Class<Activity>
        Robolectric.buildActivity(splashClass, launch).setup()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PrivacyDialog && dialog.isShowing)
        assertFalse(PrivacyDialog.isAgreed)
        assertEquals(null, shadowOf(app).nextStartedActivity)

        dialog.findViewById<View>(R.id.stv_agree).performClick()
        assertTrue(PrivacyDialog.isAgreed)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals("com.sollevik.calendar.MainActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }
}
