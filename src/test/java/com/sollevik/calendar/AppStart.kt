/*
 * Walks the app from its launcher intent through every main-screen tab, saving a screenshot and
 * recording a name at each step. reached collects activity names (from launchActivity) and screen
 * labels (from shot) in order. It is printed in a finally block, so a run that breaks still shows
 * how far it got. The backend process lives for the whole walk through use. Each step waits with
 * idle, so the looper and the worker threads move on before the next capture.
 */
package com.sollevik.calendar

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.http.BackendStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The README's start command (`mvn -B test -Pstart`): starts the app from its launcher intent in
 * Robolectric, as the host would, with the backend stand-in running; agrees to the privacy dialog, follows the splash to the main screen
 * and taps each tab. It saves a PNG of each screen under target/screens/ and prints the screens it
 * reached. It is not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppStart {
    private val reached = ArrayList<String>()

    @Test
    fun start() {
        try {
            // use closes the backend even when run throws.
            BackendStandIn().use { run() }
        } finally {
            println("Screens reached: " + reached.joinToString(" -> "))
        }
    }

    private fun run() {
        val app = RuntimeEnvironment.getApplication()
        RobolectricHost.installRouteIndex(app)
        reached += "App"
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = launchActivity(launch)
        shot("1-splash", splash.window.decorView)

        // When no dialog is showing, the walk goes straight on.
        ShadowDialog.getLatestDialog()?.let { dialog ->
            shot("2-privacy-dialog", dialog.window!!.decorView, "PrivacyDialog")
            dialog.findViewById<View>(R.id.stv_agree).performClick()
        }
        idle(3)
        // If the splash started nothing, the walk ends here with only App and the splash's
        // activity recorded.
        val main = shadowOf(app).nextStartedActivity ?: return
        val mainActivity = launchActivity(main)
        idle(3)
        shot("3-main", mainActivity.window.decorView)
        val tabs = ArrayList<View>()
        // Gathers every tab title in the main screen's tree, depth first.
        collect(mainActivity.window.decorView, R.id.tab_title, tabs)
        tabs.forEachIndexed { index, tab ->
            generateSequence(tab) { it.parent as? View }.first { it.hasOnClickListeners() || it.parent !is View }.performClick()
            idle(2)
            shot("4-tab-${index + 1}", mainActivity.window.decorView, "tab ${index + 1}")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launchActivity(intent: Intent): Activity {
        // The class comes from the intent's component, so the same path builds both the splash and
        // the main screen.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { reached += type.simpleName }
    }

    private fun collect(view: View, id: Int, into: MutableList<View>) {
        if (view.id == id) into += view
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), id, into)
    }

    private fun idle(seconds: Long) {
        // Ten steps per second: each moves the main looper 100 ms and sleeps 20 ms of real time
        // for worker threads. For example, idle(3) is 30 steps, which is 3 s of looper time and
        // about 0.6 s of real time.
        repeat(seconds.toInt() * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun shot(name: String, view: View, screen: String? = null) {
        screen?.let { reached += it }
        RobolectricHost.shot(name, view)
    }
}
