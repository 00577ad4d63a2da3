/*
 * Shows paged fishing-pond search results and lets the user narrow them by range, sort order and
 * type through three popups. Setup builds a BrvPagingRequest for v1/pond/list, a converter that
 * puts the result total in front of the first page, an adapter with a header row and a pond row,
 * and a PagingHelper that ties these to the refresh layout, the list and the state view. The popup
 * callbacks and SearchEditorActionListener write into the request's shared params map and then
 * call onFilterChanged(), so the next load uses the current keyword and filters.
 */
package com.sollevik.calendar.module.fishingpond.search

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import binder.PondItemBinder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.sollevik.calendar.R
import com.sollevik.calendar.module.fishingpond.detail.PondDetailActivity
import com.sollevik.calendar.module.fishingpond.main.popup.RangePopupView
import com.sollevik.calendar.module.fishingpond.main.popup.SingleConfigModel
import com.sollevik.calendar.module.fishingpond.main.popup.SortPopupView
import com.sollevik.calendar.module.fishingpond.main.popup.TypePopupView
import com.sollevik.calendar.module.fishingpond.module.PondInfoModel
import com.sollevik.calendar.module.fishingpond.module.PondRangeModel
import com.sollevik.calendar.module.fishingpond.search.history.PondSearchHistoryFragment
import com.ixvatec.scaffold.pagination.ScaffoldBrvAdapter
import com.ixvatec.scaffold.stateview.ViewState
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import drawable.DrawableUtils
import history.HistoryStore
import paging.PagingHelper
import razerdp.basepopup.BasePopupWindow
import com.sollevik.calendar.common.request.BrvPagingRequest
import parser.ListConverter

/**
 * Search result list for fishing ponds. The keyword and every filter live in
 * pagingRequest.params, so each change writes there and then reloads through
 * onFilterChanged().
 */
class PondSearchResultFragment : com.sollevik.calendar.lib.base.BaseV2Fragment<com.sollevik.calendar.databinding.FishingpondSearchFragmentLayoutBinding>(), android.view.View.OnClickListener, com.sollevik.calendar.module.fishingpond.main.popup.RangePopupView.OnRangeChangedListener, com.sollevik.calendar.module.fishingpond.main.popup.SortPopupView.OnSortChangedListener, com.sollevik.calendar.module.fishingpond.main.popup.TypePopupView.OnTypeChangedListener {
    private var rangePopupView: com.sollevik.calendar.module.fishingpond.main.popup.RangePopupView? = null
    private var sortPopupView: com.sollevik.calendar.module.fishingpond.main.popup.SortPopupView? = null
    private var typePopupView: com.sollevik.calendar.module.fishingpond.main.popup.TypePopupView? = null
    /**
     * The helper and the request are typed Any because the converter mixes a String header with
     * PondInfoModel rows in one list.
     */
    private lateinit var pagingHelper: PagingHelper<Any>
    /**
     * This is internal because SearchEditorActionListener writes the keyword straight into its
     * params.
     */
    internal lateinit var pagingRequest: BrvPagingRequest<Any>
    private lateinit var itemAdapter: ScaffoldBrvAdapter
    override fun onCreateAppBarView(): android.view.View? = null
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // A missing keyWord argument becomes an empty string, which addSearchText2His then skips.
        val searchKey = requireArguments().getString("keyWord", "")
        addSearchText2His(searchKey)
        // Top padding equal to the status bar height keeps the search bar clear of the status bar.
        binding.llFishingpondTitlebarSearch.setPadding(0, UltimateBarX.getStatusBarHeight(), 0, 0)
        binding.searchLayout.filterEdit.apply {
            setText(searchKey)
            // The cursor goes after the last character of the prefilled keyword.
            setSelection(searchKey.length)
            // The listener reads pagingRequest only when an editor action fires, and by then the
            // assignment below has run.
            setOnEditorActionListener(SearchEditorActionListener(this, this@PondSearchResultFragment))
        }
        binding.searchLayout.cancelButton.setOnClickListener { requireActivity().onBackPressed() }
        disableEditTextFocus()

        binding.filterLayout.tvFilterRange.setOnClickListener(this)
        binding.filterLayout.tvFilterSort.setOnClickListener(this)
        binding.filterLayout.tvFilterType.setOnClickListener(this)

