/*
 * Lets the user find the facing direction of their house with the compass, then stores that
 * bearing and opens the "html/tool/bazhai" web page with it. BaseCompassActivity supplies sensor
 * readings through onAzimuthChanged, which updates the dial and the current-direction label.
 * openOrientation is the entry point. If a bearing is already stored under
 * HOME_ORIENT_DEGREES_KEY, it goes straight to the web page; otherwise it starts this activity.
 * Pressing confirm saves the bearing, shown on the dial to two decimals, and then closes the
 * screen.
 */
package com.sollevik.calendar.module.toolbox.compass_home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.StringUtils
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.databinding.CompassHomeOrientationBinding
import com.sollevik.calendar.module.toolbox.compass_wh.BaseCompassActivity
import app.sensor.Orientation
import app.common.EventTracker
import ui.view.ClickUtils
import ui.view.KeyValueStore

class CompassHomeOrientationActivity : BaseCompassActivity<CompassHomeOrientationBinding>() {

    companion object {
        const val HOME_ORIENT_DEGREES_KEY = "home_orient_degrees"

        // load home direction
        fun openOrientation(fast:Boolean = false) {
            // A missing key falls back to the empty string, which is read as "no saved direction".
            val homeOriDegrees = KeyValueStore.get().getString(HOME_ORIENT_DEGREES_KEY, "") ?: ""
            // fast=true blanks the stored value so the compass screen always opens. For example,
            // with "123.45" saved, fast=false opens the web page with angle 123.45, while
            // fast=true starts this activity.
            val degrees = if (fast) "" else homeOriDegrees
            if (degrees.isEmpty()) {
                val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                activity.startActivity(
                    Intent(
                        activity,
                        CompassHomeOrientationActivity::class.java
                    )
                )
            } else {
                saveAndOpenBazhai(degrees)
            }
        }

        /**
         * The value is written back before opening the page, so later openOrientation calls
         * without fast reuse it.
         */
        private fun saveAndOpenBazhai(degrees:String){
            KeyValueStore.get().putString(HOME_ORIENT_DEGREES_KEY, degrees)
            EventTracker.trackEvent("almanac_compass__house_geomancy")
            ClickActionExecutor.openWebView(
                "html/tool/bazhai",
                hashMapOf("angle" to degrees, "style" to "red")
            )
        }
    }

    override fun onAzimuthChanged(azimuth: Orientation) {
        binding.compassView.setAzimuth(azimuth)
        binding.tvDayPositionDetail.text = "当前方位:${StringUtils.getString(azimuth.direction.labelResourceId)}"
    }

    private fun showCorrectionDialog() {
        AlertDialog.Builder(this)
            .setMessage("若手机指南针不灵敏,可以站在室外开阔地带，拿起手机绕8字型摇动几圈校准")
            .setPositiveButton("我知道了") { dialog, which ->
                dialog.dismiss()
            }
            .show()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        super.onPageViewCreated(savedInstanceState)
        appBarView?.setup {
            setPageTitle("确定家宅坐向")
        }
        binding.apply {
            tvDayPositionDesc.text = "站在大门外，背对大门\n水平摆放罗盘，稳定后点击确定按钮"

            compassView.enableHomeMode(true)

            // Inside binding.apply, this is the binding, so the activity is bound as context to
            // reach its own methods from the click lambdas.
            this@CompassHomeOrientationActivity.let { context->
                ClickUtils.setDebouncedClickDefault(
                    ivQa,
                    View.OnClickListener { v: View? ->
                        EventTracker.trackEvent("residential_orientation__correction")
                        context.showCorrectionDialog()
                    })

                ClickUtils.setDebouncedClickDefault(
                    ivConfirm,
                    View.OnClickListener { v: View? ->
                        EventTracker.trackEvent("residential_orientation__confirm")
                        // The dial reading is formatted to two decimals, so 87.456 becomes "87.46"
                        // before it is stored and passed as the angle.
                        saveAndOpenBazhai("${String.format("%.2f", compassView.degrees)}")

                        // Finishing means that going back from the web page does not return to
                        // this compass screen.
                        context.finish()
                    })
            }

        }


    }
}
