// Stand-in for FloatingX (com.petterp.floatingx.listener.control), not served: controls one floating view
// shown inside a ViewGroup.
package com.petterp.floatingx.listener.control

import android.view.View
import com.petterp.floatingx.view.FxManagerView

interface IFxScopeControl<F : View> {
    fun show()

    fun cancel()

    fun getManagerView(): FxManagerView?
}
