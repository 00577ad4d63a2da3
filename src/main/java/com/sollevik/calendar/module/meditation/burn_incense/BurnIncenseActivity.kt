/*
 * Runs a timed incense burn: the chosen minutes drive an animator that shortens the stick and a
 * once-per-second countdown that awards 10 merit each full minute. Merit is capped by the loaded
 * WoodenFishConfig and stored per tool and date through ToolCacheHelper. init runs only after the
 * view model delivers the first successful config. Smoke visibility doubles as the "burning" flag,
 * and background music follows whether burnAnimator is running. onPause folds merit earned in this
 * session into the config and zeroes it, so the title total stays the same across pauses.
 */
package com.sollevik.calendar.module.meditation.burn_incense

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.forEach
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.drake.tooltip.toast
import com.sollevik.calendar.databinding.BurnIncenseLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.module.meditation.ToolGuidePopup
import com.sollevik.calendar.module.meditation.utils.ScoreReportHelper
import com.sollevik.calendar.module.meditation.utils.ToolCacheHelper
import com.sollevik.calendar.module.meditation.utils.ToolConfigType
import com.sollevik.calendar.module.meditation.utils.ToolMusicPlayer
import com.sollevik.calendar.module.meditation.utils.ToolType
import com.sollevik.calendar.module.meditation.wooden_fish.config.WoodenFishConfig
import com.sollevik.calendar.module.meditation.wooden_fish.config.WoodenFishConfigPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lunar.LunarTideUtils
import razerdp.basepopup.BasePopupWindow
import app.common.CacheDirs
import app.common.Result2
import com.blankj.utilcode.util.BarUtils
import toolkit.MeritPromptHelper
import callback.WoodenFishCallback
import ui.view.ClickUtils
import ui.view.DimensionUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import multistate.MultiStateView
import java.io.File
import kotlin.math.max
import kotlin.math.min

/**
 * 燃香页面
 */
@Route(path = "/meditation/burn_incense")
class BurnIncenseActivity : BaseV2Activity<BurnIncenseLayoutBinding>() {

    // --- 核心变量 ---
    private val currentDate = LunarTideUtils.todayDate()
    /**
     * Stick travel in pixels: the animator runs from this value down to 0, and the body is shifted
     * by the distance covered so far.
     */
    private val incenseHeight by lazy { DimensionUtils.dpToPxInt(132f) }
    /**
     * Lazy, so it is read once on first use; it is today's click count for every tool except this
     * one, and it is added into the displayed total.
     */
    private val otherClickCount by lazy { ToolCacheHelper.getClickCountExcept(toolType, currentDate) }

    // --- 动画状态 ---
    private var burnAnimator: Animator? = null
    /**
     * Time of the last applied margin change, used to limit view updates to one per 100 ms.
     */
    private var lastUpdateTime = 0L
    /**
     * Merit earned since the last onPause; onPause adds it into the config and resets it to 0.
     */
    private var burnedMerit = 0
    /**
     * Kept so a restart or onDestroy can cancel the running countdown before another one starts.
     */
    private var countDownJob: Job? = null

    // --- 音乐播放器 ---
    private var musicPlayer: ToolMusicPlayer? = null

    // --- 数据部分 ---
    private val viewModel: BurnIncenseViewModel by viewModels()
    /**
     * Null until the first Success from the view model; merit handling and the style popup are
     * skipped while it is null.
     */
    private var woodenFishConfig: WoodenFishConfig? = null

    // 定义工具类型
    private val toolType = ToolType.BURN_INCENSE

