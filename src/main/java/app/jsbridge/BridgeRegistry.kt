/*
 * Registers every native handler that web pages can call by name on the shared Bridge, turning on
 * bridge logging first when LocationState reports debug.
 */
package app.jsbridge

import app.location.LocationState
import com.sollevik.calendar.common.jsbridge.handler.JsDatePickerBridgeHandler
import com.sollevik.calendar.common.jsbridge.handler.JsRequestBridgeHandler
import com.sollevik.calendar.common.jsbridge.handler.JsRewardVideoBridgeHandler
import com.smallbuer.jsbridge.core.Bridge
import jsbridge.handlers.EventReportHandler
import jsbridge.handlers.ExternalLinkHandler
import jsbridge.handlers.LogoutHandler
import jsbridge.handlers.NativeActionHandler
import jsbridge.handlers.NavButtonHandler
import jsbridge.handlers.NavConfigHandler
import jsbridge.handlers.PageJumpHandler
import jsbridge.handlers.ScreenInfoHandler
import jsbridge.handlers.ShareHandler
import jsbridge.handlers.ShengXiaoGuideHandler
import jsbridge.handlers.StorageHandler
import jsbridge.handlers.ToastHandler
import jsbridge.handlers.WebTitleHandler

object BridgeRegistry {
    /**
     * Call this once before pages use the bridge, because a JavaScript call finds its handler only
     * by the string name given here.
     */
    fun registerHandlers() {
        if (LocationState.isDebug()) {
            Bridge.openLog() // 开启日志观察
        }
        // 注册所有JS接口
        Bridge.registerHandler("jsRequest", JsRequestBridgeHandler())
        Bridge.registerHandler("jsNavBtn", NavButtonHandler())
        Bridge.registerHandler("jsNavConf", NavConfigHandler())
        Bridge.registerHandler("jsCommonParams", ScreenInfoHandler())
        Bridge.registerHandler("jsToast", ToastHandler())
        Bridge.registerHandler("jsJump", PageJumpHandler())
        Bridge.registerHandler("jsNeedReload", WebTitleHandler())
        Bridge.registerHandler("jsShare", NativeActionHandler())
        Bridge.registerHandler("jsUmAnalytics", ExternalLinkHandler())
        Bridge.registerHandler("jsLogin", LogoutHandler())
        Bridge.registerHandler("jsReadWriteData", StorageHandler())
        Bridge.registerHandler("jsShowTimepicker", JsDatePickerBridgeHandler())
        Bridge.registerHandler("jsQiFuSharePop", ShareHandler())
        Bridge.registerHandler("jsRecordToolUse", EventReportHandler())
        Bridge.registerHandler("jsGuidePopView", ShengXiaoGuideHandler())
        Bridge.registerHandler("jsRewardVideo", JsRewardVideoBridgeHandler())
    }
}
