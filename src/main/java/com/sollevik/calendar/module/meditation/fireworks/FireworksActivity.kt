/*
 * Runs a full-screen fireworks page that plays a cached style video when the user taps, shows the
 * saved tip text each time playback starts, and can loop the video for a set number of minutes.
 * The config arrives through the view model's configState. The first success stores it, wires the
 * click handlers and loads the cover. A failure closes the page only if no config has arrived yet.
 * onResume waits one second before checking the auto-play switch, and onPause cancels that wait.
 * stopVideo puts the cover image and tap hint back after any playback ends.
 */
package com.sollevik.calendar.module.meditation.fireworks

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import ui.view.ClickUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drake.tooltip.toast
import com.sollevik.calendar.databinding.FireworksLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.module.meditation.ToolGuidePopup
import com.sollevik.calendar.module.meditation.utils.ToolCacheHelper
import com.sollevik.calendar.module.meditation.utils.ToolConfigType
import com.sollevik.calendar.module.meditation.utils.ToolFileHelper
import com.sollevik.calendar.module.meditation.utils.ToolType
import com.sollevik.calendar.module.meditation.wooden_fish.config.WoodenFishConfig
import com.sollevik.calendar.module.meditation.wooden_fish.config.WoodenFishConfigPopup
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import app.common.Result2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.launch
import multistate.MultiStateView
import razerdp.basepopup.BasePopupWindow
import com.blankj.utilcode.util.BarUtils
import toolkit.MeritPromptHelper
import callback.WoodenFishCallback

/**
 * 放烟花
 */
@Route(path = "/meditation/fireworks")
class FireworksActivity : BaseV2Activity<FireworksLayoutBinding>() {

    private val viewModel: FireworksViewModel by viewModels()

    /**
     * Stays null until the first successful config result; playSoundTip and showConfigPopup do
     * nothing while it is null.
     */
    private var woodenFishConfig: WoodenFishConfig? = null
    /**
     * The running countdown. startAutoPlay replaces it, or cancels it when the switch is off.
     */
    private var autoPlayJob: Job? = null
    /**
     * The delayed auto-play start from onResume. It is cancelled in onPause so auto-play cannot
     * begin after the page has left the foreground.
     */
    private var resumeJob: Job? = null

    private fun init() {
        // 初始化点击事件
        ClickUtils.setDebouncedClickDefault(binding.viewClickArea) {
            // Taps during playback are ignored, so a running video is not restarted.
            if (binding.videoView.isInPlayingState()) {
                return@setDebouncedClickDefault
            }
            // Tapped plays do not loop, so the state listener stops them at completion and the
            // cover comes back.
            playStyleVideo(false)
            ToolGuidePopup.showIfNeeded()
        }
        ClickUtils.setDebouncedClickDefault(binding.ivBack) {
            finish()
        }
        ClickUtils.setDebouncedClickDefault(binding.rlMoreStyle) {
            showConfigPopup()
        }
        loadCoverImage()
    }

    private fun startAutoPlay() {
        val switchValue = ToolCacheHelper.getBoolean2(ToolType.FIREWORKS, ToolConfigType.AUTO_PLAY_SWITCH)
        // With the switch off, looping is turned off so the current video ends at completion, and
        // any countdown is dropped.
        if (!switchValue) {
            binding.videoView.isLooping = false
            autoPlayJob?.cancel()
            return
        }
        playStyleVideo(true)

        // 获取自动播放时长（分钟），换算为秒，每秒倒计时一次
        val minutes = ToolCacheHelper.getFloat2(ToolType.FIREWORKS, ToolConfigType.AUTO_PLAY_DURATION)
        // Example: 1.5 minutes gives 90 seconds, so the flow emits 90 down to 1 with a one-second
        // delay each, about 90 seconds in all. A value of zero or less gives an empty range, which
        // completes at once and stops the video.
        val totalSeconds = (minutes * 60f).toInt()
        LogUtils.e(totalSeconds)
        // Cancelling first keeps only one countdown alive.
        autoPlayJob?.cancel()
        autoPlayJob = (totalSeconds downTo 1).asFlow()
            .cancellable()
            .flowOn(Dispatchers.Default)
            .onEach {
                delay(1000L)
            }
            .onCompletion { cause ->
                // Flow 执行完成自动回调
                if (cause == null) {
                    // This runs only on normal completion, because cancellation passes a non-null
                    // cause. Clearing the switch stops the next resume or popup dismissal from
                    // looping again.
                    stopVideo()
                    ToolCacheHelper.putBoolean2(ToolType.FIREWORKS, ToolConfigType.AUTO_PLAY_SWITCH, false)
                }
            }
            .launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.release()
    }

    override fun onCreateAppBarView(): View? = null

    override fun onCreateMultiStateView(): MultiStateView? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.setStatusBarColor(this, Color.BLACK)
        // Pads the app bar by the status bar height so its content sits below the black status
        // bar.
        binding.rlAppBarLayout.setPadding(
            0,
            BarUtils.getStatusBarHeight(),
            0,
            0
        )
        // Seeds a default tip before any playback reads it. Only an empty stored text is replaced.
        initTipsText()
        setupVideoPlayer()

