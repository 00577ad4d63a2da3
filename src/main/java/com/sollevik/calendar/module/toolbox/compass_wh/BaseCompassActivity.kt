/*
 * Feeds a screen with compass headings from the device's rotation vector sensor. The listener is
 * registered in onResume and removed in onPause, so readings arrive only while the page is in the
 * foreground. Each event is combined with the current display rotation through CompassCalculator,
 * and the resulting Orientation goes to the subclass through onAzimuthChanged. The sensor manager
 * is obtained in onPageViewCreated and must exist before onResume registers the listener.
 */
package com.sollevik.calendar.module.toolbox.compass_wh

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.Surface
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.module.toolbox.util.compass.model.DisplayRotation
import com.yl.lib.privacy_proxy.PrivacySensorProxy
import app.compass.CompassCalculator
import app.sensor.Orientation
import app.sensor.RotationVector

abstract class BaseCompassActivity<VB : ViewBinding> : BaseV2Activity<VB>(),SensorEventListener{
    /**
     * Set in onPageViewCreated, and reading it earlier throws
     * UninitializedPropertyAccessException, so subclasses that override onPageViewCreated must
     * call super.
     */
    lateinit var sensorManager: SensorManager

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    abstract fun onAzimuthChanged(azimuth: Orientation)
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so a paused page receives no sensor events.
        sensorManager.unregisterListener(this)
    }

     /**
      * If the device has no rotation vector sensor, or registration returns false, the user gets a
      * non-cancelable alert instead of headings.
      */
     fun registerSensorListener() {
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        if (sensor == null) {
            showSensorUnavailableDialog()
            return
        }
        val registered = PrivacySensorProxy.SensorProxy.registerListener(
            sensorManager,
            this,
            sensor,
            SensorManager.SENSOR_DELAY_GAME
        )
        if (!registered) {
            showSensorUnavailableDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        registerSensorListener()
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (Sensor.TYPE_ROTATION_VECTOR == event.sensor.type) {
            handleSensorEvent(event)
        } else {
            LogUtils.d("Unexpected sensor changed event of type " + event.sensor.type)
        }
    }

    private fun getDisplayRotation(): DisplayRotation {
        val display = this.currentDisplay
        val rotation = display?.rotation
        // A null display and ROTATION_0 both map to ROTATION_0.
        return when (rotation) {
            Surface.ROTATION_90 -> DisplayRotation.ROTATION_90
            Surface.ROTATION_180 -> DisplayRotation.ROTATION_180
            Surface.ROTATION_270 -> DisplayRotation.ROTATION_270
            else -> DisplayRotation.ROTATION_0
        }
    }

    /**
     * API 30 and later use the activity's own display, and older versions fall back to the window
     * manager's default display.
     */
    @Suppress("DEPRECATION")
    private val currentDisplay: Display?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.display
        } else {
            windowManager.defaultDisplay
        }

    private fun handleSensorEvent(event: SensorEvent) {
        // Only the first three values, the rotation vector's x, y and z components, are used, and
        // the display rotation is passed along with them.
        val sensorValues = event.values
        val angle = CompassCalculator.computeOrientation(
            RotationVector(
                sensorValues[0],
                sensorValues[1],
                sensorValues[2]
            ),
            getDisplayRotation()
        )
        onAzimuthChanged(angle)
    }


    fun showSensorUnavailableDialog() {
        MaterialAlertDialogBuilder(this)
            .setMessage("传感器不可用")
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setCancelable(false)
            .show()
    }


}
