// Stand-in for drake Net (not served): turns a response into the type a request asked for.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.DownloadFileException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import com.drake.net.request.BaseRequest
import com.drake.net.request.Progress
import java.io.File
import java.lang.reflect.Type
import okhttp3.Response

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    /** okhttp3.Response as it is; String and File (download) for 2xx; 4xx/5xx become exceptions. */
    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            if (succeed === Response::class.java) return response as R
            val code = response.code
            when {
                code in 200..299 -> return when (succeed) {
                    String::class.java -> response.body?.string() as R
                    File::class.java -> download(response) as R
                    else -> throw ConvertException(response, "No converter for $succeed")
                }
                code in 400..499 -> throw RequestParamsException(response, code.toString())
                code >= 500 -> throw ServerResponseException(response, code.toString())
                else -> throw ConvertException(response, "Unexpected response code $code")
            }
        }

        private fun download(response: Response): File {
            val request = response.request.tag(BaseRequest::class.java)
            val dir = request?.downloadDir ?: throw DownloadFileException(response, "No download directory")
            // The file name comes only from the last URL path segment. Drake Net looks at the
            // Content-Disposition header before falling back to the URL.
            val name = request.downloadFileName ?: response.request.url.pathSegments.last()
            dir.mkdirs()
            val target = File(dir, name)
            val temp = if (request.downloadTempFile) File(dir, "$name.net-download") else target
            val body = response.body ?: throw DownloadFileException(response, "Empty body")
            val progress = Progress(0, body.contentLength())
            try {
                body.byteStream().use { input ->
                    temp.outputStream().use { out ->
                        val buf = ByteArray(8192)
                        while (true) {
                            val n = input.read(buf)
                            if (n < 0) break
                            out.write(buf, 0, n)
                            progress.currentByteCount += n
                            val now = System.currentTimeMillis()
                            request.downloadListeners.forEach {
                                if (now - it.lastTime >= it.interval) { it.lastTime = now; it.onProgress(progress) }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                throw DownloadFileException(response, e.message, e)
            }
            if (temp != target && !temp.renameTo(target)) throw DownloadFileException(response, "Rename failed")
            request.downloadListeners.forEach { it.onProgress(progress) }
            return target
        }
    }
}
