/*
 * Runs a tap-to-strike wooden fish screen. Each tap swings the hammer, adds one merit up to the
 * day's remaining allowance, stores the click count per date in ToolCacheHelper, and plays a tip
 * sound. The view model's config state drives setup: the first Success stores the config and runs
 * init once, and a Failure before any config closes the page. onResume starts background music and
 * then auto-clicking after a one-second delay. onPause reports the score, folds session merit into
 * the config and stops playback, and the config popup pauses playback while it is open.
 */
package com.sollevik.calendar.module.meditation.wooden_fish

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.drake.tooltip.toast
import com.sollevik.calendar.databinding.WoodenFishLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.module.meditation.ToolGuidePopup
import com.sollevik.calendar.module.meditation.utils.ScoreReportHelper
import com.sollevik.calendar.module.meditation.utils.ToolCacheHelper
import com.sollevik.calendar.module.meditation.utils.ToolConfigType
import com.sollevik.calendar.module.meditation.utils.ToolMusicPlayer
import com.sollevik.calendar.module.meditation.utils.ToolSoundPlayer
import com.sollevik.calendar.module.meditation.utils.ToolType
import com.sollevik.calendar.module.meditation.wooden_fish.config.WoodenFishConfig
import com.sollevik.calendar.module.meditation.wooden_fish.config.WoodenFishConfigPopup
import app.common.CacheDirs
import app.common.Result2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lunar.LunarTideUtils
import kotlinx.coroutines.flow.cancellable
import razerdp.basepopup.BasePopupWindow
import multistate.MultiStateView
import com.blankj.utilcode.util.BarUtils
import toolkit.MeritPromptHelper
import callback.WoodenFishCallback
import ui.view.ClickUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.FileUtils
import kotlin.math.max
import kotlin.math.min

/**
 * 木鱼页面
 */
@Route(path = "/meditation/wooden_fish")
class WoodenFishActivity : BaseV2Activity<WoodenFishLayoutBinding>() {

    override fun onCreateMultiStateView(): MultiStateView? = null

    private val viewModel: WoodenFishViewModel by viewModels()
    /**
     * Stays null until the first Success from the view model, so the config-dependent steps below
     * are skipped through safe calls until then.
     */
    private var config: WoodenFishConfig? = null

    // 音频管理器
    private var musicPlayer: ToolMusicPlayer? = null
    private var soundPlayer: ToolSoundPlayer? = null
    /**
     * Cancelled by stopPlayback and replaced on each scheduleAutoClick, so only one auto-click run
     * is active at a time.
     */
    private var autoClickJob: Job? = null // 自动点击任务
    /**
     * Kept so that a pause or popup arriving within the one-second delay can cancel the pending
     * music and auto-click start.
     */
    private var startMusicJob: Job? = null // 延迟启动背景音频任务

    // 当前功德值（本次启动累计）
    private var sessionMerit: Int = 0

    // 当前日期
    private val currentDate = LunarTideUtils.todayDate()

    private val toolType = ToolType.WOODEN_FISH

    /**
     * 加载背景图
     */
    private fun loadBackground() {
        // The pair's second value is a file name relative to CacheDirs.toolsDir; an empty name or
        // a missing file leaves the current background unchanged.
        ToolCacheHelper.getSelectedFile(
            toolType,
            ToolConfigType.STYLE_BG
        ).second.takeIf { it.isNotEmpty() }?.let {
            val file = File(CacheDirs.toolsDir, it)
            if (FileUtils.isFileExists(file)) {
                // 设置背景图片
                binding.bg.setImageURI(UriUtils.file2Uri(file))
            }
        }
    }

    fun loadStyleImage() {
        // The pair's first value is the selected style id, which is matched against config style
        // items for the hammer image; its second value is the fish image file name.
        ToolCacheHelper.getSelectedFile(toolType, ToolConfigType.STYLE_IMG).apply {
            LogUtils.e(this)
            second.takeIf { it.isNotEmpty() }?.let { filePath ->
                val file = File(CacheDirs.toolsDir, filePath)
                if (FileUtils.isFileExists(file)) {
                    binding.woodenFishImg.setImageURI(UriUtils.file2Uri(file))
                }
            }
            // The hammer is cleared first, so if no style matches the id, config is null or
            // resource_1 is empty, the hammer stays blank rather than keeping the previous style's
            // image.
            binding.woodenHammerImage.setImageDrawable(null)
            config?.styles?.items?.find {
                // id匹配成功
                this.first == it.id
            }?.let {
                if (it.resource_1.isNotEmpty()) {
                    Glide.with(this@WoodenFishActivity)
                        .load(it.resource_1)
                        .into(binding.woodenHammerImage)
                }
            }
        }
    }

