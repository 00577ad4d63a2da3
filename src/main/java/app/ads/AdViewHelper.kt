/*
 * Detaching does nothing when the view is null or has no ViewGroup parent.
 */
package app.ads

import android.view.View
import android.view.ViewGroup

object AdViewHelper {
    /**
     * Removes an ad view from its current parent so it can be added to another container.
     */
    fun detach(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
