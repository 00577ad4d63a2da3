/*
 * Sends user feedback as a POST to "v1/help/feedback" and returns the outcome as a Result. Image
 * feedback first uploads the file and then adds the returned file id under "imgs". Text feedback
 * adds the text under "content". Both paths copy the caller's params into a new map before calling
 * postFeedback.
 */
package com.sollevik.calendar.module.feedback

import com.sollevik.calendar.common.upload.FileUploadRepository
import com.sollevik.calendar.lib.network.HttpResult
import com.sollevik.calendar.lib.network.asHttpResult
import com.sollevik.calendar.lib.network.HttpMethod
import app.http.HttpRequestBuilder
import kotlinx.coroutines.CoroutineScope

object FeedbackRepository {
    suspend fun sendImageFeedback(
        scope: CoroutineScope,
        params: HashMap<String, String>,
        filePath: String
    ): Result<HttpResult> {
        val uploadParams = hashMapOf<String, String>("type" to "feedback")
        val uploadResult = FileUploadRepository.uploadImage(scope, filePath, uploadParams)
        // If the upload fails, its exception is returned and no feedback request is sent.
        if (uploadResult.isFailure) {
            return Result.failure(uploadResult.exceptionOrNull()!!)
        }
        // The caller's map is copied so it is never changed, and any "imgs" key already in params
        // is replaced by the uploaded file id.
        val newParams = HashMap<String, String>()
        newParams.putAll(params)
        newParams["imgs"] = uploadResult.getOrThrow().fileId
        return postFeedback(scope, newParams)
    }

    suspend fun sendTextFeedback(
        scope: CoroutineScope,
        params: HashMap<String, String>,
        content: String
    ): Result<HttpResult> {
        val newParams = HashMap<String, String>()
        newParams.putAll(params)
        // The content argument replaces any "content" key already passed in params.
        newParams["content"] = content
        return postFeedback(scope, newParams)
    }

    suspend fun postFeedback(scope: CoroutineScope, params: HashMap<String, String>): Result<HttpResult> {
        val request = HttpRequestBuilder.create("v1/help/feedback")
            .addParams(params)
            .setMethod(HttpMethod.POST)
            .build()
        // The request runs in the caller's scope, so cancelling that scope affects this call.
        return request.asHttpResult(scope)
    }
}
