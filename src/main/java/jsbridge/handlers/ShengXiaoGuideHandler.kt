package jsbridge.handlers

import android.content.Context
import app.jsbridge.JsBridgeHandler
import app.util.GsonProvider
import com.sollevik.calendar.common.guide.ShengXiaoGuidePopup
import com.smallbuer.jsbridge.core.CallBackFunction

/**
 * 生肖引导弹窗 WebView JSBridge Handler。
 *
 * 触发 [ShengXiaoGuidePopup.show]。
 */
class ShengXiaoGuideHandler : JsBridgeHandler() {

    override fun handle(context: Context, response: String, callBackFunction: CallBackFunction) {
        val map: Map<String, String>? = runCatching {
            GsonProvider.gson().fromJson<Map<String, String>>(
                response,
                GsonProvider.mapType(String::class.java, String::class.java)
            )
        }.getOrNull()

        if (map != null && map["type"] == "shengXiao") {
            ShengXiaoGuidePopup.show()
        }
    }
}
