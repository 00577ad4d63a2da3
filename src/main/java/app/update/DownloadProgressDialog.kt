/*
 * Every change is posted to the UI thread, so the single dialog field is only touched there. show
 * replaces an open dialog, and setProgress and dismiss do nothing when none is open.
 */
package app.update

import android.app.ProgressDialog
import android.content.Context
import com.blankj.utilcode.util.ThreadUtils

/**
 * The one progress dialog of the update download; progress may be set from the download thread.
 */
@Suppress("DEPRECATION")
object DownloadProgressDialog {
    private var dialog: ProgressDialog? = null

    fun show(context: Context?, title: String, cancelable: Boolean) {
        // A null context leaves any current dialog as it is.
        context ?: return
        ThreadUtils.runOnUiThread {
            dialog?.dismiss()
            dialog = ProgressDialog(context).apply {
                setTitle(title)
                setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                // Progress is a percentage, so setProgress takes 0 to 100.
                max = 100
                setCancelable(cancelable)
                show()
            }
        }
    }

    fun setProgress(progress: Int) {
        ThreadUtils.runOnUiThread { dialog?.progress = progress }
    }

    fun dismiss() {
        ThreadUtils.runOnUiThread {
            dialog?.dismiss()
            dialog = null
        }
    }
}
