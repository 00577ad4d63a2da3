/*
 * Derives display values from one reading: the heading normalized to a full turn, its compass
 * point, and the bubble offsets from roll and pitch.
 */
package app.sensor

import androidx.annotation.StringRes
import com.sollevik.calendar.R
import ui.view.DimensionUtils

/**
 * Heading and tilt in degrees, as CompassCalculator derives them from a rotation vector.
 */
data class Orientation(val azimuth: Float, val pitch: Float, val roll: Float) {

    /** The heading from 0 to 360, 0 being north. */
    val degrees: Float
        get() = (azimuth + 360f) % 360f

    /**
     * Each point spans 45° centred on it. 350° gives (350 + 22.5) / 45 = 8, and 8 % 8 = 0, which
     * is NORTH; 30° gives 1, NORTHEAST.
     */
    val direction: Direction
        get() = Direction.values()[((degrees + 22.5f) / 45f).toInt() % 8]

    /** The level bubble's offset in pixels: it runs to the raised side, at most 40 dp. */
    val balanceX: Float
        get() = DimensionUtils.dpToPx(roll.coerceIn(-40f, 40f))

    val balanceY: Float
        get() = DimensionUtils.dpToPx(-pitch.coerceIn(-40f, 40f))

    /**
     * The order must stay clockwise from north, because direction picks a value by its position.
     */
    enum class Direction(@StringRes val labelResourceId: Int) {
        NORTH(R.string.direction_north),
        NORTHEAST(R.string.direction_northeast),
        EAST(R.string.direction_east),
        SOUTHEAST(R.string.direction_southeast),
        SOUTH(R.string.direction_south),
        SOUTHWEST(R.string.direction_southwest),
        WEST(R.string.direction_west),
        NORTHWEST(R.string.direction_northwest)
    }
}