        // 加载配置
        lifecycleScope.launch {
            // A later Failure keeps the config already held. A Success replaces the config, but
            // init runs only once, because after init the click area already has a listener.
            viewModel.configState.collectLatest { result ->
                when (result) {
                    is Result2.Failure -> {
                        if (woodenFishConfig == null) {
                            toast("初始配置加载失败")
                            finish()
                        }
                    }

                    is Result2.Success -> {
                        woodenFishConfig = result.payload
                        if (binding.viewClickArea.hasOnClickListeners().not()) {
                            init()
                        }
                    }

                    else -> {}
                }
            }
        }
        // Called after the collector is launched, so the first result is observed.
        viewModel.initConfig(this)
    }

    override fun onPause() {
        super.onPause()
        resumeJob?.cancel()
        binding.videoView.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.onVideoResume()
        // The one-second delay happens before the auto-play switch is read.
        resumeJob = lifecycleScope.launch {
            delay(1000)
            startAutoPlay()
        }
    }

    /**
     * 初始化提示语
     */
    private fun initTipsText() {
        val tipsText = ToolCacheHelper.getString2(ToolType.FIREWORKS, ToolConfigType.TIPS_TEXT)
        if (tipsText.isEmpty()) {
            ToolCacheHelper.putString2(
                ToolType.FIREWORKS,
                ToolConfigType.TIPS_TEXT,
                "好运连连"
            )
        }
    }

    /**
     * 初始化视频播放器
     */
    private fun setupVideoPlayer() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
        binding.videoView.setNeedOrientationUtils(false)
        binding.videoView.setRotateViewAuto(false)
        // Entering the playing state shows the tip. Buffering start or auto-complete stops a
        // non-looping video, while a looping one continues.
        binding.videoView.setGSYStateUiListener { state ->
            if (state == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING) {
                showTipsPrompt()
            }
            if ((state == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING_BUFFERING_START || state == StandardGSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) && binding.videoView.isLooping.not()) {
                stopVideo()
            }
        }
    }

    /**
     * 加载封面图片
     */
    private fun loadCoverImage() {
        val cacheFile =
            ToolFileHelper.getCachedFilePath(ToolType.FIREWORKS, ToolConfigType.STYLE_VIDEO)
        // With no cached video, the cover view is left as it was.
        if (cacheFile != null) {
            // 加载封面图：使用当前选中的封面（第一帧）
            Glide.with(this)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .frame(0)
                        .disallowHardwareConfig()
                )
                .load(cacheFile)
                .into(binding.ivCoverImage)
        }
    }

    private fun showTipsPrompt() {
        // State callbacks can arrive while the page is paused, so the prompt is shown only when
        // the page is resumed.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED).not()) {
            return
        }
        val tipsText = ToolCacheHelper.getString2(ToolType.FIREWORKS, ToolConfigType.TIPS_TEXT)
        if (tipsText.isNotEmpty()) {
            MeritPromptHelper.show(
                this,
                tipsText,
                binding.flAnimationPromptLayout
            )
        }
    }

    /**
     * 播放风格视频
     */
    private fun playStyleVideo(autoPlay: Boolean) {
        val videoPath = ToolFileHelper.getCachedFilePath(ToolType.FIREWORKS, ToolConfigType.STYLE_VIDEO)
        if (videoPath != null) {
            binding.tvClickTips.setVisibility(View.GONE)
            binding.ivCoverImage.setVisibility(View.GONE)
            // The previous playback is released before the new source is set up.
            binding.videoView.release()
            binding.videoView.setUp(videoPath, false, null)
            binding.videoView.isLooping = autoPlay
            binding.videoView.startPlayLogic()
            // The mute flag is set on the shared manager in a posted task, so it runs after
            // startPlayLogic has been called.
            binding.videoView.post {
                playSoundTip()
            }
        }
    }

    /**
     * 停止播放视频+显示提示语
     */
    private fun stopVideo() {
        // Stops the shared manager and this view. Resetting isLooping means the next play counts
        // as non-looping unless playStyleVideo sets it again.
        GSYVideoManager.instance().stop()
        binding.videoView.release()
        binding.videoView.isLooping = false
        binding.tvClickTips.setVisibility(View.VISIBLE)
        binding.ivCoverImage.setVisibility(View.VISIBLE)
        loadCoverImage()
    }

    /**
     * 根据声音配置设置是否静音
     */
    private fun playSoundTip() {
        woodenFishConfig ?: return
        // A stored sound whose type is "mute" mutes the video. A missing type, an unmatched id or
        // any other type leaves sound on.
        val id = ToolCacheHelper.getSelectedFile(ToolType.FIREWORKS, ToolConfigType.SOUND_TIP).first
        var type = "play"
        woodenFishConfig!!.sounds.items.firstOrNull { it.id == id }?.let { sound ->
            type = sound.type ?: "play"
        }
        GSYVideoManager.instance().setNeedMute(
            type == "mute"
        )
    }

    /**
     * 显示配置弹窗
     */
    private fun showConfigPopup() {
        woodenFishConfig ?: return
        val callback = object : WoodenFishCallback {
            override fun onConfigChanged(configType: ToolConfigType) {
                when (configType) {
                    // A style change stops the current video and plays the new one once without
                    // looping.
                    ToolConfigType.STYLE_VIDEO -> {
                        stopVideo()
                        playStyleVideo(false)
                    }

                    ToolConfigType.SOUND_TIP -> {
                        playSoundTip()
                    }

                    else -> {}
                }
            }
        }
        val configPopup =
            WoodenFishConfigPopup(this, ToolType.FIREWORKS, woodenFishConfig!!, callback)
        configPopup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            // Dismissal re-runs the auto-play check, so switch or duration changes made in the
            // popup take effect. If the switch is on, the countdown starts again from the full
            // duration.
            override fun onDismiss() {
                // 弹窗关闭后，启动自动播放逻辑
                startAutoPlay()
            }
        }).showPopupWindow()
    }


}
