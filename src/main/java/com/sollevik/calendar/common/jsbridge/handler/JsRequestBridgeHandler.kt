/*
 * Forwards an HTTP request from a web page through the app's network stack and returns the result
 * to the page as JSON. The page's JSON becomes JsRequestParams, which carries the URL, method,
 * login requirement and a JSON string of parameters. The call runs in scopeNetLife, tied to the
 * host FragmentActivity. The page receives either the response's data, code and message, or a
 * fixed failure object.
 */
package com.sollevik.calendar.common.jsbridge.handler

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.drake.net.utils.scopeNetLife
import com.sollevik.calendar.common.jsbridge.model.JsRequestParams
import com.sollevik.calendar.lib.network.HttpResult
import com.sollevik.calendar.lib.network.asHttpResult
import com.sollevik.calendar.module.user.login.UserInfoHelper
import com.smallbuer.jsbridge.core.CallBackFunction
import app.http.HttpRequestBuilder
import app.jsbridge.JsBridgeHandler
import com.blankj.utilcode.util.GsonUtils
import com.sollevik.calendar.lib.network.HttpMethod

class JsRequestBridgeHandler : JsBridgeHandler() {

    override fun handle(context: Context, response: String, callBackFunction: CallBackFunction) {
        val res = runCatching {
            GsonUtils.fromJson(response, JsRequestParams::class.java)
        }.getOrNull()

        // If the request JSON cannot be parsed, no request is made and no reply is sent.
        res?.let {
            if (it.needLogin && !UserInfoHelper.isLoggedIn()) {
                UserInfoHelper.navigateToLogin()
                // Returns without replying, so the page gets no callback when login is required.
                return
            }
            val param = hashMapOf<String, String>()
            // If data is not a JSON string map, the failure is swallowed and the request is sent
            // with no parameters.
            runCatching { param.putAll(GsonUtils.fromJson<Map<String, String>>(it.data, GsonUtils.getMapType(String::class.java, String::class.java))) }
            (context as? FragmentActivity)?.scopeNetLife {
                // Only "GET", in any case, is sent as GET; every other method value is sent as
                // POST.
                val result = if ("GET".equals(it.httpMethod, ignoreCase = true))
                    HttpRequestBuilder.create(it.url).setMethod(HttpMethod.GET).addParams(param).build()
                        .asHttpResult(this)
                else HttpRequestBuilder.create(it.url).setMethod(HttpMethod.POST).addParams(param).build()
                    .asHttpResult(this)
                result.onSuccess { http ->
                    callBackFunction.onCallBack(GsonUtils.toJson(HttpResult().apply {
                        data = http.data
                        code = http.code
                        message = http.message
                    }))
                }
                result.onFailure { _ ->
                    callBackFunction.onCallBack("{\"fail\": \"fail\"}")
                }
            }
        }
    }
}
