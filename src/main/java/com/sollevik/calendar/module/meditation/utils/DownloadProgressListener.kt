package com.sollevik.calendar.module.meditation.utils

import q9.a_2
import app.net2.c_2

// 以百分比文本回调下载进度
internal class DownloadProgressListener(private val tipsBlock: ((String) -> Unit)?) :
  c_2(200L) {
  override fun d(p: a_2) {
    // For example, a value of 42 is passed on as "42%".
    tipsBlock?.invoke("${p.i()}%")
  }
}
