/*
 * Wraps the login HTTP calls. Each one builds a GET or POST request with HttpRequestBuilder, runs
 * it in a coroutine scope tied to the given activity and hands the outcome to a callback. The
 * phone and verify-code calls pass the raw Result, so callers handle failure themselves. The
 * one-click call turns any failure into an HttpResult with code -1.
 */
package com.sollevik.calendar.module.user.login

import androidx.fragment.app.FragmentActivity
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.sollevik.calendar.lib.network.HttpResult
import com.sollevik.calendar.lib.network.asHttpResult
import com.sollevik.calendar.lib.network.HttpMethod
import app.http.HttpRequestBuilder

object LoginRepository {
    /**
     * 手机号登录
     * @param activity
     * @param phoneNumber
     * @param verifyCode
     */
    fun doLoginByPhone(activity: FragmentActivity, phoneNumber: String?, verifyCode: String, block: (Result<HttpResult>) -> Unit) {
        // scopeDialog ties the request to the activity and shows a loading dialog while it runs.
        activity.scopeDialog {
            HttpRequestBuilder.create("v1/oauth/mobile")
                .setMethod(HttpMethod.GET)
                .addParam("mobile", phoneNumber)
                .addParam("code", verifyCode)
                .build().asHttpResult(this).apply {
                    // The callback gets success or failure wrapped in Result; InputSmsFragment
                    // treats a success with a positive code as a login.
                    block(this)
                }
        }
    }

    /**
     * type selects what the code is sent for; InputSmsFragment passes "quick_login".
     */
    fun getVerifyCode(activity: FragmentActivity, type: String, phoneNumber: String, block: (Result<HttpResult>) -> Unit) {
        activity.scopeDialog {
            HttpRequestBuilder.create("v1/common/sendcode")
                .setMethod(HttpMethod.GET)
                .addParam("mobile", phoneNumber)
                .addParam("type", type)
                .build().asHttpResult(this).apply {
                    block(this)
                }
        }
    }


    /**
     * 一键登录
     */
    fun goOneKeyLogin(activity: FragmentActivity, access_token: String?, block: (HttpResult) -> Unit) {
        // scopeNetLife ties the request to the activity's lifecycle without a dialog.
        activity.scopeNetLife {
            HttpRequestBuilder.create("v1/oauth/oneClickLogin")
                .setMethod(HttpMethod.POST)
                .addParam("access_token", access_token)
                .build()
                .asHttpResult(this)
                .onSuccess {
                    block(it)
                }.onFailure {
                    // On failure the callback still gets an HttpResult, with code -1 and a fixed
                    // message in place of the error.
                    block(HttpResult().apply {
                        code = -1
                        message = "授权登录失败"
                    })
                }
        }
    }
}
