/*
 * A bottom popup that lets the user edit the settings of one meditation tool, reading and writing
 * each value through ToolCacheHelper keyed by the ToolType passed in. Once the content view
 * exists, onViewCreated creates the music player and the binding, builds the tab strip and the
 * style, sound, text and auto panels, then shows the first panel. The sound panel needs the music
 * player, so the player must be created before that panel is built. A tab click moves the
 * indicator and calls showPanel, which switches panel visibility by index. Most choices are saved
 * as soon as they change, but the tips text is saved only on dismiss.
 */
package com.sollevik.calendar.module.meditation.wooden_fish.config

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.common.EventTracker
import callback.WoodenFishCallback
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.WoodenFishConfigPopupLayoutBinding
import com.sollevik.calendar.module.meditation.utils.ToolCacheHelper
import com.sollevik.calendar.module.meditation.utils.ToolConfigType
import com.sollevik.calendar.module.meditation.utils.ToolMusicPlayer
import com.sollevik.calendar.module.meditation.utils.ToolType
import com.sollevik.calendar.module.meditation.wooden_fish.config.adapter.AutoIntervalOptionBinder
import com.sollevik.calendar.module.meditation.wooden_fish.config.adapter.SoundBGItemBinder
import com.sollevik.calendar.module.meditation.wooden_fish.config.adapter.SoundTipsItemBinder
import com.sollevik.calendar.module.meditation.wooden_fish.config.adapter.StyleBGItemBinder
import com.sollevik.calendar.module.meditation.wooden_fish.config.adapter.StyleImgItemBinder
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import ui.view.ClickUtils
import ui.view.DimensionUtils

/**
 * config supplies the option groups and ad positions shown in the lists, and callback is handed on
 * to each item binder.
 */
