/*
 * Binds daily quote items into banner pages. Each page shows an image, a like button, the quote
 * text, and the solar date, lunar date and year derived from the item's date. Likes update the
 * item and the button right away and then call LikeActionRepository. The share and "more" actions
 * open a popup or a scheme built from the same item.
 */
package com.sollevik.calendar.module.perpetual_calendar.daily_quote

import com.nlf.calendar.Solar
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.common.LikeActionRepository
import com.sollevik.calendar.databinding.DailyQuotePagerItemBinding
import com.sollevik.calendar.module.perpetual_calendar.model.DailyQuoteItem
import com.sollevik.calendar.module.user.login.UserInfoHelper
import com.youth.banner.adapter.BannerAdapter
import app.common.EventTracker
import ui.view.ClickUtils

class DailyQuotePagerAdapter :
    BannerAdapter<DailyQuoteItem, DailyQuotePagerAdapter.BannerViewHolder>(null) {
    inner class BannerViewHolder(itemLayoutView: View) :
        RecyclerView.ViewHolder(itemLayoutView) {
        /**
         * The binding is created once per holder and reused each time a new item is bound into it.
         */
        val binding = DailyQuotePagerItemBinding.bind(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindView(
        holder: BannerViewHolder,
        data: DailyQuoteItem,
        position: Int,
        size: Int
    ) {
        val mBinding = holder.binding
        mBinding.sdvImage.setImageURI(data.img)
        // An is_like value of 2 is shown as checked, and any other value as unchecked.
        mBinding.btnActionLike.setCheckedNumber(
            data.is_like == 2,
            data.like_num
        )
        mBinding.tvContent.setText(data.desc)
        //20240602
        val year = data.date.substring(0, 4).toInt()
        val month = data.date.substring(4, 6).toInt()
        val day = data.date.substring(6, 8).toInt()

        // data.date is sliced as yyyyMMdd and must have at least 8 digits, or substring or toInt
        // throws. Example: "20240602" gives 2024, 6, 2, and the solar text then reads "6.2 周日".
        val calendarDate = Solar.fromYmd(year, month, day)
        //4.8 周日
        mBinding.tvSolarDate.setText("${calendarDate.month}.${calendarDate.day} 周${calendarDate.weekInChinese}")
        // The lunar date, its ganzhi year and its zodiac all come from this Solar date.
        val lunarDate = calendarDate.lunar
        mBinding.tvLunarDate.setText("${lunarDate.monthInChinese}月${lunarDate.dayInChinese}")
        val ganZhiYear = lunarDate.yearInGanZhi
        val zodiac = lunarDate.yearShengXiao
        mBinding.tvLunarYear.setText("${ganZhiYear}年属${zodiac}")
        // Listeners are set again on every bind and capture the current item, so a recycled holder
        // acts on the item it now shows.
        ClickUtils.setDebouncedClickDefault(mBinding.btnActionLike) {
            EventTracker.trackEvent("daily_detail_like")
            // When the user is not logged in, neither the item nor the button changes.
            if (!UserInfoHelper.checkLoggedIn()) {
                return@setDebouncedClickDefault
            }
            // is_like toggles between 2 and 1. The button and the item change before the
            // repository call, so rebinding this item shows the new state.
            if (data.is_like == 2){
                data.is_like = 1
                mBinding.btnActionLike.setIconChecked(false)
                mBinding.btnActionLike.decrementNumber()
                LikeActionRepository.unlike(data.id,data.type)
            }else{
                data.is_like = 2
                mBinding.btnActionLike.setIconChecked(true)
                mBinding.btnActionLike.incrementNumber()
                LikeActionRepository.like(data.id,data.type)
            }
        }
        ClickUtils.setDebouncedClickDefault(mBinding.ivShare) {
            EventTracker.trackEvent("daily_detail_share")
            // The popup is attached to the top activity because the adapter holds no Context of
            // its own.
            val activity = ActivityUtils.getTopActivity()
            DailyQuoteSharePopup(activity, data).showPopupWindow()
        }
        mBinding.tvJieri.setText(data.name)
        // The view is hidden when more_text is empty, but its click handler is still set.
        mBinding.tvMore.visibility = if (data.more_text.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding.tvMore.text = data.more_text
        ClickUtils.setDebouncedClickDefault(mBinding.tvMore) {
            ClickActionExecutor.openScheme(data.more_scheme)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // The view is inflated without attaching it, so rootView is the inflated item view itself.
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.daily_quote_pager_item, parent, false)
            .rootView
        return BannerViewHolder(rootView)
    }
}
