/*
 * Checks the update flow against the backend process, whose published version is newer than the
 * installed app. On Wi-Fi, a full start shows exactly one update dialog, and its positive button
 * starts an installer intent for the APK. A second test checks the version comparison on its own.
 */
package app.update

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.http.BackendStandIn
import com.sollevik.calendar.RobolectricHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

/** On Wi-Fi the main screen offers the stand-in's newer version and hands its APK to the installer. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun newerVersionIsOfferedAndInstalled() {
        val app = RuntimeEnvironment.getApplication()
        // Makes the active network a connected Wi-Fi one, which is the case in which the prompt is
        // expected.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        RobolectricHost.startFromLauncher()
        RobolectricHost.idle(5000)
        // single() also fails if any other AlertDialog, such as a second prompt, was shown.
        val prompt = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single()
        assertEquals("版本升级 1.5.21", prompt.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Gives the download and the hand-off looper time before the installer intent is read.
        RobolectricHost.idle(1500)
        val install = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    /** Versions compare by their numbers: 1.5.100 is newer than the installed 1.5.20. */
    @Test
    fun versionsCompareByTheirNumbers() {
        RobolectricHost.startFromLauncher()
        // Compared as strings, "1.5.100" would sort before "1.5.20" because '1' < '2'. Compared
        // part by part, 100 > 20, so an update is reported.
        assertTrue(UpdateParser().parseJson("""{"code":1,"data":{"version":"1.5.100"}}""").isHasUpdate)
    }
}
