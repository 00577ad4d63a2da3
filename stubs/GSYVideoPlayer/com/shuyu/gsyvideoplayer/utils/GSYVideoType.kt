// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.utils), not served: how video is fitted to the player.
package com.shuyu.gsyvideoplayer.utils

object GSYVideoType {
    /** Whole video inside the view, keeping its shape. */
    const val SCREEN_TYPE_DEFAULT = 0

    /** Video fills the view, keeping its shape; the overflow is cut. */
    const val SCREEN_TYPE_FULL = 4

    private var showType = SCREEN_TYPE_DEFAULT

    @JvmStatic
    fun setShowType(type: Int) {
        showType = type
    }

    @JvmStatic
    fun getShowType(): Int = showType
}
