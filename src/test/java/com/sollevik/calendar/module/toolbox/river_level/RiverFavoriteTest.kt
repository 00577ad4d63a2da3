package com.sollevik.calendar.module.toolbox.river_level

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.http.BackendStandIn
import app.location.LocationState
import com.drake.net.Get
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sollevik.calendar.module.toolbox.river_level.detail.RiverDetailViewModel
import com.sollevik.calendar.module.toolbox.river_level.favorite_list.RiverFavoriteListActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J28: a river station favourited through the view model shows in the favourites list. */
@RunWith(RobolectricTestRunner::class)
class RiverFavoriteTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn.withAppNetworking()
    }

    @After
    fun stop() = backend.close()

    private fun get(path: String, vararg params: Pair<String, String>): JsonObject = runBlocking {
        coroutineScope { Get<String>(path) { params.forEach { param(it.first, it.second) } }.await() }
    }.let { JsonParser.parseString(it).asJsonObject }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun favouriteShowsInTheList() {
        val mobile = "13800138001"
        get("v1/common/sendcode", "mobile" to mobile, "type" to "quick_login")
        val user = get("v1/oauth/mobile", "mobile" to mobile, "code" to backend.smsCode(mobile))["data"].asJsonObject
        LocationState.setCoordinates(user["token"].asString, user["token_secret"].asString)

        val first = Robolectric.buildActivity(RiverFavoriteListActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(first)[RiverDetailViewModel::class.java]
        viewModel.toggleFavorite("1", 1, first)
        waitFor { viewModel.favChange.value == Pair("1", 2) }
        assertEquals(Pair("1", 2), viewModel.favChange.value)

        val list = Robolectric.buildActivity(RiverFavoriteListActivity::class.java).setup().get()
        waitFor { (list.binding.rvList.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.binding.rvList.adapter!!.itemCount)
    }
}
