package app.statelayout

import android.view.View

/**
 * 状态信息
 */
data class StatusInfo(

    /**
     * 状态视图
     */
    var view: View,


    /**
     * 自定义 TAG
     */
    var tag: Any?
)
