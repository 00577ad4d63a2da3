/*
 * Wraps a click callback so it runs only after more than the interval has passed since the last
 * accepted click.
 */
package app.statelayout

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * 具有点击时间间隔的点击监听器包装类
 *
 * @param intervalMillis 防抖间隔时间，单位默认为毫秒
 * @param unit 时间单位
 * @param block 点击回调
 */
class DebouncedClickListener(
    private val intervalMillis: Long = 500L,
    private val unit: TimeUnit = TimeUnit.MILLISECONDS,
    private var block: (View) -> Unit,
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // intervalMillis is read in unit, so 2 with SECONDS means 2000 ms. With 500 ms, clicks at
        // 1000 and 1400 run once, and a dropped click does not reset the timer.
        if (now - lastClickTime > unit.toMillis(intervalMillis)) {
            lastClickTime = now
            block(v)
        }
    }
}
