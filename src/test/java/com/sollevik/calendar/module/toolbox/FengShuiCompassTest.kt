/*
 * Drives the compass page opened by its scheme, using a fake rotation-vector sensor. One test
 * checks the god-position buttons, the day's fu-god description and that the rose turns with the
 * phone. The other follows the house button to the orientation picker and then the 八宅 web page.
 * The sensor is added to the shadow sensor manager before the scheme opens the page. Headings are
 * sent as rotation-vector events straight to the registered listeners.
 */
package com.sollevik.calendar.module.toolbox

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.http.BackendStandIn
import com.nlf.calendar.Solar
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.net.URL
import java.util.Date
import kotlin.math.sin

/** The feng-shui compass (scheme `compass`) and the house orientation it leads to, on a phone's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FengShuiCompassTest {
    private lateinit var backend: BackendStandIn
    /**
     * The same sensor object is registered and used to build every event, so the events match the
     * sensor the page listens to.
     */
    private val sensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)
    /**
     * A getter, so each use reads the shadow of the current application's sensor manager.
     */
    private val sensors get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() {
        backend.close()
    }

    private fun openCompass(): Activity {
        RobolectricHost.startFromLauncher()
        // The sensor is added only after the app has started and before the compass opens.
        sensors.addSensor(sensor)
        return RobolectricHost.openScheme("bxwnl://compass")
    }

    /** Lying flat, the phone's top turned [degrees] clockwise from north. */
    private fun turnTo(degrees: Double) {
        // A turn about the vertical axis by an angle θ puts sin(θ/2) in the third rotation-vector
        // value, with the first two zero. Rotation-vector angles count counterclockwise while the
        // heading counts clockwise, so the angle is negated. For 90 degrees, half is -π/4 and the
        // value is about -0.707.
        val half = Math.toRadians(-degrees) / 2
        sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(sensor, floatArrayOf(0f, 0f, sin(half).toFloat(), 0f)).build()
        )
    }

    /** The compass shows today's chosen god position with its description and turns its rose with the phone. */
    @Test
    fun compassShowsTodaysGodPositionsAndTurns() {
        val compass = openCompass()
        turnTo(0.0)
        RobolectricHost.idle(100)
        assertEquals(emptyList<String>(), RobolectricHost.unusableControls(compass.window.decorView))
        // The five god buttons stand side by side, each on its own spot.
        val buttons = listOf(R.id.btn_cai, R.id.btn_fu, R.id.btn_xi, R.id.btn_yang, R.id.btn_ying).map { compass.findViewById<View>(it) }
        // Five distinct left edges show that the buttons were laid out apart instead of stacked on
        // one spot.
        assertEquals(5, buttons.map { it.left }.distinct().size)
        assertTrue(compass.findViewById<ImageView>(R.id.compass_rose_image).drawable != null)
        compass.findViewById<View>(R.id.btn_fu).performClick()
        // The expected description comes from the same lunar library for today, so the check holds
        // on any date.
        val fu = Solar.fromDate(Date()).lunar.dayPositionFuDesc
        assertEquals("福神方位：$fu", compass.findViewById<TextView>(R.id.tv_day_position_detail).text.toString())
        assertEquals("福神方位", compass.findViewById<TextView>(R.id.tv_day_position_desc).text.toString())

        turnTo(45.0)
        // At a 45-degree heading the rose turns the other way to keep north in place, so its
        // rotation is -45 within half a degree.
        assertEquals(-45f, compass.findViewById<View>(R.id.compass_rose_image).rotation, 0.5f)
    }

    /** The house button takes the door's heading and opens the 八宅 page for it. */
    @Test
    fun houseOrientationOpensTheBazhaiPage() {
        val compass = openCompass()
        val app = RuntimeEnvironment.getApplication()
        compass.findViewById<View>(R.id.iv_btn_analyze_fengshui_for_home).performClick()
        RobolectricHost.idle(300)
        // The house button starts the orientation picker, which is launched from the recorded
        // intent before the heading is sent.
        val picker = RobolectricHost.launch(shadowOf(app).nextStartedActivity)
        // This heading is what the picker passes on: the web URL must carry angle=90.00, with two
        // decimals.
        turnTo(90.0)
        RobolectricHost.idle(100)
        assertEquals(emptyList<String>(), RobolectricHost.unusableControls(picker.window.decorView))
        picker.findViewById<View>(R.id.iv_confirm).performClick()
        RobolectricHost.idle(300)
        val page = RobolectricHost.launch(shadowOf(app).nextStartedActivity) as WebViewActivity
        val url = shadowOf(page.agentWeb.webCreator.webView).lastLoadedUrl
        // The URL serves as the failure message, so a mismatch shows the full address that was
        // loaded.
        assertTrue(url, url.startsWith(backend.url + "/html/tool/bazhai?") && "angle=90.00" in url)
        assertTrue(URL(url).readText().contains("坐向: 东"))
        // The picker finishes once it has opened the web page.
        assertTrue(picker.isFinishing)
    }
}
