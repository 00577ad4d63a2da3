/*
 * Supplies the dialog shown while a request loads; the default companion returns a ProgressDialog
 * whose message is the library's net_dialog_msg string.
 */
package app.net2

import android.app.Dialog
import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity
import com.drake.net.R

/**
 * Being a fun interface, it can be given as a lambda over the activity.
 */
fun interface LoadingDialogFactory {

    /**
     * 创建仅添加UI行为的加载框
     * @param activity FragmentActivity
     * @return Dialog 请使用系统组件如: ProgressDialog， AlertDialog 相关
     */
    fun createDialog(activity: FragmentActivity): Dialog

    companion object DefaultLoadingDialogFactory : LoadingDialogFactory {
        override fun createDialog(activity: FragmentActivity): Dialog {
            return ProgressDialog(activity).apply {
                setMessage(activity.getString(R.string.net_dialog_msg))
            }
        }
    }
}
