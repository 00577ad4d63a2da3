/*
 * Builds the banner pages and the album jump for the header row. The page list is rebuilt on each
 * convert: the video if it has a URL, then every image, then the album hint page when
 * is_possess_album is "1". A fresh PondDetailBannerAdapter then replaces the pager's adapter.
 */
package com.sollevik.calendar.module.fishingpond.detail.provider

import android.content.Intent
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollevik.calendar.R
import com.sollevik.calendar.module.fishingpond.album.AlbumListActivity
import com.sollevik.calendar.module.fishingpond.detail.LastPageJumpListener
import com.sollevik.calendar.module.fishingpond.detail.adapter.ItemWrapper
import com.sollevik.calendar.module.fishingpond.detail.adapter.PondDetailBannerAdapter
import com.sollevik.calendar.module.fishingpond.detail.model.PondDetailModelInfoModel

/**
 * The banner at the top of the pond detail: the pond's video first, then its pictures. When the
 * pond has an album, a last "swipe for album" page follows, and swiping past the last picture
 * opens the album.
 */
class HeaderItemProvider : BaseItemProvider<ItemWrapper<Any>>() {
    override val itemViewType: Int = ItemWrapper.TYPE_HEADER
    override val layoutId: Int = R.layout.fishingpond_detail_item_banner

    override fun convert(helper: BaseViewHolder, item: ItemWrapper<Any>) {
        val media = item.data as PondDetailModelInfoModel
        val pages = mutableListOf<Any>()
        if (!media.video?.video_url.isNullOrEmpty()) pages.add(media.video)
        media.images?.let { pages.addAll(it) }
        // Counted before the hint page is added. Worked case: a video and three images give
        // mediaCount 4. The hint becomes page 4, and the listener receives 3, the last media page.
        val mediaCount = pages.size
        val viewPager = helper.getView<ViewPager>(R.id.vp_banner)
        // The holder's pager may be reused, so listeners from an earlier bind are removed before a
        // new one can be added.
        viewPager.clearOnPageChangeListeners()
        if (media.is_possess_album == "1") {
            pages.add("左滑查看相册")
            viewPager.addOnPageChangeListener(LastPageJumpListener(mediaCount - 1) {
                context.startActivity(Intent(context, AlbumListActivity::class.java).putExtra("fishfarmsId", media.pondId))
            })
        }
        viewPager.adapter = PondDetailBannerAdapter(context, pages)
        helper.setText(R.id.tv_banner_count, "共${media.images_num}张")
    }
}