        binding.pullToRefreshLayout.rvList.layoutManager = LinearLayoutManager(requireActivity())

        // Both keys are present from the start, and pond_city falls back to an empty string when
        // the argument is missing.
        val params: HashMap<String, String> = hashMapOf()
        params["pond_city"] = requireArguments().getString("pond_city", "")
        params["keyword"] = searchKey
        // The converter below reads jsonMemberName and itemType back from this request, so the
        // request must exist before the converter is built.
        pagingRequest = BrvPagingRequest(this, "v1/pond/list",
                params, "ponds", TypeToken.get(PondInfoModel::class.java).type)

        pagingRequest.converter = (object : ListConverter<Any>(pagingRequest.jsonMemberName, pagingRequest.itemType) {
            override fun convert(json: JsonObject): MutableList<Any> {
                val dataList = super.convert(json).toMutableList()
                // Only the first page gets the header. For example, a first page of 10 ponds with
                // total 37 returns 11 items, with the String "37" at index 0 and the ponds after
                // it. Later pages, and responses without total, stay plain pond lists.
                if (pagingRequest.isFirstPage() && json.has("total")) {
                    dataList.add(0, json.get("total").asString)
                }
                return dataList
            }
        })

        val pondItemBinder = PondItemBinder()
        itemAdapter = ScaffoldBrvAdapter().apply {
            addType<PondInfoModel>(R.layout.fishingpond_list_recycle_item)
            addType<String>(R.layout.pond_search_result_header_layout)
            onBind {
                // The row type is decided by layout id. Pond rows go to PondItemBinder, and any
                // other row is the String header added by the converter.
                if (getItemViewType(modelPosition) == R.layout.fishingpond_list_recycle_item) {
                    pondItemBinder.bind(this)
                } else {
                    val totalText = getModel<String>()
                    // The total is shown unchanged inside the fixed header text.
                    findView<TextView>(R.id.tv_total).text = "共为你搜索到"+totalText+"条结果"
                }
            }
            //快捷点击
            onClick(R.id.ll_comment_region) {
                // The model is read as PondInfoModel, so this handler relies on the header layout
                // having no ll_comment_region. The row's pond_id is passed to PondDetailActivity.
                val item: PondInfoModel = getModel<PondInfoModel>()
                startActivity(Intent(activity, PondDetailActivity::class.java).apply { putExtra("pond_id", item.pond_id) })
            }
        }

        pagingHelper = PagingHelper.Builder<Any>()
                .bindViews(binding.pullToRefreshLayout.refreshLayout, binding.pullToRefreshLayout.rvList, multiStateView)
                .setAdapter(itemAdapter)
                .setPagingRequest(pagingRequest)
                .build()

