package app.update

import app.http.HttpRequestBuilder
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.a_2
import com.blankj.utilcode.util.h_2
import com.xuexiang.xupdate.XUpdate

object UpdateManager {
    private var initialized = false

    fun checkUpdate() {
        val url: String = HttpRequestBuilder.create("v1/common/update").setMethod(1).build().getUrl()

        XUpdate.newBuild(a_2.P()).updateUrl(url).updateParser(UpdateParser()).updatePrompter(UpdatePrompt())
            .update()
    }

    fun checkUpdateDelayed(delayMillis: Long) {
        if (!initialized) {
            val config = XUpdate.get()
                .debug(false)
                .isWifiOnly(true)
                .isGet(false)

            config.setIUpdateHttpService(NetworkClient()).init(h_2.a())

            initialized = true
        }

        ThreadUtils.t0({ checkUpdate() }, delayMillis)
    }
}
