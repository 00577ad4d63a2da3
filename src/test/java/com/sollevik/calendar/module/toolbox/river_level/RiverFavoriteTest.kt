/*
 * Logs a phone number in against BackendStandIn, then opens a river station with the `river`
 * scheme and checks the layout of its card. It favourites the station and finds it as the only row
 * of the favourites list, then follows a same-basin tag to the next station. The token set through
 * LocationState is shared state, so it is cleared in stop() before the backend closes, and later
 * tests start logged out. The login requests go straight to the backend through the Net library's
 * Get, not through the login screens.
 */
package com.sollevik.calendar.module.toolbox.river_level

import android.content.Intent
import android.widget.TextView
import androidx.core.view.children
import app.http.BackendStandIn
import app.location.LocationState
import com.drake.net.Get
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.databinding.RiverLevelFavoriteItemLayoutBinding
import com.sollevik.calendar.module.toolbox.river_level.detail.RiverDetailActivity
import com.sollevik.calendar.module.toolbox.river_level.favorite_list.RiverFavoriteListActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** On a phone-sized screen: a station opened by the `river` scheme, favourited, shows in the (usable) favourites list; a same-basin tag opens that station. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class RiverFavoriteTest {
    /**
     * A fresh BackendStandIn is created for each test in start() and closed in stop().
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() {
        LocationState.setToken(null, null)
        backend.close()
    }

    /**
     * Each param pair is added as a query parameter. runBlocking waits for the await, and the
     * reply string is parsed as a JSON object; a reply that is not an object makes asJsonObject
     * throw.
     */
    private fun get(path: String, vararg params: Pair<String, String>): JsonObject = runBlocking {
        coroutineScope { Get<String>(path) { params.forEach { param(it.first, it.second) } }.await() }
    }.let { JsonParser.parseString(it).asJsonObject }

    @Test
    fun favouriteShowsInTheList() {
        RobolectricHost.startFromLauncher()
        val mobile = "13800138001"
        get("v1/common/sendcode", "mobile" to mobile, "type" to "quick_login")
        val user = get("v1/oauth/mobile", "mobile" to mobile, "code" to backend.smsCode(mobile))["data"].asJsonObject
        // The favourite request below is made as this user, through the token and secret set here.
        LocationState.setToken(user["token"].asString, user["token_secret"].asString)

        // The params query is URL-encoded JSON that gives river_id 1.
        val detail = RobolectricHost.openScheme("bxwnl://river?params=%7B%22river_id%22%3A%221%22%7D") as RiverDetailActivity
        // The name is filled in only after the station's data arrives, so the test waits for it
        // before reading the card.
        RobolectricHost.waitFor { detail.binding.riverItem.tvRiverName.text.isNotEmpty() }
        assertEquals("长江·汉口站", detail.binding.riverItem.tvRiverName.text.toString())
        // the card names the station first, each reading stands under its own label, 收藏 is drawn as a button
        val card = detail.binding.riverItem
        // List offers component1 to component5, so these five screen positions can be
        // destructured. Each position is an IntArray of x at [0] and y at [1].
        val (name, level, levelValue, change, changeValue) = listOf(card.tvRiverName, card.tvLevelTitleText, card.tvLevelDetail,
            card.tvCapacityText, card.tvCapacityDetail).map { IntArray(2).apply(it::getLocationOnScreen) }
        // The rows go top to bottom: name, level label, level value. The change value also sits
        // below its own label.
        assertTrue(name[1] < level[1] && level[1] < levelValue[1] && change[1] < changeValue[1])
        // Each value starts at the same x as its label, so each reading stands under its own
        // label.
        assertEquals(listOf(level[0], change[0]), listOf(levelValue[0], changeValue[0]))
        // The two labels start at different x, so they sit side by side, not stacked.
        assertTrue(level[0] != change[0] && card.btnFavorite.background != null)
        detail.binding.riverItem.btnFavorite.performClick()
        // The button text changes only after the favourite request returns, so the test waits for
        // it.
        RobolectricHost.waitFor { detail.binding.riverItem.btnFavorite.text == "取消收藏" }
        assertEquals("取消收藏", detail.binding.riverItem.btnFavorite.text.toString())

        val list = RobolectricHost.launch(Intent(RuntimeEnvironment.getApplication(), RiverFavoriteListActivity::class.java))
            as RiverFavoriteListActivity
        RobolectricHost.waitFor { list.binding.rvList.childCount > 0 }
        val row = RiverLevelFavoriteItemLayoutBinding.bind(list.binding.rvList.getChildAt(0))
        // Exactly one row, the favourite just added, is expected in the list.
        assertEquals(1, list.binding.rvList.adapter!!.itemCount)
        assertEquals("长江·汉口站" to "取消收藏", row.tvRiverName.text.toString() to row.btnFavorite.text.toString())
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(list.window.decorView))

        // The same-basin tags are TextView children of sameBasinRivers. `first` throws if no tag
        // has that text.
        detail.binding.sameBasinRivers.children.filterIsInstance<TextView>().first { it.text == "长江·宜昌站" }.performClick()
        RobolectricHost.idle(300)
        val next = RobolectricHost.launch(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // The station opened from the tag is expected to carry river_id 2 in its route params.
        assertEquals("2", (next as RiverDetailActivity).routeParams["river_id"])
    }
}
