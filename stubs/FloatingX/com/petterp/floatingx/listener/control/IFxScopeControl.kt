// Stand-in for FloatingX (com.petterp.floatingx.listener.control), not served: controls one floating view
// shown inside a ViewGroup.
package com.petterp.floatingx.listener.control

import android.view.View
import com.petterp.floatingx.view.FxManagerView
import com.petterp.floatingx.view.FxViewHolder

interface IFxScopeControl<F : View> {
    fun show()

    fun hide()

    fun cancel()

    fun isShow(): Boolean

    fun getManagerView(): FxManagerView?

    fun getView(): View?

    fun getViewHolder(): FxViewHolder?
}
