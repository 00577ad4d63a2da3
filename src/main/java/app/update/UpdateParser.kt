package app.update

import app.location.DeviceInfo
import com.blankj.utilcode.util.h_2
import com.sollevik.calendar.lib.network.HttpResult
import com.xuexiang.xupdate.entity.DownloadEntity
import com.xuexiang.xupdate.entity.UpdateEntity
import com.blankj.utilcode.util.GsonUtils
import parser.BaseUpdateParser
import ui.view.KeyValueStore
import utils.UpdateHelper

internal class UpdateParser : BaseUpdateParser() {
    public override fun parseJson(json: String): UpdateEntity {
        val updateEntity = UpdateEntity()
        val httpResult = HttpResult()
        httpResult.parse(json)

        if (httpResult.code > 0) {
            val updateBody = GsonUtils.getGson().fromJson(
                httpResult.data,
                GsonUtils.getMapType(String::class.java, String::class.java)
            ) as Map<String, String>

            val lastVersionName = updateBody["version"] ?: "1.0"

            updateEntity.setHasUpdate(lastVersionName.compareTo(DeviceInfo.getAppVersionName2()) > 0)
            updateEntity.setUpdateContent(updateBody["info"])
            updateEntity.setVersionName(lastVersionName)
            updateEntity.setForce(updateBody["force_update"] == "2")
            updateEntity.setIsIgnorable(!updateEntity.isForce())

            val downloadEntity = DownloadEntity()

            downloadEntity.setDownloadUrl(updateBody["package_url"])

            updateEntity.setDownLoadEntity(downloadEntity)

            showReminderIfDue(updateEntity, updateBody)
        }

        return updateEntity
    }

    fun showReminderIfDue(updateEntity: UpdateEntity, updateBody: Map<String, String>) {
        if (!KeyValueStore.get().containsKey("upgrade_last_request_time")) {
            KeyValueStore.get().putLong("upgrade_last_request_time", System.currentTimeMillis())
        }

        // An ignored version is prompted again once "prompt_frequency" days have passed
        if (UpdateHelper.isIgnoredVersion(h_2.a(), updateEntity.getVersionName())) {
            val lastReminderDays = (updateBody["prompt_frequency"] ?: "0").toLong()
            val lastReminderTime =
                KeyValueStore.get().getLong("upgrade_last_request_time", 0)
            val diffTime = System.currentTimeMillis() - lastReminderTime

            if (diffTime > 1000L * 60 * 60 * 24 * lastReminderDays) {
                UpdateHelper.saveIgnoredVersion(h_2.a(), "")
                KeyValueStore.get().putLong("upgrade_last_request_time", System.currentTimeMillis())
            }
        }
    }
}
