package com.sollevik.calendar.module.setting

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.http.BackendStandIn
import app.location.LocationState
import com.sollevik.calendar.MainActivity
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ui.view.KeyValueStore
import app.http.ApiConfig

/** The settings page, opened from the 我的 tab's gear. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SettingTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() {
        ApiConfig.setOnline(true)
        LocationState.setToken(null, null)
        backend.close()
    }

    /** 黄历 as home tab (on the next start), cache clearing and the user agreement page. */
    @Test
    fun homeTabCacheAndAgreement() {
        val settings = openSettings()
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(settings.window.decorView))
        settings.binding.stvHomePageSwitch.switchView().performClick()
        assertEquals("切换完成，重启应用生效。", RobolectricHost.lastToast())

        settings.binding.stvClearCache.performClick()
        RobolectricHost.idle(1000)
        assertEquals("缓存已清空", RobolectricHost.lastToast())

        settings.binding.stvAgreement.performClick()
        val web = RobolectricHost.nextActivity() as WebViewActivity
        assertTrue(shadowOf(web.agentWeb.webCreator.webView).lastLoadedUrl.startsWith(backend.url + "/html/about/agreement?"))

        // The switch applies only on the next start, so a second MainActivity is launched and its
        // one visible fragment must be the almanac fragment.
        val main = RobolectricHost.launch(Intent(settings, MainActivity::class.java)) as MainActivity
        RobolectricHost.idle(300)
        val shown = main.supportFragmentManager.fragments.filter { !it.isHidden }
        assertEquals(listOf("AlmanacHomeFragment"), shown.map { it.javaClass.simpleName })
    }

    /** Three taps on the title open the debug page, whose test-server switch survives the restart. */
    @Test
    fun debugPageSwitchesToTheTestServer() {
        val settings = openSettings()
        repeat(3) { settings.appBarView!!.getPageTitleView().performClick() }
        val debug = RobolectricHost.nextActivity() as DebugInfoActivity
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(debug.window.decorView))
        // The tap opens a confirmation dialog, and its positive button is pressed next.
        debug.binding.tvTestApiEnv.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        RobolectricHost.idle(100)
        // The choice is stored under API_ONLINE with true as the default when the key is absent,
        // so false proves it was written; the app then restarts through the splash activity.
        assertFalse(KeyValueStore.get().getBoolean("API_ONLINE", true))
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.sollevik.calendar.module.splash.SplashActivity", restart.component!!.className)
    }
}
