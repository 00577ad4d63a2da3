/*
 * Binds a WoodenFishConfig.Styles model into a row that shows the group title above a nested
 * horizontal list of StyleItem thumbnails. The nested adapter is configured once per row view and
 * afterwards only its models are swapped. Each thumbnail shows a lock while its resource file is
 * not ready, and a check mark when its id equals the id cached as selected for this tool and
 * config type. Tapping a thumbnail records it through ToolCacheHelper; only when that reports
 * success does the list redraw and the callback hear of the change.
 */
package com.sollevik.calendar.module.meditation.wooden_fish.config.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import app.common.AdapterItemBinder
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.WoodenFishConfigStyleImgItemLayoutBinding
import com.sollevik.calendar.databinding.WoodenFishConfigStyleImgLayoutBinding
import com.sollevik.calendar.module.meditation.utils.ToolCacheHelper
import com.sollevik.calendar.module.meditation.utils.ToolConfigType
import com.sollevik.calendar.module.meditation.utils.ToolFileHelper
import com.sollevik.calendar.module.meditation.utils.ToolType
import com.sollevik.calendar.module.meditation.wooden_fish.config.WoodenFishConfig
import callback.WoodenFishCallback
import ui.view.DimensionUtils

/**
 * Binds a style group: its title and a horizontal list of selectable style images.
 */
class StyleImgItemBinder constructor(private val toolType: ToolType, private val configType: ToolConfigType, private val adCode:String, private val callback:WoodenFishCallback) :
    AdapterItemBinder {

    override fun onAttachAdapter(adapter: BindingAdapter) {
        adapter.addType<WoodenFishConfig.Styles>(getLayoutId())
    }

    override fun onBindViewHolder(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.getBinding<WoodenFishConfigStyleImgLayoutBinding>()
        val item = holder.getModel<WoodenFishConfig.Styles>()
        binding.tvStyleTitle.text = item.title


        // The nested adapter and its click handler are built only when this row view has none, so
        // a recycled holder keeps its existing setup instead of stacking new ones; the lambdas
        // capture this binder's toolType, configType, adCode and callback.
        if (binding.rvImgStyle.adapter == null) {
            binding.rvImgStyle.linear(RecyclerView.HORIZONTAL).divider {
                setDivider(DimensionUtils.dpToPxInt(10f))
                includeVisible = true
            }.setup {
                addType<WoodenFishConfig.StyleItem>(R.layout.wooden_fish_config_style_img_item_layout)
                onBind {
                    val itemBinding = getBinding<WoodenFishConfigStyleImgItemLayoutBinding>()
                    val item = getModel<WoodenFishConfig.StyleItem>()
                    itemBinding.ivItemBg.setImageURI(item.thumb)


                    // The lock icon is shown for as long as ToolFileHelper reports the item's
                    // resource as not ready.
                    if (ToolFileHelper.isFileReady(item.resource)) {
                        itemBinding.ivLock.visibility = View.GONE
                    } else {
                        itemBinding.ivLock.visibility = View.VISIBLE
                    }

                    // The selection is read from the cache on every bind, so which item is checked
                    // always follows the stored selection rather than any state kept in the
                    // adapter.
                    val selectedId = ToolCacheHelper.getSelectedFile(toolType, configType).first

                    if (selectedId == item.id) {
                        itemBinding.flChecked.visibility = View.VISIBLE
                    } else {
                        itemBinding.flChecked.visibility = View.GONE
                    }
                }
                onClick(R.id.item_layout) {
                    val item = getModel<WoodenFishConfig.StyleItem>()
                    ToolCacheHelper.recordSelectedFile(
                        toolType,
                        configType,
                        item.id,
                        item.resource,
                        adCode,
                        item.is_lock
                    ) {
                        // Only a true result refreshes every item, so the item that was checked
                        // before loses its mark and the tapped one gains it; the callback is then
                        // told which config type changed.
                        if (it) {
                            notifyDataSetChanged()
                            callback.onConfigChanged(configType)
                        }
                    }
                }
            }
        }
        // Models are assigned on every bind, including for reused adapters, so a recycled row
        // shows this group's items instead of the previous group's.
        binding.rvImgStyle.models = item.items
    }

    fun getLayoutId(): Int = R.layout.wooden_fish_config_style_img_layout
}