    /**
     * 停止播放
     */
    private fun stopPlayback() {
        musicPlayer?.pause()
        startMusicJob?.cancel()
        autoClickJob?.cancel()
    }

    /**
     * 播放音效
     */
    private fun playSoundTip() {
        soundPlayer?.playSoundTip(toolType, ToolConfigType.SOUND_TIP)
    }

    /**
     * 播放敲击动画
     * 1. 木槌从 -45° 向上旋转到 -65°（100ms）
     * 2. 木槌从 -65° 向下旋转到 -45°（100ms）
     * 3. 显示功德+1效果
     * 4. 播放敲击音效
     */
    private fun playStrikeAnimation() {
        // 第一阶段：向上摆动（-45° -> -65°）
        val upAnimator = ObjectAnimator.ofFloat(
            binding.woodenHammerImage,
            "rotation",
            -45f,
            -65f
        ).apply {
            // Each half takes 100 ms, so one strike lasts 200 ms and ends back at the -45° resting
            // angle set in init.
            duration = 100
        }

        // 第二阶段：向下摆动（-65° -> -45°）
        val downAnimator = ObjectAnimator.ofFloat(
            binding.woodenHammerImage,
            "rotation",
            -65f,
            -45f
        ).apply {
            duration = 100
        }

        // 播放动画序列
        AnimatorSet().apply {
            playSequentially(upAnimator, downAnimator)
            start()
        }

        // 更新功德并播放敲击音效
        config?.apply { updateMerit(this, true) }
    }

