package app.view

import android.view.View

/**
 * 暴露一个 View
 */
interface ViewProvider {
    /** 当前 View */
    val view: View?
}
