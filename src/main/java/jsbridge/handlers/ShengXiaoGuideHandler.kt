/*
 * Bridge handler that opens ShengXiaoGuidePopup when the payload is a JSON object of strings whose
 * "type" entry equals "shengXiao".
 */
package jsbridge.handlers

import android.content.Context
import app.jsbridge.JsBridgeHandler
import com.blankj.utilcode.util.GsonUtils
import com.sollevik.calendar.common.guide.ShengXiaoGuidePopup
import com.smallbuer.jsbridge.core.CallBackFunction

/**
 * 生肖引导弹窗 WebView JSBridge Handler。
 *
 * 触发 [ShengXiaoGuidePopup.show]。
 */
class ShengXiaoGuideHandler : JsBridgeHandler() {

    override fun handle(context: Context, data: String, callBackFunction: CallBackFunction) {
        // Invalid JSON makes runCatching yield null, and a missing type or any other value is
        // ignored, so the popup is not shown in those cases.
        val map: Map<String, String>? = runCatching {
            GsonUtils.getGson().fromJson<Map<String, String>>(
                data,
                GsonUtils.getMapType(String::class.java, String::class.java)
            )
        }.getOrNull()

        if (map != null && map["type"] == "shengXiao") {
            ShengXiaoGuidePopup.show()
        }
    }
}
