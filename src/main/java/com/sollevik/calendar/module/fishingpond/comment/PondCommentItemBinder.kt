/*
 * Binds one comment row: the avatar, the name, an optional score, the text, the time and a nested
 * three-column grid of the comment's images. Each grid's adapter, layout manager and spacing are
 * set up only on the first bind of that RecyclerView. Later binds reuse the same adapter and swap
 * in the new images. Every grid gets the pool passed to this binder, so image holders can move
 * between comment rows.
 */
package com.sollevik.calendar.module.fishingpond.comment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.drake.brv.BindingAdapter
import com.sollevik.calendar.R
import com.sollevik.calendar.module.fishingpond.detail.model.PondCommentModel
import com.sollevik.calendar.view.RatingBarView
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import common.ImageLoader
import app.common.AdapterItemBinder
import ui.view.DimensionUtils

/**
 * recycledViewPool is handed to each image grid this binder sets up, so all grids in the list draw
 * from one pool.
 */
class PondCommentItemBinder(val recycledViewPool: RecyclerView.RecycledViewPool) : AdapterItemBinder {
    override fun onBindViewHolder(view: BindingAdapter.BindingViewHolder) {
        val data = view.getModel<PondCommentModel>()
        ImageLoader.load(view.findView<ImageView>(R.id.sdr_avatar), data.avatar, R.drawable.ic_avatar_default)
        view.findView<TextView>(R.id.tv_user_name).text = data.username
        // A score of zero or below hides the score row with INVISIBLE, which keeps the row's
        // space in the layout.
        if (data.score <= 0) {
            view.findView<View>(R.id.ll_score).visibility = View.INVISIBLE
        } else {
            view.findView<View>(R.id.ll_score).visibility = View.VISIBLE

            view.findView<TextView>(R.id.tv_score).text = data.score.toString() + "分"
            // The rating bar gets half the score, so a score of 8 shows "8分" and a rating of 4.0.
            view.findView<RatingBarView>(R.id.rbv_score).setRating(data.score.div(2).toFloat())
        }
        view.findView<TextView>(R.id.tv_content).text = data.content
        view.findView<TextView>(R.id.tv_time_text).text = data.audit_time_text

        /** ——— 处理评论上传图片局部列表 —————————————————————————————————————————————————————————————— **/
        val rvImages = view.findView<RecyclerView>(R.id.rv_comment_image)

        // Null and empty lists both hide the grid with GONE, so, unlike the score row, it takes no
        // space.
        if (data.images == null || data.images?.size == 0) {
            rvImages.visibility = View.GONE
        } else {
            rvImages.visibility = View.VISIBLE
            var adapter: FishingShopCommentImageAdapter? = null
            // An adapter is already present when this row view is being bound again after
            // recycling. Reusing it also avoids calling addItemDecoration a second time, because
            // decorations stack and the spacing would grow.
            if (rvImages.adapter != null) {
                adapter = rvImages.adapter as FishingShopCommentImageAdapter

            } else {
                // The adapter starts empty; the images are filled in below, in the same way as on
                // reuse.
                adapter = FishingShopCommentImageAdapter(null)

                rvImages.setRecycledViewPool(recycledViewPool)
                rvImages.layoutManager =
                    object : GridLayoutManager(ActivityUtils.getTopActivity(), 3) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }

                        override fun canScrollHorizontally(): Boolean {
                            return false
                        }
                    }

                // Three columns with 5 dp of spacing, matching the span count of the layout
                // manager.
                val decoration = GridSpacingItemDecoration(3, DimensionUtils.dpToPxInt(5f), false)
                rvImages.addItemDecoration(decoration)
                rvImages.adapter = adapter
            }

            // The list is changed in place and fully refreshed, because a reused adapter may still
            // hold another comment's images.
            adapter.data.clear()
            adapter.data.addAll(data.images!!)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onAttachAdapter(adapter: BindingAdapter) {
        super.onAttachAdapter(adapter)
    }
}
