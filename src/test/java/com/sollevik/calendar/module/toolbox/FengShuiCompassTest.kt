package com.sollevik.calendar.module.toolbox

import androidx.appcompat.app.AppCompatActivity
import com.allen.library.shape.ShapeTextView
import com.nlf.calendar.Solar
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.AlmanacCompassLayoutBinding
import app.sensor.Orientation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J11: the feng-shui compass marks the day's god positions and turns its rose with the heading. */
@RunWith(RobolectricTestRunner::class)
class FengShuiCompassTest {

    @Test
    fun marksTheDaysPositions() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val compass = AlmanacCompassLayoutBinding.inflate(activity.layoutInflater).compassView
        // 2024-02-10, 甲辰年正月初一
        val lunar = Solar.fromYmd(2024, 2, 10).lunar
        compass.setDayPosition(lunar)
        assertEquals("喜", compass.findViewById<ShapeTextView>(R.id.tv_day_position_xi).text.toString())
        assertEquals("财", compass.findViewById<ShapeTextView>(R.id.tv_day_position_cai).text.toString())

        compass.setAzimuth(Orientation(45f, 0f, 0f))
        assertEquals(45f, compass.degrees, 0.01f)
        assertEquals(-45f, compass.findViewById<android.view.View>(R.id.compass_rose_image).rotation, 0.01f)
    }
}
