package com.sollevik.calendar.module.meditation

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.startup.tasks.ImageLoaderTask
import com.blankj.utilcode.util.Utils
import com.sollevik.calendar.R
import com.sollevik.calendar.module.meditation.flip_coin.FlipCoinActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Tapping the coin flips it for two seconds and then names the face it landed on. */
@RunWith(RobolectricTestRunner::class)
class FlipCoinTest {
    @Test
    fun tapFlipsTheCoin() {
        Utils.init(RuntimeEnvironment.getApplication())
        ImageLoaderTask().run("TASK_IMAGE_LOADER")
        val activity = Robolectric.buildActivity(FlipCoinActivity::class.java).setup().get()
        val tips = activity.findViewById<TextView>(R.id.tv_click_tips)
        activity.findViewById<View>(R.id.view_click_area).performClick()
        assertTrue(tips.text.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertTrue(tips.text.toString() in setOf("正面", "反面"))
    }
}
