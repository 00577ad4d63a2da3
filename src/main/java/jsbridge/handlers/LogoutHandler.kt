/*
 * Answers a web page's bridge request by calling UserInfoHelper.checkLoggedIn, without reading the
 * payload.
 */
package jsbridge.handlers

import android.content.Context
import app.jsbridge.JsBridgeHandler
import com.sollevik.calendar.module.user.login.UserInfoHelper
import com.smallbuer.jsbridge.core.CallBackFunction

/**
 * 登录（jsLogin）：未登录时打开登录页
 */
class LogoutHandler : JsBridgeHandler() {
    override fun handle(context: Context, data: String, callBackFunction: CallBackFunction) {
        // Neither data nor callBackFunction is used, so the page gets no reply.
        UserInfoHelper.checkLoggedIn()
    }
}
