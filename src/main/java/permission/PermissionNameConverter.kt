/*
 * Only storage and media permissions have names; any other permission, or a null entry, adds
 * nothing.
 */
package permission

import android.Manifest
import android.content.Context
import com.sollevik.calendar.R

/**
 * Turns permission names into the names shown to the user, each name once.
 */
object PermissionNameConverter {

    fun permissionsToNames(context: Context, permissions: List<String?>?): List<String> {
        // A LinkedHashSet keeps first-seen order and drops repeats: READ_EXTERNAL_STORAGE and
        // WRITE_EXTERNAL_STORAGE together give one storage name.
        val names = LinkedHashSet<String>()
        // A null list gives an empty result.
        permissions?.forEach { permission ->
            when (permission) {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE ->
                    names.add(context.getString(R.string.common_permission_storage))

                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO ->
                    names.add(context.getString(R.string.common_permission_image_and_video))
            }
        }
        return names.toList()
    }
}
