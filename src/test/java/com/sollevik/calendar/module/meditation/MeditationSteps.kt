/*
 * Shared steps for the meditation tool tests under Robolectric, each one idling the main looper so
 * the app's reaction has landed before the caller asserts. openTool starts the app, so it comes
 * first in every test. It resets the guide's in-memory flag, then meditationPage switches to the
 * 静心 tab and reads the page's HTML from the WebView's last loaded URL. link pulls one anchor's
 * address out of that HTML, and handing it to the WebView's client starts the tool's activity.
 * windows, find and windowWith reach popups through the window manager's shadow, and tap and
 * tapAgain click like a user.
 */
package com.sollevik.calendar.module.meditation

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.WindowManagerImpl
import android.webkit.WebView
import com.sollevik.calendar.MainActivity
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.net.URL

/**
 * The first WebView anywhere in the tree, or null when the tree holds none.
 */
private fun webView(view: View): WebView? = RobolectricHost.views(view).filterIsInstance<WebView>().firstOrNull()

/** The 静心 tab's page as the app loads it: its WebView and the page's HTML (a WebView here draws no HTML). */
fun meditationPage(main: MainActivity): Pair<WebView, String> {
    main.selectTab(3)
    RobolectricHost.idle(300)
    // first throws when no MeditationFragment is added after the tab switch, and the !! fails when
    // its view holds no WebView.
    val web = webView(main.supportFragmentManager.fragments.first { it is MeditationFragment }.requireView())!!
    // readText opens the URL in the test's own process and blocks until the whole body is read; a
    // null lastLoadedUrl makes the URL constructor throw.
    return web to URL(shadowOf(web).lastLoadedUrl).readText()
}

/** The address of the 静心 page's link named [name]. */
fun link(html: String, name: String) = Regex("<a href='([^']+)'>$name</a>").find(html)!!.groupValues[1]

/** Starts the app and opens the tool that the 静心 tab's page links as [name], following the link as the app's WebView does. */
fun openTool(name: String): Activity {
    // A new process shows the first-use guide again (the guide keeps "shown" in memory only).
    ToolGuidePopup::class.java.getDeclaredField("guideShown").apply { isAccessible = true }.setBoolean(null, false)
    // Starting from the launcher makes every tool test begin with a fresh MainActivity.
    val (web, html) = meditationPage(RobolectricHost.startFromLauncher())
    // true means the client handled the link itself instead of letting the WebView load it, which
    // is how the tool's activity gets started.
    assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, link(html, name)))
    // Picks up the activity that the link started, so the caller works on the tool's screen.
    return RobolectricHost.nextActivity()
}

/** The views of the windows in front of [activity] (its popups), the front one last. */
fun windows(activity: Activity): List<View> = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager as WindowManagerImpl).views

/** The view under [root] with [id], found by walking the tree (a popup's window does not find its content by id). */
fun find(root: View, id: Int): View? = RobolectricHost.views(root).firstOrNull { it.id == id }

/** The front window holding [id], once it shows. */
fun windowWith(activity: Activity, id: Int): View {
    // The windows are read again on every check, because a popup's window is added only after the
    // tap that opens it.
    RobolectricHost.waitFor { windows(activity).any { find(it, id) != null } }
    // When several windows hold the id, last takes the front one.
    return windows(activity).last { find(it, id) != null }
}

/** A tool screen as a user finds it: every control can be tapped, and the tap area lies over the tool ([tool]). */
fun assertToolUsable(screen: Activity, tool: Int) {
    // The click area is left out of this check; the lines below instead require it to cover the
    // tool.
    assertEquals(emptyList<String>(), RobolectricHost.unusableControls(screen.window.decorView, except = setOf(R.id.view_click_area)))
    val area = Rect().also { screen.findViewById<View>(R.id.view_click_area).getGlobalVisibleRect(it) }
    val shown = Rect().also { screen.findViewById<View>(tool).getGlobalVisibleRect(it) }
    // An empty visible rect means the tool is hidden or off screen; Rect.contains also accepts a
    // tool exactly as large as the area.
    assertTrue("$shown within $area", !shown.isEmpty && area.contains(shown))
}

/** Taps [view] as a user does. */
fun tap(view: View) {
    view.performClick()
    // 200 ms of looper time lets the click's posted work run before the caller looks.
    RobolectricHost.idle(200)
}

/** Taps [view] again: taps on one view closer than its debounce ([interval] ms of wall-clock time) count once. */
fun tapAgain(view: View, interval: Long) {
    // With interval 100 the thread sleeps 150 ms of real time, 50 ms past the debounce, because
    // idling the looper does not move the wall clock.
    Thread.sleep(interval + 50)
    tap(view)
}

/** The view with [id] in this window's tree (see [find]). */
@Suppress("UNCHECKED_CAST")
fun <T : View> View.child(id: Int): T = find(this, id) as T