        // Every state except content gets a top margin from StateViewMarginListener.
        multiStateView?.setStateChangeListener(StateViewMarginListener())
    }

    /**
     * The first load and the empty-state branch of onFilterChanged both go through
     * pagingHelper.refresh().
     */
    override fun loadData() {
        pagingHelper.refresh()
    }

    /**
     * In the empty state the list is refreshed through pagingHelper. Otherwise the list first
     * scrolls back to position 0, and then binding.pullToRefreshLayout.refreshLayout.autoRefresh() is called.
     */
    internal fun onFilterChanged() {
        // multiStateView is nullable. When it is null this check is false, so the scroll and
        // autoRefresh branch runs.
        if (multiStateView?.state == ViewState.EMPTY) {
            pagingHelper.refresh()
        } else {
            binding.pullToRefreshLayout.rvList.scrollToPosition(0)
            binding.pullToRefreshLayout.refreshLayout.autoRefresh()
        }
    }


    /**
     * A null selection clears the label and writes empty strings for range_type and range_value,
     * so both keys are still sent but blank.
     */
    override fun onRangeChanged(data: PondRangeModel?) {
        binding.filterLayout.tvFilterRange.text = data?.text
        pagingRequest.params["range_type"] = data?.range_type?:""
        pagingRequest.params["range_value"] = data?.range_value?:""
        onFilterChanged()
    }


    /**
     * putAll only adds or overwrites keys, so a key set earlier stays in params until the popup
     * sends it again. Null data changes nothing but still reloads.
     */
    override fun onTypeChanged(data: MutableMap<String, String>?) {
        data?.let { pagingRequest.params.putAll(it) }
        onFilterChanged()
    }

    override fun onSortChanged(data: SingleConfigModel?) {
        binding.filterLayout.tvFilterSort.text = data?.name
        // order_type is the selected id turned into text.
        pagingRequest.params["order_type"] = data?.id.toString()
        onFilterChanged()
    }

    /**
     * 添加搜索记录
     */
    internal fun addSearchText2His(searchKey: String) {
        // Blank keywords are skipped, so an empty argument or an empty search adds no history
        // entry. Entries go under the key that PondSearchHistoryFragment defines.
        if (!TextUtils.isEmpty(searchKey)) {
            HistoryStore.add(PondSearchHistoryFragment.SEARCH_KEY_HIS,
                    searchKey, 4)
        }
    }

    /**
     * 让输入框失去焦点
     */
    internal fun disableEditTextFocus() {
        binding.searchLayout.filterEdit.let {
            // The change is posted, so it runs on a later turn of the main thread, after the
            // current setup. Clearing focusable drops the field's focus, and re-enabling
            // touch-mode focusability lets a later tap focus it again.
            it.post {
                it.isFocusable = false
                it.isFocusableInTouchMode = true
            }
        }
    }

    override fun onClick(v: android.view.View?) {
        /** 加载中忽略点击 */
        if (multiStateView?.state == ViewState.LOADING || binding.pullToRefreshLayout.refreshLayout.isRefreshing()) {
            return
        }

        // Taps are also ignored while pull-to-refresh is running. A null view matches no branch
        // and does nothing.
        when (v?.id) {
            // Each popup is created once and reused. While it is open the label shows blue with an
            // up arrow. Its dismiss listener restores grey and the down arrow. All three popups
            // anchor to binding.filterLayout.anchor.
            R.id.tv_filter_range -> {
                if (rangePopupView == null) {
                    // The fragment is passed as the listener, so a choice arrives in
                    // onRangeChanged. The dismiss listener is attached only once, when the popup
                    // is created.
                    rangePopupView = RangePopupView(requireContext(), this)
                    rangePopupView?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                        override fun onDismiss() {
                            binding.filterLayout.tvFilterRange.apply {
                                setTextColor(Color.parseColor("#333333"))
                                DrawableUtils.setCompoundDrawables(this, R.drawable.pond_filter_down)
                            }
                        }
                    })
                }
                // The highlight is applied on every open, because the dismiss listener reset it
                // when the popup last closed.
                binding.filterLayout.tvFilterRange.apply {
                    DrawableUtils.setCompoundDrawables(this, R.drawable.pond_filter_up)
                    setTextColor(Color.parseColor("#3997FF"))
                }
                rangePopupView?.showPopupWindow(binding.filterLayout.anchor)
            }
            R.id.tv_filter_sort -> {
                if (sortPopupView == null) {
                    // A sort choice comes back through onSortChanged.
                    sortPopupView = SortPopupView(requireContext(), this, "pond")
                    sortPopupView?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                        override fun onDismiss() {
                            binding.filterLayout.tvFilterSort.apply {
                                setTextColor(Color.parseColor("#333333"))
                                DrawableUtils.setCompoundDrawables(this, R.drawable.pond_filter_down)
                            }
                        }
                    })
                }
                binding.filterLayout.tvFilterSort.apply {
                    DrawableUtils.setCompoundDrawables(this, R.drawable.pond_filter_up)
                    setTextColor(Color.parseColor("#3997FF"))
                }
                sortPopupView?.showPopupWindow(binding.filterLayout.anchor)
            }
            R.id.tv_filter_type -> {
                if (typePopupView == null) {
                    // A type choice comes back through onTypeChanged as a map that is merged into
                    // params.
                    typePopupView = TypePopupView(requireContext(), this)
                    typePopupView?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                        override fun onDismiss() {
                            binding.filterLayout.tvFilterType.apply {
                                setTextColor(Color.parseColor("#333333"))
                                DrawableUtils.setCompoundDrawables(this, R.drawable.pond_filter_down)
                            }
                        }
                    })
                }
                binding.filterLayout.tvFilterType.apply {
                    DrawableUtils.setCompoundDrawables(this, R.drawable.pond_filter_up)
                    setTextColor(Color.parseColor("#3997FF"))
                }
                typePopupView?.showPopupWindow(binding.filterLayout.anchor)
            }
        }
    }

}
