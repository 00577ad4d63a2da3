/*
 * Replies at once with a JSON object holding the screen width and the status and navigation bar
 * heights; the incoming payload is ignored.
 */
package jsbridge.handlers

import android.content.Context
import app.jsbridge.JsBridgeHandler
import com.blankj.utilcode.util.GsonUtils
import com.sollevik.calendar.common.AppConstants
import com.smallbuer.jsbridge.core.CallBackFunction
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

class ScreenInfoHandler : JsBridgeHandler() {
    override fun handle(context: Context, data: String, callBackFunction: CallBackFunction) {
        // 使用键值对构造返回数据
        val screenInfo = hashMapOf(
            Pair("screenWidth", AppConstants.SCREEN_WIDTH),
            Pair("statusBarHeight", UltimateBarX.getStatusBarHeight()),
            Pair("navigationBarHeight", UltimateBarX.getNavigationBarHeight())
        )

        // Gson serializes the HashMap, so the key order in the reply follows HashMap iteration
        // order rather than the order written above.
        callBackFunction.onCallBack(GsonUtils.toJson(screenInfo))
    }
}
