/*
 * Shows a compass for one date, with five direction markers taken from that date's lunar calendar
 * entry, and lets the user pick which marker is highlighted. The date arrives as intent extras set
 * by start. onPageViewCreated converts it from a solar date to a Lunar, and that Lunar drives both
 * the compass view's marker angles and the detail text. Headings from the base activity's sensor
 * handling pass straight to the compass view. Tapping one of the five buttons recolors the
 * buttons, highlights the matching marker and loads a description from the app's init config.
 */
package com.sollevik.calendar.module.toolbox.compass_wh

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.common.EventTracker
import app.calendar.HiddenChannelChecker
import android.graphics.Color
import com.allen.library.shape.ShapeTextView
import com.blankj.utilcode.util.ActivityUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.common.config.model.CompassDescConfigItem
import com.sollevik.calendar.databinding.AlmanacCompassLayoutBinding
import com.sollevik.calendar.module.toolbox.compass_home.CompassHomeOrientationActivity
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import app.jsbridge.BridgeRecordStore
import app.sensor.Orientation
import ui.view.ClickUtils
import ui.view.DimensionUtils

class WHCompassActivity : BaseCompassActivity<AlmanacCompassLayoutBinding>() {

    /**
     * Set in onPageViewCreated before updatePositionButtons first reads it, and every button
     * handler depends on it.
     */
    private lateinit var lunar: Lunar

    companion object {
        // Opens the compass page for the given date from the top activity.
        fun start(
            year: Int,
            month: Int,
            day: Int
        ) {
            // The intent is built from whichever activity is on top, so callers need no Context of
            // their own.
            val activity = ActivityUtils.getTopActivity()
            val intent = Intent(activity, WHCompassActivity::class.java).apply {
                putExtra("year", year)
                putExtra("month", month)
                putExtra("day", day)
            }
            activity.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onAzimuthChanged(azimuth: Orientation) {
        binding.compassView.setAzimuth(azimuth)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // super must run first so the sensor manager exists before onResume registers the
        // listener.
        super.onPageViewCreated(savedInstanceState)
        BridgeRecordStore.addRecord("{\"type\":\"calendar\",\"value\":\"compass\"}")
        appBarView?.setup {
            setPageTitle("罗盘")
            getRightImageView().apply {
                visibility = View.VISIBLE
                val paddingSize = DimensionUtils.dpToPxInt(10f)
                setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
                setImageResource(R.drawable.iv_action_share)
                getRightTextView().setText(R.string.common_share)
                // Tapping the share icon tracks an event and opens the compass scheme from the
                // init config's share info.
                ClickUtils.setDebouncedClickDefault(this) {
                    EventTracker.trackEvent("compass_detail_share")
                    val shareInfo = AppInitConfig.loadInitInfo().share_info
                    ClickActionExecutor.openScheme(shareInfo?.compass)
                }
            }
        }

        // Missing extras fall back to the defaults given here.
        lunar = Solar.fromYmd(
            intent.getIntExtra("year", 2022),
            intent.getIntExtra("month", 11),
            intent.getIntExtra("day", 11)
        )
            .lunar

        // setDayPosition also highlights the 喜 marker, but the call to updatePositionButtons below
        // then moves the selection to the 财 button and marker.
        binding.compassView.setDayPosition(lunar)
        ClickUtils.setDebouncedClicksDefault(arrayOf<View>(
            binding.btnCai,
            binding.btnFu,
            binding.btnXi,
            binding.btnYang,
            binding.btnYing
        )) { v ->
            updatePositionButtons(v)
        }
        updatePositionButtons(binding.btnCai)

        ClickUtils.setDebouncedClickDefault(binding.ivBtnAnalyzeFengshuiForHome) {
            CompassHomeOrientationActivity.openOrientation(false)
        }

        // The home-orientation button is shown unless HiddenChannelChecker reports a hidden
        // channel.
        binding.ivBtnAnalyzeFengshuiForHome.visibility =
            if (HiddenChannelChecker.isHiddenChannel()) View.GONE else View.VISIBLE
    }

    /**
     * Every child of llDayPositionLayout is cast to ShapeTextView, so any other view type there
     * throws ClassCastException. The child that is the same instance as v gets the checked fill,
     * stroke and text colors, and all others get the unchecked ones. The description, the compass
     * marker and the detail line then follow the tapped button. A view that is not one of the five
     * buttons leaves every child unchecked and matches no branch.
     */
    @SuppressLint("SetTextI18n")
    private fun updatePositionButtons(v: View) {
        val llDayPositionLayout = binding.llDayPositionLayout
        val childCount = llDayPositionLayout.childCount
        for (i in 0 until childCount) {
            val child = llDayPositionLayout.getChildAt(i)
            val checked = v === child
            (child as ShapeTextView).shapeBuilder!!.setShapeSolidColor(
                Color.parseColor(
                    if (checked) "#D32D25" else "#FEEEED"
                )
            ).setShapeStrokeColor(
                Color.parseColor(
                    if (checked) "#D32D25"
                    else "#CF8226"
                )
            ).into(child)

            child.setTextColor(Color.parseColor(if (checked) "#FFFFFF" else "#CF8226"))
        }
        // The button's visible text is the lookup key, so it has to equal a config item's name.
        showDescription((v as TextView).text.toString())
        when (v) {
            binding.btnXi -> {
                binding.compassView.setCheckedPosition("喜")
                binding.tvDayPositionDetail.text = "喜神方位：${lunar.getDayPositionXiDesc()}"
            }

            binding.btnCai -> {
                binding.compassView.setCheckedPosition("财")
                binding.tvDayPositionDetail.text = "财神方位：${lunar.getDayPositionCaiDesc()}"
            }

            binding.btnFu -> {
                binding.compassView.setCheckedPosition("福")
                binding.tvDayPositionDetail.text = "福神方位：${lunar.getDayPositionFuDesc()}"
            }

            binding.btnYang -> {
                binding.compassView.setCheckedPosition("阳")
                binding.tvDayPositionDetail.text = "阳贵神方位：${lunar.getDayPositionYangGuiDesc()}"
            }

            binding.btnYing -> {
                binding.compassView.setCheckedPosition("阴")
                binding.tvDayPositionDetail.text = "阴贵神方位：${lunar.getDayPositionYinGuiDesc()}"
            }
        }
    }

    /**
     * Takes the first config item whose name equals name; with no match, the description text is
     * left as it was.
     */
    fun showDescription(name: String) {
        val compass: MutableList<CompassDescConfigItem> =
            AppInitConfig.loadInitInfo().compass
        val matched = compass.find { item: CompassDescConfigItem -> item.name == name }
        matched?.apply {
            binding.tvDayPositionDesc.setText(desc)
        }
    }
}
