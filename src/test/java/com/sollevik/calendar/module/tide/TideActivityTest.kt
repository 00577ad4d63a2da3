package com.sollevik.calendar.module.tide

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import app.common.PortSelectionStore
import app.http.BackendStandIn
import com.blankj.utilcode.util.Utils
import com.dbflow5.config.DatabaseConfig
import com.dbflow5.config.FlowConfig
import com.dbflow5.config.FlowManager
import com.sollevik.calendar.common.init.tasks.BasicNetworkingInitTask
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import region.RegionDatabase

/** J27: the tide screen, opened for a coastal city, charts that city's ports from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TideActivityTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
        Utils.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        FlowManager.init(FlowConfig.builder(RuntimeEnvironment.getApplication())
            .database(DatabaseConfig.builder(RegionDatabase::class).databaseName("region_20230207").build())
            .build())
        BasicNetworkingInitTask().run("TASK_NETWORKING")
    }

    @After
    fun stop() {
        backend.close()
    }

    @Test
    fun chartsTheCityPorts() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TideActivity::class.java)
            .putExtra("cityCode", "3702").putExtra("cityName", "青岛市")
        val activity = Robolectric.buildActivity(TideActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.portList == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(activity.portList!!.isNotEmpty())
        assertEquals(View.VISIBLE, activity.binding.tidePage.visibility)
        assertEquals("青岛市", PortSelectionStore.selectedCityName)
        assertEquals(7, PortSelectionStore.dates.size)
        assertTrue(PortSelectionStore.dates.contains(PortSelectionStore.selectedDate))
    }
}
