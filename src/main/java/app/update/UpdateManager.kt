package app.update

import app.http.HttpRequestBuilder
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import updater.Updater

object UpdateManager {
    private var initialized = false

    fun checkUpdate() {
        val url: String = HttpRequestBuilder.create("v1/common/update").setMethod(1).build().getUrl()

        Updater.newBuild(ActivityUtils.getTopActivity()).updateUrl(url).updateParser(UpdateParser()).updatePrompter(UpdatePrompt())
            .update()
    }

    fun checkUpdateDelayed(delayMillis: Long) {
        if (!initialized) {
            val config = Updater.get()
                .setDebug(false)
                .setWifiOnly(true)
                .setGetRequest(false)

            config.setHttpService(NetworkClient()).init(Utils.getApp())

            initialized = true
        }

        ThreadUtils.runOnUiThreadDelayed({ checkUpdate() }, delayMillis)
    }
}
