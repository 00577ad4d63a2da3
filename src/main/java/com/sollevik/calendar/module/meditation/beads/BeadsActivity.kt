/*
 * Rotates a ring of ten bead images and counts each rotation as one merit click toward a daily
 * limit. Loading starts in onPageViewCreated, where the view model's config flow supplies a
 * WoodenFishConfig and the first success runs init to set up players, gestures, cached counts and
 * style images. Taps, vertical flings and the timed auto-play flow all call rotateBeads, which
 * animates every bead into a neighbouring slot and counts a click through updateMeritDisplay.
 * BeadsRotateListener then reorders beadViews when the animation ends. Clicks are saved through
 * ToolCacheHelper; onPause reports the day's count and folds the session's clicks into the config,
 * and onResume restarts music and auto-play after a delay.
 */
package com.sollevik.calendar.module.meditation.beads

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ImageUtils
import com.drake.tooltip.toast
import com.sollevik.calendar.databinding.BeadsActivityLayoutBinding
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
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lunar.LunarTideUtils
import multistate.MultiStateView
import razerdp.basepopup.BasePopupWindow
import com.blankj.utilcode.util.BarUtils
import toolkit.MeritPromptHelper
import callback.WoodenFishCallback
import ui.view.ClickUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.FileUtils

@Route(path = "/meditation/beads")
class BeadsActivity : BaseV2Activity<BeadsActivityLayoutBinding>() {

    // ==================== 配置与播放器 ====================
    private var woodenFishConfig: WoodenFishConfig? = null
    private val viewModel: BeadsViewModel by viewModels()
    /**
     * Also serves as the already-initialized flag: the config collector calls init only while this
     * is still null.
     */
    private var musicPlayer: ToolMusicPlayer? = null
    private var soundPlayer: ToolSoundPlayer? = null
    /**
     * Kept so that a new start, stopMusic or onPause can cancel the running auto-play flow.
     */
    private var autoPlayJob: Job? = null

    // ==================== 状态变量（生命周期相关） ====================
    private var meritCount = 0
    /**
     * Set at the start of rotateBeads and cleared by BeadsRotateListener, so input arriving during
     * the 200 ms animation is dropped instead of stacking rotations.
     */
    private var isRotating = false
    /**
     * Captured once when the activity is created, so cache reads, writes and the report all use
     * this date even if the day changes while the screen is open.
     */
    private val currentDate = LunarTideUtils.todayDate()
    /**
     * Bead views in slot order: index i names the view that currently sits in slot i.
     * BeadsRotateListener keeps this true by rotating the list after each animation.
     */
    private val beadViews = ArrayList<ImageView>()
    private val toolType = ToolType.BEADS
    /**
     * Read from the cache once, on first use, and then added unchanged to every displayed total
     * together with today_merit and meritCount.
     */
    private val baseMerit : Int by lazy { ToolCacheHelper.getClickCountExcept(toolType, currentDate) }

    // ==================== 初始化方法 ====================
    private fun init() {
        musicPlayer = ToolMusicPlayer(this)
        soundPlayer = ToolSoundPlayer(lifecycleScope)

        setupGestures()
        // The config is set here, because init is called only after a success branch assigns it.
        woodenFishConfig?.let { config ->
            // 从缓存加载当日已积累的功德数
            val progress = ToolCacheHelper.getClickCountOnDate(toolType, currentDate)
            val remainMerit = config.remain_merit
            // A stored count above the remaining limit is cut down and written back. For example,
            // a cached 60 with remain_merit 50 saves 50 and starts meritCount at 50.
            if (progress > remainMerit) {
                ToolCacheHelper.saveClickCount(toolType, remainMerit, currentDate)
            }
            meritCount = min(remainMerit, progress)
            // Passing false only refreshes the title and the first-use hint; it counts no click.
            updateMeritDisplay(config, false)
            // 检查样式版本
            checkStyleVersion(config)
        }
        // 更多样式点击事件
        ClickUtils.setDebouncedClickDefault(binding.rlMoreStyle) {
            showConfigPopupIfReady()
        }
        ClickUtils.setDebouncedClickDefault(binding.ivBack) { finish()}
        // 加载背景图和佛珠图
        loadStyleBackground()
        loadStyleImages()
        // 预加载点击声音
        soundPlayer?.prepareLoadSound(toolType, ToolConfigType.SOUND_TIP)
    }