    // 页面初始化
    fun init() {
        // Created here rather than at construction, so music calls made before init do nothing.
        musicPlayer = ToolMusicPlayer(this)

        // 加载缓存
        ensureDefaultTips()
        loadBackgroundImage()
        loadStyleImage()

        // Without a config, saved merit is not capped and the title is not written.
        woodenFishConfig?.let { config ->
            // 功德数不超过剩余上限
            val savedCount = ToolCacheHelper.getClickCountOnDate(toolType, currentDate)

            // Clamps stored merit to the remaining daily allowance, e.g. saved 120 with remain 100
            // writes 100 back and sets burnedMerit to 100.
            if (savedCount > config.remain_merit) {
                ToolCacheHelper.saveClickCount(toolType, config.remain_merit, currentDate)
            }

            burnedMerit = min(config.remain_merit, savedCount)
            updateMeritText(config, false)
            checkStyleVersion(config)
        }

        // --- 按钮事件 ---
        // 防抖点击
        ClickUtils.setDebouncedClick(binding.viewClickArea, 100L) { stopOrRestart() }
        // Back and style buttons use the default debounce; the stick area uses 100 ms.
        ClickUtils.setDebouncedClickDefault(binding.ivBack) { finish() }
        ClickUtils.setDebouncedClickDefault(binding.rlMoreStyle) { showConfigPopupIfLoaded() }

        // 烟雾
        for (i in 0 until binding.rlIncenseSmoke.childCount) {
            // Every smoke child is cast to ImageView with RelativeLayout params, so the layout
            // must contain only such children.
            val child = binding.rlIncenseSmoke.getChildAt(i) as ImageView
            if (i == 0 || i == 2) {
                (child.layoutParams as RelativeLayout.LayoutParams).apply {
                    // The first child gets a -49dp end margin and the third a -49dp start margin,
                    // which pulls both toward the middle child.
                    if (i == 0) {
                        marginEnd = DimensionUtils.dpToPxInt(-49f)
                    } else {
                        marginStart = DimensionUtils.dpToPxInt(-49f)
                    }
                }.also {
                    child.layoutParams = it
                }
            }
            // Each smoke image plays the same bundled GIF from assets.
            Glide.with(this).load("file:///android_asset/incense_smoke.gif").into(child)
        }
    }

    /**
     * 烟雾是否存在时，控制开始或重置
     */
    private fun stopOrRestart() {
        // Hidden smoke means idle, so a tap picks a duration; visible smoke means a burn is
        // running, so a tap asks whether to restart.
        if (binding.rlIncenseSmoke.visibility != View.VISIBLE) {
            showOptionPopup()
        } else {
            showRestartDialog()
        }
    }

    /**
     * 燃香状态重置
     */
    private fun resetToIdle() {
        // Called when the animation reaches 0; the countdown job is left running.
        setHeaderImages(true)
        binding.tvClickTips.visibility = View.VISIBLE
        musicPlayer?.stop()

        binding.rlIncenseSmoke.visibility = View.GONE
    }

    /**
     * 展示选项窗口（按钮）
     */
    private fun showOptionPopup() {
        BurnIncenseOptionPopup(this).apply {
            // The minutes chosen in the popup start the animator and the countdown together.
            onSelected = { minutes -> startBurning(minutes) }
        }.showPopupWindow()
    }

    /**
     * 展示选项窗口（设置）
     */
    private fun showConfigPopupIfLoaded() = woodenFishConfig?.let { showConfigPopup(it) }

