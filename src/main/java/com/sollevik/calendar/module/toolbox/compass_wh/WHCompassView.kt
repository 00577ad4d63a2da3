/*
 * Draws a compass rose that turns against the device heading, with five letter markers on a circle
 * around it, one for each direction taken from a Lunar date. setDayPosition fills an
 * insertion-ordered map from marker view id to letter and angle, separates markers that share an
 * angle, and highlights one. After that, each setAzimuth call rotates the rose and reapplies
 * circular constraints for every marker. setCheckedPosition recolors markers by letter, and the
 * home-mode and center-icon switches only toggle visibility.
 */
package com.sollevik.calendar.module.toolbox.compass_wh

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import android.graphics.Color
import com.allen.library.shape.ShapeTextView
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.CompassViewBinding
import com.nlf.calendar.Lunar
import app.compass.CompassCalculator
import app.sensor.Orientation

class WHCompassView : ConstraintLayout {
    /**
     * The last heading passed to setAzimuth; outside code can read it, but only this class changes
     * it.
     */
    var degrees = 0f
        private set

    @IdRes
    private val roseImageId = R.id.compass_rose_image
    /**
     * Maps each marker view id to its letter and its angle in degrees, and insertion order decides
     * the order of markers within a group of equal angles.
     */
    private val positions = LinkedHashMap<Int, Pair<String, Int>>()
    private val binding = CompassViewBinding.bind(inflate(context, R.layout.compass_view, this))

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    // Positions sharing the same angle are spread 8 degrees apart around their common angle.
    private fun spreadOverlappingPositions() {
        val positionValues = positions.map { it.value.second }
        val uniquePositions = positionValues.distinct()
        val groupedPositions = uniquePositions.mapNotNull { pos ->
            val count = positions.count { pos == it.value.second }
            if (count > 1) {
                positions.entries.filter { pos == it.value.second }
            } else {
                null
            }
        }

        // Two markers at 90 give a pivot of 1, so index 0 moves to 90 - 8 + 4 = 86 and index 1 to
        // 90 + 8 - 4 = 94. Three markers at 90 give 82, 90 and 98. Only negative results are
        // wrapped, so three markers at 0 give 352, 0 and 8.
        for (positionsGroup in groupedPositions) {
            val pivot = positionsGroup.size / 2
            positionsGroup.forEachIndexed { index, entry ->
                // calculate needed offset
                var pos = entry.value.second
                if (positionsGroup.size % 2 == 0) {
                    // group of even size gets shifted by +/- 4 first
                    pos = if (index < pivot) {
                        pos - ((pivot - index) * 8) + 4
                    } else {
                        pos + ((index - pivot + 1) * 8) - 4
                    }
                } else {
                    if (index < pivot) {
                        pos -= (pivot - index) * 8
                    } else if (index > pivot) {
                        pos += (index - pivot) * 8
                    } // index == pivot stays the same
                }
                // wrap negative angles around
                if (pos < 0) pos += 360
                // update in map
                positions[entry.key] = Pair(entry.value.first, pos)
            }
        }
    }

    private fun createPosition(letter: String, direction: String): Pair<String, Int> {
        val degrees = CompassCalculator.directionToDegrees(direction)
        return Pair(letter, degrees)
    }

    fun setDayPosition(lunar: Lunar) {
        positions[R.id.tv_day_position_cai] = createPosition("财", lunar.getDayPositionCaiDesc())
        positions[R.id.tv_day_position_xi] = createPosition("喜", lunar.getDayPositionXiDesc())
        positions[R.id.tv_day_position_fu] = createPosition("福", lunar.getDayPositionFuDesc())
        positions[R.id.tv_day_position_yang] =
            createPosition("阳", lunar.getDayPositionYangGuiDesc())
        positions[R.id.tv_day_position_yin] =
            createPosition("阴", lunar.getDayPositionYinGuiDesc())
        spreadOverlappingPositions()
        setCheckedPosition("喜")
    }

    private fun applyCircleConstraints(set: ConstraintSet, degree: Float) {
        // The radius is half the rose's width, so markers sit on its edge, and before the rose is
        // laid out that width is 0.
        if (positions.isEmpty()) return
        val center = getRoseCenterX()

        positions.forEach { (id, pair) ->
            set.constrainCircle(id, roseImageId, center, pair.second + degree)
        }
    }

    private fun rotateRose(degree: Float) {
        binding.compassRoseImage.rotation = degree
    }

    private fun updateConstraints(degree: Float) {
        // Cloning the current layout keeps all other constraints and replaces only the markers'
        // circle constraints.
        val set = ConstraintSet().also { it.clone(this) }
        applyCircleConstraints(set, degree)
        set.applyTo(this)
    }

    /**
     * The rose and the markers both get the negated heading, so the markers stay fixed to the
     * rose. For example, with azimuth 30 the rose turns to -30 and a marker stored at 90 is placed
     * at 60.
     */
    fun setAzimuth(azimuth: Orientation) {
        degrees = azimuth.degrees
        rotateRose(-azimuth.degrees)
        updateConstraints(-azimuth.degrees)
    }

    private fun getRoseCenterX() = binding.compassRoseImage.width / 2

    /**
     * Marker text is reset from the map each time. The marker whose letter equals letter gets the
     * checked colors and all others the unchecked ones, so an unknown letter leaves none checked.
     */
    fun setCheckedPosition(letter: String) {
        positions.forEach { (id, pair) ->
            val marker = findViewById<ShapeTextView>(id)
            val checked = TextUtils.equals(letter, pair.first)
            marker.text = pair.first
            marker.setTextColor(Color.parseColor(if (checked) "#FFFFFF" else "#CF8226"))

            marker.shapeBuilder!!.setShapeSolidColor(Color.parseColor(if (checked) "#D32D25" else "#FFFFFF"))
                .setShapeStrokeColor(
                    Color.parseColor(
                        if (checked) "#D32D25"
                        else "#CF8226"
                    )
                )
                .into(marker)
        }
    }

    /**
     * The house-orientation page shows no god positions, so their markers are hidden there.
     */
    fun enableHomeMode(enable: Boolean) {
        val visibility = if (enable) View.GONE else View.VISIBLE
        binding.tvDayPositionCai.visibility = visibility
        binding.tvDayPositionXi.visibility = visibility
        binding.tvDayPositionFu.visibility = visibility
        binding.tvDayPositionYang.visibility = visibility
        binding.tvDayPositionYin.visibility = visibility
    }

    fun setCenterVisible(visible: Boolean) {
        binding.ivDirectionIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
