/*
 * Sends like and unlike actions for an object, given by id and type, as GET requests launched in a
 * scopeNet coroutine; the asHttpResult result is neither returned nor checked.
 */
package com.sollevik.calendar.common

import com.drake.net.utils.scopeNet
import com.sollevik.calendar.lib.network.asHttpResult
import app.http.HttpRequestBuilder
import com.sollevik.calendar.lib.network.HttpMethod

object LikeActionRepository {
    fun like(objId: String, objType: String) {
        scopeNet {
            HttpRequestBuilder.create("v1/common/like").setMethod(HttpMethod.GET)
                .addParams(hashMapOf("object_id" to objId, "object_type" to objType)).build()
                .asHttpResult(this)
        }
    }

    /**
     * Uses the same object_id and object_type params as like, so the server sees both actions
     * keyed the same way.
     */
    fun unlike(objId: String, objType: String) {
        scopeNet {
            HttpRequestBuilder.create("v1/common/unlike").setMethod(HttpMethod.GET)
                .addParams(hashMapOf("object_id" to objId, "object_type" to objType)).build()
                .asHttpResult(this)
        }
    }
}