    private fun showConfigPopup(config: WoodenFishConfig) {
        WoodenFishConfigPopup(
            this,
            toolType,
            config,
            object : WoodenFishCallback {
                override fun onConfigChanged(configType: ToolConfigType) {
                    // Only background and burner-image changes reload views; other config types
                    // are ignored here.
                    when (configType) {
                        // 如果修改了背景/木鱼
                        ToolConfigType.STYLE_BG -> loadBackgroundImage()
                        ToolConfigType.STYLE_IMG -> loadStyleImage()
                        else -> {}
                    }
                }
            },
        ).setOnPopupWindowShowListener { stopMusicForPopup() }
            .setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    // Music was paused when the popup was shown, and it resumes only if a burn is
                    // still animating.
                    updateMusicState()

                    // 重置有待更新提示
                    if (binding.ivStyleNew.visibility != View.GONE) {
                        binding.ivStyleNew.visibility = View.GONE
                        ToolCacheHelper.saveStyleVersion(toolType, ToolConfigType.STYLE_VERSION, "")
                    }
                }
            })
            .showPopupWindow()
    }

    /**
     * 弹窗展示时暂停音乐
     */
    private fun stopMusicForPopup() = stopMusic()

    /**
     * 暂停音乐
     */
    private fun stopMusic() = musicPlayer?.pause()

    /**
     * 若在烧香中展示重新开始弹窗
     */
    private fun showRestartDialog() {
        AlertDialog.Builder(this).setMessage("正在燃烧中，要重新上香吗？")
            .setPositiveButton("确认") { _, _ -> showOptionPopup() }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * 燃烧倒计时
     */
    private fun startCountDown(minutes: Int) {
        // Cancelling first keeps a restart from running two countdowns that would both award
        // merit.
        countDownJob?.cancel()

        // flowOn moves only the range emission; onEach, including the delay and the view updates,
        // runs in lifecycleScope. For 3 minutes the values run 179..0, and 120, 60 and 0 fire at
        // about 60, 120 and 180 s, giving three awards.
        countDownJob = (minutes * 60 - 1 downTo 0).asFlow().cancellable().flowOn(Dispatchers.Default).onEach {
            delay(1000)
            // Passing true makes updateMeritText add 10 merit if the cap allows it.
            if (it % 60 == 0) woodenFishConfig?.let { config -> updateMeritText(config, true) }
        }.launchIn(lifecycleScope)
    }

    /**
     * 开始燃烧
     */
    private fun startBurning(minutes: Int) {
        ToolGuidePopup.showIfNeeded()
        // The tip text is shown only when non-empty; ensureDefaultTips fills in a default on first
        // init.
        ToolCacheHelper.getString2(toolType, ToolConfigType.TIPS_TEXT).takeIf { it.isNotEmpty() }?.let {
            MeritPromptHelper.show(this, it, binding.flAnimationPromptLayout, 2000L)
        }

        binding.tvClickTips.visibility = View.GONE
        binding.rlIncenseSmoke.visibility = View.VISIBLE

        // 重置偏移量
        // Put every body child back at margin 0 so a new burn starts with a full stick.
        binding.rlIncenseBody.forEach { child ->
            (child.layoutParams as FrameLayout.LayoutParams).apply {
                // Margin 0 shows the full stick, so a restart does not begin from the shortened
                // position of the previous burn.
                topMargin = 0
                child.layoutParams = this
            }
        }

        setHeaderImages(false)

        // The animated value counts down from incenseHeight to 0; onIncenseAnimationUpdate turns
        // it into a negative offset.
        val startTopMargin = incenseHeight
        val endTopMargin = DimensionUtils.dpToPxInt(0f)

        // Cancelling the previous animator keeps only one burn driving the body margins.
        burnAnimator?.cancel()

        // 燃烧动画
        burnAnimator = ValueAnimator.ofInt(startTopMargin, endTopMargin).apply {
            // 单位：毫秒
            duration = minutes * 60 * 1000L
            // Duration is minutes converted to milliseconds, e.g. 5 minutes gives 300000 ms.
            addUpdateListener { onIncenseAnimationUpdate(it) }
        }

        // Must start before updateMusicState, which plays music only while isRunning is true.
        burnAnimator?.start()

        // The countdown starts after the animator with the same minutes, so both end at about the
        // same time.
        updateMusicState()
        startCountDown(minutes)
    }

    /**
     * 改变动画值
     */
    private fun onIncenseAnimationUpdate(valueAnimator: ValueAnimator) {
        val currentTopMargin = valueAnimator.animatedValue as Int
        val now = System.currentTimeMillis()
        // Margin changes are applied at most every 100 ms to cut relayouts; the end check below
        // runs on every frame.
        if (now - lastUpdateTime >= 100) {
            lastUpdateTime = now
            // Offset equals the distance already burned, e.g. with a 396 px stick and value 198
            // the margin becomes -198; at the end it becomes -396.
            setBodyTopMargin(-(incenseHeight - currentTopMargin))
        }

        // 燃烧结束时恢复初始状态
        if (currentTopMargin == 0) {
            // The end check runs even when the throttle skipped the last margin change.
            resetToIdle()
        }
    }

    /**
     * 设置香头图片
     */
    private fun setHeaderImages(isLit: Boolean) {
        val header = binding.rlIncenseHeader
        for (i in 0 until header.childCount) {
            (header.getChildAt(i) as ImageView).apply {
                // resetToIdle and onPageViewCreated pass true, and startBurning passes false.
                if (isLit) {
                    setImageResource(com.sollevik.calendar.R.drawable.ic_incense_header_2)
                } else {
                    setImageResource(com.sollevik.calendar.R.drawable.ic_incense_header_1)
                }
            }
        }
    }

    /**
     * 设置燃香棒长度
     */
    private fun setBodyTopMargin(topMargin: Int) {
        // All body children get the same top margin so they move together.
        binding.rlIncenseBody.forEach { child ->
            (child.layoutParams as FrameLayout.LayoutParams).apply {
                this.topMargin = topMargin
                child.layoutParams = this
            }
        }
    }

    private fun updateMusicState() {
        // Music depends only on the animator, so onResume, a popup dismissal and startBurning all
        // give the same result.
        val isRunning = burnAnimator?.isRunning == true
        if (isRunning) {
            musicPlayer?.play(toolType, ToolConfigType.SOUND_BG)
        } else {
            musicPlayer?.stop()
        }
    }

    /**
     * 更新功德
     */
    @SuppressLint("SetTextI18n")
    fun updateMeritText(config: WoodenFishConfig, isBurnSuccess: Boolean) {
        // Displayed total is base merit + this session + other tools, e.g. 50 + 20 + 30 = 100.
        val totalMerit = config.today_merit + burnedMerit + otherClickCount
        if (isBurnSuccess) {
            // 检查每日功德上限
            if (burnedMerit < config.remain_merit) {
                // An award is allowed while burnedMerit is below remain_merit; the stored daily
                // count rises by the same 10.
                burnedMerit += 10 // 每燃烧一分钟得10功德
                // The stored count is reread and increased rather than set from burnedMerit,
                // because onPause zeroes burnedMerit without touching the cache.
                ToolCacheHelper.saveClickCount(toolType, ToolCacheHelper.getClickCountOnDate(toolType, currentDate) + 10, currentDate)
                val totalMerit = config.today_merit + burnedMerit + otherClickCount
                binding.tvTitle.text = "今日功德 ${totalMerit}"

                MeritPromptHelper.show(this, "功德+10", binding.flAnimationPromptLayout, 2000L)
            } else {
                // The limit date stored per tool keeps this toast to once a day.
                val today = LunarTideUtils.todayDate()
                val limitDate = ToolCacheHelper.getLimitDate(toolType, ToolConfigType.CLICK_COUNT)
                if (today != limitDate) {
                    ToolCacheHelper.saveLimitDate(toolType, ToolConfigType.CLICK_COUNT, today)
                    toast("烧香今日功德值已达上限")
                }
            }
        } else {
            // A zero total leaves the number blank rather than showing 0.
            binding.tvTitle.text =
                "今日功德 ${if (totalMerit > 0) "${totalMerit}" else ""}"
        }
    }
    private fun ensureDefaultTips() {
        // Writes the default only when no tip is stored, so user text is kept.
        if (ToolCacheHelper.getString2(toolType, ToolConfigType.TIPS_TEXT).isEmpty()) {
            ToolCacheHelper.putString2(toolType, ToolConfigType.TIPS_TEXT, "平安富贵")
        }
    }

    /**
     * 检查样式是否有更新
     */
    private fun checkStyleVersion(config: WoodenFishConfig) {
        val saved = ToolCacheHelper.getStyleVersion(toolType, ToolConfigType.STYLE_VERSION)
        // The new-style badge appears only when a version was saved earlier and differs from
        // conf_ver; on first run the current version is simply stored.
        if (saved.isNotEmpty()) {
            if (saved != config.conf_ver) {
                binding.ivStyleNew.visibility = View.VISIBLE
            } else {
                binding.ivStyleNew.visibility = View.GONE
                ToolCacheHelper.saveStyleVersion(toolType, ToolConfigType.STYLE_VERSION, config.conf_ver)
            }
        } else {
            binding.ivStyleNew.visibility = View.GONE
            ToolCacheHelper.saveStyleVersion(toolType, ToolConfigType.STYLE_VERSION, config.conf_ver)
        }
    }

    /**
     * 加载用户缓存背景
     */
    private fun loadBackgroundImage() {
        // The second value of the selected file is a name resolved under CacheDirs.toolsDir; the
        // view is left unchanged if it is empty or the file is missing.
        ToolCacheHelper.getSelectedFile(toolType, ToolConfigType.STYLE_BG).second.takeIf { it.isNotEmpty() }
            ?.let {
                val file = File(CacheDirs.toolsDir, it)
                if (FileUtils.isFileExists(file)) {
                    binding.ivBg.setImageURI(UriUtils.file2Uri(file))
                }
            }
    }

    /**
     * 加载用户缓存风格
     */
    private fun loadStyleImage() {
        ToolCacheHelper.getSelectedFile(toolType, ToolConfigType.STYLE_IMG).second.takeIf { it.isNotEmpty() }
            ?.let {
                val file = File(CacheDirs.toolsDir, it)
                if (FileUtils.isFileExists(file)) {
                    binding.ivIncenseBurner.setImageURI(UriUtils.file2Uri(file))
                }
            }
    }

    // 其他系统回调处理
    override fun onCreateAppBarView(): View? = null
    override fun onCreateMultiStateView(): MultiStateView? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // 状态栏配置
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.setStatusBarColor(this, Color.BLACK)
        binding.rlAppBarLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        // 焚香棒初始位置：底部
        setBodyTopMargin(0)
        // 初始化状态
        binding.rlIncenseSmoke.visibility = View.GONE
        // Sets the initial idle state before any config arrives, so the stick shows full and
        // unlit.
        setHeaderImages(true)

        // The collector is launched before initConfig so it is already collecting when the config
        // is requested.
        lifecycleScope.launch {
            viewModel.configState.collect { result ->
                when (result) {
                    is Result2.Success -> {
                        woodenFishConfig = result.payload
                        // 防止重复加载
                        if (!binding.viewClickArea.hasOnClickListeners()) {
                            // Relies on init registering the click-area listener, so later Success
                            // emissions only replace the config.
                            init()
                        }
                    }

                    is Result2.Failure -> {
                        // A failure closes the page only if no config has ever loaded; after that
                        // it is ignored.
                        if (woodenFishConfig == null) {
                            toast("初始配置加载失败")
                            finish()
                        }
                    }

                    else -> {}
                }
            }
        }

        // Starts loading; results arrive through configState above.
        viewModel.initConfig(this)
    }

    override fun onPause() {
        super.onPause()
        // Reports the stored daily count and the remaining allowance each time the page leaves the
        // foreground.
        val count = ToolCacheHelper.getClickCountOnDate(toolType, currentDate)
        ScoreReportHelper.report(toolType, currentDate, count, woodenFishConfig?.remain_merit)
        // Adding burnedMerit into today_merit and zeroing it keeps the title total the same. E.g.
        // today 50, remain 100, burned 30 becomes 80, 70, 0, and remain never goes below 0.
        woodenFishConfig?.let { config ->
            config.today_merit = config.today_merit + burnedMerit
            config.remain_merit = max(
                0,
                config.remain_merit - burnedMerit
            )
            burnedMerit = 0
        }
        // The screen stays on only while resumed; onResume sets the flag again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        stopMusic()
    }

    override fun onResume() {
        super.onResume()
        // Music restarts only if the animator kept running while paused.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        updateMusicState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops music and cancels the animator and countdown, so no merit is awarded and no views
        // are updated after destruction.
        musicPlayer?.stop()
        burnAnimator?.cancel()
        countDownJob?.cancel()
    }
}
