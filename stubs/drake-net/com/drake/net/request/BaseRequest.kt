// Stand-in for drake Net (not served): a request being built; URL, headers, tags, download settings.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import java.io.File
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

abstract class BaseRequest {
    open var httpUrl: HttpUrl.Builder = HttpUrl.Builder()
    open var method: Method = Method.GET
    open var okHttpRequest: Request.Builder = Request.Builder()
    var okHttpClient: OkHttpClient = NetConfig.okHttpClient
    open var converter: NetConverter = NetConverter.DEFAULT

    internal var downloadDir: File? = null
    internal var downloadFileName: String? = null
    internal var downloadTempFile = false
    internal val downloadListeners = mutableListOf<ProgressListener>()

    abstract fun param(name: String, value: String?)

    /** A relative path is put after [NetConfig.host]. */
    fun setPath(path: String?) {
        val p = path ?: return
        if (p.startsWith("http://") || p.startsWith("https://")) setUrl(p)
        else setUrl(NetConfig.host.trimEnd('/') + "/" + p.trimStart('/'))
    }

    open fun setUrl(url: String) {
        // A malformed URL throws IllegalArgumentException from toHttpUrl here. Drake Net wraps
        // that failure in URLParseException.
        httpUrl = url.toHttpUrl().newBuilder()
    }

    fun addHeader(name: String, value: String) {
        okHttpRequest.addHeader(name, value)
    }

    fun setTag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    /** Requests of one group are the ones a scope cancels together. */
    fun setGroup(group: Any?) {
        okHttpRequest.tag(RequestGroup::class.java, RequestGroup(group))
    }

    fun setDownloadDir(dir: File?) { downloadDir = dir }
    fun setDownloadDir(dir: String?) { downloadDir = dir?.let { File(it) } }
    fun setDownloadFileName(name: String?) { downloadFileName = name }
    /** Downloads go to "name.net-download" first and are renamed once complete. */
    fun setDownloadTempFile(enabled: Boolean = true) { downloadTempFile = enabled }
    fun addDownloadListener(progressListener: ProgressListener) { downloadListeners.add(progressListener) }

    open fun buildRequest(): Request {
        okHttpRequest.tag(BaseRequest::class.java, this)
        okHttpRequest.tag(NetConverter::class.java, converter)
        return okHttpRequest.method(method.name, null).url(httpUrl.build()).build()
    }

    class RequestGroup(val group: Any?)
}
