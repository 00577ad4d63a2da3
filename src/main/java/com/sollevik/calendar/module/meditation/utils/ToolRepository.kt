package com.sollevik.calendar.module.meditation.utils

import app.common.CacheDirs
import com.drake.net.Get
import java.io.File
import jp.p0_2
import util.FileUtils

//此类专门处理 所有工具类 的文件操作
object ToolRepository {
  suspend fun downloadFile(
    scope: p0_2, url: String, tipsBlock: ((String) -> Unit)? = null
  ): File {
    val fileName = FileUtils.getFileNameFromUrl(url)
    // Saves the file under the URL's file name in toolsDir, the same path the helper checks.
    return scope.Get<File>(url) {
      // 配置下载文件名、下载目录和进度监听
      setDownloadFileName(fileName)
      setDownloadTempFile(true)
      setDownloadDir(CacheDirs.toolsDir)
      addDownloadListener(DownloadProgressListener(tipsBlock))
    }.await()
  }
}
