/*
 * Runs a block on the main thread: inline when the caller is already on it, otherwise posted to
 * the main Looper's queue.
 */
package app.thread

import android.os.Handler
import android.os.Looper

object MainThreadRunner {
    /**
     * 保证 block 一定在主线程执行
     */
    fun runOnMain(block: () -> Unit) {
        //当前已经在主线程
        if (Looper.myLooper() == Looper.getMainLooper()) {

            block()
        } else {
            Handler(Looper.getMainLooper()).post {
                block()
            }
        }
    }
}
