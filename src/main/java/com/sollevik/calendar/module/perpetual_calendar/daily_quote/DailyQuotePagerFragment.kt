/*
 * Fetches the daily quote list and shows it in a banner that opens on the last item. loadData
 * switches the multi-state view to loading, then to content or error depending on the result.
 * Every value App.dateFlow emits while the fragment is resumed starts a new full load.
 */
package com.sollevik.calendar.module.perpetual_calendar.daily_quote

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sollevik.calendar.App
import com.sollevik.calendar.databinding.DailyQuotePagerLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.lib.network.LoadingObserver
import com.sollevik.calendar.module.perpetual_calendar.model.DailyQuoteItem
import com.ixvatec.scaffold.stateview.ViewState
import app.http.RxTransformers
import app.http.HttpRequestBuilder
import com.blankj.utilcode.util.GsonUtils

class DailyQuotePagerFragment : BaseV2Fragment<DailyQuotePagerLayoutBinding>() {
    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // launchWhenResumed pauses collection while the fragment is not resumed. Each emission
        // reloads everything and replaces the banner adapter.
        lifecycleScope.launchWhenResumed {
            App.dateFlow.collect {
                loadData()
            }
        }
    }

    override fun loadData() {
        // The multiStateView calls are skipped when the view is null.
        multiStateView?.setViewState(ViewState.LOADING)
        HttpRequestBuilder.create("/v1/home/dailyquote", null)
            .toObservable().compose(RxTransformers.parseResponse())
            .compose(RxTransformers.parseResult())
            .map {
                // The result must be an object whose "list" field is a JSON array of
                // DailyQuoteItem.
                val listJsonArray = it.getAsJsonArray("list")
                return@map GsonUtils.getGson().fromJson<List<DailyQuoteItem>>(
                    listJsonArray,
                    GsonUtils.getListType(DailyQuoteItem::class.java)
                )
            }.compose(RxTransformers.applySchedulers())
            .subscribe(object : LoadingObserver<List<DailyQuoteItem>>() {
                override fun onSuccess(v: List<DailyQuoteItem>) {
                    fillData(v)
                    multiStateView?.setViewState(ViewState.CONTENT)
                }

                override fun onFailure(e: Throwable) {
                    multiStateView?.setViewState(ViewState.ERROR)
                }
            })
    }

    private fun fillData(dataList: List<DailyQuoteItem>) {
        // Each call creates a new adapter and registers the lifecycle observer again. The start
        // position is the last index, so 7 items start at 6, and auto-loop is off so pages only
        // change when the user swipes.
        binding.banner
            .addBannerLifecycleObserver(viewLifecycleOwner).setAdapter(
                DailyQuotePagerAdapter(),
                false
            )
            .setStartPosition(dataList.size - 1)
            .isAutoLoop(false)
            .setDatas(dataList.toMutableList())
    }
}
