// Stand-in for FloatingX (com.petterp.floatingx.assist.helper), not served: the settings of a floating view
// shown inside one ViewGroup (content, start position, gravity), built with builder().
package com.petterp.floatingx.assist.helper

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.listener.control.IFxScopeControl
import com.petterp.floatingx.view.FxManagerView

class ScopeHelper private constructor(
    private val layoutView: View?,
    private val offsetX: Float,
    private val offsetY: Float,
    private val gravity: FxGravity
) {

    /** A control that adds the floating view to [group] when shown. */
    fun toControl(group: ViewGroup): IFxScopeControl<FrameLayout> = object : IFxScopeControl<FrameLayout> {
        private var managerView: FxManagerView? = null

        override fun show() {
            val content = layoutView ?: return
            val manager = managerView ?: FxManagerView(group.context).also { manager ->
                (content.parent as? ViewGroup)?.removeView(content)
                manager.addView(content)
                managerView = manager
            }
            if (manager.parent == null) {
                // x/y are distances from the edges the gravity names
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity.value
                )
                if (gravity == FxGravity.RIGHT_OR_BOTTOM) {
                    params.rightMargin = offsetX.toInt()
                    params.bottomMargin = offsetY.toInt()
                } else {
                    params.leftMargin = offsetX.toInt()
                    params.topMargin = offsetY.toInt()
                }
                group.addView(manager, params)
            }
            manager.visibility = View.VISIBLE
        }

        override fun cancel() {
            managerView?.let { group.removeView(it) }
            managerView = null
        }

        override fun getManagerView(): FxManagerView? = managerView
    }

    class Builder internal constructor() {
        private var layoutView: View? = null
        private var offsetX = 0f
        private var offsetY = 0f
        private var gravity = FxGravity.DEFAULT

        fun setLayoutView(view: View) = apply { layoutView = view }

        fun setX(x: Float) = apply { offsetX = x }

        fun setY(y: Float) = apply { offsetY = y }

        fun setGravity(gravity: FxGravity) = apply { this.gravity = gravity }

        fun build() = ScopeHelper(layoutView, offsetX, offsetY, gravity)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
