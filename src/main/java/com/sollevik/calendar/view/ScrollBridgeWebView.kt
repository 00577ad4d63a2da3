/*
 * A bridge web view that passes its scroll changes and the start and end of each touch to optional
 * listeners, while keeping the base class's own handling.
 */
package com.sollevik.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.smallbuer.jsbridge.core.BridgeWebView

class ScrollBridgeWebView(context: Context, attributeSet: AttributeSet? = null) :
    BridgeWebView(context, attributeSet) {

    var customScrollChangedListener: OnScrollChangedListener? = null
    private var fingerActionListener: OnFingerActionListener? = null

    /**
     * The base handling runs first, then the listener gets the same new and old offsets; with no
     * listener set, nothing extra happens.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        customScrollChangedListener?.onScrollChanged(l, t, oldl, oldt)
    }

    /**
     * Only ACTION_DOWN and ACTION_UP are reported. Moves and cancels go straight to the base
     * class, and its result is returned, so event consumption is unchanged.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                fingerActionListener?.onFingerAction(MotionEvent.ACTION_DOWN)
            }

            MotionEvent.ACTION_UP -> {
                fingerActionListener?.onFingerAction(MotionEvent.ACTION_UP)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Replaces any earlier listener.
     */
    fun setOnFingerActionCallBack(onFingerActionCallBack: OnFingerActionListener) {
        this.fingerActionListener = onFingerActionCallBack
    }

    interface OnScrollChangedListener {
        fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    /**
     * 1 手指抬起
     * 0 手指触摸
     */
    interface OnFingerActionListener {
        fun onFingerAction(action: Int)
    }
}
