package com.sollevik.calendar.module.meditation.wooden_fish

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.http.BackendStandIn
import com.drake.net.Get
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.meditation.child
import com.sollevik.calendar.module.meditation.find
import com.sollevik.calendar.module.meditation.assertToolUsable
import com.sollevik.calendar.module.meditation.openTool
import com.sollevik.calendar.module.meditation.tap
import com.sollevik.calendar.module.meditation.tapAgain
import com.sollevik.calendar.module.meditation.utils.ToolCacheHelper
import com.sollevik.calendar.module.meditation.utils.ToolConfigType
import com.sollevik.calendar.module.meditation.utils.ToolType
import com.sollevik.calendar.module.meditation.windowWith
import com.sollevik.calendar.module.meditation.windows
import com.sollevik.calendar.module.user.login.UserInfoHelper
import com.sollevik.calendar.module.user.login.logIn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The wooden fish from the 静心 tab's link: taps count merit (reported on leaving); the config popup's tabs switch its panels and a style is chosen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class WoodenFishTest {
    /**
     * Built with app networking in start and closed in stop, after the logout's work has run.
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn.withAppNetworking()
    }

    @After
    fun stop() {
        // Logging out keeps the first test's login from reaching the next test.
        UserInfoHelper.logout()
        RobolectricHost.idle(100) // the logout's redraw runs now, not in the next test's set-up
        backend.close()
    }

    /**
     * runBlocking holds the test thread until the response arrives, and coroutineScope gives Get a
     * scope to run in; JsonParser throws when the body is not JSON.
     */
    private fun get(path: String, vararg params: Pair<String, String>): JsonObject = runBlocking {
        coroutineScope { Get<String>(path) { params.forEach { param(it.first, it.second) } }.await() }
    }.let { JsonParser.parseString(it).asJsonObject }

    /**
     * Reads data.today_merit from the wooden-fish config for [token]; a missing field fails with
     * an exception.
     */
    private fun merit(token: String) = get("v1/meditation/confWoodenFish", "token" to token)["data"].asJsonObject["today_merit"].asInt

    /**
     * A non-empty title means the config has loaded, so the usability check below sees the
     * finished screen.
     */
    private fun openFish() = openTool("敲木鱼").also { fish ->
        RobolectricHost.waitFor { fish.findViewById<TextView>(R.id.tv_title).text.isNotEmpty() }
        assertToolUsable(fish, R.id.iv_wooden_fish)
    }

    @Test
    fun tapsCountMeritAndTheStandInStoresIt() {
        // Logging in with a bare FragmentActivity, before the app starts, means the fish opens for
        // a logged-in user.
        logIn(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), backend, "13700137000")
        val fish = openFish()
        val title = fish.findViewById<TextView>(R.id.tv_title)
        assertEquals("今日功德 ", title.text.toString())
        val area = fish.findViewById<View>(R.id.view_click_area)
        tap(area)
        // The first strike shows the guide over the screen; tapping it closes it.
        val guide = windowWith(fish, R.id.iv_guide)
        // The guide's window must pass the same usability check as the screens.
        assertEquals(emptyList<String>(), RobolectricHost.unusableControls(guide))
        tap(guide.child(R.id.iv_guide))
        // 500 ms lets the guide's window be removed before the check below.
        RobolectricHost.idle(500)
        assertTrue(windows(fish).none { find(it, R.id.iv_guide) != null })
        // Each strike waits out the 100 ms debounce: one strike before the guide and two now make
        // 3.
        repeat(2) { tapAgain(area, 100) }
        assertEquals("今日功德 3", title.text.toString())

        InstrumentationRegistry.getInstrumentation().callActivityOnPause(fish)
        // The login above guarantees user info, so the !! holds here.
        val token = UserInfoHelper.getUserInfo().value!!.token
        RobolectricHost.waitFor { merit(token) >= 3 }
        // Waiting for at least 3 and then asserting exactly 3 shows the count was reported once
        // and not added twice.
        assertEquals(3, merit(token))
    }

    @Test
    fun configPopupTabsSwitchPanelsAndAStyleIsChosen() {
        val fish = openFish()
        tap(fish.findViewById(R.id.rl_more_style))
        // 500 ms lets the popup open before its window is looked up.
        RobolectricHost.idle(500)
        val popup = windowWith(fish, R.id.ll_style_layout)
        assertEquals(emptyList<String>(), RobolectricHost.unusableControls(popup))
        val panels = listOf(R.id.ll_style_layout, R.id.ll_sound_layout, R.id.ll_text_layout, R.id.ll_auto_layout)
        // isShown also needs every ancestor to be visible, so only the panel of the selected tab
        // passes.
        fun shown() = panels.filter { popup.child<View>(it).isShown }
        assertEquals(listOf(R.id.ll_style_layout), shown())
        val titles = popup.child<View>(R.id.tab_indicator)
        // Each tab is found by its label among the views under the indicator.
        fun tab(name: String) = RobolectricHost.views(titles).first { it is TextView && it.text.toString() == name }
        tap(tab("音乐"))
        // The music tab shows only the sound panel.
        assertEquals(listOf(R.id.ll_sound_layout), shown())
        assertEquals(emptyList<String>(), RobolectricHost.unusableControls(popup))
        tap(tab("样式"))

        // The second style (free) is downloaded with a progress dialog, then chosen.
        val styles = popup.child<RecyclerView>(R.id.rv_style).getChildAt(1).child<RecyclerView>(R.id.rv_img_style)
        // The styles show their thumbnails from the server.
        RobolectricHost.waitFor { RobolectricHost.views(styles).filterIsInstance<SimpleDraweeView>().count { it.hierarchy.hasImage() } == 3 }
        // Taps the second item in the style list.
        tap(styles.getChildAt(1))
        // Download and selection run asynchronously, so the test polls the tool cache instead of
        // the views; the pair's first value must become 2.
        RobolectricHost.waitFor { ToolCacheHelper.getSelectedFile(ToolType.WOODEN_FISH, ToolConfigType.STYLE_IMG).first == 2 }
        tap(popup.child(R.id.iv_close))
        // 500 ms lets the popup's window close before the check below.
        RobolectricHost.idle(500)
        // No window holds the style panel once the popup is closed.
        assertTrue(windows(fish).none { find(it, R.id.ll_style_layout) != null })
    }
}
