package app.update

import app.http.HttpRequestBuilder
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.a_2
import com.blankj.utilcode.util.h_2
import updater.Updater

object UpdateManager {
    private var initialized = false

    fun checkUpdate() {
        val url: String = HttpRequestBuilder.create("v1/common/update").setMethod(1).build().requestUrl

        Updater.newBuild(a_2.P()).updateUrl(url).updateParser(UpdateParser()).updatePrompter(UpdatePrompt())
            .update()
    }

    fun checkUpdateDelayed(delayMillis: Long) {
        if (!initialized) {
            val config = Updater.get()
                .setDebug(false)
                .setWifiOnly(true)
                .setGetRequest(false)

            config.setHttpService(NetworkClient()).init(h_2.a())

            initialized = true
        }

        ThreadUtils.t0({ checkUpdate() }, delayMillis)
    }
}
