/*
 * Turns download progress into text such as "45%" for an optional callback; a null callback
 * ignores every update.
 */
package com.sollevik.calendar.module.meditation.utils

import com.drake.net.request.Progress
import com.drake.net.request.ProgressListener

// 以百分比文本回调下载进度
internal class DownloadProgressListener(private val tipsBlock: ((String) -> Unit)?) :
  ProgressListener(200L) {
  override fun onProgress(p: Progress) {
    tipsBlock?.invoke("${p.progress()}%")
  }
}
