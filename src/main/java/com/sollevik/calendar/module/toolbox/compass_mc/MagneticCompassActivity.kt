/*
 * A standalone compass page at the "/toolbox/magnetic_compass" route. It uses a dark, transparent
 * status bar and a dark app bar, and it hides the permission, address and longitude/latitude
 * views. Each reading from BaseCompassActivity goes to the compass view and to the angle and
 * direction labels.
 */
package com.sollevik.calendar.module.toolbox.compass_mc

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sollevik.calendar.databinding.MagenticCompassBinding
import com.sollevik.calendar.module.toolbox.compass_wh.BaseCompassActivity
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import android.graphics.Color
import app.sensor.Orientation

@Route(path = "/toolbox/magnetic_compass")
class MagneticCompassActivity : BaseCompassActivity<MagenticCompassBinding>() {

    override fun setupStatusBar() {
        statusBarOnly {
            // light is false to match the dark #272727 app bar set in onPageViewCreated.
            light = false
            transparent()
        }
    }
    
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        super.onPageViewCreated(savedInstanceState)

        appBarView?.setup{
            setBackgroundColor(Color.parseColor("#272727"))
            setPageTitle("指南针")
        }

        binding.apply {
            tvApplyLocPermission.visibility = View.GONE
            tvAddress.visibility = View.GONE
            tvLonLat.visibility = View.GONE

        }
     }

    override fun onAzimuthChanged(azimuth: Orientation) {
        binding.compassView.setAzimuth(azimuth)
        // toInt truncates rather than rounds, so 359.8 is shown as "359°".
        binding.tvAngle.text = "${azimuth.degrees.toInt()}°"
        binding.tvDirection.text = resources.getString(azimuth.direction.labelResourceId)

    }


}
