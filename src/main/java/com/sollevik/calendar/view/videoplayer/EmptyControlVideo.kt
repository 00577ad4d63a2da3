package com.sollevik.calendar.view.videoplayer

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The fireworks background video: a GSY player that FireworksActivity drives from code only
 * (set up, loop, pause, resume, release); it adds nothing to the standard player.
 */
class EmptyControlVideo(context: Context, attrs: AttributeSet?) : StandardGSYVideoPlayer(context, attrs)
