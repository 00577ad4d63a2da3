/*
 * Shows each image of one comment, loading its URL with a placeholder. Tapping an image opens the
 * album preview with every URL in this adapter and that image's index.
 */
package com.sollevik.calendar.module.fishingpond.comment

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollevik.calendar.R
import com.sollevik.calendar.module.fishingpond.detail.model.ImageInfoModel
import common.ImageLoader
import com.blankj.utilcode.util.ActivityUtils
import com.sollevik.calendar.module.fishingpond.album.AlbumPreviewActivity

class FishingShopCommentImageAdapter (data: List<ImageInfoModel>?) : BaseQuickAdapter<ImageInfoModel, BaseViewHolder>(R.layout.fishingshop_detail_comment_image_recycle_item, data?.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: ImageInfoModel) {
        val simpleDraweeView = holder.getView<ImageView>(R.id.sdr_comment_image)
        ImageLoader.load(simpleDraweeView, item.url, R.drawable.picture_image_placeholder)
        // The index is read when the row is bound, so the preview opens at the position the item
        // had at that bind.
        val pos = holder.adapterPosition
        simpleDraweeView.setOnClickListener{
            AlbumPreviewActivity.launchUrls(ActivityUtils.getTopActivity(), data.map { it.url }, pos)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every row reports type 4, which is the key a shared RecycledViewPool files these holders
        // under.
        return 4
    }
}
