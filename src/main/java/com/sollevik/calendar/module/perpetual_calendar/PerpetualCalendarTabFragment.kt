/*
 * Shows one tab of the perpetual calendar as a paged feed in a RecyclerView. onPageViewCreated
 * reads the tab config and picks the endpoint and divider style from its type. It then builds a
 * paging request whose converter turns each JSON element into a quote, ad or feed model, and wires
 * a multi-type adapter and a PagingHelper, which loadData refreshes. The ad helper is shared: the
 * converter hands it the ad models, the banner binder renders them, and its listener redraws or
 * removes the matching rows. The listener reads binderAdapter, which is assigned later in the same
 * method.
 */
package com.sollevik.calendar.module.perpetual_calendar

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import binder.FeedDefaultItemBinder
import com.drake.brv.DefaultDecoration
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.sollevik.calendar.R
import com.sollevik.calendar.common.request.BrvPagingRequest
import com.sollevik.calendar.common.ttad.FeedAdHelper
import com.sollevik.calendar.databinding.PerpetualTabFragmentListBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.module.perpetual_calendar.item_binder.FeedBannerAdItemBinder
import com.sollevik.calendar.module.perpetual_calendar.item_binder.FeedDailyQuoteItemBinder
import com.sollevik.calendar.module.perpetual_calendar.item_binder.FeedR1PicItemBinder
import com.sollevik.calendar.module.perpetual_calendar.item_binder.FeedThreePicItemBinder
import com.sollevik.calendar.module.perpetual_calendar.model.DailyQuoteItem
import com.sollevik.calendar.module.perpetual_calendar.model.FeedAdModel
import com.sollevik.calendar.module.perpetual_calendar.model.PerpetualCalendarHomeData
import com.sollevik.calendar.module.perpetual_calendar.model.PerpetualCalendarHomeData.Feeds.FeedItem
import com.ixvatec.scaffold.pagination.ScaffoldBrvAdapter
import app.common.CacheDirs
import app.common.TabPageCallback
import converter.PagingDataConverter
import ui.view.DimensionUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import paging.PagingHelper
import android.graphics.Color
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import java.io.File

