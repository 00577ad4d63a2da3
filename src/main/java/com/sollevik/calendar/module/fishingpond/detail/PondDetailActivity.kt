/*
 * Shows one pond's detail as a single RecyclerView list that starts with one loading row.
 * loadData, which pull-to-refresh also runs, fetches the detail for pondId. On success, buildRows
 * turns the response into typed rows that replace the whole list. A tap on the weather box comes
 * back through onWeatherClick, which opens the pond weather page.
 */
package com.sollevik.calendar.module.fishingpond.detail

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.ErrorMessages
import app.http.HttpRequestBuilder
import app.http.RxTransformers
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.sollevik.calendar.databinding.PullToRefreshListLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.lib.network.LoadingObserver
import com.sollevik.calendar.lib.network.HttpMethod
import com.sollevik.calendar.lib.network.ApiPlatform
import com.sollevik.calendar.module.fishingpond.detail.adapter.ItemWrapper
import com.sollevik.calendar.module.fishingpond.detail.adapter.PondDetialItemAdapter
import com.sollevik.calendar.module.fishingpond.detail.adapter.WeatherClickListener
import com.sollevik.calendar.module.fishingpond.detail.model.PondDetailModel
import com.sollevik.calendar.module.fishingpond.detail.model.PondDetailTipsModel
import com.sollevik.calendar.module.fishingpond.detail.model.PondDetailTopModel
import com.sollevik.calendar.module.fishingpond.detail.model.TargetModel
import com.sollevik.calendar.module.fishingpond.weather.FishingPondWeatherActivity
import com.sollevik.calendar.module.weather.model.SelectedAddressModel
import lifecycle.AutoDisposeScope

/**
 * One fishing pond ("pond_id" extra): banner, name, weather and facts, latest comments and rules,
 * loaded from v1/pond/detail. Pulling down loads it again.
 */
class PondDetailActivity : BaseV2Activity<PullToRefreshListLayoutBinding>(), WeatherClickListener {

    private lateinit var adapter: PondDetialItemAdapter
    /**
     * Stays empty when the intent has no "pond_id" extra, and is then sent as an empty parameter.
     */
    private var pondId: String = ""

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.setPageTitle("钓场详情")
        pondId = intent.getStringExtra("pond_id") ?: ""
        adapter = PondDetialItemAdapter(
            listOf(ItemWrapper(ItemWrapper.TYPE_LOADING, "")), RecyclerView.RecycledViewPool(), this, this
        )
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        // Load-more is off, so pulling down is the only gesture that reloads.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadData() }
    }

    override fun loadData() {
        HttpRequestBuilder.create("v1/pond/detail").setType(ApiPlatform.APP)
            .addParam("pond_id", pondId)
            .setMethod(HttpMethod.GET)
            .toObservable()
            .compose(RxTransformers.parseResponse())
            .compose(RxTransformers.parseResult())
            .map { GsonUtils.getGson().fromJson(it, PondDetailModel::class.java) }
            .compose(RxTransformers.applySchedulers())
            .to(AutoDisposeScope.bindLifecycle(this))
            .subscribe(object : LoadingObserver<PondDetailModel>() {
                override fun onFailure(e: Throwable) {
                    // finishRefresh(false) ends the pull animation as failed. The whole list,
                    // including any earlier content, gives way to one row holding the error
                    // message.
                    binding.refreshLayout.finishRefresh(false)
                    adapter.setList(listOf(ItemWrapper(ItemWrapper.TYPE_EMPTY, ErrorMessages.getErrorMessage(e))))
                }

                override fun onSuccess(t: PondDetailModel) {
                    binding.refreshLayout.finishRefresh(true)
                    adapter.setList(buildRows(t))
                }
            })
    }

    /**
     * baseinfo entries are told apart by "style": "top" (name and weather row), "tips" (a fact
     * line) and "rule" (the rule text, shown at the foot).
     */
    private fun buildRows(detail: PondDetailModel): List<ItemWrapper<Any>> {
        val rows = mutableListOf<ItemWrapper<Any>>()
        detail.mediainfo?.let { rows.add(ItemWrapper(ItemWrapper.TYPE_HEADER, it)) }
        var rule: String? = null
        // lastType remembers whether the last row added was a spacer or a tips line. It is used to
        // put a divider between consecutive tips, and to add a spacer after the loop only if the
        // section did not already end with one.
        var lastType = 0
        detail.baseinfo?.forEach { element ->
            val entry = element as? JsonObject ?: return@forEach
            when (entry.get("style")?.asString) {
                "top" -> {
                    val top = GsonUtils.getGson().fromJson(entry, PondDetailTopModel::class.java)
                    top.weatherConfBean = detail.weatherConf
                    // Only the string "1" counts as favourited. Anything else, including a missing
                    // action status, gives 0.
                    top.favorite = if (detail.actionStatus?.favorite == "1") 1 else 0
                    rows.add(ItemWrapper(ItemWrapper.TYPE_REAL_WEATHER, top))
                    rows.add(ItemWrapper(ItemWrapper.TYPE_SPACER, ""))
                    lastType = ItemWrapper.TYPE_SPACER
                }
                "tips" -> {
                    if (lastType == ItemWrapper.TYPE_EXTRA) rows.add(ItemWrapper(ItemWrapper.TYPE_DIVIDER, ""))
                    rows.add(ItemWrapper(ItemWrapper.TYPE_EXTRA, GsonUtils.getGson().fromJson(entry, PondDetailTipsModel::class.java)))
                    lastType = ItemWrapper.TYPE_EXTRA
                }
                "rule" -> rule = entry.get("desc")?.asString
            }
        }
        // Worked case: baseinfo [top, tips, tips, rule] gives weather, spacer, tips, divider,
        // tips. lastType ends as EXTRA, so a spacer is added here before the comments title. With
        // no baseinfo, lastType stays 0 and the spacer is added too.
        if (lastType != ItemWrapper.TYPE_SPACER) rows.add(ItemWrapper(ItemWrapper.TYPE_SPACER, ""))

        val comments = detail.comment?.comments.orEmpty()
        rows.add(ItemWrapper(ItemWrapper.TYPE_TITLE, TargetModel().apply {
            text = "钓场评论"
            nums = "(${detail.comment?.total ?: 0})"
            // Left null when there are no comments, so the title row carries a pond id only when a
            // comment list follows.
            target_val = if (comments.isEmpty()) null else detail.pond_id
        }))
        if (comments.isEmpty()) {
            rows.add(ItemWrapper(ItemWrapper.TYPE_EMPTY, "暂无评论"))
        } else {
            rows.add(ItemWrapper(ItemWrapper.TYPE_NESTED_RECYCLER, comments))
        }

        rule?.let {
            rows.add(ItemWrapper(ItemWrapper.TYPE_SPACER, ""))
            rows.add(ItemWrapper(ItemWrapper.TYPE_FOOTER, it))
        }
        return rows
    }

    override fun onWeatherClick(model: PondDetailTopModel) {
        // Without weather configuration the tap does nothing. The pond title fills both name and
        // cityName, and areaName stays empty.
        val conf = model.weatherConfBean ?: return
        val address = SelectedAddressModel(
            name = model.targetModel?.title ?: "", lonLat = conf.lonlat ?: "", cityCode = conf.city_code ?: "",
            cityName = model.targetModel?.title ?: "", areaName = ""
        )
        startActivity(Intent(this, FishingPondWeatherActivity::class.java).putExtra("address", address))
    }
}
