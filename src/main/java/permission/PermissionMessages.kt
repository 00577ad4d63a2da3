/*
 * Builds a text explaining the requested permissions, with one line for each permission name. Each
 * line holds the name, a colon string resource and a fixed reason. Names come from
 * PermissionNameConverter and are matched to reasons by comparing them with localized string
 * resources.
 */
package permission

import com.blankj.utilcode.util.StringUtils
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.sollevik.calendar.R
import kotlin.jvm.JvmStatic

object PermissionMessages {
    /**
     * 获取权限描述
     */
    @JvmStatic
    fun buildPermissionMessage(context: Context, list: List<String?>?): String {
        val builder = StringBuilder()
        for (permission in PermissionNameConverter.permissionsToNames(context, list)) {
            builder.append(permission)
                .append(context.getString(R.string.common_permission_colon))
                .append(getPermissionReason(context, permission))
                .append("\n")
        }
        // Trimming removes the final newline, and an empty name list yields an empty string.
        return builder.toString().trim { it <= ' ' }
    }

    @JvmStatic
    fun getPermissionReason(context: Context?, permission: String?): String {
        LogUtils.e(permission)
        // Any unmatched name, including null, gets the generic reason.
        return when {
            permission == StringUtils.getString(R.string.common_permission_storage) -> "用于读取、写入外部存储（选择图片、保存图片）"
            permission == StringUtils.getString(R.string.common_permission_image_and_video) -> "用于选择图片、视频"
            else -> "保证功能正常运行"
        }
    }
}
