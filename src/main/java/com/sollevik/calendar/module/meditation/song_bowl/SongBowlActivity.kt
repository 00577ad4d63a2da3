/*
 * Runs a screen with a tappable bowl image, where each tap is counted as today's merit up to the
 * config's remain_merit allowance. The count is persisted per date through ToolCacheHelper, and
 * each tap plays a tip sound, with background music and optional auto-tapping alongside.
 * onPageViewCreated collects viewModel.config, and the first Success stores the config and runs
 * init once; taps then flow through onTap into updateMerit. onPause reports the cached count,
 * folds sessionMerit into the config and stops playback. onResume and popup dismissal restart
 * music and auto-play after a one-second delay.
 */
package com.sollevik.calendar.module.meditation.song_bowl

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.CacheDirs
import app.common.Result2
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.tooltip.toast
import com.sollevik.calendar.databinding.SongBowlLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.module.meditation.ToolGuidePopup
import com.sollevik.calendar.module.meditation.utils.ScoreReportHelper
import com.sollevik.calendar.module.meditation.utils.ToolCacheHelper
import com.sollevik.calendar.module.meditation.utils.ToolConfigType
import com.sollevik.calendar.module.meditation.utils.ToolConfigType.AUTO_PLAY_DURATION
import com.sollevik.calendar.module.meditation.utils.ToolConfigType.AUTO_PLAY_INTERVAL
import com.sollevik.calendar.module.meditation.utils.ToolConfigType.AUTO_PLAY_SWITCH
import com.sollevik.calendar.module.meditation.utils.ToolConfigType.SOUND_BG
import com.sollevik.calendar.module.meditation.utils.ToolConfigType.SOUND_TIP
import com.sollevik.calendar.module.meditation.utils.ToolConfigType.STYLE_BG
import com.sollevik.calendar.module.meditation.utils.ToolConfigType.STYLE_IMG
import com.sollevik.calendar.module.meditation.utils.ToolConfigType.STYLE_VERSION
import com.sollevik.calendar.module.meditation.utils.ToolConfigType.TIPS_TEXT
import com.sollevik.calendar.module.meditation.utils.ToolMusicPlayer
import com.sollevik.calendar.module.meditation.utils.ToolSoundPlayer
import com.sollevik.calendar.module.meditation.utils.ToolType
import com.sollevik.calendar.module.meditation.wooden_fish.config.WoodenFishConfig
import com.sollevik.calendar.module.meditation.wooden_fish.config.WoodenFishConfigPopup
import multistate.MultiStateView
import toolkit.MeritPromptHelper
import callback.WoodenFishCallback
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.math.max
import com.blankj.utilcode.util.BarUtils
import lunar.LunarTideUtils
import razerdp.basepopup.BasePopupWindow
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import ui.view.ClickUtils

@Route(path = "/meditation/song_bowl")
class SongBowlActivity : BaseV2Activity<SongBowlLayoutBinding>() {
    private val viewModel: SongBowlViewModel by viewModels()
    /**
     * Stays null until the first Success arrives, and every action guarded by let on it does
     * nothing until then.
     */
    private var woodenFishConfig: WoodenFishConfig? = null

    /**
     * Besides playing music, a non-null value marks that init has already run, so later config
     * emissions do not repeat setup.
     */
    private var musicPlayer: ToolMusicPlayer? = null
    private var soundPlayer: ToolSoundPlayer? = null
    private var autoClickJob: Job? = null
    private var resumeJob: Job? = null

    /**
     * Taps counted since init or the last onPause, kept at or below remain_merit by updateMerit
     * and init.
     */
    private var sessionMerit = 0
    /**
     * Captured once at creation, so every cached click count this screen reads or writes uses this
     * date for its whole life.
     */
    private val currentDate = LunarTideUtils.todayDate()
    private val toolType = ToolType.SONG_BOWL

    /**
     * Read from cache on first use and never refreshed afterwards, yet added into every displayed
     * total.
     */
    private val savedClickCount by lazy {
        ToolCacheHelper.getClickCountExcept(toolType, currentDate)
    }

    override fun onCreateMultiStateView(): MultiStateView? = null
    override fun onCreateAppBarView(): View? = null

