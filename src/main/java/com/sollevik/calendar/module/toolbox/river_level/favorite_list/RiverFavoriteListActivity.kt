/*
 * Shows a paged, pull-to-refresh list of favorited rivers as RiverDetailData.Info rows, each drawn
 * by FavoriteBinder. PagingHelper ties the refresh layout, list and multi-state view to a request
 * on "v1/river/favRivers", reading the "rivers" field. A row's favorite button asks
 * RiverDetailViewModel to toggle that river. Changes come back as (river id, status) pairs on
 * favChange, and the collector patches matching rows in place. mPagingHelper is lateinit, so
 * loadData must run only after onPageViewCreated has assigned it.
 */
package com.sollevik.calendar.module.toolbox.river_level.favorite_list

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import binder.FavoriteBinder
import android.graphics.Color
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.google.gson.reflect.TypeToken
import com.sollevik.calendar.R
import com.sollevik.calendar.common.request.BrvPagingRequest
import com.sollevik.calendar.databinding.PullToRefreshListLayoutBinding
import com.sollevik.calendar.databinding.RiverLevelFavoriteItemLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.module.toolbox.river_level.detail.RiverDetailData
import com.sollevik.calendar.module.toolbox.river_level.detail.RiverDetailViewModel
import com.ixvatec.scaffold.pagination.ScaffoldBrvAdapter
import ui.view.DimensionUtils
import kotlinx.coroutines.launch
import paging.PagingHelper

class RiverFavoriteListActivity : BaseV2Activity<PullToRefreshListLayoutBinding>() {
    private val viewModel: RiverDetailViewModel by viewModels()
    private lateinit var mBrvPagingRequest: BrvPagingRequest<Any>
    private lateinit var mPagingHelper: PagingHelper<Any>
    private lateinit var mItemAdapter: ScaffoldBrvAdapter
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.setup {
            setBackgroundColor(Color.parseColor("#1890FF"))
            setPageTitle("我的收藏")
        }

        binding.rvList.linear().divider {
            setDivider(DimensionUtils.dpToPxInt(12f), false)
            startVisible = true
        }
        mItemAdapter = ScaffoldBrvAdapter()
        mItemAdapter.addType<RiverDetailData.Info> { R.layout.river_level_favorite_item_layout }
        mItemAdapter.onClick(R.id.btn_favorite) {
            val info: RiverDetailData.Info = getModel()
            // The current status is passed along and the list is left unchanged here; the row only
            // updates once favChange emits.
            viewModel.toggleFavorite(info.river_id, info.fav_status, this@RiverFavoriteListActivity)
        }
        mItemAdapter.onBind {
            val viewBinding = RiverLevelFavoriteItemLayoutBinding.bind(itemView)
            FavoriteBinder.bind(viewBinding, getModel())
        }
        //request
        val type = TypeToken.get(RiverDetailData.Info::class.java).type
        mBrvPagingRequest = BrvPagingRequest(this, "v1/river/favRivers", null, "rivers", type)
        mPagingHelper = PagingHelper.Builder<Any>().bindViews(binding.refreshLayout, binding.rvList, multiStateView)
            .setAdapter(mItemAdapter).setPagingRequest(mBrvPagingRequest).build()

        //观察收藏状态变更
        this@RiverFavoriteListActivity.lifecycleScope.launch {
            viewModel.favChange.collect {
                // A pair with an empty river id is ignored.
                if (it.first.isEmpty()) return@collect
                // Every model is scanned, so all rows sharing the id are updated; a null models
                // list does nothing.
                mItemAdapter.models?.withIndex()?.forEach { indexedValue ->

                    (indexedValue.value as? RiverDetailData.Info)?.apply {
                        // For a pair ("r1", s), each row whose river_id is "r1" gets fav_status s
                        // and only that position is redrawn, so unfavorited rows stay listed.
                        if (it.first == river_id) {
                            fav_status = it.second
                            mItemAdapter.notifyItemChanged(indexedValue.index)
                        }
                    }
                }
            }
        }

    }


    override fun loadData() {
        // Starts the first page load through the helper built above.
        mPagingHelper.refresh()
    }
}
