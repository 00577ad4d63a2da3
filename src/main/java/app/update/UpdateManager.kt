/*
 * Runs update checks. The first delayed check configures the update library once, with
 * NetworkClient as its HTTP service. Every check then builds the update URL and runs the library
 * on the top activity with UpdateParser and UpdatePrompt.
 */
package app.update

import app.http.HttpRequestBuilder
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.xuexiang.xupdate.XUpdate
import com.sollevik.calendar.lib.network.HttpMethod

object UpdateManager {
    private var initialized = false

    fun checkUpdate() {
        val url: String = HttpRequestBuilder.create("v1/common/update").setMethod(HttpMethod.GET).build().requestUrl

        XUpdate.newBuild(ActivityUtils.getTopActivity()).updateUrl(url).updateParser(UpdateParser()).updatePrompter(UpdatePrompt())
            .update()
    }

    fun checkUpdateDelayed(delayMillis: Long) {
        if (!initialized) {
            val config = XUpdate.get()
                .debug(false)
                .isWifiOnly(true)
                .isGet(false)

            config.setIUpdateHttpService(NetworkClient()).init(Utils.getApp())

            initialized = true
        }

        // Initialization above runs at once on the calling thread, and the check itself runs on
        // the main thread after delayMillis.
        ThreadUtils.runOnUiThreadDelayed({ checkUpdate() }, delayMillis)
    }
}
