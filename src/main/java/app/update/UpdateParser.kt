/*
 * Turns the update endpoint's JSON into an UpdateEntity for the update library. HttpResult unwraps
 * the response first. When its code is positive, the data field is read as a string map, its
 * version is compared with the installed one, and the entity is filled in with the download URL.
 * Before the entity is returned, showReminderIfDue may clear a version the user ignored earlier. A
 * code of zero or less returns an empty entity.
 */
package app.update

import app.location.DeviceInfo
import com.blankj.utilcode.util.Utils
import com.sollevik.calendar.lib.network.HttpResult
import com.xuexiang.xupdate.entity.DownloadEntity
import com.xuexiang.xupdate.entity.UpdateEntity
import com.blankj.utilcode.util.GsonUtils
import com.xuexiang.xupdate.proxy.impl.AbstractUpdateParser
import ui.view.KeyValueStore
import com.xuexiang.xupdate.utils.UpdateUtils

internal class UpdateParser : AbstractUpdateParser() {
    public override fun parseJson(json: String): UpdateEntity {
        val updateEntity = UpdateEntity()
        val httpResult = HttpResult()
        httpResult.parse(json)

        if (httpResult.code > 0) {
            val updateBody = GsonUtils.getGson().fromJson(
                httpResult.data,
                GsonUtils.getMapType(String::class.java, String::class.java)
            ) as Map<String, String>

            // A response without "version" falls back to "1.0".
            val lastVersionName = updateBody["version"] ?: "1.0"

            updateEntity.setHasUpdate(compareVersions(lastVersionName, DeviceInfo.getAppVersionName()) > 0)
            updateEntity.setUpdateContent(updateBody["info"])
            updateEntity.setVersionName(lastVersionName)
            // The update is forced only when force_update is exactly "2", and a forced update is
            // never ignorable.
            updateEntity.setForce(updateBody["force_update"] == "2")
            updateEntity.setIsIgnorable(!updateEntity.isForce())

            val downloadEntity = DownloadEntity()

            downloadEntity.setDownloadUrl(updateBody["package_url"])

            updateEntity.setDownLoadEntity(downloadEntity)

            showReminderIfDue(updateEntity, updateBody)
        }

        return updateEntity
    }

    /**
     * Compares dot-separated parts as numbers, using only each part's leading digits, and counts
     * missing or non-numeric parts as 0. For example, "1.10" against "1.9" compares 10 with 9 and
     * is positive, and "2" equals "2.0".
     */
    private fun compareVersions(a: String, b: String): Int {
        val pa = a.split(".")
        val pb = b.split(".")
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrNull(i)?.trim()?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            val y = pb.getOrNull(i)?.trim()?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            if (x != y) return x.compareTo(y)
        }
        return 0
    }

    fun showReminderIfDue(updateEntity: UpdateEntity, updateBody: Map<String, String>) {
        // Seeds the timestamp on the first check, so the interval below counts from then.
        if (!KeyValueStore.get().containsKey("upgrade_last_request_time")) {
            KeyValueStore.get().putLong("upgrade_last_request_time", System.currentTimeMillis())
        }

        // An ignored version is prompted again once "prompt_frequency" days have passed
        if (UpdateUtils.isIgnoreVersion(Utils.getApp(), updateEntity.getVersionName())) {
            // This is a number of days, and 0 when the key is absent.
            val lastReminderDays = (updateBody["prompt_frequency"] ?: "0").toLong()
            val lastReminderTime =
                KeyValueStore.get().getLong("upgrade_last_request_time", 0)
            val diffTime = System.currentTimeMillis() - lastReminderTime

            // With a frequency of 3, more than 259,200,000 ms must pass. With a frequency of 0,
            // any later check qualifies.
            if (diffTime > 1000L * 60 * 60 * 24 * lastReminderDays) {
                // Overwrites the stored ignored version and restarts the interval from now.
                UpdateUtils.saveIgnoreVersion(Utils.getApp(), "")
                KeyValueStore.get().putLong("upgrade_last_request_time", System.currentTimeMillis())
            }
        }
    }
}
