package com.sollevik.calendar.module.perpetual_calendar

import android.app.Application
import android.os.Looper
import app.http.BackendStandIn
import app.jiri.JiriFilterStore
import app.location.LocationState
import com.drake.net.Get
import com.drake.net.Post
import com.google.gson.JsonParser
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import com.sollevik.calendar.common.init.tasks.BasicNetworkingInitTask
import com.sollevik.calendar.module.perpetual_calendar.model.CalendarTodoData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J3 and J4: the lucky days of the chosen filter and the month's reminders, loaded by the calendar page's ViewModel from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PerpetualCalendarViewModelTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
        Utils.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        BasicNetworkingInitTask().run("TASK_NETWORKING")
    }

    @After
    fun stop() {
        LocationState.setCoordinates(null, null)
        backend.close()
    }

    private fun load(year: Int, month: Int): CalendarTodoData {
        val viewModel = PerpetualCalendarViewModel()
        viewModel.loadCalendarTodos(year, month)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.todoData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.todoData.value!!
    }

    @Test
    fun luckyDaysOfTheFilterAreMarked() {
        JiriFilterStore.setVisible(true)
        val jiri = load(2025, 3).jiri
        assertTrue(jiri.isNotEmpty())
        assertTrue(jiri.all { it.startsWith("202503") })
    }

    @Test
    fun remindersOfTheMonthAreListed() {
        val mobile = "13900139000"
        runBlocking { coroutineScope { Get<String>("v1/common/sendcode") { param("mobile", mobile); param("type", "quick_login") }.await() } }
        val login = runBlocking { coroutineScope { Get<String>("v1/oauth/mobile") { param("mobile", mobile); param("code", backend.smsCode(mobile)) }.await() } }
        val token = JsonParser.parseString(login).asJsonObject["data"].asJsonObject["token"].asString
        LocationState.setCoordinates(token, "")
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1
        runBlocking { coroutineScope { Post<String>("/v1/todo/saveTodo") {
            param("token", token); param("type", "3"); param("title", "体检")
            param("year", "$year"); param("month", "3"); param("day", "10")
        }.await() } }
        assertEquals(listOf("${year}0310"), load(year, 3).list.map { it.date })
    }
}
