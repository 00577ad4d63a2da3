// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker.widget), not served: a row of
// wheels. A subclass names its layout and wheels; this layout listens to all of them, and while one wheel
// turns the others are disabled, so linked wheels are never read half-way.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView

abstract class BaseWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), OnWheelChangedListener {

    init {
        orientation = HORIZONTAL
        val layout = provideLayoutRes()
        if (layout != 0) View.inflate(context, layout, this)
        onInit(context)
        provideWheelViews().forEach { it.setOnWheelChangedListener(this) }
    }

    /** The layout put into this one; 0 when the wheels are made in code. */
    protected open fun provideLayoutRes(): Int = 0

    protected open fun onInit(context: Context) {}

    protected abstract fun provideWheelViews(): List<WheelView>

    override fun onWheelScrolled(view: WheelView, offset: Int) {}

    override fun onWheelSelected(view: WheelView, position: Int) {}

    override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
        val idle = state == WheelView.SCROLL_STATE_IDLE
        provideWheelViews().forEach { if (it !== view) it.isEnabled = idle }
    }

    override fun onWheelLoopFinished(view: WheelView) {}

    internal fun addWheel(view: View, weight: Float = 1f) {
        addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, weight))
    }
}
