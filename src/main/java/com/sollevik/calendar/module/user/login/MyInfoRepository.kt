/*
 * Fetches the profile from v1/user/info in a network coroutine scope and passes the parsed
 * UserInfoBean to the caller as a Result.
 */
package com.sollevik.calendar.module.user.login

import com.blankj.utilcode.util.GsonUtils
import app.http.HttpRequestBuilder
import com.drake.net.utils.scopeNet
import com.sollevik.calendar.lib.network.asDataJsonObject
import com.sollevik.calendar.lib.network.HttpMethod
import com.sollevik.calendar.module.user.login.model.UserInfoBean

object MyInfoRepository {

    fun getMyInfo(block: (Result<UserInfoBean>) -> Unit) {
        // Request and parse failures both become a failed Result, because getOrThrow runs inside
        // runCatching.
        scopeNet(block = {
            val raw = HttpRequestBuilder.create("v1/user/info").setMethod(HttpMethod.GET).build()
                .asDataJsonObject(this)
            block.invoke(runCatching { GsonUtils.getGson().fromJson(raw.getOrThrow(), UserInfoBean::class.java) })
        })
    }

}
