/*
 * A StateHandler that toggles state views: show adds a view that has no parent to the container
 * and otherwise makes it visible, while hide sets the view gone for every status except CONTENT.
 */
package app.view2

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import app.statelayout.StateHandler

class StateLayoutAdapter : StateHandler {
    override fun hide(container: StateLayout, state: View, status: Status, payload: Any?) {
        if (status != Status.CONTENT) {
            state.isGone = true
        }
    }

    override fun show(container: StateLayout, state: View, status: Status, payload: Any?) {
        if (state.parent == null) {
            container.addView(state)
        } else {
            state.isVisible = true
        }
    }
}
