package app.common

import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.umeng.analytics.MobclickAgent

/**
 * 统一事件跟踪器，封装 Umeng 打点。<br>
 * 旨在简化事件记录并防止空事件 ID。
 */
object EventTracker {

    /**
     * 记录指定的分析事件。
     *
     * @param event 事件标识符，为空时将被忽略。
     */
    @JvmStatic
    fun trackEvent(event: String?) {
        // Null or empty ids are dropped, so MobclickAgent never receives an empty event.
        if (TextUtils.isEmpty(event)) return
        MobclickAgent.onEvent(Utils.getApp(), event)
    }
}
