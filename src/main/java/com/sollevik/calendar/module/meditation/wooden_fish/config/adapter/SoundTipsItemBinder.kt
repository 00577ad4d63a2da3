/*
 * Shows one sound-tips section as a title above a horizontal list of sound items. Each item shows
 * its thumbnail and name, a lock icon while its file is not ready, and a check frame when it
 * matches the cached selection. The outer adapter registers the Sounds model type on attach. On
 * bind, the nested list is set up once per view and then given the section's items. Tapping an
 * item records it as the selected sound tip through ToolCacheHelper. If that succeeds, the
 * callback is notified and the nested list is refreshed.
 */
package com.sollevik.calendar.module.meditation.wooden_fish.config.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import callback.WoodenFishCallback
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import app.common.AdapterItemBinder
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.WoodenFishConfigSoundBgItemLayoutBinding
import com.sollevik.calendar.databinding.WoodenFishConfigSoundTipsLayoutBinding
import com.sollevik.calendar.module.meditation.utils.ToolCacheHelper
import com.sollevik.calendar.module.meditation.utils.ToolConfigType
import com.sollevik.calendar.module.meditation.utils.ToolFileHelper
import com.sollevik.calendar.module.meditation.utils.ToolType
import com.sollevik.calendar.module.meditation.wooden_fish.config.WoodenFishConfig
import ui.view.DimensionUtils

class SoundTipsItemBinder(
    private val toolType: ToolType,
    private val adCode: String,
    private val callback: WoodenFishCallback
) : AdapterItemBinder {

    fun getLayoutId(): Int {
        return R.layout.wooden_fish_config_sound_tips_layout
    }

    override fun onAttachAdapter(bindingAdapter: BindingAdapter) {
        bindingAdapter.addType<WoodenFishConfig.Sounds>(getLayoutId())
    }

    override fun onBindViewHolder(viewHolder: BindingAdapter.BindingViewHolder) {
        val binding = viewHolder.getBinding<WoodenFishConfigSoundTipsLayoutBinding>()
        val data = viewHolder.getModel<WoodenFishConfig.Sounds>()
        binding.soundTipsTitle.text = data.title
        with(binding.soundTipsStyleList){
            // A recycled view holder keeps its nested RecyclerView and adapter, so the layout
            // manager, divider and item binding are built once per view, and later binds only swap
            // the models.
            if(adapter == null){
                linear(RecyclerView.HORIZONTAL)
                    .divider {
                        setDivider(DimensionUtils.dpToPxInt(10f))
                        includeVisible = true
                    }.setup {
                        addType<WoodenFishConfig.SoundItem>(R.layout.wooden_fish_config_sound_bg_item_layout)
                        onBind {
                            val binding = getBinding<WoodenFishConfigSoundBgItemLayoutBinding>()
                            val model = getModel<WoodenFishConfig.SoundItem>()
                            binding.itemBgImage.setImageURI(model.thumb)
                            binding.soundNameText.text = model.name
                            // The lock depends on ToolFileHelper reporting whether the item's
                            // resource file is ready, not on any flag in the model.
                            binding.lockImage.isVisible = !ToolFileHelper.isFileReady(model.resource)
                            // The checked state is read from the cache on every item bind rather
                            // than stored on the models, so the item whose id equals the first
                            // value of the cached pair gets the frame.
                            val selectedSoundId = ToolCacheHelper.getSelectedFile(toolType, ToolConfigType.SOUND_TIP).first
                            if (selectedSoundId == model.id) {
                                binding.checkedFrame.isVisible = true
                            } else {
                                binding.checkedFrame.isVisible = false
                            }
                        }
                        onClick(R.id.item_sound_layout) {
                            val model = getModel<WoodenFishConfig.SoundItem>()
                            // 保存选中的提示音
                            ToolCacheHelper.recordSelectedFile(
                                toolType,
                                ToolConfigType.SOUND_TIP,
                                model.id,
                                model.resource,
                                adCode = adCode,
                                version = model.is_lock
                            ) { success ->
                                if (success)  {
                                    callback.onConfigChanged(ToolConfigType.SOUND_TIP)
                                    // Because the checked state lives only in the cache, every
                                    // item must be rebound so the previously checked item also
                                    // drops its frame.
                                    notifyDataSetChanged()
                                }
                            }
                        }
                    }
            }
        }
        // This assignment sits outside the adapter check, so a recycled view shows this section's
        // items instead of those from its previous bind.
        binding.soundTipsStyleList.models = data.items
    }

}
