/*
 * Renders one background-sound section of the wooden fish config screen: each
 * WoodenFishConfig.Musics model gets a title and a horizontal inner list of SoundItem entries. The
 * inner list is built once per row view and after that only receives new models. Each item's lock
 * icon and check mark are recomputed on every bind from ToolFileHelper and ToolCacheHelper. A
 * click stops the shared ToolMusicPlayer and records the choice. Only when recording reports
 * success does it refresh the list, notify the callback and start playback again.
 */
package com.sollevik.calendar.module.meditation.wooden_fish.config.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.AdapterItemBinder
import callback.WoodenFishCallback
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.WoodenFishConfigSoundBgItemLayoutBinding
import com.sollevik.calendar.databinding.WoodenFishConfigSoundBgLayoutBinding
import com.sollevik.calendar.module.meditation.utils.ToolCacheHelper
import com.sollevik.calendar.module.meditation.utils.ToolConfigType
import com.sollevik.calendar.module.meditation.utils.ToolFileHelper
import com.sollevik.calendar.module.meditation.utils.ToolMusicPlayer
import com.sollevik.calendar.module.meditation.utils.ToolType
import com.sollevik.calendar.module.meditation.wooden_fish.config.WoodenFishConfig
import ui.view.DimensionUtils

/**
 * 背景音乐配置列表适配器
 */
internal class SoundBGItemBinder(
    private val toolType: ToolType,
    private val adCode: String,
    private val callback: WoodenFishCallback,
    private val toolMusicPlayer: ToolMusicPlayer
) :
    AdapterItemBinder {

    fun getLayoutId(): Int = R.layout.wooden_fish_config_sound_bg_layout

    override fun onAttachAdapter(bindingAdapter: BindingAdapter) {
        // Registers Musics models with the section layout so the outer adapter routes them to this
        // binder.
        bindingAdapter.addType<WoodenFishConfig.Musics>(getLayoutId())
    }

    override fun onBindViewHolder(viewHolder: BindingAdapter.BindingViewHolder) {
        val binding = viewHolder.getBinding<WoodenFishConfigSoundBgLayoutBinding>()
        val item = viewHolder.getModel<WoodenFishConfig.Musics>()

        binding.soundBgTitle.text = item.title

        // The inner adapter is created only the first time a row view is bound. Recycled row views
        // keep it, so the setup block runs once per view and later binds only swap models at the
        // end.
        if (binding.rvSoundBgStyle.adapter == null) {
            binding.rvSoundBgStyle.apply {
                linear(RecyclerView.HORIZONTAL).divider {
                    // The gap between items is 10 dp, converted to pixels.
                    setDivider(DimensionUtils.dpToPxInt(10f), false)
                    includeVisible = true
                }.setup {
                    addType<WoodenFishConfig.SoundItem>(R.layout.wooden_fish_config_sound_bg_item_layout)

                    onBind {
                        val itemBinding = getBinding<WoodenFishConfigSoundBgItemLayoutBinding>()
                        val soundItem = getModel<WoodenFishConfig.SoundItem>()

                        itemBinding.itemBgImage.setImageURI(soundItem.thumb)
                        itemBinding.soundNameText.text = soundItem.name

                        // The lock shows whenever the resource file is not ready; only a true
                        // result hides it.
                        itemBinding.lockImage.visibility =
                            when (ToolFileHelper.isFileReady(soundItem.resource)) {
                                true -> View.GONE
                                else -> View.VISIBLE
                            }

                        // The selection is read from the cache on every bind, so the check mark
                        // follows whichever id was last recorded for this toolType's SOUND_BG
                        // entry.
                        if (ToolCacheHelper.getSelectedFile(toolType, ToolConfigType.SOUND_BG).first == soundItem.id)
                            itemBinding.checkedFrame.visibility = View.VISIBLE
                        else
                            itemBinding.checkedFrame.visibility = View.GONE
                    }

                    // Playback is stopped before recording. If the result is false, the list, the
                    // callback and the player are left untouched, so the sound stays stopped.
                    onClick(R.id.item_sound_layout) {
                        //点击选中
                        val soundItem = getModel<WoodenFishConfig.SoundItem>()

                        //停止播放音效
                        toolMusicPlayer.stop()

                        //保存祝选中的音效
                        ToolCacheHelper.recordSelectedFile(
                            toolType,
                            ToolConfigType.SOUND_BG,
                            soundItem.id,
                            soundItem.resource,
                            adCode,
                            soundItem.is_lock
                        ) { result ->
                            if (result) {
                                //更新UI
                                notifyDataSetChanged()
                                //更新背景音效
                                callback.onConfigChanged(ToolConfigType.SOUND_BG)
                                //播放背景音效
                                toolMusicPlayer.play(toolType, ToolConfigType.SOUND_BG)
                            }
                        }
                    }
                }
            }
        }
        // Runs on every bind, including the first, handing this row's items to the inner adapter.
        binding.rvSoundBgStyle.models = item.items
    }
}