    /**
     * The 100 ms shrink-and-return animation plays on every tap, even when the tap no longer
     * counts toward merit.
     */
    private fun onTap() {
        val scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.95f, 1f)
        val scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.95f, 1f)
        ObjectAnimator.ofPropertyValuesHolder(binding.ivWoodenFish, scaleXHolder, scaleYHolder).apply {
            duration = 100
            start()
        }

        woodenFishConfig?.let { updateMerit(it, true) }
    }

    private fun openStylePicker() {
        woodenFishConfig?.let { showStylePopup(it) }
    }

    /**
     * 样式设置弹窗及回调
     */
    private fun showStylePopup(config: WoodenFishConfig) {
        // Only background, image and tip-sound changes are applied at once; the else branch
        // ignores every other config type here.
        val callback = object : WoodenFishCallback {
            override fun onConfigChanged(type: ToolConfigType) {
                when (type) {
                    ToolConfigType.STYLE_BG -> loadStyleBackground()
                    ToolConfigType.STYLE_IMG -> loadStyleImage()
                    SOUND_TIP -> playSoundTip()

                    else -> {}
                }
            }
        }

        WoodenFishConfigPopup(this, toolType, config, callback)
            .setOnPopupWindowShowListener {
                // 弹窗显示时暂停播放
                stopPlayback()
            }.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    resumeBackgroundMusic()
                    if (binding.ivNewStyle.visibility != View.GONE) {
                        binding.ivNewStyle.visibility = View.GONE
                        ToolCacheHelper.saveStyleVersion(toolType, STYLE_VERSION, "")
                    }
                }

            }).showPopupWindow()
    }

    @SuppressLint("SetTextI18n")
    private fun updateMerit(config: WoodenFishConfig, hasEffort: Boolean) {
        // The total sums the config's merit, this session's taps and the cached count; for
        // example, 5 + 2 + 3 gives 10.
        val totalMerit = config.today_merit + sessionMerit + savedClickCount
        // The hint shows only on a non-tap refresh whose total is zero or less.
        binding.tvClickTips.visibility = if (totalMerit <= 0 && !hasEffort) View.VISIBLE else View.GONE

        // 增加点击次数时显示提示动画和功德
        if (hasEffort) {
            // A tap counts only while this session's clicks are below remain_merit.
            if (sessionMerit < config.remain_merit) {
                // Both the in-memory session count and the cached per-date count grow by one; the
                // cached value is re-read before adding, not taken from sessionMerit.
                sessionMerit++
                ToolCacheHelper.saveClickCount(toolType, ToolCacheHelper.getClickCountOnDate(toolType, currentDate) + 1, currentDate)

                // The total is recomputed after the increment so the title includes this tap.
                val newTotal = config.today_merit + sessionMerit + savedClickCount
                binding.tvTitle.text = "今日功德 $newTotal"
                // 设置背景显示提示文字
                val tips = ToolCacheHelper.getString2(
                    toolType,
                    TIPS_TEXT
                )
                // ensureDefaultTips fills this text at page creation, so the prompt shows unless
                // the stored text was later emptied.
                if (tips.isNotEmpty()) {
                    MeritPromptHelper.show(this, tips, binding.flAnimationPromptLayout)
                }
            } else {
                // Unlike currentDate, this date is read fresh; storing it as the limit date makes
                // the cap toast appear at most once per day.
                val today = LunarTideUtils.todayDate()
                val key = ToolConfigType.CLICK_COUNT

                if (today != ToolCacheHelper.getLimitDate(toolType, key)) {
                    ToolCacheHelper.saveLimitDate(toolType, key, today)
                    toast("颂钵今日功德值已达上限")
                }
            }
            // The tip sound plays on every tap, whether or not it counted.
            playSoundTip()
        } else {
            // A total of zero or less leaves the label with no number after it.
            binding.tvTitle.text = "今日功德 ${if (totalMerit > 0) totalMerit else ""}"
        }
    }

    /**
     * init wires the click handlers, clamps the saved count and loads the saved style and sound;
     * it needs woodenFishConfig already set.
     */
    private fun init() {
        musicPlayer = ToolMusicPlayer(this)
        soundPlayer = ToolSoundPlayer(lifecycleScope)

        // 点击主区域交互
        ClickUtils.setDebouncedClick(binding.viewClickArea, 100) {
            onTap()
            ToolGuidePopup.showIfNeeded()
        }

        ClickUtils.setDebouncedClickDefault(binding.ivBack) { finish() }

        // 初始化累积与上限校验
        woodenFishConfig?.let { config ->
            val tracked = ToolCacheHelper.getClickCountOnDate(toolType, currentDate)
            // For example, with tracked 12 and remain_merit 10, the cache is rewritten to 10 and
            // sessionMerit starts at 10, so new taps go straight to the cap branch.
            if (tracked > config.remain_merit) {
                ToolCacheHelper.saveClickCount(toolType, config.remain_merit, currentDate)
            }
            sessionMerit = minOf(config.remain_merit, tracked)
            updateMerit(config, false)
            checkStyleVersion(config)
        }

        // 样式设置点击监听
        ClickUtils.setDebouncedClickDefault(binding.rlMoreStyle) { openStylePicker() }

        //加载自定义颂钵背景和图片
        loadStyleBackground()
        loadStyleImage()

        // 加载声音
        soundPlayer?.prepareLoadSound(toolType, SOUND_TIP)
    }

    /**
     * Auto-play reads the interval in seconds and the duration in minutes; interval 1.5 and
     * duration 3 give 1500 ms and 3 * 60 / 1.5 = 120 taps.
     */
    private fun startAutoClick() {
        autoClickJob?.cancel()
        if (!ToolCacheHelper.getBoolean2(toolType, AUTO_PLAY_SWITCH)) return

        val interval = ToolCacheHelper.getFloat2(toolType, AUTO_PLAY_INTERVAL)
        val duration = ToolCacheHelper.getInt2(toolType, AUTO_PLAY_DURATION)

        val intervalMs = (interval * 1000).toLong()
        val repeatCount = (duration * 60f / interval).toInt()

        autoClickJob?.cancel()
        autoClickJob = lifecycleScope.launch {
            repeat(repeatCount) {
                // performClick goes through the same debounced handler as a finger tap, so
                // auto-taps are counted and capped the same way.
                binding.viewClickArea.performClick()
                delay(intervalMs)
            }
            // 自动关闭开关
            ToolCacheHelper.putBoolean2(toolType, AUTO_PLAY_SWITCH, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        soundPlayer?.release()
        musicPlayer?.stop()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // 适配状态栏
        BarUtils.setStatusBarLightMode(this, false)
        binding.rlAppBarLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        BarUtils.setNavBarColor(this, Color.BLACK)

        ensureDefaultTips()

        // A Failure closes the screen only if no config has arrived yet; later failures keep the
        // last good config.
        lifecycleScope.launch {
            viewModel.config.collect {
                when (it) {
                    is Result2.Failure -> {
                        if (woodenFishConfig == null) {
                            toast("初始配置加载失败")
                            finish()
                        }
                    }

                    is Result2.Success -> {
                        woodenFishConfig = it.payload
                        if (musicPlayer == null) init()
                    }

                    else -> {}
                }
            }
        }

        // Loading is requested after the collector is launched, so its emissions reach the when
        // block above.
        viewModel.initConfig(this)
    }

    override fun onPause() {
        super.onPause()
        // 上报今日点击数
        val tracked = ToolCacheHelper.getClickCountOnDate(toolType, currentDate)
        // The cached count and the allowance are reported before this session is folded in below.
        ScoreReportHelper.report(toolType, currentDate, tracked, woodenFishConfig?.remain_merit)

        // This session's clicks are folded into the config and removed from the remaining
        // allowance, and the session count restarts from zero.
        woodenFishConfig?.apply {
            // For example, with today_merit 5, remain_merit 10 and sessionMerit 4, the fields
            // become 9 and 6 and the session count becomes 0.
            today_merit += sessionMerit
            remain_merit = max(0, remain_merit - sessionMerit)
            sessionMerit = 0
        }

        // The keep-screen-on flag lives only between onResume and onPause.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        resumeBackgroundMusic()
    }

    /**
     * The pending delayed resume is cancelled too, so music and auto-play cannot start after a
     * pause or while the popup is open.
     */
    private fun stopPlayback() {
        resumeJob?.cancel()
        musicPlayer?.pause()
        autoClickJob?.cancel()
    }

    private fun ensureDefaultTips() {
        if (ToolCacheHelper.getString2(toolType, TIPS_TEXT).isEmpty()) {
            ToolCacheHelper.putString2(
                toolType,
                TIPS_TEXT,
                "功德+1"
            )
        }
    }

    /**
     * The badge shows only when a stored version exists and differs from conf_ver; otherwise
     * conf_ver is stored as the current version.
     */
    private fun checkStyleVersion(config: WoodenFishConfig) {
        val cacheVer = ToolCacheHelper.getStyleVersion(toolType, STYLE_VERSION)
        if (cacheVer.isNotEmpty() && cacheVer != config.conf_ver) {
            binding.ivNewStyle.visibility = View.VISIBLE
        } else {
            binding.ivNewStyle.visibility = View.GONE
            ToolCacheHelper.saveStyleVersion(toolType, STYLE_VERSION, config.conf_ver)
        }
    }

    /**
     * The pair's second value is a file name under CacheDirs.toolsDir; if that file is missing,
     * the layout's own image stays.
     */
    private fun loadStyleBackground() {
        val bgName = ToolCacheHelper.getSelectedFile(toolType, STYLE_BG).second
        if (!bgName.isNullOrEmpty()) {
            File(CacheDirs.toolsDir, bgName).takeIf { FileUtils.isFileExists(it) }
                ?.let { binding.ivBg.setImageURI(UriUtils.file2Uri(it)) }
        }
    }

    private fun loadStyleImage() {
        val imgName = ToolCacheHelper.getSelectedFile(toolType, STYLE_IMG).second
        if (!imgName.isNullOrEmpty()) {
            File(CacheDirs.toolsDir, imgName).takeIf { FileUtils.isFileExists(it) }
                ?.let { binding.ivWoodenFish.setImageURI(UriUtils.file2Uri(it)) }
        }
    }

    private fun playSoundTip() {
        soundPlayer?.playSoundTip(toolType, SOUND_TIP)
    }

    private fun resumeBackgroundMusic() {
        resumeJob?.cancel()
        // Each call replaces the previous pending start, so quick resume and dismiss events lead
        // to a single music start one second later.
        resumeJob = lifecycleScope.launch {
            delay(1000)
            musicPlayer?.play(toolType, SOUND_BG)
            startAutoClick()
        }
    }
}
