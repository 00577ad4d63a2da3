package com.sollevik.calendar.module.toolbox

import android.hardware.Sensor
import android.widget.ImageView
import android.widget.TextView
import com.sollevik.calendar.R
import com.sollevik.calendar.module.toolbox.compass_mc.MagneticCompassActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import kotlin.math.sin

/** J13: the magnetic compass turns with a rotation-vector reading. */
@RunWith(RobolectricTestRunner::class)
class MagneticCompassTest {

    @Test
    fun dialFollowsRotationVector() {
        // The compass reads the activity's display rotation, which needs a real activity context.
        System.setProperty("robolectric.createActivityContexts", "true")
        try {
            turnTo()
        } finally {
            System.clearProperty("robolectric.createActivityContexts")
        }
    }

    private fun turnTo() {
        val controller = Robolectric.buildActivity(MagneticCompassActivity::class.java).create()
        val activity = controller.get()
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)
        val sensors = shadowOf(activity.sensorManager)
        sensors.addSensor(sensor)
        controller.start().resume()

        // Lying flat, turned 90° clockwise about the vertical: the top of the phone points east.
        val half = Math.toRadians(-90.0) / 2
        sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(sensor, floatArrayOf(0f, 0f, sin(half).toFloat(), 0f)).build()
        )

        assertEquals("正东", activity.findViewById<TextView>(R.id.tv_direction).text.toString())
        assertEquals(-90f, activity.findViewById<ImageView>(R.id.iv_mc_dial).rotation, 0.5f)
    }
}
