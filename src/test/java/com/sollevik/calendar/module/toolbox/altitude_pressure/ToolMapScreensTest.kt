/*
 * Opens the altitude-and-pressure page, the river-level page and the tide page by their schemes,
 * then opens the port map from the tide page's map button. Each check only asserts that the page's
 * view tree was inflated and attached. A fresh BackendStandIn is created before each test and
 * closed after it, so no backend state carries over between tests.
 */
package com.sollevik.calendar.module.toolbox.altitude_pressure

import app.http.BackendStandIn
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.tide.TideActivity
import com.sollevik.calendar.module.tide.portmap.PortMapActivity
import com.sollevik.calendar.module.toolbox.river_level.RiverLevelActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The altitude-and-pressure page and the map pages open from their schemes and button and show their layouts. */
@RunWith(RobolectricTestRunner::class)
class ToolMapScreensTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun screensShowTheirLayouts() {
        RobolectricHost.startFromLauncher()
        val altitude = RobolectricHost.openScheme("bxwnl://asl_pa") as AltitudePressureActivity
        // Looking up the binding's records list by id through the activity fails unless the layout
        // was actually set as the activity's content.
        assertNotNull(altitude.findViewById(altitude.binding.rvRecords.id))
        val river = RobolectricHost.openScheme("bxwnl://water_level") as RiverLevelActivity
        // A binding root with a parent has been attached to the window's content view. A root that
        // was inflated but never set would have no parent.
        assertNotNull(river.binding.root.parent)
        val tide = RobolectricHost.openScheme("bxwnl://tide_wave") as TideActivity
        tide.binding.ivMapSelect.performClick()
        // The tap on the map button only records the started intent. RobolectricHost.launch then
        // builds the port map from that intent.
        val port = RobolectricHost.launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) as PortMapActivity
        assertNotNull(port.binding.root.parent)
    }
}
