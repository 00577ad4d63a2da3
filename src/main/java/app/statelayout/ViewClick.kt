package app.statelayout

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * 为 [View] 设置具有间隔时间的点击监听器，防止快速重复点击
 *
 * @param intervalMillis 防抖间隔时间，单位默认为毫秒
 * @param unit 时间单位
 * @param block 点击回调
 */
fun View.setOnDebouncedClick(
    intervalMillis: Long = 500L,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    block: (View) -> Unit,
) {
    // Each call installs a new listener with its own last-click time, replacing any earlier click
    // listener.
    setOnClickListener(DebouncedClickListener(intervalMillis, unit, block))
}
