/*
 * Gives each state view except content a top margin of the status bar height plus 95dp; the
 * content state is left unchanged.
 */
package com.sollevik.calendar.module.fishingpond.search

import android.widget.FrameLayout
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import multistate.OnStateChangedListener
import ui.view.DimensionUtils

/**
 * 设置状态切换的margin
 */
class StateViewMarginListener: OnStateChangedListener {
    override fun onStateChanged(state: com.ixvatec.scaffold.stateview.ViewState, stateView: android.view.View, payload: Any?) {
        if (state != com.ixvatec.scaffold.stateview.ViewState.CONTENT) {
            // The cast works only if the state view sits inside a FrameLayout.
            val layoutParams = stateView.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = UltimateBarX.getStatusBarHeight()+DimensionUtils.dpToPxInt(95F)
            stateView.layoutParams = layoutParams
        }
    }

}
