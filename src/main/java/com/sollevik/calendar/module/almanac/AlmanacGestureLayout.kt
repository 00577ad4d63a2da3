/*
 * Lets the almanac page switch days by a swipe anywhere on its body. Every touch event passes
 * through a GestureDetector before normal dispatch. The detector's fling handler calls whatever
 * callback setHorizontalGestureCallback last stored.
 */
package com.sollevik.calendar.module.almanac

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

/**
 * The almanac page body, which reports a horizontal fling across it: the callback gets true for a
 * right-to-left fling and false for a left-to-right one. Vertical moves are left to the children.
 */
class AlmanacGestureLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var horizontalGestureCallback: ((isRightToLeft: Boolean) -> Unit)? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // e1 is nullable in this callback. Without the start point no distance can be
            // measured, so the fling is ignored.
            if (e1 == null) return false
            val dx = e2.x - e1.x
            val dy = e2.y - e1.y
            // Mostly sideways and at least 50px long, so a vertical scroll with a little drift is
            // not taken for a day change.
            if (abs(dx) > abs(dy) * 2 && abs(dx) > 50) {
                // Worked case: dx = -120 and dy = 40 pass both tests (120 > 80 and 120 > 50), so
                // the callback gets true. dx = 60 and dy = 40 fail the first test, because 60 <
                // 80.
                horizontalGestureCallback?.invoke(dx < 0)
                return true
            }
            return false
        }
    })

    fun setHorizontalGestureCallback(callback: (isRightToLeft: Boolean) -> Unit) {
        horizontalGestureCallback = callback
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Seen before the children, so a fling that starts on a clickable child still counts.
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
