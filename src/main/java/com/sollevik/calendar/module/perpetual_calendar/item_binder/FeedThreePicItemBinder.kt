/*
 * Binds a feed row with a title and three thumbnails, and opens the item's scheme on tap. During
 * binding, each image view is paired with the URL at the same position in imgs. A view whose URL
 * is missing or empty is made invisible instead of being removed.
 */
package com.sollevik.calendar.module.perpetual_calendar.item_binder

import android.view.View
import app.common.AdapterItemBinder
import com.drake.brv.BindingAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.sollevik.calendar.R
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.databinding.FeedItemThreePicBinding
import com.sollevik.calendar.module.perpetual_calendar.model.PerpetualCalendarHomeData
import com.blankj.utilcode.util.StringUtils

class FeedThreePicItemBinder : AdapterItemBinder {
    override fun onBindViewHolder(viewHolder: BindingAdapter.BindingViewHolder) {
        val binding = FeedItemThreePicBinding.bind(viewHolder.itemView)
        val item = viewHolder.getModel<PerpetualCalendarHomeData.Feeds.FeedItem>()
        binding.tvTitle.text = item.title
        item.imgs.bindThumbs(binding.ivThumb1, binding.ivThumb2, binding.ivThumb3)
    }

    /**
     * Pairs the views with the list by index, so with two URLs and three views the third view
     * becomes INVISIBLE. It keeps its layout space, which leaves the other thumbnails in their
     * positions.
     */
    fun List<String>.bindThumbs(vararg views: SimpleDraweeView) {
        views.forEachIndexed { index, view ->
            val img = getOrNull(index)
            // A null from getOrNull past the end of the list counts as empty here, just as ""
            // does.
            if (StringUtils.isEmpty(img)) {
                // Visibility is only written when it actually changes, so rebinding a row with the
                // same state does not set the view again.
                if (view.visibility != View.INVISIBLE) {
                    view.visibility = View.INVISIBLE
                }
                // This skips only the current view; the loop then moves on to the next index.
                return@forEachIndexed
            } else {
                if (view.visibility != View.VISIBLE) {
                    view.visibility = View.VISIBLE
                }
                view.setImageURI(img)
            }
        }
    }

    override fun onAttachAdapter(bindingAdapter: BindingAdapter) {
        // The model is read at click time, so the scheme always matches the row that was tapped.
        bindingAdapter.onClick(R.id.ctl_item_three_pic) {
            val item = getModel<PerpetualCalendarHomeData.Feeds.FeedItem>()
            ClickActionExecutor.openScheme(item.scheme)
        }
    }

}
