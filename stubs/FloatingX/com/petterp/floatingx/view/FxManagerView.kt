// Stand-in for FloatingX (com.petterp.floatingx.view), not served: the frame that holds the floating content
// inside its parent; it is dragged with a finger and kept inside the parent, while taps still reach the content.
package com.petterp.floatingx.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import com.petterp.floatingx.util.coerceInFx
import kotlin.math.abs

@SuppressLint("ViewConstructor")
class FxManagerView(context: Context) : FrameLayout(context) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startX = 0f
    private var startY = 0f
    private var dragging = false

    /** Moves to ([x], [y]) within the parent, sliding there when [useAnimation]. */
    fun moveLocation(x: Float, y: Float, useAnimation: Boolean) {
        if (!isLaidOut) {
            // not placed yet (or its page is hidden): move by the same distance once it is laid out
            val dx = x - this.x
            val dy = y - this.y
            doOnLayout { moveLocation(this.x + dx, this.y + dy, useAnimation) }
            return
        }
        val parentView = parent as? View
        val maxX = ((parentView?.width ?: 0) - width).toFloat().coerceAtLeast(0f)
        val maxY = ((parentView?.height ?: 0) - height).toFloat().coerceAtLeast(0f)
        val toX = x.coerceInFx(0f, maxX)
        val toY = y.coerceInFx(0f, maxY)
        if (useAnimation) {
            animate().x(toX).y(toY).setDuration(200).start()
        } else {
            this.x = toX
            this.y = toY
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                startX = x
                startY = y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(event.rawX - downX) > touchSlop || abs(event.rawY - downY) > touchSlop) {
                dragging = true
            }
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                startX = x
                startY = y
            }
            MotionEvent.ACTION_MOVE -> moveLocation(startX + event.rawX - downX, startY + event.rawY - downY, false)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }
}
