/*
 * Compresses a local image or content URI to JPEG, uploads it as multipart form data with the
 * caller's params, and returns the parsed server reply as a Result. The one suspend method runs in
 * order: memory-cache lookup, URI resolution, Luban compression and JPEG conversion on the IO
 * dispatcher, then the POST and JSON parse. Successful results are cached in memory under the
 * caller's original path string.
 */
package com.sollevik.calendar.common.upload

import android.graphics.Bitmap
import android.net.Uri
import com.drake.net.request.BodyRequest
import app.common.CacheDirs
import top.zibin.luban.Luban
import com.drake.net.utils.withIO
import app.http.HttpRequestBuilder
import app.location.LocationState
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.sollevik.calendar.lib.network.asDataJsonObject
import java.io.File
import kotlinx.coroutines.CoroutineScope
import com.sollevik.calendar.lib.network.HttpMethod

object FileUploadRepository {

    /**
     * 压缩并上传
     * @param filePath 图片路径或 content uri
     */
    suspend fun uploadImage(
        scope: CoroutineScope,
        filePath: String, params: HashMap<String, String>
    ): Result<UploadImageResult> {
        // 缓存中有直接返回
        val result = CacheMemoryUtils.getInstance().get<Result<UploadImageResult>>(filePath)
        // Only successes are stored at the end, so a failed upload is retried on the next call;
        // the key ignores params, so a repeat call with new params gets the old result.
        if (result != null) {
            return result
        }
        // uri处理文件
        var realFilePath = filePath
        // Strings starting with "content" are parsed as URIs and resolved to a File; if that
        // fails, the method returns a failure before any upload.
        if (filePath.startsWith("content")) {
            val uri = Uri.parse(filePath)
            val file = UriUtils.uri2File(uri)
                ?: return Result.failure(IllegalArgumentException("Cannot resolve uri to file: $filePath"))
            realFilePath = file.absolutePath
        }
        // 压缩图片
        val compressFilePath = runCatching {
            withIO {
                val savePath = CacheDirs.fileUploadDir
                // 先压缩
                val files = Luban.with(Utils.getApp()).load(realFilePath).setTargetDir(savePath).get()
                val compressFile = files[0]
                // 再转格式
                val inputFilePath = compressFile.absolutePath
                val outFile = File(savePath, "format_" + FileUtils.getFileNameNoExtension(inputFilePath) + ".jpg")
                ImageUtils.save(
                    ImageUtils.getBitmap(inputFilePath),
                    outFile.absolutePath,
                    Bitmap.CompressFormat.JPEG,
                    true
                )
                // The intermediate Luban output is deleted after the JPEG copy is saved, leaving
                // only the format_ file.
                FileUtils.delete(inputFilePath)
                outFile.absolutePath
            }
        }.getOrNull().orEmpty()
        // 压缩失败时上传原图
        val uploadFilePath = if (compressFilePath.isEmpty()) realFilePath else compressFilePath
        if (LocationState.isDebug()) {
            LogUtils.d("上传图片路径:", uploadFilePath)
        }
        // 上传
        val request = HttpRequestBuilder.create("v1/common/uploadImg")
            .setMethod(HttpMethod.POST)
            .addParams(params)
            .build()
        val responseImg = request.asDataJsonObject(scope) {
            val postRequest = this as BodyRequest
            postRequest.param("publish_img", File(uploadFilePath))
        }
        // 删除缓存图片
        CacheDirs.deleteCacheFile(compressFilePath)
        CacheDirs.deleteCacheFile(realFilePath)
        // 解析返回值
        if (responseImg.isFailure) {
            // exceptionOrNull is non-null here because isFailure was just checked.
            return Result.failure(responseImg.exceptionOrNull()!!)
        }
        val uploadResult = Result.success(
            GsonUtils.getGson().fromJson(responseImg.getOrThrow(), UploadImageResult::class.java)
        )
        CacheMemoryUtils.getInstance().put(filePath, uploadResult)
        return uploadResult
    }
}
