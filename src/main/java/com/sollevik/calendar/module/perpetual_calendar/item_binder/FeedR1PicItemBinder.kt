/*
 * Binds one feed row that shows a title beside a single thumbnail, and opens the item's scheme
 * when the row is tapped. The bind and click paths each read the same FeedItem model, the click
 * path doing so at the moment of the tap.
 */
package com.sollevik.calendar.module.perpetual_calendar.item_binder

import app.common.AdapterItemBinder
import com.drake.brv.BindingAdapter
import com.sollevik.calendar.R
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.databinding.FeedItemR1PicBinding
import com.sollevik.calendar.module.perpetual_calendar.model.PerpetualCalendarHomeData

class FeedR1PicItemBinder : AdapterItemBinder {
    override fun onBindViewHolder(viewHolder: BindingAdapter.BindingViewHolder) {
        val binding = FeedItemR1PicBinding.bind(viewHolder.itemView)
        val item = viewHolder.getModel<PerpetualCalendarHomeData.Feeds.FeedItem>()
        // Only the first URL in imgs is used; when the list is empty the image call is skipped and
        // the view is left as it was.
        item.imgs.getOrNull(0)?.run {
            binding.ivThumb.setImageURI(this)
        }
        binding.tvTitle.text = item.title
    }

    override fun onAttachAdapter(bindingAdapter: BindingAdapter) {
        // The handler is registered once for the whole adapter and fetches the clicked row's model
        // at tap time.
        bindingAdapter.onClick(R.id.ctl_item_r1_pic) {
            val item = getModel<PerpetualCalendarHomeData.Feeds.FeedItem>()
            ClickActionExecutor.openScheme(item.scheme)
        }
    }

}
