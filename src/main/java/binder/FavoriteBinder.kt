/*
 * Copies one river's detail info into the favourite card's views in a single pass and keeps no
 * state, so it can run again on every rebind. Each card's detail line joins its content and
 * sub-content, and the right card's title and detail show or hide together, depending on whether
 * the river has a capacity title.
 */
package binder

import android.view.View
import com.sollevik.calendar.databinding.RiverLevelFavoriteItemLayoutBinding
import com.sollevik.calendar.module.toolbox.river_level.detail.RiverDetailData

/**
 * Fills a river-level card: the river, its water-level card on the left, its capacity card on
 * the right (hidden when the river has none) and the favourite button.
 */
object FavoriteBinder {

    fun bind(binding: RiverLevelFavoriteItemLayoutBinding, info: RiverDetailData.Info) {
        binding.tvRiverName.text = info.name
        binding.tvRiverAddr.text = info.desc
        binding.tvLevelTitleText.text = info.l_card_title
        binding.tvLevelTitleUnit.text = info.l_card_subtitle
        // Empty parts are dropped before joining, so "12.3" and "" give "12.3" with no trailing
        // space.
        binding.tvLevelDetail.text = listOf(info.l_card_content, info.l_card_content_sub).filter { it.isNotEmpty() }.joinToString(" ")
        binding.tvCapacityText.text = info.r_card_title
        binding.tvCapacityUnit.text = info.r_card_subtitle
        binding.tvCapacityDetail.text = listOf(info.r_card_content, info.r_card_content_sub).filter { it.isNotEmpty() }.joinToString(" ")
        binding.llCapacityTitleLayout.visibility = if (info.r_card_title.isEmpty()) View.GONE else View.VISIBLE
        binding.tvCapacityDetail.visibility = binding.llCapacityTitleLayout.visibility
        // fav_status 2 means the river is in the user's favourites (1: not), as RiverDetailViewModel reads it.
        binding.btnFavorite.text = if (info.fav_status == 1) "收藏" else "取消收藏"
    }
}