class WoodenFishConfigPopup(
    context: Context,
    private val toolType: ToolType,
    private val config: WoodenFishConfig,
    private val callback: WoodenFishCallback
) : BasePopupWindow(context) {
    /**
     * Assigned in onViewCreated; onDismiss and IntervalSeekListener both read it, so they only
     * work once the content view has been created.
     */
    private lateinit var binding: WoodenFishConfigPopupLayoutBinding

    /**
     * Slides the sheet down and out, matching the bottom gravity set in init.
     */
    override fun onCreateDismissAnimation(): Animation = AnimationHelper.asAnimation()
        .withTranslation(TranslationConfig.TO_BOTTOM)
        .toDismiss()

    /**
     * Slides the sheet up from the bottom when it is shown.
     */
    override fun onCreateShowAnimation(): Animation = AnimationHelper.asAnimation()
        .withTranslation(TranslationConfig.FROM_BOTTOM)
        .toShow()

    /**
     * Created in onViewCreated and passed to the music binder; onDismiss stops it so preview audio
     * ends with the popup.
     */
    private var musicPlayer: ToolMusicPlayer? = null

    //tabIndicator的名称数据
    val tabNames: Array<String> by lazy {
        // BURN_INCENSE gets three tabs and no auto tab, so index 3 is never selected for it and
        // autoLayout stays hidden.
        if (toolType == ToolType.BURN_INCENSE) {
            arrayOf("样式", "音乐", "文案")
        } else {
            arrayOf("样式", "音乐", "文案", "自动")
        }
    }

    //联动tabIndicator的选中状态
    private val indicatorHelper = FragmentContainerHelper()

    /**
     * Stops playback first, then stores the trimmed input text, and only then lets the base class
     * finish dismissing.
     */
    override fun onDismiss() {
        musicPlayer?.stop()
        //保存文案
        ToolCacheHelper.putString2(toolType, ToolConfigType.TIPS_TEXT,
            binding.tipsTextInput.text.toString().trim())
        super.onDismiss()
    }

    init {
        setContentView(R.layout.wooden_fish_config_popup_layout)
        setPopupGravity(Gravity.BOTTOM)
        // The sheet has a fixed height of 430dp, converted to pixels.
        setHeight(DimensionUtils.dpToPxInt(430f))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Fires an analytics event each time the popup content is created.
        EventTracker.trackEvent("peace_detail_set")
        musicPlayer = ToolMusicPlayer(context)
        binding = WoodenFishConfigPopupLayoutBinding.bind(contentView)
        // A debounced click, so a rapid double tap only triggers one dismiss.
        ClickUtils.setDebouncedClickDefault(binding.closeImage) { onCloseClick(it) }

        //tabIndicator的事件处理和数据处理
        initNavigator()
        // The panels are filled in turn; initSoundsConfig uses musicPlayer with !!, so it must
        // stay after the player is created above.
        initStyleConfig()
        initSoundsConfig()
        initTipsText()
        initAutoConfig()

        //显示第一个面板
        showPanel(0)
        // Relabels the auto panel per tool; FIREWORKS also hides the interval row and slider, and
        // tools without a branch keep the layout defaults.
        when (toolType) {
            ToolType.FIREWORKS -> {
                binding.autoSwitchTitle.text = "自动燃放"
                binding.intervalLayout.visibility = View.GONE
                binding.intervalSeekBar.visibility = View.GONE
            }
            ToolType.SONG_BOWL -> {
                binding.autoSwitchTitle.text = "自动颂钵"
                binding.intervalTitle.text = "颂钵间隔"
            }
            ToolType.BEADS -> {
                binding.autoSwitchTitle.text = "自动滑动"
                binding.intervalTitle.text = "滑动间隔"
            }
            else -> {}
        }
    }


    private fun onCloseClick(view: View?) {
        dismiss()
    }

    /**
     * 自动开关
     */
    private fun onAutoPlayChanged(
        view: com.suke.widget.SwitchButton?,
        isChecked: Boolean
    ) {
        ToolCacheHelper.putBoolean2(
            toolType, ToolConfigType.AUTO_PLAY_SWITCH, isChecked
        )
    }


    /**
     * 自动播放
     */
    private fun initAutoConfig() {
        // The saved state is restored before the listener is attached, so restoring it does not
        // trigger a write back to the cache.
        binding.autoSwitch.isChecked =
            ToolCacheHelper.getBoolean2(toolType, ToolConfigType.AUTO_PLAY_SWITCH)
        binding.autoSwitch.setOnCheckedChangeListener { view, isChecked ->
            onAutoPlayChanged(view, isChecked)
        }
        //间隔选择
        val min = if (toolType == ToolType.SONG_BOWL) 2f else 0.5f
        // The slider counts half-second steps from min up to 5 seconds: for SONG_BOWL the max is
        // (5 − 2) / 0.5 = 6, and for other tools it is (5 − 0.5) / 0.5 = 9.
        binding.intervalSeekBar.max = ((5f - min) / 0.5f).toInt()
        // The label is preset because setting progress to 0 when it is already 0 fires no change
        // callback, so the listener would not write it.
        binding.intervalText.text = min.toString() + "秒"
        // Attached before the saved progress is applied, so a non-zero restore updates the label
        // and stores the same value again.
        binding.intervalSeekBar.setOnSeekBarChangeListener(
            IntervalSeekListener(min, 0.5f, this)
        )
        var interval = ToolCacheHelper.getFloat2(toolType, ToolConfigType.AUTO_PLAY_INTERVAL)
        // A stored 0 is treated as unset and replaced by min, which is then also saved.
        if (interval == 0f) {
            ToolCacheHelper.putFloat2(toolType, ToolConfigType.AUTO_PLAY_INTERVAL, min)
            interval = min
        }
        // For example, a stored 3.0 with min 2 gives progress 2, and with min 0.5 gives 5; toInt
        // truncates any value off the half-second grid.
        binding.intervalSeekBar.progress = ((interval - min) / 0.5f).toInt()
        //自动结束时长
        var endTimeOptionChangeCallback: (() -> Unit)
        // Re-reads the cached duration each time it runs and writes it into the label in minutes;
        // it is given to the option binder and is also called once at the end.
        endTimeOptionChangeCallback = {
            val duration =
                ToolCacheHelper.getInt2(toolType, ToolConfigType.AUTO_PLAY_DURATION)
            binding.autoEndTimeText.text = "${duration}分钟后"
        }
        // Minute options; seven values in the five-column grid take two rows.
        var endTimeOptionList = mutableListOf(5, 10, 15, 30, 45, 60, -1)
        // The adapter is set up only once per RecyclerView, while the models are assigned on every
        // call.
        if (binding.rvEndTimeOption.adapter == null) {
            binding.rvEndTimeOption.grid(5).divider {
                orientation = DividerOrientation.HORIZONTAL
                setDivider(DimensionUtils.dpToPxInt(15f), false)
            }.setup {
                //时长选项
                val autoIntervalOptionBinder =
                    AutoIntervalOptionBinder(
                        toolType,
                        ToolConfigType.AUTO_PLAY_DURATION, endTimeOptionChangeCallback
                    )
                autoIntervalOptionBinder.onAttachAdapter(this)
                onBind {
                    autoIntervalOptionBinder.onBindViewHolder(this)
                }
            }
        }
        val duration =
            ToolCacheHelper.getInt2(toolType, ToolConfigType.AUTO_PLAY_DURATION)
        // duration holds the value read before this default is written, so on first use it is 0: 5
        // is stored, the list is left unchanged, and the final callback then reads 5.
        if (duration == 0) {
            ToolCacheHelper.putInt2(
                toolType, ToolConfigType.AUTO_PLAY_DURATION,
                endTimeOptionList[0]
            )
        }
        //自定义时长替换最后一个选项
        if (duration > 0 && !endTimeOptionList.contains(duration)) {
            // A custom value such as 20 replaces the last entry, giving [5, 10, 15, 30, 45, 60,
            // 20]; a value already in the list, or one that is 0 or below, leaves the list as it
            // is.
            endTimeOptionList[endTimeOptionList.size - 1] = duration
        }
        binding.rvEndTimeOption.models = endTimeOptionList
        // Runs after the models are set so the label matches the cached duration.
        endTimeOptionChangeCallback()

    }

    /**
     * 初始化优美文案
     */
    private fun initTipsText() {
        // Restores the last text saved by onDismiss.
        binding.tipsTextInput.setText(
            ToolCacheHelper.getString2(
                toolType,
                ToolConfigType.TIPS_TEXT
            )
        )
    }

    /**
     * 初始化背景音乐
     */
    private fun initSoundsConfig() {
        if (binding.rvSounds.adapter == null) {
            // The adapter is built once; musicPlayer!! below depends on onViewCreated having
            // created the player before this call.
            binding.rvSounds.linear(RecyclerView.VERTICAL).setup {
                //背景音乐
                val soundBGItemBinder =
                    SoundBGItemBinder(
                        toolType,
                        config.ad_positions.music,
                        callback, musicPlayer!!
                    )
                soundBGItemBinder.onAttachAdapter(this)
                //音效
                val soundTipsItemBinder =
                    SoundTipsItemBinder(
                        toolType,
                        config.ad_positions.sound, callback
                    )
                soundTipsItemBinder.onAttachAdapter(this)
                onBind {
                    // Each row is routed by comparing its view type with each binder's layout id;
                    // a row whose type matches neither binder is left unbound.
                    when (this@setup.getItemViewType(modelPosition)) {
                        soundBGItemBinder.getLayoutId() -> {
                            soundBGItemBinder.onBindViewHolder(this)
                        }
                        soundTipsItemBinder.getLayoutId() -> {
                            soundTipsItemBinder.onBindViewHolder(this)
                        }
                    }
                }
            }
        }
        val models = mutableListOf<Any>()
        // Only non-empty groups become rows, so with both groups empty the list shows nothing.
        if (config.musics.items.isNotEmpty()) {
            models.add(config.musics)
        }
        if (config.sounds.items.isNotEmpty()) {
            models.add(config.sounds)
        }
        binding.rvSounds.models = models
    }

    /**
     * 样式配置
     */
    private fun initStyleConfig() {
        if (binding.rvStyle.adapter == null) {
            binding.rvStyle.linear(RecyclerView.VERTICAL).setup {
                //背景图片
                val styleBGItemBinder =
                    StyleBGItemBinder(
                        toolType,
                        config.ad_positions.bg_img, callback
                    )
                styleBGItemBinder.onAttachAdapter(this)
                //样式选择
                val type =
                    if (toolType == ToolType.FIREWORKS) ToolConfigType.STYLE_VIDEO else ToolConfigType.STYLE_IMG
                // FIREWORKS stores its style choice under STYLE_VIDEO, and every other tool uses
                // STYLE_IMG.
                val styleImgItemBinder =
                    StyleImgItemBinder(
                        toolType, type,
                        config.ad_positions.style, callback
                    )
                styleImgItemBinder.onAttachAdapter(this)
                onBind {
                    when (this@setup.getItemViewType(modelPosition)) {
                        styleBGItemBinder.layoutId -> {
                            styleBGItemBinder.onBindViewHolder(this)
                        }
                        styleImgItemBinder.getLayoutId() -> {
                            styleImgItemBinder.onBindViewHolder(this)
                        }
                    }
                }
            }
        }
        val models = mutableListOf<Any>()
        // Rows are added in order: background images first, then styles; empty groups are skipped.
        if (config.bg_imgs.items.isNotEmpty()) {
            models.add(config.bg_imgs)
        }
        if (config.styles.items.isNotEmpty()) {
            models.add(config.styles)
        }
        binding.rvStyle.models = models
    }

    /**
     * tabIndicator
     */
    private fun initNavigator() {
        val commonNavigator = CommonNavigator(context)
        // The tab count follows tabNames, so it is three or four depending on the tool.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabNames.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // A rounded white bar, 26dp tall, drawn behind the selected title and offset by
                // 2dp.
                var indicator: LinePagerIndicator = LinePagerIndicator(context)
                indicator.lineHeight = DimensionUtils.dpToPx(26f)
                indicator.roundRadius = DimensionUtils.dpToPx(7f)
                indicator.yOffset = DimensionUtils.dpToPx(2f)
                indicator.setColors(Color.WHITE)
                return indicator
            }

            override fun getTitleView(context: Context, position: Int): IPagerTitleView? {
                val titleView: SimplePagerTitleView =
                    SimplePagerTitleView(context)
                titleView.text = tabNames[position]
                titleView.normalColor = Color.WHITE
                titleView.setTypeface(null, Typeface.BOLD)
                titleView.selectedColor = Color.parseColor("#333333")
                // COMPLEX_UNIT_PX matches the pixel value from spToPx.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.spToPx(12f))
                // Moves the indicator through indicatorHelper and switches the visible panel,
                // keeping the two in step.
                titleView.setOnClickListener {
                    indicatorHelper.handlePageSelected(position)
                    showPanel(position)
                }
                return titleView
            }
        }
        binding.tabIndicator.navigator = commonNavigator
        // Attaching lets handlePageSelected drive the indicator's selection and animation.
        indicatorHelper.attachMagicIndicator(binding.tabIndicator)
    }

    /**
     * 显示面板
     * @param position
     */
    private fun showPanel(position: Int) {
        //关闭键盘
        if (position != 2 && KeyboardUtils.isSoftInputVisible(ActivityUtils.getTopActivity())) {
            // The keyboard only belongs to the text panel at index 2, so it is hidden when any
            // other panel is shown while it is open.
            KeyboardUtils.hideSoftInput(binding.tipsTextInput)
        }
        // For indices 0 to 3, exactly one layout is visible and the other three are hidden.
        binding.styleLayout.visibility = if (position == 0) View.VISIBLE else View.GONE
        binding.soundLayout.visibility = if (position == 1) View.VISIBLE else View.GONE
        binding.textLayout.visibility = if (position == 2) View.VISIBLE else View.GONE
        binding.autoLayout.visibility = if (position == 3) View.VISIBLE else View.GONE
    }

    //间隔滑块：按步长换算成秒数并保存
    class IntervalSeekListener(
        private val min: Float, private val step: Float,
        private val popup: WoodenFishConfigPopup
    ) :
        SeekBar.OnSeekBarChangeListener {
        /**
         * For example, with min 0.5 and step 0.5, progress 3 gives 2.0 seconds; the value is saved
         * on every change, including changes set from code.
         */
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            val result = min + progress * step
            // As a nested class it can still read the popup's private binding and toolType through
            // the popup reference.
            popup.binding.intervalText.text = result.toString() + "秒"
            ToolCacheHelper.putFloat2(
                popup.toolType, ToolConfigType.AUTO_PLAY_INTERVAL,
                result
            )
        }

        /**
         * Touch start and stop need no handling, because every change is already saved in
         * onProgressChanged.
         */
        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }
}
