/*
 * Downloads a URL into CacheDirs.toolsDir, naming the file after the URL's last path segment and
 * awaiting the result in the caller's scope. A temp file is used during the transfer, and progress
 * text goes to the optional tipsBlock.
 */
package com.sollevik.calendar.module.meditation.utils

import app.common.CacheDirs
import com.drake.net.Get
import java.io.File
import kotlinx.coroutines.CoroutineScope
import com.blankj.utilcode.util.FileUtils

//此类专门处理 所有工具类 的文件操作
object ToolRepository {
  suspend fun downloadFile(
    scope: CoroutineScope, url: String, tipsBlock: ((String) -> Unit)? = null
  ): File {
    val fileName = FileUtils.getFileName(url)
    return scope.Get<File>(url) {
      // 配置下载文件名、下载目录和进度监听
      setDownloadFileName(fileName)
      setDownloadTempFile(true)
      setDownloadDir(CacheDirs.toolsDir)
      addDownloadListener(DownloadProgressListener(tipsBlock))
    }.await()
  }
}
