package app.common

import androidx.annotation.StringRes
import com.drake.tooltip.toast

/**
 * 统一的 Toast 显示辅助工具。<br>
 * 提供带字符串消息和资源 ID 的消息显示方法。
 */
object ToastUtils2 {
    /**
     * 显示提供的消息 Toast。
     *
     * @param message 要显示的字符串消息。
     */
    @JvmStatic
    fun showToast(message: String) {
        toast(message)
    }

    /**
     * 显示由资源 id 标识的字符串资源的 Toast。
     *
     * @param resId 字符串资源 ID。
     */
    @JvmStatic
    fun showToastResId(@StringRes resId: Int) {
        // Callers pass the resource id directly and do not resolve the string themselves.
        toast(resId)
    }
}
