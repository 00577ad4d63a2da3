/*
 * Checks that the magnetic compass page turns its dial to a rotation-vector reading. A
 * rotation-vector sensor is registered with Robolectric's sensor manager, the compass is opened by
 * its scheme, and one reading is sent to the page's listeners. The test then checks the direction
 * label, the dial's angle and that the dial is drawn on screen. The qualifiers give a 360×760 dp
 * phone at xhdpi, which is 720×1520 px.
 */
package com.sollevik.calendar.module.toolbox

import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.ImageView
import android.widget.TextView
import app.http.BackendStandIn
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.toolbox.compass_mc.MagneticCompassActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import kotlin.math.sin

/** The magnetic compass (scheme `original_compass`) turns with a rotation-vector reading. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class MagneticCompassTest {

    @Test
    fun dialFollowsRotationVector() {
        // `use` closes the BackendStandIn when turnTo returns, even when an assertion throws.
        BackendStandIn().use { turnTo() }
    }

    private fun turnTo() {
        RobolectricHost.startFromLauncher()
        // The sensor is added before the compass opens, so it is already registered when the page
        // looks for a rotation-vector sensor.
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
        sensors.addSensor(sensor)
        val activity = RobolectricHost.openScheme("bxwnl://original_compass") as MagneticCompassActivity

        // Lying flat, turned 90° clockwise about the vertical: the top of the phone points east.
        val half = Math.toRadians(-90.0) / 2
        // The rotation is -90°, so half is -π/4 and the z value sent is sin(-π/4) ≈ -0.707. The x
        // and y values are 0 because the phone lies flat.
        sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(sensor, floatArrayOf(0f, 0f, sin(half).toFloat(), 0f)).build()
        )

        assertEquals("正东", activity.findViewById<TextView>(R.id.tv_direction).text.toString())
        val dial = activity.findViewById<ImageView>(R.id.iv_mc_dial)
        // A heading of 90° (east) is expected to turn the dial by -90°. The 0.5° tolerance allows
        // for float rounding in the page's angle calculation.
        assertEquals(-90f, dial.rotation, 0.5f)
        // The dial shows an image, whole on the screen.
        RobolectricHost.idle(100)
        // getGlobalVisibleRect returns false when no part of the dial is visible. Checking the
        // height as well rules out a dial laid out with zero height.
        assertTrue(dial.drawable != null && dial.isShown && dial.getGlobalVisibleRect(android.graphics.Rect()) && dial.height > 0)
    }
}