    private fun showConfigPopup(config: WoodenFishConfig) {
        WoodenFishConfigPopup(
            this, toolType, config,
            object : WoodenFishCallback {
                override fun onConfigChanged(configType: ToolConfigType) {
                    when (configType) {
                        ToolConfigType.STYLE_BG -> {
                            // 修改背景图
                            loadBackground()
                        }

                        ToolConfigType.STYLE_IMG -> {
                            // 修改木鱼
                            loadStyleImage()
                        }

                        ToolConfigType.SOUND_TIP -> {
                            // Plays the newly selected tip sound at once; other config types need
                            // no reload here.
                            playSoundTip()
                        }

                        else -> {

                        }
                    }
                }
            }
        ).setOnPopupWindowShowListener {
            // 弹窗显示：停止背景音频和自动点击
            stopPlayback()
        }.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            // Clearing the stored style version to an empty string makes the next
            // checkConfigVersion take its empty branch, which stores the current conf_ver and
            // keeps the badge hidden.
            override fun onDismiss() {
                // 弹窗dismiss
                if (binding.newStyleIcon.visibility != View.GONE) {
                    binding.newStyleIcon.visibility = View.GONE
                    ToolCacheHelper.saveStyleVersion(
                        toolType, ToolConfigType.STYLE_VERSION, ""
                    )
                }
                // Restarts music and auto-click after the one-second delay, undoing the
                // stopPlayback done when the popup showed.
                startBackgroundMusic()
            }
        }).showPopupWindow()
    }

    /**
     * 更新功德
     */
    @SuppressLint("SetTextI18n")
    private fun updateMerit(config: WoodenFishConfig, showEffect: Boolean) {
        // Example: today_merit 10, sessionMerit 3 and savedMerit 2 give 15; the tips view shows
        // only when that is zero or less and this is not a tap.
        val totalMerit = config.today_merit + sessionMerit + savedMerit
        if (totalMerit <= 0 && !showEffect) {
            binding.tipsTv.setVisibility(View.VISIBLE)
        } else {
            binding.tipsTv.setVisibility(View.GONE)
        }
        if (showEffect) {
            // 显示功德+1效果
            val belowLimit = sessionMerit < config.remain_merit
            if (belowLimit) {
                sessionMerit++
                // 今日未上报的点击数加一，存入 Cache
                ToolCacheHelper.saveClickCount(
                    toolType, ToolCacheHelper.getClickCountOnDate(toolType, currentDate) + 1,
                    date = currentDate
                )
                // Recomputed after the increment so the title shows the new total.
                val totalMerit = config.today_merit + sessionMerit + savedMerit

                binding.tvTitle.setText("今日功德 $totalMerit")
                // 展示提示文字动画
                val tips = ToolCacheHelper.getString2(toolType, ToolConfigType.TIPS_TEXT)
                if (tips.isNotEmpty()) {
                    MeritPromptHelper.show(
                        this, tips, binding.clPromptLayout
                    )
                }
            } else {
                val date = LunarTideUtils.todayDate()
                // The stored limit date makes the limit toast appear once per day; further
                // over-limit taps on the same day stay silent.
                if (date != ToolCacheHelper.getLimitDate(toolType, ToolConfigType.CLICK_COUNT)) {
                    ToolCacheHelper.saveLimitDate(
                        toolType,
                        ToolConfigType.CLICK_COUNT,
                        date
                    )
                    toast("木鱼今日功德值已达上限")
                }
            }
            // The sound plays on every tap, including taps past the limit.
            playSoundTip()
        } else {
            // On the non-tap path a zero or negative total shows the title with no number.
            binding.tvTitle.setText("今日功德 " + if (totalMerit > 0) "$totalMerit" else "")
        }
    }

    /**
     * 额外计入今日功德的点击数
     */
    private val savedMerit: Int by lazy {
        // Evaluated once on first use, so cache changes made later for other dates are not
        // reflected in this activity instance.
        ToolCacheHelper.getClickCountExcept(toolType, currentDate)
    }

    /**
     * 初始化
     */
    fun init() {
        // Creating musicPlayer here is also what stops onPageViewCreated from calling init again
        // on later Success emissions.
        musicPlayer = ToolMusicPlayer(this@WoodenFishActivity)
        soundPlayer = ToolSoundPlayer(lifecycleScope)
        // 设置点击监听器
        // 设置木鱼点击事件
        ClickUtils.setDebouncedClick(binding.clickArea, 100L) {
            // 播放动画
            playStrikeAnimation()
            // 隐藏新用户提示
            ToolGuidePopup.showIfNeeded()
        }
        // 设置返回事件
        ClickUtils.setDebouncedClickDefault(binding.backIv) { finish() }
        config?.apply {
            val clickCount = ToolCacheHelper.getClickCountOnDate(toolType, currentDate)
            // Example: with remain_merit 5 and a stored count of 8, the count is rewritten as 5
            // and sessionMerit starts at 5, so further taps hit the limit.
            if (clickCount > remain_merit) {
                // 点击数超过剩余功德：按剩余功德保存
                ToolCacheHelper.saveClickCount(toolType, remain_merit, currentDate)
            }
            sessionMerit = min(remain_merit, clickCount)
            updateMerit(this, false)
            checkConfigVersion(this)
        }
        ClickUtils.setDebouncedClickDefault(binding.rlMoreStyle) { openConfigPopup() }

        // Runs after layout so width and height are measured; the pivot sits at the bottom centre
        // and the start angle matches the animation's resting angle.
        binding.woodenHammerImage.apply {
            post {
                // 设置木槌旋转支点和初始角度
                pivotX = (width / 2).toFloat()
                pivotY = (height).toFloat()
                rotation = -45f
            }
        }
        // 加载背景图和木鱼样式
        loadBackground()
        loadStyleImage()
        // 预加载敲击音效
        soundPlayer?.prepareLoadSound(toolType, ToolConfigType.SOUND_TIP)
    }

    /**
     * 启动自动点击
     */
    private fun scheduleAutoClick() {
        // Auto-clicking needs the switch stored as on.
        if (!ToolCacheHelper.getBoolean2(toolType, ToolConfigType.AUTO_PLAY_SWITCH)) return // 自动播放关闭
        val interval = ToolCacheHelper.getFloat2(toolType, ToolConfigType.AUTO_PLAY_INTERVAL) // 拿到间隔
        val duration = ToolCacheHelper.getInt2(toolType, ToolConfigType.AUTO_PLAY_DURATION) // 拿到总时长
        // Duration is in minutes and interval in seconds: 5 minutes at a 2-second interval gives
        // 150 clicks.
        val totalClicks = (duration * 60f / interval).toInt() // 计算总点击次数
        autoClickJob?.cancel()
        // flowOn moves only the upstream emission to Default; onEach runs in lifecycleScope, so
        // performClick and the delay happen on the main dispatcher.
        autoClickJob = (totalClicks downTo 1).asFlow().cancellable().flowOn(Dispatchers.Default).onEach {
            // 模拟敲击
            binding.clickArea.performClick()
            delay((interval * 1000).toLong())
        }.onCompletion { e ->
            if (e == null) {
                // Only normal completion turns the switch off; a cancellation from pause or the
                // popup leaves it on, so the next music start schedules a full new run.
                ToolCacheHelper.putBoolean2(toolType, ToolConfigType.AUTO_PLAY_SWITCH, false) // 关闭自动播放
            }
        }.launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放音频资源
        soundPlayer?.release()
        // The music player is stopped here, while onPause only pauses it through stopPlayback.
        musicPlayer?.stop()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        binding.appBarLayout.setPadding(
            0, BarUtils.getStatusBarHeight(), 0, 0
        ) // 顶部留出状态栏高度

        // The status bar is set to black, and light mode is turned off at the top of this method.
        BarUtils.setStatusBarColor(this, Color.BLACK) // 占位区设置颜色

        // 依赖默认文案回填
        ensureTipsText()

        lifecycleScope.launch {
            // A Failure closes the page only when no config has ever loaded; after that, failures
            // keep the existing config.
            viewModel.configState.collectLatest { result ->
                when (result) {
                    is Result2.Failure -> {
                        if (config == null) {
                            toast("初始配置加载失败")
                            finish()
                        }
                    }

                    is Result2.Success -> {
                        // 配置加载成功才能初始化
                        config = result.payload
                        // init runs only for the first Success; later emissions just replace
                        // config.
                        if (musicPlayer == null) {
                            init()
                        }
                    }

                    else -> {

                    }
                }
            }
        }
        // 触发初始化
        viewModel.initConfig(this)
    }

    override fun onPause() {
        super.onPause()
        // 获取今日的点击数
        val todayClicks =
            ToolCacheHelper.getClickCountOnDate(toolType, currentDate)
        // 同步最新得分
        ScoreReportHelper.report(
            toolType, currentDate,
            todayClicks, config?.remain_merit
        )
        // Example: today_merit 10, remain_merit 5 and sessionMerit 3 become 13, 2 and 0, so totals
        // stay the same after resume while the cap shrinks.
        config?.apply {
            // 更新剩余功德
            today_merit += sessionMerit
            // max keeps remain_merit from going negative.
            remain_merit = max(0, remain_merit - sessionMerit)
            sessionMerit = 0
        }

        // 取消屏幕常亮
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // 停止播放
        stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // 背景音频播放
        this.startBackgroundMusic()
    }

    /**
     * 确保提示文案有默认值
     */
    private fun ensureTipsText() {
        // Fills in a default prompt text when none is stored, so taps show a merit prompt.
        if (ToolCacheHelper.getString2(toolType, ToolConfigType.TIPS_TEXT).isEmpty()) {
            ToolCacheHelper.putString2(
                toolType, ToolConfigType.TIPS_TEXT, "功德+1"
            )
        }
    }

    /**
     * 检测配置版本
     */
    private fun checkConfigVersion(config: WoodenFishConfig) {
        val localVersion = ToolCacheHelper.getStyleVersion(toolType, ToolConfigType.STYLE_VERSION)
        // The badge shows only when a stored non-empty version differs from conf_ver; that version
        // is left unchanged, so the badge stays until the popup is dismissed.
        if (localVersion.isNotEmpty()) {
            if (localVersion != config.conf_ver) {
                binding.newStyleIcon.visibility = View.VISIBLE
            } else {
                binding.newStyleIcon.visibility = View.GONE
                ToolCacheHelper.saveStyleVersion(
                    toolType, ToolConfigType.STYLE_VERSION, config.conf_ver
                )
            }
        } else {
            binding.newStyleIcon.visibility = View.GONE
            // A first run with no stored version records conf_ver without showing the badge.
            ToolCacheHelper.saveStyleVersion(
                toolType, ToolConfigType.STYLE_VERSION, config.conf_ver
            )
        }
    }

    /**
     * 启动背景音频
     */
    private fun startBackgroundMusic() {
        // Cancelling first keeps repeated resumes or dismissals from stacking several delayed
        // starts.
        startMusicJob?.cancel()
        startMusicJob = lifecycleScope.launch {
            // The one-second wait is cancellable by stopPlayback, which cancels this job.
            delay(1000)
            musicPlayer?.play(toolType, ToolConfigType.SOUND_BG)
            scheduleAutoClick()
        }
    }

    /**
     * 配置页面弹窗
     */
    private fun openConfigPopup() {
        // Does nothing until a config has loaded.
        config?.let(this::showConfigPopup)
    }

    override fun onCreateAppBarView(): View? = null
}
