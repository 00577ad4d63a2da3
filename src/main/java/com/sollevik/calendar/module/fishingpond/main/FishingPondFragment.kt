/*
 * Shows a paged list of fishing ponds for one city, with range, sort and type filters, a real-time
 * weather strip and a placeholder that asks for a city when none is known. onPageViewCreated wires
 * the click listeners, builds the paging request for "v1/pond/list" with its converter, the
 * adapter and PagingHelper, then initParams reads the saved address into title, cityCode and
 * location. loadData then either shows the placeholder or calls initData, which puts pond_city
 * into the request params and refreshes. The filter callbacks write into the same
 * mBrvPagingRequest.params map and reload through onFilterChanged. City changes from the picker
 * result or the address LiveData go through onSelectedCityChanged, which clears that map and
 * reloads from the first page.
 */
package com.sollevik.calendar.module.fishingpond.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.sollevik.calendar.R
import com.sollevik.calendar.common.model.WebActivityCardModel
import com.sollevik.calendar.databinding.FishingpondFragmentLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.module.fishingpond.detail.PondDetailActivity
import com.sollevik.calendar.module.fishingpond.main.popup.RangePopupView
import com.sollevik.calendar.module.fishingpond.main.popup.SingleConfigModel
import com.sollevik.calendar.module.fishingpond.main.popup.SortPopupView
import com.sollevik.calendar.module.fishingpond.main.popup.TypePopupView
import com.sollevik.calendar.module.fishingpond.module.PondInfoModel
import com.sollevik.calendar.module.fishingpond.module.PondRangeModel
import com.sollevik.calendar.module.fishingpond.search.PondSearchActivity
import com.sollevik.calendar.module.fishingpond.switchcity.SelectPondCityActivity
import com.sollevik.calendar.module.select_city.model.SelectCityResult
import com.ixvatec.scaffold.pagination.ScaffoldBrvAdapter
import com.ixvatec.scaffold.stateview.ViewState
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import app.weather3.WeatherAddressManager
import drawable.DrawableUtils
import com.blankj.utilcode.util.GsonUtils
import history.HistoryStore
import multistate.OnStateChangedListener
import app.common.EventTracker
import app.common.AppSettings
import app.common.PageRefreshListener
import app.common.TabPageCallback
import paging.PagingHelper
import pond.AdItemBinder
import pond.AddressManager
import binder.PondItemBinder
import razerdp.basepopup.BasePopupWindow
import parser.ListConverter
import com.sollevik.calendar.common.request.BrvPagingRequest
import app.graph.FishingWeatherUtil
import app.graph.WeatherTextUtil
import ui.view.ClickUtils
import ui.view.DimensionUtils
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FishingPondFragment : BaseV2Fragment<FishingpondFragmentLayoutBinding>(), View.OnClickListener,
    RangePopupView.OnRangeChangedListener, SortPopupView.OnSortChangedListener,
    TypePopupView.OnTypeChangedListener, TabPageCallback, PageRefreshListener {

    /**
     * Built last in onPageViewCreated; any refresh before that, such as loadData running first,
     * throws on the uninitialized lateinit.
     */
    private lateinit var mPagingHelper: PagingHelper<Any>

    /**
     * The same adapter is handed to PagingHelper; a city change clears its models, and
     * onTabReSelected and TabReselectCollector only act when models is non-empty.
     */
    private lateinit var mItemAdapter: ScaffoldBrvAdapter

    /**
     * markRefreshed is called whenever weather loads and refreshIfStale on every resume, so the
     * two calls pair up through this fragment-scoped instance.
     */
    private val viewModel: FishingPondViewModel by viewModels()

    /**
     * The three popups are created on first tap and nulled by resetRangeFilter, so after a city
     * change the next tap builds a fresh instance.
     */
    private var mRangePopupView: RangePopupView? = null

    private var mSortPopupView: SortPopupView? = null

    private var mTypePopupView: TypePopupView? = null

    /**
     * Its params map is the single source of query values: pond_city, range_type, range_value,
     * order_type and whatever keys the type popup supplies.
     */
    private lateinit var mBrvPagingRequest: BrvPagingRequest<Any>

    /**
     * All three stay empty until initParams or onSelectedCityChanged accepts an address; an empty
     * cityCode makes loadData show the placeholder.
     */
    private var title: String = ""
    private var cityCode: String = ""
    private var location: String = ""

    override fun onCreateAppBarView(): View? {
        return null
    }

    /**
     * Setting pond_city here on every load matters because resetRangeFilter clears the whole
     * params map, including the city.
     */
    private fun initData() {
        binding.tvLocationName.text = title

        initRealWeather()

        //分页加载列表数据
        mBrvPagingRequest.params["pond_city"] = cityCode
        // Refresh goes through PagingHelper, so the request reads the params as they are at this
        // moment.
        mPagingHelper.refresh()
    }

    private fun initParams() {
        // Falls back to AddressManager.getSelectedAddress() when there is no current selection. A result
        // without a city code leaves cityCode empty, and loadData then shows the placeholder.
        val selectedAddressModel =
            WeatherAddressManager.getLastSelectedAddress()
                ?: AddressManager.getSelectedAddress()
        LogUtils.e(GsonUtils.toJson(selectedAddressModel))
        // An address with an empty cityCode is skipped entirely, so no partial title or location
        // is kept from it.
        selectedAddressModel?.let {
            if (!TextUtils.isEmpty(it.cityCode)) {
                title = it.cityName
                cityCode = it.cityCode
                location = it.lonLat
                // Saving here keeps AddressManager in line with the adopted address, which
                // initParams uses as its fallback.
                AddressManager.save(title, cityCode, location)
            }
        }
    }

    private fun initPlaceHolderViews() {
        // Making the placeholder root clickable lets it consume taps so the list and filter views
        // behind it do not react.
        binding.placeHolderLayout.root.isClickable = true
        //切换城市
        ClickUtils.setDebouncedClickDefault(binding.placeHolderLayout.btnSelectCity) {
            onClickSelectCity()
        }
    }

    private fun initRealWeather() {
        // Marked before the request starts, not when the callback succeeds, so a failed load still
        // counts as refreshed.
        viewModel.markRefreshed()

        // When the model, result or realtime part is null, nothing is written and the previous
        // temperature, weather and score text stay on screen.
        RealTimeWeatherLoader.load(location, this) { model ->
            model?.result?.let {
                it.realtime?.let { realtime ->
                    val temp = realtime.temperature.toInt()
                    //气温
                    val tempStr = "${temp}"
                    //天气
                    val weatherStr =
                        WeatherTextUtil.getSkyconText(realtime.skycon)
                    //评分
                    val realWeatherScore = FishingWeatherUtil.calculateFishingScore(
                        temp,
                        realtime.skycon,
                        realtime.wind.speed.toInt(),
                        realtime.wind.direction,
                        realtime.pressure.toInt()
                    )

                    binding.tvRealTemp.text = tempStr + "℃"
                    weatherStr?.let { str ->  binding.tvRealWeather.text = str }
                    realWeatherScore.scoreConfig?.let {config ->  binding.tvRealWeatherDes.text = config.name }
                }
            }
        }
    }

    private fun onClickSelectCity() {
        // Request code 100 is not checked in onActivityResult; every result, including a cancel
        // with null data, reaches onSelectedCityChanged and is dropped there by the empty city
        // code.
        EventTracker.trackEvent("anglingsite_switchcity")
        startActivityForResult(
            Intent(
                requireActivity(),
                SelectPondCityActivity::class.java
            ), 100
        )
    }

    /**
     * In EMPTY state the helper refreshes directly; otherwise the list jumps to the top and the
     * refresh layout's autoRefresh drives the reload.
     */
    private fun onFilterChanged() {
        if (multiStateView?.state == ViewState.EMPTY) {
            mPagingHelper.refresh()
        } else {
            binding.pullToRefreshLayout.rvList.scrollToPosition(0)
            binding.pullToRefreshLayout.refreshLayout.autoRefresh()
        }
    }

    private fun onSelectedCityChanged(cityName: String, cityCode: String, lonLat: String) {
        // Both an empty code and the code already shown are ignored, so picking the current city
        // again keeps the filters and list as they are.
        if (!TextUtils.isEmpty(cityCode) && !TextUtils.equals(this.cityCode, cityCode)) {
            this.title = cityName
            this.cityCode = cityCode
            this.location = lonLat
            AddressManager.save(title, this.cityCode, location)
            // The weather address is seeded only when it has no selection, so an existing weather
            // choice is never overwritten from here.
            if (WeatherAddressManager.getLastSelectedAddress() == null) {
                val cityModel = SelectCityResult()
                cityModel.city_code = cityCode
                cityModel.city_name = cityName
                cityModel.lon_lat = location
                cityModel.simple_address = cityName
                //同时保存当前选择
                WeatherAddressManager.saveCityResult(cityModel)
            }
            if (binding.placeHolderLayout.root.visibility != View.GONE) {
                binding.placeHolderLayout.root.visibility = View.GONE
            }
            // Resetting the page before initData makes the refresh start from the first page of
            // the new city.
            mBrvPagingRequest.resetPage()
            // Clearing models removes the previous city's ponds so they are not shown while the
            // new list loads.
            mItemAdapter.models = null

            //切换城市后，重置分类
            resetRangeFilter()
            //保存历史记录
            HistoryStore.add(SelectPondCityActivity.RECENTLY_VIEWED_KEY, title, 3)
            initData()
        }
    }

    /**
     * Each flag defaults to false so a popup's dismiss listener restores only its own tab, while
     * resetRangeFilter passes all three.
     */
    private fun resetFilterStyle(resetRange: Boolean = false, resetSort: Boolean = false, resetType: Boolean = false) {
        if (resetRange) {
            val filterView = binding.filterLayout.tvFilterRange
            // #333333 is the idle colour and pond_filter_down the idle arrow; onClick switches a
            // tab to #3997FF and pond_filter_up while its popup is open.
            filterView.setTextColor(Color.parseColor("#333333"))
            DrawableUtils.setCompoundDrawables(filterView, R.drawable.pond_filter_down)
        }

        if (resetSort) {
            val filterView = binding.filterLayout.tvFilterSort
            filterView.setTextColor(Color.parseColor("#333333"))
            DrawableUtils.setCompoundDrawables(filterView, R.drawable.pond_filter_down)
        }

        if (resetType) {
            val filterView = binding.filterLayout.tvFilterType
            filterView.setTextColor(Color.parseColor("#333333"))
            DrawableUtils.setCompoundDrawables(filterView, R.drawable.pond_filter_down)
        }
    }

    /**
     * Despite its name it resets all three filter tabs, their labels, the popups and every query
     * param.
     */
    private fun resetRangeFilter() {
        resetFilterStyle(resetRange = true, resetSort = true, resetType = true)
        binding.filterLayout.tvFilterRange.text = "范围"
        binding.filterLayout.tvFilterSort.text = "排序"
        binding.filterLayout.tvFilterType.text = "筛选"
        // This removes pond_city as well; initData, called next in onSelectedCityChanged, puts it
        // back.
        mBrvPagingRequest.params.clear()
        mRangePopupView = null
        mSortPopupView = null
        mTypePopupView = null
    }

    override fun loadData() {
        // Example: with no saved address, cityCode is "" so the placeholder is shown and no list
        // request is made.
        if (TextUtils.isEmpty(cityCode)) {
            binding.placeHolderLayout.root.visibility = View.VISIBLE
            initPlaceHolderViews()
        } else {
            binding.placeHolderLayout.root.visibility = View.GONE
            initData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Missing extras or null data become empty strings, which onSelectedCityChanged rejects on
        // the empty city code.
        val cityName = data?.getStringExtra("city_name") ?: ""
        val cityCode = data?.getStringExtra("city_code") ?: ""
        val lonLat = data?.getStringExtra("city_location") ?: ""
        onSelectedCityChanged(cityName, cityCode, lonLat)
    }

    override fun onClick(view: View?) {
        // Filter, city and search taps are dropped while the state view is LOADING or while the
        // refresh layout's isRefreshing() check holds.
        when (multiStateView?.state) {
            ViewState.LOADING -> {
                return
            }

            else -> {
                if (binding.pullToRefreshLayout.refreshLayout.isRefreshing()) {
                    return
                }
            }
        }
        when (view?.id) {
            R.id.tv_filter_range -> {
                // The fragment is passed as the listener, so choosing a range comes back through
                // onRangeChanged; the label text changes only there.
                if (mRangePopupView == null) {
                    mRangePopupView = RangePopupView(requireContext(), this).apply {
                        setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                            override fun onDismiss() {
                                resetFilterStyle(resetRange = true)
                            }
                        })
                    }
                }
                val filterView = binding.filterLayout.tvFilterRange
                // The active colour and up arrow are set before showing; the dismiss listener sets
                // them back.
                filterView.setTextColor(Color.parseColor("#3997FF"))
                DrawableUtils.setCompoundDrawables(filterView, R.drawable.pond_filter_up)
                mRangePopupView?.showPopupWindow(binding.filterLayout.anchor)
            }

            R.id.tv_filter_sort -> {
                if (mSortPopupView == null) {
                    mSortPopupView = SortPopupView(requireContext(), this, "pond").apply {
                        setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                            override fun onDismiss() {
                                resetFilterStyle(resetSort = true)
                            }
                        })
                    }
                }
                val filterView = binding.filterLayout.tvFilterSort
                DrawableUtils.setCompoundDrawables(filterView, R.drawable.pond_filter_up)
                filterView.setTextColor(Color.parseColor("#3997FF"))
                mSortPopupView?.showPopupWindow(binding.filterLayout.anchor)
            }

            R.id.tv_filter_type -> {
                if (mTypePopupView == null) {
                    mTypePopupView = TypePopupView(requireContext(), this).apply {
                        setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                            override fun onDismiss() {
                                resetFilterStyle(resetType = true)
                            }
                        })
                    }
                }
                val filterView = binding.filterLayout.tvFilterType
                filterView.setTextColor(Color.parseColor("#3997FF"))
                DrawableUtils.setCompoundDrawables(filterView, R.drawable.pond_filter_up)
                mTypePopupView?.showPopupWindow(binding.filterLayout.anchor)
            }

            R.id.tvLocationName -> onClickSelectCity()

            R.id.ivPondSearch -> {
                EventTracker.trackEvent("anglingsite_search")
                val intent = Intent(activity, PondSearchActivity::class.java).apply {
                    // Passes the current cityCode, which is empty when no city has been chosen.
                    putExtra("pond_city", cityCode)
                }
                startActivity(intent)
            }

            else -> {}
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        binding.filterLayout.tvFilterRange.setOnClickListener(this)
        binding.filterLayout.tvFilterSort.setOnClickListener(this)
        binding.filterLayout.tvFilterType.setOnClickListener(this)
        binding.tvLocationName.setOnClickListener(this)

        // Only the search icon is debounced; the filter tabs and location name use a plain
        // listener and rely on the state checks in onClick.
        ClickUtils.setDebouncedClickDefault(binding.ivPondSearch, this)

        // 设置statusBarView的高度为状态栏高度
        val statusBarView: View = binding.statusBarView
        // The cast requires statusBarView's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        val layoutParams = statusBarView.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = UltimateBarX.getStatusBarHeight()
        statusBarView.layoutParams = layoutParams


        // Called before the request and helper exist; it only fills the fields that loadData reads
        // later.
        initParams()

        multiStateView?.setStateChangeListener(object : OnStateChangedListener {
            override fun onStateChanged(status: ViewState, view: View, state: Any?) {
                // Loading, empty and error views are pushed down by 95dp plus the status bar
                // height, e.g. 285px on a 3.0-density screen plus getStatusBarHeight().
                if (status != ViewState.CONTENT) {
                    //在这里处理一下页面状态视图距离顶部的margin
                    val layoutParams = view.layoutParams as FrameLayout.LayoutParams
                    layoutParams.topMargin =
                        DimensionUtils.dpToPxInt(95f) + UltimateBarX.getStatusBarHeight()
                    view.layoutParams = layoutParams
                }
            }

        })

        //列表配置
        binding.pullToRefreshLayout.rvList.layoutManager =
            LinearLayoutManager(requireActivity())

        // Each element under "ponds" in the response is parsed as a PondInfoModel.
        val type: Type = TypeToken.get(PondInfoModel::class.java).type
        mBrvPagingRequest =
            BrvPagingRequest<Any>(
                this,
                "v1/pond/list",
                null,
                "ponds",
                type
            )
        mBrvPagingRequest.converter = (object : ListConverter<Any>(
            mBrvPagingRequest.jsonMemberName,
            mBrvPagingRequest.itemType
        ) {
            // Runs on each response: the parent parses the ponds, then an ad_data object, when
            // present and enabled, is inserted at index 0; ten ponds plus ad_data gives eleven
            // models with the card first.
            override fun convert(result: JsonObject): MutableList<Any> {
                val list: MutableList<Any> = ArrayList()
                list.addAll(super.convert(result))
                if (result.has("ad_data") && AppSettings.isWebActivityCardEnabled()) {
                    val ad = GsonUtils.getGson().fromJson(
                        result["ad_data"], WebActivityCardModel::class.java
                    )
                    list.add(0, ad)
                }
                return list
            }
        })

        val brvpondItemBinder =
            PondItemBinder()
        val brvAdBinder = AdItemBinder(requireActivity())
        val adapter: ScaffoldBrvAdapter = ScaffoldBrvAdapter().apply {
            // Each model class maps to its own layout id; the interface check only chooses
            // interfacePool or typePool for the same mapping.
            if (Modifier.isInterface(PondInfoModel::class.java.modifiers)) {
                interfacePool[typeOf<PondInfoModel>()] = {
                    R.layout.fishingpond_list_recycle_item
                }
            } else {
                typePool[typeOf<PondInfoModel>()] = {
                    R.layout.fishingpond_list_recycle_item
                }
            }

            if (Modifier.isInterface(WebActivityCardModel::class.java.modifiers)) {
                interfacePool[typeOf<WebActivityCardModel>()] = {
                    R.layout.fishingpond_list_item_ad_layout
                }
            } else {
                typePool[typeOf<WebActivityCardModel>()] = {
                    R.layout.fishingpond_list_item_ad_layout
                }
            }

            // The view type is the layout id registered above, so this dispatches to the ad or
            // pond binder; any other type is left unbound.
            onBind {
                when (getItemViewType(this.modelPosition)) {
                    R.layout.fishingpond_list_item_ad_layout -> brvAdBinder.bind(this)
                    R.layout.fishingpond_list_recycle_item -> brvpondItemBinder.bind(this)
                }
            }

            // 点击事件
            onClick(
                R.id.ll_comment_region
            ) { _ ->
                val model: PondInfoModel =
                    this.getModel<PondInfoModel>()
                val intent = Intent(activity, PondDetailActivity::class.java).apply {
                    putExtra("pond_id", model.pond_id)
                }
                startActivity(intent)
            }
        }
        mItemAdapter = adapter
        //初始化分页加载帮助类
        mPagingHelper = PagingHelper.Builder<Any>()
            .bindViews(
                binding.pullToRefreshLayout.refreshLayout,
                binding.pullToRefreshLayout.rvList,
                multiStateView
            )
            .setAdapter(mItemAdapter)
            .setPagingRequest(mBrvPagingRequest)
            .build()

        WeatherAddressManager.getSelectedAddressLiveData().observe(viewLifecycleOwner) {
            // Updates are ignored until the base class reports lazy init complete, and null
            // addresses are ignored; the rest pass the same-city check in onSelectedCityChanged.
            if (isLazyInitCompleted && it != null) {
                onSelectedCityChanged(it.cityName, it.cityCode, it.lonLat)
            }
        }

        // Runs for the view's lifecycle; every change of the activity-card switch reaches
        // TabReselectCollector, which reloads the list so the card row follows the switch.
        viewLifecycleOwner.lifecycleScope.launch {
            AppSettings.getWebActivityCardFlow().collect(TabReselectCollector(this@FishingPondFragment))
        }
    }

    override fun onRangeChanged(model: PondRangeModel?) {
        // A null model sets the label to null and writes empty strings for both range keys.
        binding.filterLayout.tvFilterRange.text = model?.text
        val params = mBrvPagingRequest.params
        params["range_type"] = model?.range_type ?: ""
        params["range_value"] = model?.range_value ?: ""
        onFilterChanged()
    }

    override fun onResume() {
        super.onResume()
        // Weather refresh on resume is left to the view model, which was told of the last load
        // through markRefreshed.
        viewModel.refreshIfStale(this)
    }

    override fun onSortChanged(model: SingleConfigModel?) {
        binding.filterLayout.tvFilterSort.text = model?.name
        // With a null model, model?.id.toString() yields the text "null", which is what gets
        // stored as order_type.
        mBrvPagingRequest.params["order_type"] = model?.id.toString()
        onFilterChanged()
    }

    override fun onTabReSelected() {
        // Scrolls to the top only when content is shown and the adapter's models list is non-empty.
        if (multiStateView?.state == ViewState.CONTENT && !mItemAdapter.models
                .isNullOrEmpty()
        ) {
            binding.pullToRefreshLayout.rvList.scrollToPosition(0)
        }
    }

    override fun onTypeChanged(params: MutableMap<String, String>?) {
        // putAll only adds or overwrites keys; keys the popup does not return keep their earlier
        // values, and a null map still triggers a reload.
        if (params != null) {
            mBrvPagingRequest.params.putAll(params)
        }
        onFilterChanged()
    }

    override fun onPageRefresh() {
        // Only the weather strip reloads here; the list itself refreshes through PagingHelper and
        // the refresh layout.
        initRealWeather()
    }

    /**
     * Collected in the view lifecycle scope, so it stops with the view and its fragment reference
     * does not outlive it.
     */
    private class TabReselectCollector(private val fragment: FishingPondFragment) :
        FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // The emitted value is not used. Every switch change scrolls up and drives the refresh
            // layout, but only when there are items.
            if (!fragment.mItemAdapter.models.isNullOrEmpty()) {
                fragment.onTabReSelected()
                fragment.binding.pullToRefreshLayout.refreshLayout.autoRefresh()
            }
        }

    }

}
