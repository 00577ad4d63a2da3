/*
 * Custom compass widget that turns the dial against the heading and moves the four direction
 * markers and the balance indicator to match. Every setAzimuth call rotates the dial image and
 * rebuilds the layout constraints from the latest reading. The widget is hidden whenever its size
 * changes and shown again on the next reading, because the marker radius depends on the dial
 * width.
 */
package com.sollevik.calendar.module.toolbox.compass_mc

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.McCompassViewLayoutBinding
import app.sensor.Orientation

class MCompassView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val binding: McCompassViewLayoutBinding = McCompassViewLayoutBinding.bind(inflate(context, R.layout.mc_compass_view_layout, this))

    @IdRes
    private val dialId = R.id.iv_mc_dial

    private fun setDialRotation(degrees: Float) {
        binding.ivMcDial.rotation = degrees
    }

    /**
     * The marker radius is half the dial width minus 24% of it. For a 400 px dial, that is 200 -
     * 96 = 104 px.
     */
    private fun computeDialOffset(directionTipsRatio: Float): Int =
        (binding.ivMcDial.width / 2) - (binding.ivMcDial.width * directionTipsRatio).toInt()

    // 将四个方向标识按角度环绕表盘定位
    private fun constrainDirections(constraintSet: ConstraintSet, degrees: Float) {
        val dialOffset = computeDialOffset(0.24f)
        // Circle-constraint angles run clockwise from the top, so each marker is a further 90° on.
        // For example, azimuth 30 gives north at -30 and east at 60.
        constraintSet.constrainCircle(
            R.id.iv_direction_north,
            dialId,
            dialOffset,
            degrees
        )
        constraintSet.constrainCircle(
            R.id.iv_direction_east,
            dialId,
            dialOffset,
            degrees + 90
        )
        constraintSet.constrainCircle(
            R.id.iv_direction_south,
            dialId,
            dialOffset,
            degrees + 180
        )
        constraintSet.constrainCircle(
            R.id.iv_direction_west,
            dialId,
            dialOffset,
            degrees + 270
        )
    }

    private fun applyBalanceTranslation(constraintSet: ConstraintSet, azimuth: Orientation) {
        constraintSet.setTranslation(
            R.id.iv_mc_balance,
            azimuth.balanceX,
            azimuth.balanceY
        )
    }

    private fun updateLayout(degrees: Float, azimuth: Orientation) {
        val constraintSet = ConstraintSet()
        // Cloning the current constraints keeps every other layout rule intact. Only the markers
        // and the balance translation are changed before the set is applied back.
        constraintSet.clone(this)

        constrainDirections(constraintSet, degrees)
        applyBalanceTranslation(constraintSet, azimuth)

        constraintSet.applyTo(this)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 隐藏
        visibility = View.INVISIBLE
    }

    fun setAzimuth(azimuth: Orientation) {
        // The heading is negated so the dial turns the other way, keeping its north mark toward
        // magnetic north.
        val degrees = -azimuth.degrees
        setDialRotation(degrees)
        updateLayout(degrees, azimuth)
        visibility = VISIBLE
    }
}
