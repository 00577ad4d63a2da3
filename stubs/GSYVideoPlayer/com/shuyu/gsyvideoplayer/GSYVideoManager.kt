// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served: the one Android MediaPlayer that plays
// for the player view currently in front.
package com.shuyu.gsyvideoplayer

import android.media.MediaPlayer
import android.view.Surface
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class GSYVideoManager private constructor() {
    private var player: MediaPlayer? = null
    private var owner: StandardGSYVideoPlayer? = null
    private var needMute = false

    internal fun play(owner: StandardGSYVideoPlayer, url: String, looping: Boolean, surface: Surface?) {
        releasePlayer()
        this.owner = owner
        // This stub always plays through Android's MediaPlayer, while GSYVideoPlayer plays through
        // its configured player, which is IjkPlayer unless the app sets another.
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        mediaPlayer.setOnPreparedListener {
            it.start()
            owner.changeState(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING)
        }
        mediaPlayer.setOnCompletionListener { owner.changeState(StandardGSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            owner.changeState(StandardGSYVideoPlayer.CURRENT_STATE_ERROR)
            true
        }
        mediaPlayer.setOnInfoListener { _, what, _ ->
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> owner.changeState(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING_BUFFERING_START)
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> owner.changeState(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING)
            }
            false
        }
        mediaPlayer.setOnVideoSizeChangedListener { _, width, height -> owner.onVideoSize(width, height) }
        try {
            mediaPlayer.setDataSource(url)
            surface?.let(mediaPlayer::setSurface)
            mediaPlayer.isLooping = looping
            applyMute()
            owner.changeState(StandardGSYVideoPlayer.CURRENT_STATE_PREPAREING)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            owner.changeState(StandardGSYVideoPlayer.CURRENT_STATE_ERROR)
        }
    }

    internal fun isOwner(view: StandardGSYVideoPlayer) = owner === view

    internal fun setSurface(surface: Surface) {
        player?.setSurface(surface)
    }

    internal fun setLooping(looping: Boolean) {
        player?.isLooping = looping
    }

    /** Stops and frees the playing video. */
    fun stop() {
        releasePlayer()
    }

    fun setNeedMute(needMute: Boolean) {
        this.needMute = needMute
        applyMute()
    }

    private fun applyMute() {
        val volume = if (needMute) 0f else 1f
        player?.setVolume(volume, volume)
    }

    internal fun pause() {
        player?.takeIf { it.isPlaying }?.pause()
    }

    internal fun resume() {
        player?.start()
    }

    internal fun releasePlayer() {
        player?.let {
            it.setOnCompletionListener(null)
            it.release()
        }
        player = null
        owner?.let {
            owner = null
            it.changeState(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL)
        }
    }

    companion object {
        private val manager by lazy { GSYVideoManager() }

        @JvmStatic
        fun instance(): GSYVideoManager = manager
    }
}
