package com.sollevik.calendar.module.toolbox.altitude_pressure

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.sollevik.calendar.module.tide.portmap.PortMapActivity
import com.sollevik.calendar.module.toolbox.river_level.RiverLevelActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J29: the altitude-and-pressure page and the map pages open and show their layouts. */
@RunWith(RobolectricTestRunner::class)
class ToolMapScreensTest {

    @Test
    fun screensShowTheirLayouts() {
        Utils.init(RuntimeEnvironment.getApplication())
        val altitude = Robolectric.buildActivity(AltitudePressureActivity::class.java).setup().get()
        assertNotNull(altitude.binding.rvRecords.parent)
        assertNotNull(altitude.findViewById(altitude.binding.tvAddress.id))
        val river = Robolectric.buildActivity(RiverLevelActivity::class.java).setup().get()
        assertNotNull(river.binding.root.parent)
        val port = Robolectric.buildActivity(PortMapActivity::class.java).setup().get()
        assertNotNull(port.binding.root.parent)
    }
}
