/*
 * Hands the standard player the empty_control_video layout through getLayoutId, so the player
 * builds its view from that layout.
 */
package com.sollevik.calendar.view.videoplayer

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.sollevik.calendar.R

/**
 * Video player with no controls: only the video surface of empty_control_video.
 */
class EmptyControlVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs) {

    override fun getLayoutId(): Int = R.layout.empty_control_video
}
