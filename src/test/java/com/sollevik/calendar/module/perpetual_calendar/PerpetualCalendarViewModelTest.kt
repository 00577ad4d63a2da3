package com.sollevik.calendar.module.perpetual_calendar

import android.app.Application
import android.os.Looper
import app.http.BackendStandIn
import app.jiri.JiriFilterStore
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import com.sollevik.calendar.common.init.tasks.BasicNetworkingInitTask
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J3: the lucky days of the chosen filter, loaded by the calendar page's ViewModel from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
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
    fun stop() = backend.close()

    @Test
    fun luckyDaysOfTheFilterAreMarked() {
        JiriFilterStore.setVisible(true)
        val viewModel = PerpetualCalendarViewModel()
        viewModel.loadCalendarTodos(2025, 3)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.todoData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val jiri = viewModel.todoData.value!!.jiri
        assertTrue(jiri.isNotEmpty())
        assertTrue(jiri.all { it.startsWith("202503") })
    }
}
