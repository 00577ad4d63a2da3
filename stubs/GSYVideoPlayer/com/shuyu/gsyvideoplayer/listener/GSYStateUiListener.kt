// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.listener), not served: told each player state.
package com.shuyu.gsyvideoplayer.listener

fun interface GSYStateUiListener {
    fun onStateChanged(state: Int)
}
