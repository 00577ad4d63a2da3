package app.common

/**
 * 自定义结果类型。<br>
 * 表示操作结果的成功、失败和加载状态。
 */
sealed class Result2<out T : Any> {
    /**
     * 表示成功结果，持有返回的 [payload]。
     */
    data class Success<out T : Any>(val payload: T) : Result2<T>()

    /**
     * 表示失败结果，持有捕获的 [exception]。
     */
    data class Failure(val exception: Throwable) : Result2<Nothing>()

    /**
     * 表示操作正在进行中的加载状态。
     */
    object Loading : Result2<Nothing>()
}
