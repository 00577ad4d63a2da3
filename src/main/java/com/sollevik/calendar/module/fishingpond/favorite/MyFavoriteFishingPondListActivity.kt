/*
 * Shows a paged pull-to-refresh list of the user's favourite fishing ponds, loaded from
 * "v1/pond/favorites". Tapping a row opens PondDetailActivity for that pond. The cancel button
 * sends an unfavorite request and drops the row once the server accepts it. PagingHelper ties
 * together the refresh layout, the RecyclerView, the multi-state view, the adapter and the paging
 * request. All three lateinit fields are set in onPageViewCreated, and loadData depends on
 * mPagingHelper already being set there.
 */
package com.sollevik.calendar.module.fishingpond.favorite

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.PullToRefreshListLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.lib.network.HttpResult
import com.sollevik.calendar.lib.network.LoadingObserver
import com.sollevik.calendar.lib.network.HttpMethod
import com.sollevik.calendar.lib.network.ApiPlatform
import com.sollevik.calendar.module.fishingpond.detail.PondDetailActivity
import com.sollevik.calendar.module.fishingpond.module.PondInfoModel
import com.ixvatec.scaffold.pagination.ScaffoldBrvAdapter

import binder.PondItemBinder

import paging.PagingHelper

import java.lang.reflect.Type

import com.sollevik.calendar.common.request.BrvPagingRequest

import app.http.ErrorMessages
import app.http.HttpRequestBuilder
import app.http.RxTransformers
import lifecycle.AutoDisposeScope

class MyFavoriteFishingPondListActivity : BaseV2Activity<PullToRefreshListLayoutBinding>() {
    private lateinit var mPagingHelper: PagingHelper<Any>
    private lateinit var mBrvPagingRequest: BrvPagingRequest<Any>
    private lateinit var mAdapter: ScaffoldBrvAdapter

    /**
     * Sends a GET with the pond's pond_id and parses the response. The subscription is bound to
     * this activity's lifecycle, and threading comes from RxTransformers.applySchedulers.
     */
    fun unfavorite(item: PondInfoModel, position: Int) {
        HttpRequestBuilder.create("v1/pond/unfavorite").setType(ApiPlatform.APP)
            .addParam("pond_id",item.pond_id)
            .setMethod(HttpMethod.GET)
            .toObservable()
            .compose(RxTransformers.parseResponse())
            .to(AutoDisposeScope.bindLifecycle(this))
            .compose(RxTransformers.applySchedulers())
            .subscribe(object : LoadingObserver<HttpResult>(this) {
                override fun onFailure(e: Throwable) {
                    // On failure only a toast is shown, and the list stays unchanged.
                    ToastUtils.showShort( ErrorMessages.getErrorMessage(e))
                }

                override fun onSuccess(t: HttpResult) {
                    ToastUtils.showShort(t.message)
                    // The server message is toasted on every successful response. The row is
                    // removed only when the code is positive, so a code of 0 or below leaves the
                    // list as it was.
                    if(t.code>0)
                    {
                        // The search compares by identity (===). If the list was reloaded while
                        // the request was in flight and this exact instance is gone, the result is
                        // -1 and nothing is removed. If an earlier removal shifted the row from 5
                        // to 3, index 3 is the one used.
                        val current = mAdapter.mutable.indexOfFirst { it === item }
                        if (current >= 0) {
                            mAdapter.mutable.removeAt(current)
                            // Notifying a single removal updates just that row instead of
                            // rebinding the whole list.
                            mAdapter.notifyItemRemoved(current)
                        }
                    }
                }

            })
    }
    fun openDetail(item: PondInfoModel) {
        val intent = Intent(this@MyFavoriteFishingPondListActivity, PondDetailActivity::class.java)
        // The detail screen reads the pond id under the key "pond_id".
        intent.putExtra("pond_id", item.pond_id)
        startActivity(intent)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.setPageTitle("收藏的钓场")
        // Hides both right-side controls of the app bar.
        appBarView?.apply { getRightImageView().visibility = View.GONE; getRightTextView().visibility = View.GONE }

        binding.rvList.layoutManager = LinearLayoutManager(this@MyFavoriteFishingPondListActivity)
        var itemBinder = PondItemBinder()
        mAdapter = ScaffoldBrvAdapter().apply {
            // PondInfoModel is the only registered type, so every row uses this layout.
            addType<PondInfoModel>(R.layout.fishingpond_mypond_attentioned_recycle_item)
            onBind {
                itemBinder.bind(this)
            }
            // A tap on the whole row opens the detail screen. The cancel button has its own id,
            // rtv_cancel, and is handled separately.
            onClick(R.id.ll_pond_item) {
                val item = getModel<PondInfoModel>()
                openDetail(item)
            }
            onClick(R.id.rtv_cancel) {
                val item = getModel<PondInfoModel>()
                // Position is taken when the button is tapped; the row is located again after the request returns.
                val position = modelPosition
                unfavorite(item,position)
            }
        }
        // The element type is passed to the paging request together with the "ponds" argument so
        // it can build PondInfoModel objects.
        val type: Type = TypeToken.get(PondInfoModel::class.java).type
        mBrvPagingRequest =
            ((BrvPagingRequest(
                this@MyFavoriteFishingPondListActivity,
                "v1/pond/favorites",
                null,
                "ponds",
                type,
            )))  // 指定Bean对象

        // The helper receives the same adapter whose rows are removed in unfavorite, so paging and
        // local removals share one list.
        mPagingHelper = PagingHelper.Builder<Any>()
            .bindViews(binding.refreshLayout, binding.rvList, multiStateView)
            .setAdapter(mAdapter)
            .setPagingRequest(mBrvPagingRequest)
            .build()

    }

    override fun loadData() {
        // Each call asks the helper to refresh through the request built above. If
        // onPageViewCreated had not run yet, reading the lateinit mPagingHelper would throw.
        mPagingHelper.refresh()
    }
}
