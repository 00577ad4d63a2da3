/*
 * A floating view that is shown on, attached to and bound to an Activity.
 */
package floating.window

import android.app.Activity

/**
 * 浮窗View
 */
interface ActivityFloatingView: FloatingView {

    fun show(activity: Activity)

    fun attach(activity: Activity)

    fun getActivity(): Activity?
}
