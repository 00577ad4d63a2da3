// Stand-in for drake Net (not served): a request with a form body, multipart when a file is added.
package com.drake.net.request

import java.io.File
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

class BodyRequest : BaseRequest() {
    override var method = Method.POST
    private val fields = linkedMapOf<String, String>()
    private val files = linkedMapOf<String, File>()

    override fun param(name: String, value: String?) {
        if (value != null) fields[name] = value
    }

    fun param(name: String, file: File?) {
        if (file != null) files[name] = file
    }

    override fun buildRequest(): Request {
        val body = if (files.isEmpty()) {
            FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build()
        } else {
            MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                fields.forEach { (k, v) -> addFormDataPart(k, v) }
                // Every file part is sent as application/octet-stream. Drake Net picks the media
                // type from the file name.
                files.forEach { (k, f) -> addFormDataPart(k, f.name, f.asRequestBody("application/octet-stream".toMediaTypeOrNull())) }
            }.build()
        }
        okHttpRequest.tag(BaseRequest::class.java, this)
        okHttpRequest.tag(com.drake.net.convert.NetConverter::class.java, converter)
        return okHttpRequest.method(method.name, body).url(httpUrl.build()).build()
    }
}
