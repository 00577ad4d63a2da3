/*
 * Shows every comment of one pond as a paged, pull-to-refresh list. onPageViewCreated builds the
 * request, the adapter that sends each row to the comment binder, and a PagingHelper that ties the
 * request and adapter to the refresh layout, the list and the multi-state view. loadData starts
 * the first page, so onPageViewCreated must run before it, because the fields are lateinit.
 */
package com.sollevik.calendar.module.fishingpond.comment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.google.gson.reflect.TypeToken
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.PullToRefreshListLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.module.fishingpond.detail.model.PondCommentModel
import com.ixvatec.scaffold.pagination.ScaffoldBrvAdapter
import paging.PagingHelper
import com.sollevik.calendar.common.request.BrvPagingRequest

class PondCommentListActivity : BaseV2Activity<PullToRefreshListLayoutBinding>() {

    lateinit var mBrvPagingRequest: BrvPagingRequest<Any>
    lateinit var mPagingHelper: PagingHelper<Any>
    lateinit var mAdapter: ScaffoldBrvAdapter

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.setPageTitle("全部评论")
        appBarView?.requestLayout()

        val requestData = HashMap<String, String>()
        // A missing extra is sent as an empty pond_id, so the key is always present.
        requestData.put("pond_id", intent.getStringExtra("pond_id") ?: "")

        // This type is what the request reads each entry under "comments" as.
        val classType = TypeToken.get(PondCommentModel::class.java).type
        mBrvPagingRequest = BrvPagingRequest<Any>(
            this,
            "v1/pond/comments",
            requestData,
            "comments", classType
        )

        // One pool is made for this screen and shared by every row's image grid through the
        // binder.
        val recycledViewPool = RecyclerView.RecycledViewPool()
        val commentItemBinder = PondCommentItemBinder(recycledViewPool)

        mAdapter = ScaffoldBrvAdapter().apply {
            addType<PondCommentModel>(R.layout.fishingshop_detail_comment_recycle_item)
            // Every bound row goes to the comment binder, which reads the model as
            // PondCommentModel. That matches the only type registered here.
            onBind { commentItemBinder.onBindViewHolder(this) }
        }

        binding.rvList.linear()
        // 适配器内容绑定


        PagingHelper.Builder<Any>()
                .bindViews(binding.refreshLayout, binding.rvList, multiStateView)
                .setAdapter(mAdapter)
                .setPagingRequest(mBrvPagingRequest)
                .build()
                .apply { mPagingHelper = this }
    }

    override fun loadData() {
        // Throws UninitializedPropertyAccessException if it runs before onPageViewCreated has
        // assigned mPagingHelper.
        mPagingHelper.refresh()
    }
}
