/*
 * Describes permission groups as Triples of dialog title, description and Android permission
 * names, and requests the ones not yet granted behind an explanatory dialog. requestPermissions
 * drops groups that are already granted and calls onGranted at once when none remain; otherwise it
 * lists every remaining group in a styled message. 同意 merges their arrays into one PermissionUtils
 * request that reports to the caller's callback, while 拒绝 only dismisses, so the callback gets no
 * call on that path.
 */
package app.common

import android.Manifest
import android.os.Build
import androidx.appcompat.app.AlertDialog
import android.graphics.Color
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ActivityUtils
import ui.view.DimensionUtils

object PermissionHelper {
    @JvmField
    val LOCATION_PERMISSION = Triple(
        "位置权限",
        "允许应用获取位置信息",
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
    )

    @JvmField
    val CAMERA_PERMISSION = Triple(
        "相机权限",
        "允许应用访问摄像头进行拍照",
        arrayOf(Manifest.permission.CAMERA)
    )

    fun getLocationPermission(): Triple<String, String, Array<String>> {
        return LOCATION_PERMISSION
    }

    fun getStoragePermission(): Triple<String, String, Array<String>> {
        val permissions = mutableListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // On Android 11 (R) and later, saving to the album goes through MediaStore and needs no
        // storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On those versions the group carries an empty permission array.
            permissions.clear()
        }
        return Triple(
            "存储权限",
            "允许应用读取、写入外部存储",
            permissions.toTypedArray()
        )
    }

    fun getCameraPermission(): Triple<String, String, Array<String>> {
        return CAMERA_PERMISSION
    }

    fun requestPermissions(
        permissions: List<Triple<String, String, Array<String>>>,
        callback: PermissionUtils.SimpleCallback
    ) {
        val unGrantedPermissionList = mutableListOf<Triple<String, String, Array<String>>>()
        for (permission in permissions) {
            // A group is kept for the dialog when PermissionUtils.isGranted returns false for its
            // full array.
            if (!PermissionUtils.isGranted(*permission.third)) {
                unGrantedPermissionList.add(permission)
            }
        }

        if (unGrantedPermissionList.isEmpty()) {
            callback.onGranted()
            return
        }

        // The header line is grey 14sp text; each group then adds a blank line, a bold 16sp title
        // in darker grey and a lighter 14sp description.
        val spanUtils = SpanUtils.with(null)
            .append("为了您能正常使用，需要以下权限\n")
            .setForegroundColor(Color.parseColor("#666666"))
            .setFontSize(DimensionUtils.spToPxInt(14f), false)

        // Each group adds its title line and its description line.
        unGrantedPermissionList.forEach { permission ->
            spanUtils.appendLine()
                .appendLine(permission.first)
                .setForegroundColor(Color.parseColor("#333333"))
                .setFontSize(DimensionUtils.spToPxInt(16f), false)
                .setBold()
                .appendLine(permission.second)
                .setForegroundColor(Color.parseColor("#999999"))
                .setFontSize(DimensionUtils.spToPxInt(14f), false)
        }

        val permissionDesc = spanUtils.create()

        val dialogBuilder =
            AlertDialog.Builder(ActivityUtils.getTopActivity()).setTitle("权限申请").setMessage(permissionDesc)
                .setPositiveButton("同意") { dialog, _ ->
                    dialog.dismiss()
                    // Flattens the groups in list order, e.g. ungranted location and camera groups
                    // yield ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION and CAMERA in a single
                    // request.
                    val permissionArrays = unGrantedPermissionList.map { it.third }
                    val permissions = mutableListOf<String>()
                    permissionArrays.forEach { permissions.addAll(it) }

                    PermissionUtils.permission(*permissions.toTypedArray()).callback(callback).request()
                }
                .setNegativeButton("拒绝") { dialog, _ ->
                    dialog.dismiss()
                }
        dialogBuilder.show()
    }
}
