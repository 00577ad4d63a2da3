/*
 * Checks the first-start privacy dialog from end to end against a fresh backend process. It checks
 * that the dialog's layout fits the default screen and that its agreement link opens the backend's
 * privacy page. It also checks that declining and then backing out of the confirmation keeps the
 * dialog, and that agreeing moves on to MainActivity. The route index is installed before the
 * launcher intent, so the app's router starts with this test's routes. Each check on a started
 * screen reads the intent that nextStartedActivity takes off Robolectric's queue.
 */
package app.privacy

import android.content.DialogInterface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.http.BackendStandIn
import com.sollevik.calendar.MainActivity
import com.sollevik.calendar.R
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

/** The privacy consent on the first start (on Robolectric's small default screen). */
@RunWith(RobolectricTestRunner::class)
class PrivacyTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        // A new server per test with an empty state directory, so no stored data from an earlier
        // test carries over.
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun linksOpenTheAgreementsAndDecliningAsksAgainBeforeAgreeing() {
        val app = RuntimeEnvironment.getApplication()
        RobolectricHost.installRouteIndex(app)
        RobolectricHost.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val privacy = ShadowDialog.getLatestDialog()
        // Lets layout and the dialog's pending work run before any view is measured.
        RobolectricHost.idle(100)
        // On the small default screen the text scrolls and both buttons show below it.
        assertTrue(privacy.findViewById<View>(R.id.sv_content).canScrollVertically(1))
        // Every clickable view in the dialog must be tappable, and the empty list is the passing
        // value.
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(privacy.window!!.decorView))
        val text = privacy.findViewById<TextView>(R.id.tv_desc).text as Spanned
        // The agree button reads the words the text tells the user to tap.
        assertTrue(text.contains("\"${privacy.findViewById<TextView>(R.id.stv_agree).text}\""))
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        // The second clickable span is the privacy agreement, and its page is served under the
        // backend's URL.
        links[1].onClick(privacy.findViewById(R.id.tv_desc))
        assertEquals(backend.url + "/html/about/privacy", shadowOf(app).nextStartedActivity.dataString)

        // Declining opens a confirmation dialog, and its negative button leads back to the
        // still-showing privacy dialog.
        privacy.findViewById<View>(R.id.stv_deny).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(privacy.isShowing)

        privacy.findViewById<View>(R.id.stv_agree).performClick()
        // After agreeing, the start work gets 1.5 s of looper time to open MainActivity.
        RobolectricHost.idle(1500)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
