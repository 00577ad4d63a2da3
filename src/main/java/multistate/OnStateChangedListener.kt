/*
 * A single callback that receives the new state, the view shown for it and the tag of the switch.
 */
package multistate

import android.view.View
import com.ixvatec.scaffold.stateview.ViewState

/**
 * Told when a multi-state view has switched to [ViewState]; [data] is the tag the switch carried.
 */
interface OnStateChangedListener {

    fun onStateChanged(state: ViewState, view: View, data: Any?)
}
