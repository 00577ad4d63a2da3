/*
 * Checks that a notification-opened broadcast for the push SDK's MessageReceiver action routes to
 * the scheme in its extras. After a launcher start, the broadcast is limited to the app's own
 * package and carries the scheme inside the JSON string under extraMap. The next activity must be
 * DateConversionActivity.
 */
package com.sollevik.calendar.common.push

import android.content.Intent
import app.http.BackendStandIn
import com.alibaba.sdk.android.push.MessageReceiver
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.toolbox.date_conversion.DateConversionActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A tapped notification opens the scheme it carries. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun tappedNotificationOpensItsScheme() {
        RobolectricHost.startFromLauncher()
        val app = RuntimeEnvironment.getApplication()
        // setPackage limits delivery to this app's receivers; the scheme is nested in a JSON
        // string rather than passed as its own extra.
        app.sendBroadcast(Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED).setPackage(app.packageName)
            .putExtra("title", "万年历").putExtra("extraMap", """{"scheme":"bxwnl://date_change"}"""))
        assertTrue(RobolectricHost.nextActivity() is DateConversionActivity)
    }
}
