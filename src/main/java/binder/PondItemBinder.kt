/*
 * Binds one fishing-pond row by looking up each view by id, so one binder can fill layouts that
 * hold only some of those views. Plain fields go through setText, which hides empty values. The
 * pond-type and verify lists go through setTags, which rebuilds a row of text tags. The binder
 * keeps no state, and all row data comes from the holder's model on each call.
 */
package binder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.sollevik.calendar.R
import com.sollevik.calendar.module.fishingpond.module.PondInfoModel
import common.ImageLoader

/**
 * Fills a fishing-pond row from its PondInfoModel. Serves both the pond list row and the
 * favourite-pond row; views a row layout lacks are skipped.
 */
class PondItemBinder {

    fun bind(holder: BindingAdapter.BindingViewHolder) {
        val pond = holder.getModel<PondInfoModel>()
        val itemView = holder.itemView
        // findViewById returns null when the layout has no thumbnail view, and the let then skips
        // the image load.
        itemView.findViewById<ImageView>(R.id.sdr_pond_thumb)?.let {
            ImageLoader.load(it, pond.thumb, R.drawable.picture_image_placeholder)
        }
        setText(itemView, R.id.tv_pond_name, pond.name)
        setText(itemView, R.id.tv_pond_addr, pond.address)
        setText(itemView, R.id.tv_pond_desc, pond.desc)
        setText(itemView, R.id.tv_pond_distance, pond.distance)
        setText(itemView, R.id.tv_pond_fishs, pond.fishs)
        setText(itemView, R.id.tv_pond_price, pond.price)
        setText(itemView, R.id.tv_pond_total_comment, pond.total_comment)
        setText(itemView, R.id.tv_fav_time, pond.fav_time)
        setTags(itemView, R.id.ll_pond_type, pond.pond_type)
        setTags(itemView, R.id.ll_verify, pond.verify)
    }

    /**
     * An empty value hides its view.
     */
    private fun setText(itemView: View, id: Int, value: String?) {
        itemView.findViewById<TextView>(id)?.apply {
            text = value
            // Null and "" both count as empty. The text is still assigned, so a recycled view
            // never keeps an old value.
            visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The row is recycled, so old tags are removed before one text view per entry is added.
     */
    private fun setTags(itemView: View, id: Int, tags: List<String>?) {
        val layout = itemView.findViewById<LinearLayout>(id) ?: return
        layout.removeAllViews()
        tags?.forEach { tag ->
            layout.addView(TextView(layout.context).apply { text = tag })
        }
        layout.visibility = if (tags.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
