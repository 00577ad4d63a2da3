/*
 * Binds feed ad rows by registering the FeedAdModel type against one layout. On each bind it looks
 * up the ad by the model's id in the given FeedAdHelper. It then sizes the container from the
 * screen width and the model's scale and moves the ad's view into the container. The ViewBinding
 * is created once per view holder by reflection and cached on the holder.
 */
package com.sollevik.calendar.module.perpetual_calendar.item_binder

import android.view.View
import com.drake.brv.BindingAdapter
import com.sollevik.calendar.R
import com.sollevik.calendar.common.AppConstants
import com.sollevik.calendar.common.ttad.FeedAdHelper
import com.sollevik.calendar.databinding.FeedAdItemLayoutBinding
import com.sollevik.calendar.module.perpetual_calendar.model.FeedAdModel
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf
import app.common.AdapterItemBinder
import app.ads.AdViewHelper

class FeedBannerAdItemBinder(private val feedAdHelper: FeedAdHelper) : AdapterItemBinder {
    val layoutId: Int
        get() = R.layout.feed_ad_item_layout

    override fun onAttachAdapter(bindingAdapter: BindingAdapter) {
        // Read once, so the registered lambda returns a fixed layout id.
        val layout = layoutId
        // 接口类型与普通类型分别登记到不同的类型表
        if (Modifier.isInterface(FeedAdModel::class.java.modifiers)) {
            bindingAdapter.interfacePool[typeOf<FeedAdModel>()] = { layout }
        } else {
            bindingAdapter.typePool[typeOf<FeedAdModel>()] = { layout }
        }
    }

    override fun onBindViewHolder(viewHolder: BindingAdapter.BindingViewHolder) {

        // 尚未缓存 ViewBinding 时通过反射调用 bind 创建并缓存
        val binding = if (viewHolder.viewBinding == null) {
            // Calls the generated static bind(View) reflectively; the result is stored on the
            // holder so later binds skip reflection.
            val newBinding = FeedAdItemLayoutBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, viewHolder.itemView) as FeedAdItemLayoutBinding
            viewHolder.viewBinding = newBinding
            newBinding
        } else {
            viewHolder.viewBinding as FeedAdItemLayoutBinding
        }

        val feedAdModel: FeedAdModel = viewHolder.getModel()
        val feedAd = feedAdHelper.getFeedAd(feedAdModel.id)

        if (feedAd != null) {
            // Removes the ad view from its current parent first, because Android rejects adding a
            // view that already has a parent.
            AdViewHelper.detach(feedAd.adView)
        }

        if (feedAd == null) {
            // With no ad for this id, the container is left unchanged.
            return
        }

        val adContainer = binding.adContainer
        val layoutParams = adContainer.layoutParams
        layoutParams.width = AppConstants.SCREEN_WIDTH
        // The height treats scale as width over height: a 1080 px screen and a scale of 1.8 give
        // 600 px.
        layoutParams.height = (AppConstants.SCREEN_WIDTH / feedAdModel.scale).toInt()
        adContainer.layoutParams = layoutParams

        // 先解绑再重新绑定
        binding.adContainer.removeAllViews()
        binding.adContainer.addView(feedAd.adView)
    }


}
