// Stand-in for drake Net (not served): a request scope that shows a loading dialog while it runs.
package com.drake.net.scope

import android.app.Dialog
import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.drake.net.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class DialogCoroutineScope(
    val activity: FragmentActivity,
    var dialog: Dialog? = null,
    val cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher
) : NetCoroutineScope(activity, Lifecycle.Event.ON_DESTROY, dispatcher) {

    override fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        // The default dialog here is always a ProgressDialog. Drake Net gets it from
        // NetConfig.dialogFactory instead.
        val shown = dialog ?: ProgressDialog(activity).apply { setMessage(activity.getString(R.string.net_dialog_msg)) }
        dialog = shown
        shown.setCancelable(cancelable)
        shown.setOnCancelListener { cancel() }
        if (!activity.isFinishing) shown.show()
        return super.launch {
            try {
                block()
            } finally {
                activity.runOnUiThread { if (shown.isShowing) shown.dismiss() }
            }
        }
    }
}
