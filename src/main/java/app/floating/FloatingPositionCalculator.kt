/*
 * Remembers the floating view's last position and turns it into coordinates clamped to given
 * bounds. updatePosition must run first to record x, y, the parent half x lies in and the
 * fixedEdge flag; otherwise the clamps read the initial zeros. updateScreenSize sets sizeChanged
 * when the dp screen size differs, and calculateSize clears it.
 */
package app.floating

import android.content.res.Configuration

import app.config.FloatingConfig

import com.petterp.floatingx.util.coerceInFx

internal class FloatingPositionCalculator {
    private var screenWidthDp = 0
    private var screenHeightDp = 0
    private var posX = 0f
    private var posY = 0f
    private var leftSide = false
    private var fixedEdge = false
    private var sizeChanged = false

    fun calculateSize(minW: Float, maxW: Float, minH: Float, maxH: Float): Pair<Float, Float> {
        val w = clampX(minW, maxW)
        val h = clampY(minH, maxH)
        sizeChanged = false
        return Pair(w, h)
    }

    fun clampX(minW: Float, maxW: Float): Float {
        // With a fixed edge the view snaps to the half of the parent it was in
        if (fixedEdge) return if (leftSide) minW else maxW
        return posX.coerceInFx(minW, maxW)
    }

    fun clampY(minH: Float, maxH: Float): Float {
        return posY.coerceInFx(minH, maxH)
    }

    fun updatePosition(x: Float, y: Float, parentW: Float, config: FloatingConfig): FloatingPositionCalculator {
        posX = x
        posY = y
        // With parentW 1080 the midpoint is 540, so x 500 counts as left and x 540 counts as
        // right.
        leftSide = x < parentW / 2
        fixedEdge = config.fixedEdge
        return this
    }

    fun updateScreenSize(config: Configuration): Boolean {
        // Both stored sizes start at 0, so the first call returns true for any nonzero screen
        // size.
        val changed = config.screenWidthDp != screenWidthDp || config.screenHeightDp != screenHeightDp
        screenWidthDp = config.screenWidthDp
        screenHeightDp = config.screenHeightDp
        sizeChanged = changed
        return changed
    }

    fun isSizeChanged(): Boolean = sizeChanged
}
