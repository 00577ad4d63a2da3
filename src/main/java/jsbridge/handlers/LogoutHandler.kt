/*
 * Bridge handler that ignores both the payload and the callback and only calls
 * UserInfoHelper.checkLoggedIn each time the page invokes it.
 */
package jsbridge.handlers

import android.content.Context
import app.jsbridge.JsBridgeHandler
import com.sollevik.calendar.module.user.login.UserInfoHelper
import com.smallbuer.jsbridge.core.CallBackFunction

/**
 * 退出登录
 */
class LogoutHandler : JsBridgeHandler() {
    override fun handle(context: Context, data: String, callBackFunction: CallBackFunction) {
        UserInfoHelper.checkLoggedIn()
    }
}