    /**
     * Seeds the tip text with a default when nothing is stored, so a counted click has text to
     * show; a value that is already stored is left alone.
     */
    private fun ensureTipsText() {
        val key = ToolConfigType.TIPS_TEXT
        if (ToolCacheHelper.getString2(toolType, key).isEmpty()) {
            ToolCacheHelper.putString2(toolType, key, "功德+1")
        }
    }

    /**
     * Fills beadViews in slot order 0 to 9, clearing first so the list holds exactly ten entries.
     * rotateBeads indexes slots 0–9 directly.
     */
    private fun initBeadViews() {
        beadViews.clear()
        beadViews.add(binding.ivBead0)
        beadViews.add(binding.ivBead1)
        beadViews.add(binding.ivBead2)
        beadViews.add(binding.ivBead3)
        beadViews.add(binding.ivBead4)
        beadViews.add(binding.ivBead5)
        beadViews.add(binding.ivBead6)
        beadViews.add(binding.ivBead7)
        beadViews.add(binding.ivBead8)
        beadViews.add(binding.ivBead9)
    }

    // ==================== 手势与点击 ====================
    @SuppressLint("ClickableViewAccessibility")
    private fun setupGestures() {
        val gestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // Only a mostly vertical fling counts: a downward fling (positive deltaY) rotates
                // forward and an upward one rotates backward. A mostly horizontal fling returns
                // false and does nothing.
                val deltaY = e2.y - e1.y
                val deltaX = e2.x - e1.x
                if (abs(deltaY) > abs(deltaX)) {
                    if (deltaY > 0) rotateBeads(true) else rotateBeads(false)
                    return true
                }
                return false
            }
        })

        binding.viewClickArea.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            false // 手势不消费事件，让 OnClickListener 也处理点击
        }
        // A plain tap always rotates forward, and auto-play reaches this same path through
        // performClick.
        binding.viewClickArea.setOnClickListener {
            rotateBeads(true)
        }
    }

    // ==================== 样式相关 ====================
    private fun checkStyleVersion(config: WoodenFishConfig) {
        val key = ToolConfigType.STYLE_VERSION
        val cachedVersion = ToolCacheHelper.getStyleVersion(toolType, key)
        val newVersion = config.conf_ver

        // The badge shows only when a version was cached before and it differs from the config. In
        // that case the old version is not overwritten, so the badge persists across launches
        // until the popup is dismissed; otherwise the current version becomes the stored baseline.
        if (cachedVersion.isNotEmpty() && cachedVersion != newVersion) {
            binding.ivNewStyle.setVisibility(View.VISIBLE)
        } else {
            binding.ivNewStyle.setVisibility(View.GONE)
            // 保存当前版本
            ToolCacheHelper.saveStyleVersion(toolType, key, newVersion)
        }
    }

    private fun loadStyleImages() {
        // The second item of the selected-file pair is a file name under CacheDirs.toolsDir. An
        // empty name becomes null, and the beads keep their current images.
        val beadImgPath = ToolCacheHelper.getSelectedFile(toolType, ToolConfigType.STYLE_IMG).second.ifEmpty { null }
        beadImgPath?.let {
            val file = File( CacheDirs.toolsDir,it)
            if (FileUtils.isFileExists(file)) {
                // Every bead gets the same image, and a missing file leaves the beads unchanged.
                beadViews.forEach { it.setImageBitmap(ImageUtils.getBitmap(file)) }
            }
            // The bead line is shown whenever a name is selected, whether or not the file exists.
            if (binding.ivBeadLine.visibility != View.VISIBLE) {
                binding.ivBeadLine.visibility = View.VISIBLE
            }
        }
    }

    private fun loadStyleBackground() {
        // Uses the same lookup as loadStyleImages, but for the background image.
        val bgPath = ToolCacheHelper.getSelectedFile(toolType, ToolConfigType.STYLE_BG).second.ifEmpty { null }
        bgPath?.let {
            val file = File(CacheDirs.toolsDir, it)
            if (FileUtils.isFileExists(file)) {
                binding.ivBg.setImageURI(UriUtils.file2Uri(file))
            }
        }
    }

    // ==================== 弹窗显示 ====================
    private fun showConfigPopupIfReady() {
        // A tap before the config has loaded does nothing.
        woodenFishConfig?.let { showConfigPopup(it) }
    }

    private fun showConfigPopup(config: WoodenFishConfig) {
        val callback = object : WoodenFishCallback {
            // Reloads only the part the popup changed; a sound change plays the tip sound once.
            override fun onConfigChanged(configType: ToolConfigType) {
                when (configType) {
                    ToolConfigType.STYLE_BG -> loadStyleBackground()
                    ToolConfigType.STYLE_IMG -> loadStyleImages()
                    ToolConfigType.SOUND_TIP -> playSoundTip()
                    else -> return
                }
            }
        }

        // Showing the popup pauses music and cancels auto-play through stopMusic, and dismissing
        // it restarts both after a delay.
        WoodenFishConfigPopup(this, toolType, config, callback)
            .setOnPopupWindowShowListener { stopMusic()  }
            .setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    startBgMusicDelayed()
                    // 关闭弹窗时清除新样式提示
                    if (binding.ivNewStyle.visibility != View.GONE) {
                        binding.ivNewStyle.setVisibility(View.GONE)
                        ToolCacheHelper.saveStyleVersion(toolType, ToolConfigType.STYLE_VERSION, "")
                    }
                }
            })
            .showPopupWindow()
    }

    /**
     * Called from onResume and from the popup's dismiss. The one-second wait and the RESUMED check
     * keep music and auto-play from starting if the screen has left the resumed state in the
     * meantime.
     */
    private fun startBgMusicDelayed() {
        lifecycleScope.launch {
            delay(1000)
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@launch
            musicPlayer?.play(toolType, ToolConfigType.SOUND_BG)
            // 启动自动点击
            startAutoPlay()
        }
    }


    private fun startAutoPlay() {
        // Does nothing unless the auto-play switch is on.
        val smartModeEnabled = ToolCacheHelper.getBoolean2(toolType, ToolConfigType.AUTO_PLAY_SWITCH)
        if (!smartModeEnabled) return

        val clickInterval = ToolCacheHelper.getFloat2(toolType, ToolConfigType.AUTO_PLAY_INTERVAL) // 秒
        val totalDuration = ToolCacheHelper.getInt2(toolType, ToolConfigType.AUTO_PLAY_DURATION) * 60 // 分钟 → 秒
        // For example, an interval of 1.5 seconds and a duration of 3 minutes give 180 / 1.5 = 120
        // clicks; any fractional result is truncated.
        val totalClicks= (totalDuration / clickInterval).toInt()

        // 取消之前的任务（防重复）
        autoPlayJob?.cancel()

        // Each item clicks the tap area first and then waits the interval, so the first click is
        // immediate. The flow runs in lifecycleScope and ends with the activity.
        autoPlayJob = (0 until totalClicks).asFlow()
            .buffer()
            .flowOn(Dispatchers.Main)
            .onEach {
                // This goes through the same click listener as a real tap, so isRotating still
                // drops any click that lands during an animation.
                binding.viewClickArea.performClick()
                delay((clickInterval * 1000).toLong()) // 转为毫秒
            }
            .onCompletion { cause ->
                // 若正常完成（无异常），则关闭开关；若被取消，保持开关不变
                if (cause == null) {
                    ToolCacheHelper.putBoolean2(toolType, ToolConfigType.AUTO_PLAY_SWITCH, false)
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Counts one click; rotateBeads calls it for every rotation in either direction.
     */
    private fun refreshMerit() {
        woodenFishConfig?.let { updateMeritDisplay(it, true) }
    }

    // ==================== 核心逻辑：旋转、功德更新 ====================
    private fun rotateBeads(forward: Boolean) {
        if (isRotating) return
        isRotating = true

        val animatorList = mutableListOf<Animator>()

        // Forward moves each bead into the slot before it, with bead 0 wrapping to slot 9;
        // backward moves each bead to the next slot, with bead 9 wrapping to slot 0. Every
        // animator reads its start and end values here, before any bead moves.
        if (forward) {
            var i = beadViews.size - 1
            while (i >= 0) {
                val prev = if (i == 0) beadViews.size - 1 else i - 1
                animateBead(i, prev, animatorList)
                i--
            }
        } else {
            repeat(beadViews.size) { index ->
                val next = (index + 1) % beadViews.size
                animateBead(index, next, animatorList)
            }
        }

        // Raises five views in a fixed order, so the last one raised draws on top. The indices are
        // pre-rotation slots, because beadViews is only reordered when the animation ends.
        if (forward) {
            beadViews[0].bringToFront()
            beadViews[9].bringToFront()
            beadViews[8].bringToFront()
            beadViews[7].bringToFront()
            beadViews[6].bringToFront()
        } else {
            beadViews[1].bringToFront()
            beadViews[2].bringToFront()
            beadViews[3].bringToFront()
            beadViews[4].bringToFront()
            beadViews[5].bringToFront()
        }

        // All margin and size animators run together for 200 ms at constant speed, and the
        // listener re-enables rotation when they finish.
        val set = AnimatorSet()
        set.playTogether(animatorList)
        set.duration = 200
        set.interpolator = LinearInterpolator()
        set.addListener(BeadsRotateListener(forward, this))
        set.start()

        // The click is counted as the animation starts, not when it ends.
        refreshMerit()
    }

    /**
     * Queues three animators that move the bead at from onto the slot of the bead at to: one for
     * the left margin, one for the top margin and one for a square size.
     */
    private fun animateBead(from: Int, to: Int, animatorList: MutableList<Animator>) {
        val beadView = beadViews[from]
        val nextView = beadViews[to]
        // The target size comes from the neighbour's measured width, while the start size comes
        // from this bead's layout params width.
        val nextSize = nextView.width.toFloat()
        val beadSize = beadView.layoutParams.width.toFloat()
        // Every update mutates this same LayoutParams object and reassigns it, which triggers a
        // new layout on each frame.
        val layoutParams = beadView.layoutParams as FrameLayout.LayoutParams
        val beadMarginLeft = layoutParams.leftMargin
        val beadMarginTop = layoutParams.topMargin

        val nextLayoutParams = nextView.layoutParams as FrameLayout.LayoutParams
        val nextMarginLeft = nextLayoutParams.leftMargin
        val nextMarginTop = nextLayoutParams.topMargin

        val animatorNextMarginLeft = ValueAnimator.ofInt(beadMarginLeft, nextMarginLeft)
        animatorNextMarginLeft.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            layoutParams.leftMargin = value
            beadView.layoutParams = layoutParams
        }

        val animatorNextMarginTop = ValueAnimator.ofInt(beadMarginTop, nextMarginTop)
        animatorNextMarginTop.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            layoutParams.topMargin = value
            beadView.layoutParams = layoutParams
        }

        val animatorSize = ValueAnimator.ofFloat(beadSize, nextSize)
        animatorSize.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            val size = value.toInt()
            layoutParams.height = size
            layoutParams.width = size
            beadView.layoutParams = layoutParams
        }

        animatorList.add(animatorNextMarginLeft)
        animatorList.add(animatorNextMarginTop)
        animatorList.add(animatorSize)
    }

    /** 刷新功德显示，playAnimation 为 true 时计入一次点击 */
    @SuppressLint("SetTextI18n")
    private fun updateMeritDisplay(config: WoodenFishConfig, playAnimation: Boolean) {
        // The displayed total is today_merit plus this session's meritCount plus baseMerit,
        // computed before any increment in this call.
        var totalMerit = config.today_merit + meritCount + baseMerit
        // The hint appears only on a refresh that counts no click and has a total of zero or less.
        if (totalMerit <= 0 && !playAnimation) {
            binding.tvClickTips.visibility = View.VISIBLE
        } else {
            binding.tvClickTips.visibility = View.GONE
        }
        if (playAnimation) {
            ToolGuidePopup.showIfNeeded()
            // The limit is checked against meritCount, the clicks not yet folded into the config.
            if (meritCount < config.remain_merit) {
                meritCount++
                // 点击成功
                ToolCacheHelper.saveClickCount(toolType, ToolCacheHelper.getClickCountOnDate(toolType, currentDate) + 1, currentDate)
                // For example, today_merit 100, baseMerit 5 and meritCount 3 show 108.
                val newMeritValue = config.today_merit + meritCount + baseMerit
                binding.tvTitle.text = "今日功德 $newMeritValue"
                val tipText = ToolCacheHelper.getString2(toolType, ToolConfigType.TIPS_TEXT)
                if (tipText.isNotEmpty()) {
                    MeritPromptHelper.show(this, tipText, binding.flAnimationPromptLayout)
                }
            } else {
                // 点击达上限
                val today = LunarTideUtils.todayDate()
                val key = ToolConfigType.CLICK_COUNT
                val localToday = ToolCacheHelper.getLimitDate(toolType, key)
                if (today != localToday) {
                    ToolCacheHelper.saveLimitDate(toolType, key, today)
                    toast("佛珠今日功德值已达上限")
                }
            }
            // The tip sound plays on every click, whether it was counted or blocked.
            playSoundTip()
        } else {
            // 非点击状态，只更新文本
            binding.tvTitle.text = "今日功德 ${if (totalMerit <= 0) "" else totalMerit}"
        }
    }

    private fun playSoundTip() {
        soundPlayer?.playSoundTip(toolType, ToolConfigType.SOUND_TIP)
    }

    /** 停止背景音乐 */
    private fun stopMusic() {
        // Cancelling leaves the auto-play switch on, so startBgMusicDelayed later restarts
        // auto-play from a full click count.
        musicPlayer?.pause()
        autoPlayJob?.cancel()
    }

    // ==================== 生命周期 ====================

    override fun onCreateMultiStateView(): MultiStateView? {
        // 不使用 MultiStateView
        return null
    }

    override fun onCreateAppBarView(): View? {
        // 不使用默认 AppBar
        return null
    }

    /**
     * The status bar gets a black background, and the app bar is padded by the status bar height
     * to sit below it. ensureTipsText and initBeadViews run before any config can trigger init.
     */
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this,false)
        binding.rlAppBarLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        BarUtils.setStatusBarColor(this,Color.BLACK)
        ensureTipsText()
        initBeadViews()
        lifecycleScope.launch {
            // Each success replaces the held config, but init runs only on the first one. A
            // failure closes the screen only if no config has arrived yet, so a later failure
            // keeps the loaded config.
            viewModel.configState.collectLatest { result ->
                when (result) {
                    is Result2.Success -> {
                        woodenFishConfig = result.payload
                        // 配置加载完成，开始初始化其他组件
                        if (musicPlayer == null) init()
                    }
                    is Result2.Failure -> {
                        if (woodenFishConfig == null) {
                            toast("初始配置加载失败")
                            finish()
                        }
                    }
                    else -> Unit
                }
            }
        }
        // Loading is requested only after the collector has been launched.
        viewModel.initConfig(this)
    }

    override fun onResume() {
        super.onResume()
        // Music and auto-play restart on every resume, and the screen is kept on while the
        // activity stays resumed.
        startBgMusicDelayed()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        // The report sends the cached count for the captured date, along with remain_merit as it
        // stood before this session's clicks are folded in below.
        val todayClick = ToolCacheHelper.getClickCountOnDate(toolType, currentDate)
        // 同步最新功德点到后台
        ScoreReportHelper.report(
            toolType = toolType,
            date = currentDate,
            clickCount = todayClick,
            remainMerit = woodenFishConfig?.remain_merit,
        )
        // This session's clicks (meritCount) are folded into the config and meritCount is reset, so the displayed
        // total stays the same. Example: today_merit 100, remain_merit 50 and 30 clicks give 130
        // and 20. remain_merit never goes below 0.
        woodenFishConfig?.let {
            it.today_merit += meritCount
            it.remain_merit = max(0, it.remain_merit - meritCount)
            meritCount = 0 // 已同步到it中
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // 停止模拟点击
        stopMusic()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the sound player and stops music when the activity is destroyed.
        soundPlayer?.release()
        musicPlayer?.stop()
    }

    /** 旋转动画结束后调整佛珠顺序 */
    class BeadsRotateListener(
        private val forward: Boolean,
        private val activity: BeadsActivity
    ) : AnimatorListenerAdapter() {
        /**
         * Reorders beadViews to match the new positions. Forward turns [b0, b1, ..., b9] into [b1,
         * ..., b9, b0]; backward turns it into [b9, b0, ..., b8].
         */
        override fun onAnimationEnd(animation: Animator) {
            if (forward) {
                val removed = activity.beadViews.removeAt(0)
                activity.beadViews.add(removed)
            } else {
                val removed = activity.beadViews.removeAt(activity.beadViews.size - 1)
                activity.beadViews.add(0, removed)
            }
            // Clearing the flag lets the next tap, fling or auto-play click rotate the beads
            // again.
            activity.isRotating = false

        }
    }
}
