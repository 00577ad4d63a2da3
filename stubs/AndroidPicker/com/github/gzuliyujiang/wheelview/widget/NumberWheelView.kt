// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview.widget), not served: a wheel of
// whole numbers.
package com.github.gzuliyujiang.wheelview.widget

import android.content.Context
import android.util.AttributeSet

open class NumberWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WheelView(context, attrs) {

    /** The numbers from [min] to [max] in steps of [step]. */
    fun setRange(min: Int, max: Int, step: Int) {
        setData((min..max step step.coerceAtLeast(1)).toList())
    }
}
