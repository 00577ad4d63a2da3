// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video), not served: a view that plays one video URL or
// file on a TextureView through GSYVideoManager's MediaPlayer, fitted as GSYVideoType says, reporting its states.
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.sollevik.calendar.R

open class StandardGSYVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), TextureView.SurfaceTextureListener {

    private val textureView = TextureView(context)
    private var surface: Surface? = null
    private var url: String? = null
    private var stateUiListener: GSYStateUiListener? = null
    private var videoWidth = 0
    private var videoHeight = 0

    var currentState = CURRENT_STATE_NORMAL
        private set

    var isLooping = false
        set(value) {
            field = value
            if (GSYVideoManager.instance().isOwner(this)) GSYVideoManager.instance().setLooping(value)
        }

    init {
        textureView.surfaceTextureListener = this
        // The library's StandardGSYVideoPlayer returns its own control layout from getLayoutId;
        // this one returns 0, so only the video is shown unless a subclass names a layout.
        val layoutId = getLayoutId()
        if (layoutId != 0) inflate(context, layoutId, this)
        // the video goes into the layout's surface_container, else straight into this view
        val container = findViewById<ViewGroup>(R.id.surface_container) ?: this
        container.addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The layout of the player's own views; 0 for none. */
    open fun getLayoutId(): Int = 0

    /** This stand-in has no full-screen mode, so there is no screen rotation to follow. */
    fun setNeedOrientationUtils(needOrientationUtils: Boolean) {}

    /** This stand-in has no full-screen mode, so there is no screen rotation to follow. */
    fun setRotateViewAuto(rotateViewAuto: Boolean) {}

    fun setGSYStateUiListener(listener: GSYStateUiListener?) {
        stateUiListener = listener
    }

    /** Sets the video to play; [cacheWithPlay] and [title] have no use here. */
    fun setUp(url: String, cacheWithPlay: Boolean, title: String?): Boolean {
        this.url = url
        return true
    }

    /** Plays the video set up at once; its pictures show once the view has a surface (the sound and states go on before). */
    fun startPlayLogic() {
        val target = url ?: return
        GSYVideoManager.instance().play(this, target, isLooping, surface)
    }

    /** Stops this view's video, if it is the one playing. */
    fun release() {
        if (GSYVideoManager.instance().isOwner(this)) GSYVideoManager.instance().releasePlayer()
    }

    /** True while a video is being prepared, plays, buffers or is paused. */
    fun isInPlayingState(): Boolean = currentState in CURRENT_STATE_PREPAREING..CURRENT_STATE_PAUSE

    /** Pauses this view's video, if it is the one playing. */
    fun onVideoPause() {
        if (!GSYVideoManager.instance().isOwner(this) || currentState != CURRENT_STATE_PLAYING) return
        GSYVideoManager.instance().pause()
        changeState(CURRENT_STATE_PAUSE)
    }

    /** Goes on with this view's paused video. */
    fun onVideoResume() {
        if (!GSYVideoManager.instance().isOwner(this) || currentState != CURRENT_STATE_PAUSE) return
        GSYVideoManager.instance().resume()
        changeState(CURRENT_STATE_PLAYING)
    }

    internal fun changeState(state: Int) {
        currentState = state
        post { stateUiListener?.onStateChanged(state) }
    }

    internal fun onVideoSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
        post { fitVideo() }
    }

    private fun fitVideo() {
        val viewWidth = textureView.width.toFloat()
        val viewHeight = textureView.height.toFloat()
        if (videoWidth == 0 || videoHeight == 0 || viewWidth == 0f || viewHeight == 0f) return
        val scaleX = viewWidth / videoWidth
        val scaleY = viewHeight / videoHeight
        val scale = if (GSYVideoType.getShowType() == GSYVideoType.SCREEN_TYPE_FULL) maxOf(scaleX, scaleY) else minOf(scaleX, scaleY)
        val matrix = Matrix()
        matrix.setScale(videoWidth * scale / viewWidth, videoHeight * scale / viewHeight, viewWidth / 2, viewHeight / 2)
        textureView.setTransform(matrix)
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(texture).also { if (GSYVideoManager.instance().isOwner(this)) GSYVideoManager.instance().setSurface(it) }
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) = fitVideo()

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        release()
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}

    companion object {
        const val CURRENT_STATE_NORMAL = 0
        const val CURRENT_STATE_PREPAREING = 1
        const val CURRENT_STATE_PLAYING = 2
        const val CURRENT_STATE_PLAYING_BUFFERING_START = 3
        const val CURRENT_STATE_PAUSE = 5
        const val CURRENT_STATE_AUTO_COMPLETE = 6
        const val CURRENT_STATE_ERROR = 7
    }
}
