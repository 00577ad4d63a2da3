/*
 * A fallback binder for feed rows whose type has no layout of its own: it fills the shared title
 * view from the holder's FeedItem and makes the whole row open that item's scheme.
 */
package binder

import android.widget.TextView
import app.common.AdapterItemBinder
import com.drake.brv.BindingAdapter
import com.sollevik.calendar.R
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.module.perpetual_calendar.model.PerpetualCalendarHomeData

/**
 * Feed rows of a type with no layout of their own: the title alone, opening the item's scheme when
 * tapped.
 */
class FeedDefaultItemBinder : AdapterItemBinder {
    override fun onBindViewHolder(holder: BindingAdapter.BindingViewHolder) {
        // getModel casts to FeedItem, so the row's model must be one.
        val item = holder.getModel<PerpetualCalendarHomeData.Feeds.FeedItem>()
        holder.findView<TextView>(R.id.tv_title).text = item.title
        // Set on every bind, since this binder is never attached to the adapter to register a
        // click handler once.
        holder.itemView.setOnClickListener {
            ClickActionExecutor.openScheme(item.scheme)
        }
    }
}
