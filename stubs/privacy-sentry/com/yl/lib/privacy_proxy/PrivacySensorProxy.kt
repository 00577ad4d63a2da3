// Stand-in for PrivacySentry's privacy-proxy (com.yl.lib.privacy_proxy): registers the sensor
// listener with the platform and returns its result.
package com.yl.lib.privacy_proxy

import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager

open class PrivacySensorProxy {
    object SensorProxy {
        @JvmStatic
        fun registerListener(
            sensorManager: SensorManager,
            listener: SensorEventListener?,
            sensor: Sensor?,
            samplingPeriodUs: Int
        ): Boolean {
            return sensorManager.registerListener(listener, sensor, samplingPeriodUs)
        }
    }
}
