// Stand-in for drake Net (not served): download progress.
package com.drake.net.request

/** [currentByteCount] of [totalByteCount] (-1 when the server sends no length). */
class Progress(var currentByteCount: Long = 0, var totalByteCount: Long = -1) {
    /** Whole percent, 0 while the length is unknown. */
    fun progress(): Int = if (totalByteCount <= 0) 0 else (currentByteCount * 100 / totalByteCount).toInt()
}

/** [onProgress] is called at most once every [interval] ms, and once more at the end. */
abstract class ProgressListener(var interval: Long = 500) {
    internal var lastTime = 0L
    abstract fun onProgress(p: Progress)
}
