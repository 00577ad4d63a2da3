/*
 * Shows one WoodenFishConfig.BgImgs section as a title above a horizontal list of StyleItem
 * thumbnails for picking a background style. The inner RecyclerView is set up once per row view;
 * after that, binding only replaces its models. Each thumbnail shows a lock overlay until
 * ToolFileHelper reports its resource ready. It shows a check frame when its id matches the
 * STYLE_BG selection cached for this toolType. A tap goes through
 * ToolCacheHelper.recordSelectedFile, and only a true result refreshes the list and notifies the
 * callback.
 */
package com.sollevik.calendar.module.meditation.wooden_fish.config.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.WoodenFishConfigStyleBgItemLayoutBinding
import com.sollevik.calendar.databinding.WoodenFishConfigStyleBgLayoutBinding
import com.sollevik.calendar.module.meditation.utils.ToolCacheHelper
import com.sollevik.calendar.module.meditation.utils.ToolConfigType
import com.sollevik.calendar.module.meditation.utils.ToolFileHelper
import com.sollevik.calendar.module.meditation.utils.ToolType
import com.sollevik.calendar.module.meditation.wooden_fish.config.WoodenFishConfig
import app.common.AdapterItemBinder
import callback.WoodenFishCallback
import ui.view.DimensionUtils

/**
 * desc   : 样式背景样式适配器
 */
class StyleBGItemBinder(val toolType: ToolType,val adCode:String,val callback: WoodenFishCallback) : AdapterItemBinder {

    val layoutId: Int
        get() = R.layout.wooden_fish_config_style_bg_layout

    override fun onAttachAdapter(bindingAdapter: BindingAdapter) {
        // Registers the section layout for BgImgs models, so the outer adapter hands those rows to
        // onBindViewHolder.
        bindingAdapter.addType<WoodenFishConfig.BgImgs>(this.layoutId)
    }

    override fun onBindViewHolder(viewHolder: BindingAdapter.BindingViewHolder) {
        val binding = viewHolder.getBinding<WoodenFishConfigStyleBgLayoutBinding>()
        val models = viewHolder.getModel<WoodenFishConfig.BgImgs>()
        binding.tvBgTitle.text = models.title
        // Row views are recycled, so an inner list that already has an adapter keeps its divider
        // and click setup and is not built a second time.
        if (binding.rvBgStyle.adapter == null){
            binding.rvBgStyle.linear(RecyclerView.HORIZONTAL)
                .divider {
                    // 设置间隔尺寸
                    setDivider(DimensionUtils.dpToPxInt(10f))
                    includeVisible = true
                    // 设置边界为 5dp
                    setMargin(DimensionUtils.dpToPxInt(5f))
                }
                .setup {
                    // 以下方法为多类型布局方法
                    addType<WoodenFishConfig.StyleItem>(R.layout.wooden_fish_config_style_bg_item_layout)
                    // 绑定条目数据
                    onBind {
                        val itemBinding = getBinding<WoodenFishConfigStyleBgItemLayoutBinding>()
                        val itemModel = getModel<WoodenFishConfig.StyleItem>()
                        itemBinding.itemBgImage.setImageURI(itemModel.thumb)
                        itemBinding.lockImage.visibility = if (ToolFileHelper.isFileReady(itemModel.resource)) View.GONE else View.VISIBLE
                        // The cached selection is read on every item bind, and its first value is
                        // compared with the item id.
                        val pair = ToolCacheHelper.getSelectedFile(toolType,ToolConfigType.STYLE_BG)
                        if (pair.first == itemModel.id){
                            itemBinding.checkedFrame.visibility = View.VISIBLE
                        }else{
                            itemBinding.checkedFrame.visibility = View.GONE
                        }
                    }
                    // 以下方法为多类型布局点击事件
                    onClick(R.id.cl_item_layout) {
                        val model = getModel<WoodenFishConfig.StyleItem>()
                        // The lambda gets a Boolean. On true, notifyDataSetChanged rebinds every
                        // item, so the check frame moves from the old item to the new one.
                        ToolCacheHelper.recordSelectedFile(toolType,ToolConfigType.STYLE_BG,model.id,model.resource,adCode,model.is_lock,{
                            if (it) {
                                notifyDataSetChanged()
                                callback.onConfigChanged(ToolConfigType.STYLE_BG)
                            }
                        })

                    }
                }
        }
        // Runs on every bind, not just the first, so a recycled row shows this section's items and
        // not a previous section's.
        binding.rvBgStyle.models = models.items

    }
}