class PerpetualCalendarTabFragment : BaseV2Fragment<PerpetualTabFragmentListBinding>(),
    TabPageCallback {
    /**
     * Tab from the "config" argument; its type chooses quote mode or feed mode, and its id is sent
     * as the "id" request parameter.
     */
    private lateinit var config: PerpetualCalendarHomeData.Tab
    private lateinit var mBrvPagingRequest: BrvPagingRequest<Any>
    private lateinit var mPagingHelper: PagingHelper<Any>
    private lateinit var binderAdapter: ScaffoldBrvAdapter
    /**
     * Created on first use, which is initFeedAdHelper, so the fragment must already be attached to
     * an activity.
     */
    internal val feedAdHelper: FeedAdHelper by lazy { FeedAdHelper(requireActivity()) }

    /**
     * True only when adapter position 0 is fully visible; with no child views the answer comes
     * from super.
     */
    override fun isPageAtTop(): Boolean {
        return binding.rvList.run {
            if (childCount > 0) {
                (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0
            } else super.isPageAtTop()
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        initFeedAdHelper()
        // The `!!` throws if the fragment was created without a "config" parcelable.
        config = requireArguments().getParcelable("config")!!

        binding.rvList.apply {
            // With no animator, the notifyItemChanged calls from ad rendering redraw rows in place
            // without a change animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireActivity())
            val itemDecoration = DefaultDecoration(requireActivity()).apply {
                includeVisible = false
                // Quote tabs get a 7dp gray gap between items; other tabs get a 0.5dp gray line
                // with margins of 12.
                if (config.type == "daily_quote") {
                    setColor(Color.parseColor("#EEEEEE")); setDivider(DimensionUtils.dpToPxInt(7.0f))
                } else {
                    setColor(Color.parseColor("#EEEEEE"))
                    setDivider(DimensionUtils.dpToPxInt(0.5f))
                    setMargin(12, 12, true)
                }
            }
            addItemDecoration(itemDecoration)
        }

        val path = if (config.type == "daily_quote") {
            "/v1/home/dailyquote"
        } else "/v1/home/feeds"
        // Items are read from the "list" member of each response; elements of unknown type are
        // parsed as FeedItem.
        mBrvPagingRequest = BrvPagingRequest(
            this,
            path,
            hashMapOf("id" to config.id),
            "list",
            TypeToken.get(FeedItem::class.java).type,
        )
        mBrvPagingRequest.converter = object :
            PagingDataConverter<Any>() {
            override fun convert(t: JsonObject): List<Any> {
                // Keep a copy of the raw response in the cache directory
                FileIOUtils.writeFileFromString(File(CacheDirs.wnlDir, "list.json"), t.toString())
                val list = mutableListOf<Any>()
                // Each element is cast to JsonObject, so a non-object element throws.
                t.getAsJsonArray(mBrvPagingRequest.jsonMemberName).forEach { element ->
                    val jsonObject = element as JsonObject
                    // Dispatch by "type": "daily_quote" gives DailyQuoteItem, "ad" gives
                    // FeedAdModel, and any other value, or no type at all, gives a FeedItem. For
                    // example, {"type":"img-c3"} becomes a FeedItem that is later shown with the
                    // three-picture layout.
                    if (jsonObject.has("type") && jsonObject["type"].asString == "daily_quote") {
                        val value =
                            GsonUtils.getGson().fromJson<DailyQuoteItem>(jsonObject, DailyQuoteItem::class.java)
                        list.add(value)
                    } else if (jsonObject.has("type") && jsonObject["type"].asString == "ad") {
                        val value =
                            GsonUtils.getGson().fromJson<FeedAdModel>(jsonObject, FeedAdModel::class.java)
                        list.add(value)
                    } else {
                        val value = GsonUtils.getGson().fromJson<Any>(jsonObject, mBrvPagingRequest.itemType)
                        list.add(value)
                    }
                }
                // Hand the ad slots to the ad helper shortly after the page is delivered
                lifecycleScope.launch {
                    delay(200)
                    // Only the ad models from this page are passed, not ads from earlier pages.
                    feedAdHelper.loadFeedAds(list.filterIsInstance<FeedAdModel>())
                }

                return list
            }
        }

        // The adapter@ label lets the nested apply blocks refer to the adapter rather than to each
        // binder.
        binderAdapter = ScaffoldBrvAdapter().apply adapter@{

            val dailyQuoteItemBinder = FeedDailyQuoteItemBinder().apply {
                onAttachAdapter(this@adapter)
            }
            val threePicItemBinder = FeedThreePicItemBinder().apply {
                onAttachAdapter(this@adapter)
            }
            val r1PicItemBinder = FeedR1PicItemBinder().apply {
                onAttachAdapter(this@adapter)
            }
            val bannerAdItemBinder =
                FeedBannerAdItemBinder(feedAdHelper).apply {
                    onAttachAdapter(this@adapter)
                }
            val defItemBinder = FeedDefaultItemBinder()

            // Only FeedItem is mapped to layouts here, chosen by its type string; unknown types
            // fall back to the default layout.
            addType<FeedItem> {
                when ((this as FeedItem).type) {
                    "img-c3" -> R.layout.feed_item_three_pic
                    "img-r1-flat" -> R.layout.feed_item_r1_pic
                    else -> R.layout.feed_item_default
                }
            }
            onBind {
                // Binding is dispatched by view type, and a view type that matches no branch is
                // left unbound.
                when (this@adapter.getItemViewType(modelPosition)) {
                    R.layout.feed_item_daily_quote -> {
                        dailyQuoteItemBinder.onBindViewHolder(this)
                    }

                    R.layout.feed_item_three_pic -> {
                        threePicItemBinder.onBindViewHolder(this)
                    }

                    R.layout.feed_item_r1_pic -> {
                        r1PicItemBinder.onBindViewHolder(this)
                    }

                    R.layout.feed_item_default -> {
                        defItemBinder.onBindViewHolder(this)
                    }

                    // The banner layout id is read from the binder at runtime, so it is matched as
                    // an expression branch.
                    bannerAdItemBinder.layoutId -> {
                        bannerAdItemBinder.onBindViewHolder(this)
                    }
                }
            }
        }

        mPagingHelper = PagingHelper.Builder<Any>()
            .bindViews(
                null,
                binding.rvList,
                multiStateView
            )
            .setAdapter(binderAdapter)
            .setPagingRequest(mBrvPagingRequest)
            .build()

    }

    override fun onTabReSelected() {
        binding.rvList.run {
            if (childCount > 0) {
                // Scrolls to the top only when the first item is not already fully visible.
                if ((layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0) return@run
                scrollToPosition(0)
            }
        }
    }

    private fun initFeedAdHelper() {
        feedAdHelper.listener = object : FeedAdHelper.FeedAdStateListener {
            override fun onFeedAdRendered(adModel: FeedAdModel) {
                // indexOf matches the ad model by equality; a null list or a missing model gives
                // -1, and nothing is updated.
                val index = binderAdapter.mutable?.indexOf(adModel) ?: -1
                if (index > -1) {
                    binderAdapter.notifyItemChanged(index)
                }
            }

            override fun onFeedAdDislike(adModel: FeedAdModel) {
                val index = binderAdapter.mutable?.indexOf(adModel) ?: -1
                if (index > -1) {
                    // Removing from the list and notifying with the same index keeps adapter
                    // positions in step with the data.
                    binderAdapter.mutable?.removeAt(index)
                    binderAdapter.notifyItemRemoved(index)
                }
            }

        }
    }

    override fun loadData() {
        // Reloads from the first page; mPagingHelper must already have been built in
        // onPageViewCreated.
        mPagingHelper.refresh()
    }

    override fun onCreateAppBarView(): View? = null

}
