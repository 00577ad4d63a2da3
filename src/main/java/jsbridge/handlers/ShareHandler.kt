/*
 * Parses the payload into a JsShareQiFuInfo and shows a LightSharePopup for it on the current top
 * Activity, not on the bridge's own Context.
 */
package jsbridge.handlers

import android.content.Context
import app.jsbridge.JsBridgeHandler
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ActivityUtils
import com.sollevik.calendar.common.jsbridge.model.JsShareQiFuInfo
import com.sollevik.calendar.common.jsbridge.share.LightSharePopup
import com.smallbuer.jsbridge.core.CallBackFunction

/**
 * 分享
 */
class ShareHandler : JsBridgeHandler() {
    override fun handle(context: Context, data: String, callBackFunction: CallBackFunction) {
        // Malformed JSON gives null, so no popup is shown and nothing is reported back to the
        // page.
        val jsonModel = runCatching { GsonUtils.fromJson(data, JsShareQiFuInfo::class.java) }.getOrNull()

        if (jsonModel != null) {
            LightSharePopup(ActivityUtils.getTopActivity(), jsonModel).showPopupWindow()
        }
    }
}
