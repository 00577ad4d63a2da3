// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview.contract), not served: how a
// wheel shows an item, and what it reports while it turns.
package com.github.gzuliyujiang.wheelview.contract

import com.github.gzuliyujiang.wheelview.widget.WheelView

fun interface WheelFormatter {
    fun formatItem(item: Any): String
}

interface OnWheelChangedListener {
    fun onWheelScrolled(view: WheelView, offset: Int)

    fun onWheelSelected(view: WheelView, position: Int)

    fun onWheelScrollStateChanged(view: WheelView, state: Int)

    fun onWheelLoopFinished(view: WheelView)
}
