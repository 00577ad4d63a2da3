/*
 * Records the time of the last accepted refresh, skipping calls while paused or too soon.
 */
package app.common

/**
 * 简单的刷新节流工具类。<br>
 * 防止在短时间内（默认为30分钟）重复刷新。
 */
object RefreshThrottle {
    var lastRefreshTime: Long = 0
    var paused: Boolean = false
    var refreshIntervalMs: Int = 30 * 60 * 1000

    /**
     * 如果未暂停且距上次刷新已超过间隔，记录本次刷新时间；否则忽略调用。
     */
    fun refreshIfDue() {
        if (paused) return
        // With the default of 1800000 ms, a call 10 minutes later returns early.
        if (System.currentTimeMillis() - lastRefreshTime < refreshIntervalMs) return
        lastRefreshTime = System.currentTimeMillis()
    }
}
