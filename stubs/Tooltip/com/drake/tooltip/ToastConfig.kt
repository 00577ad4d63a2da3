// Stand-in for drake Tooltip (com.drake.tooltip), not served: where toasts get their context.
package com.drake.tooltip

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * Unlike the library, no initialize call is needed here.
 */
object ToastConfig {
    /** The running application. */
    val context: Application
        get() = Utils.getApp()
}
