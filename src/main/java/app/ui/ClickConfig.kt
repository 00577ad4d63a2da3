/*
 * Holds click timing settings and the last click record as mutable state in one singleton, read
 * and written through plain getters and setters. Both intervals default to 500 and debouncing
 * starts disabled. The last click time starts at 0 and the view id at -1, before any click has
 * been recorded.
 */
package app.ui

/**
 * 功能描述: 额外的点击逻辑处理
 */
object ClickConfig {

    private var throttleInterval: Long = 500
    private var debounceInterval: Long = 500
    private var debounceEnabled: Boolean = false

    private var lastClickTime: Long = 0
    private var lastClickViewId: Int = -1

    fun getThrottleInterval(): Long {
        return throttleInterval
    }

    fun getDebounceInterval(): Long {
        return debounceInterval
    }

    fun isDebounceEnabled(): Boolean {
        return debounceEnabled
    }

    fun getLastClickTime(): Long {
        return lastClickTime
    }

    fun getLastClickViewId(): Int {
        return lastClickViewId
    }

    fun setThrottleInterval(throttleInterval: Long) {
        this.throttleInterval = throttleInterval
    }

    fun setDebounceInterval(interval: Long) {
        this.debounceInterval = interval
    }

    fun setDebounceEnabled(enabled: Boolean) {
        this.debounceEnabled = enabled
    }

    fun setLastClickTime(lastClickTime: Long) {
        this.lastClickTime = lastClickTime
    }

    fun setLastClickViewId(lastClickViewId: Int) {
        this.lastClickViewId = lastClickViewId
    }

    /**
     * Does nothing; the ERROR deprecation level makes any call fail to compile and points to
     * BRV.debounceClickInterval.
     */
    @JvmStatic
    @Deprecated(message = "命名规范", replaceWith = ReplaceWith("BRV.debounceClickInterval"), level = DeprecationLevel.ERROR)
    fun debounceClick() = Unit
}
