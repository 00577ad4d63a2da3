/*
 * Shows a pond's or shop's photo album as a two-column image grid loaded page by page, and opens a
 * full-screen preview when an image is tapped. onPageViewCreated reads the ids from the launching
 * intent and builds the adapter and grid. It then picks the endpoint and query parameters from
 * those ids and wires a BrvPagingRequest and a PagingHelper to the refresh layout, list and state
 * view. loadData then starts loading through that helper, so setup has to run before it.
 */
package com.sollevik.calendar.module.fishingpond.album

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.google.gson.reflect.TypeToken
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.PullToRefreshListLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.module.fishingpond.comment.FishFarmAlbumModel
import com.ixvatec.scaffold.pagination.ScaffoldBrvAdapter
import paging.PagingHelper
import com.sollevik.calendar.common.request.BrvPagingRequest
import common.ImageLoader
import ui.view.DimensionUtils

/**
 * 鱼塘相册活动
 *
 */
class AlbumListActivity : BaseV2Activity<PullToRefreshListLayoutBinding>() {
    /**
     * 鱼塘id
     */
    var fishFarmsId: String? = null

    /**
     * 店id
     */
    var shopId: String? = null

    lateinit var mPagingHelper: PagingHelper<Any>
    lateinit var mBrvPagingRequest: BrvPagingRequest<Any>
    lateinit var mAdapter: ScaffoldBrvAdapter


    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.apply {
            setPageTitle("相册")
            applyRedStyle()
        }
        binding.rvList.apply {
            // 设置内边距
            val padding = DimensionUtils.dpToPxInt(5f)
            setPadding(padding, padding, padding, padding)
        }

        // 获取鱼塘id
        shopId = intent.getStringExtra("fishShopId")
        fishFarmsId = intent.getStringExtra("fishfarmsId")

        // 设置列表
        mAdapter = ScaffoldBrvAdapter()
        mAdapter.addType<FishFarmAlbumModel>(R.layout.item_image)

        mAdapter.onBind {
            // 设置图片
            ImageLoader.load(
                findView<ImageView>(R.id.iv_image),
                getModel<FishFarmAlbumModel>().url,
                R.drawable.picture_image_placeholder
            )
        }
        mAdapter.onClick(R.id.iv_image) {
            // The whole loaded list and the tapped position go to the preview, so swiping there
            // moves through the images already in this grid. Both ids are forwarded under the keys
            // AlbumPreviewActivity reads.
            val intent = Intent(this@AlbumListActivity, AlbumPreviewActivity::class.java)
            intent.putExtra("currentIndex", position)
            val listAlbumModel = mAdapter.models
            intent.putExtra("listAlbumModel", listAlbumModel as ArrayList<FishFarmAlbumModel>)
            intent.putExtra("fishShopId", shopId)
            intent.putExtra("fishFarmsId", fishFarmsId)
            startActivityForResult(intent,1)
        }
        binding.rvList.apply {
            // 设置分割线
            this.grid(2)
                .divider {
                    this.orientation = DividerOrientation.GRID
                    // Uses the same 5dp as the list padding set earlier.
                    this.setDivider(DimensionUtils.dpToPxInt(5f), false)
                }

        }
        // A non-empty pond id selects the pond album endpoint, and otherwise the shop album
        // endpoint is used. For example, fishFarmsId null and shopId "3" gives
        // v1/fishingshop/album with shop_id=3.
        val url =
            if (!TextUtils.isEmpty(fishFarmsId)) "v1/pond/pondalbum"
            else "v1/fishingshop/album"
        val map = hashMapOf<String, String>()
            // Each id is added only when non-empty, so both can be sent together, or neither when
            // both are missing.
            if (!TextUtils.isEmpty(fishFarmsId)){
                map["pond_id"] = fishFarmsId ?: ""
            }

            if (!TextUtils.isEmpty(shopId)) {
                map["shop_id"] = shopId ?: ""
            }

        // Passes "list" and the FishFarmAlbumModel type, the same model type the adapter registers
        // and onBind reads.
        mBrvPagingRequest = BrvPagingRequest<Any>(
            this,
            url,
            map,
            "list", TypeToken.get(FishFarmAlbumModel::class.java).type)


        mPagingHelper = PagingHelper.Builder<Any>()
            .bindViews(binding.refreshLayout, binding.rvList, multiStateView)
            .setAdapter(mAdapter)
            .setPagingRequest(mBrvPagingRequest)
            .build()
    }

    /**
     * mPagingHelper is lateinit and set only in onPageViewCreated, so this must run after it or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    override fun loadData() {
        mPagingHelper.refresh()
    }
}
