/*
 * Binds daily quote rows in the feed and handles their like and share taps. onAttachAdapter
 * registers the layout and click handlers once per adapter, and onBindViewHolder fills each row
 * from its DailyQuoteItem. A like tap updates the item, the row's view and LikeActionRepository
 * together. A share tap opens DailyQuoteSharePopup for the tapped item.
 */
package com.sollevik.calendar.module.perpetual_calendar.item_binder

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.drake.brv.BindingAdapter
import com.sollevik.calendar.R
import com.sollevik.calendar.common.LikeActionRepository
import com.sollevik.calendar.databinding.FeedItemDailyQuoteBinding
import com.sollevik.calendar.module.perpetual_calendar.daily_quote.DailyQuoteSharePopup
import com.sollevik.calendar.module.perpetual_calendar.model.DailyQuoteItem
import com.sollevik.calendar.module.user.login.UserInfoHelper
import com.sollevik.calendar.view.FeedActionView
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf
import app.common.AdapterItemBinder
import app.common.EventTracker
import ui.view.DimensionUtils

class FeedDailyQuoteItemBinder : AdapterItemBinder {

    override fun onAttachAdapter(bindingAdapter: BindingAdapter) {
        // 接口类型与普通类型分别登记到不同的类型表
        if (Modifier.isInterface(DailyQuoteItem::class.java.modifiers)) {
            bindingAdapter.interfacePool[typeOf<DailyQuoteItem>()] = { R.layout.feed_item_daily_quote }
        } else {
            bindingAdapter.typePool[typeOf<DailyQuoteItem>()] = { R.layout.feed_item_daily_quote }
        }

        bindingAdapter.onClick(R.id.fav_like) { id ->
            if (!UserInfoHelper.checkLoggedIn()) {
                return@onClick;
            }

            EventTracker.trackEvent("essay_daily_like")
            val favLike = itemView.findViewById<FeedActionView>(id);
            val item: DailyQuoteItem = getModel()
            // An is_like of 2 counts as liked and any other value as not liked. The model is
            // changed in place so a later rebind shows the new state, and the view is updated
            // before the repository call.
            if (item.is_like == 2) {
                item.is_like = 1;
                favLike.setIconChecked(false)
                favLike.decrementNumber()
                LikeActionRepository.unlike(item.id, item.type)
            } else {
                item.is_like = 2;
                favLike.setIconChecked(true)
                favLike.incrementNumber()
                LikeActionRepository.like(item.id, item.type)
            }
         }

        bindingAdapter.onClick(R.id.iv_share) {
            EventTracker.trackEvent("essay_daily_share")
            val item: DailyQuoteItem = getModel()
            val topActivity = ActivityUtils.getTopActivity()
            // The popup is built on the current top activity, not on the row's view.
            DailyQuoteSharePopup(topActivity, item).showPopupWindow()
        }
    }

    override fun onBindViewHolder(viewHolder: BindingAdapter.BindingViewHolder) {
        val item: DailyQuoteItem = viewHolder.getModel()
        // Binds a new ViewBinding on every call instead of caching it on the holder.
        val binding = FeedItemDailyQuoteBinding.bind(viewHolder.itemView)
        binding.ivThumb.setImageURI(item.img)
        binding.tvTitle.text = item.desc;

        // The date is styled only for an eight-character string: characters 4–5 at 60 sp, then the
        // dot and characters 6–7 at 35 sp.
        if (item.date.length == 8) {
            SpanUtils.with(binding.tvDate)
                .append(item.date.substring(4, 6))
                .setFontSize(DimensionUtils.spToPxInt(60f), false)
                .append(".")
                .setFontSize(DimensionUtils.spToPxInt(35f), false)
                .append(item.date.substring(6, 8))
                .setFontSize(DimensionUtils.spToPxInt(35f), false)
                .create()
        }
        // The checked state and count come straight from the model, so they match the values a
        // like tap writes.
        binding.favLike.setCheckedNumber(item.is_like == 2, item.like_num)
    }
}
