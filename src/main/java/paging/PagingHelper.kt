/*
 * The Builder wires a request to the list: pull-to-refresh and load-more call load, or a scroll
 * listener does when there is no refresh layout. Every reply passes through one callback that
 * fills the adapter and sets the state view and refresh layout. Nothing loads until refresh is
 * called or the user pulls.
 */
package paging

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.google.gson.JsonObject
import com.ixvatec.scaffold.pagination.PaginationState
import com.ixvatec.scaffold.stateview.ViewState
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import multistate.MultiStateView
import pagination.PagingRequest

/**
 * Joins a paged request to its list: pull-to-refresh reloads the first page, loading more appends
 * the next one, and the state view shows loading, empty, error or the list.
 */
class PagingHelper<T> private constructor(
    private val refreshLayout: SmartRefreshLayout?,
    recyclerView: RecyclerView?,
    private val adapter: BindingAdapter,
    private val stateView: MultiStateView?,
    private val request: PagingRequest<T>,
) {

    /**
     * Read only by the scroll listener, to avoid starting a second load-more while one is in
     * flight.
     */
    private var loading = false
    /**
     * Starts true so the first scroll to the end can load; it turns false after a successful last
     * page.
     */
    private var hasMore = true

    init {
        refreshLayout?.setOnRefreshListener { load(PaginationState.ON_LOAD_FIRST_PAGE_DATA) }
        refreshLayout?.setOnLoadMoreListener { load(PaginationState.ON_LOAD_MORE_DATA) }
        // Without a refresh layout, the list loads its next page once it is scrolled to its end.
        if (refreshLayout == null) recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // Rows must already be shown, so an empty list never loads by scrolling;
                // canScrollVertically(1) being false means the bottom has been reached.
                if (!loading && hasMore && !adapter.models.isNullOrEmpty() && !view.canScrollVertically(1)) {
                    load(PaginationState.ON_LOAD_MORE_DATA)
                }
            }
        })
    }

    /**
     * Loads the list again from the first page; the state view shows loading while the list is
     * empty.
     */
    fun refresh() {
        if (adapter.models.isNullOrEmpty()) {
            stateView?.setViewState(ViewState.LOADING)
        }
        load(PaginationState.ON_LOAD_FIRST_PAGE_DATA)
    }

    private fun load(state: PaginationState) {
        loading = true
        request.load(state, object : PagingRequest.Callback<T> {
            override fun onLoaded(noMoreData: Boolean, data: JsonObject, result: Result<List<T>>) {
                // The state captured here, not a later one, decides whether this reply replaces
                // rows or appends them.
                val firstPage = state == PaginationState.ON_LOAD_FIRST_PAGE_DATA
                loading = false
                // Only a successful last page stops loading more: success with noMoreData gives
                // false, while a failure keeps it true so scrolling can retry.
                hasMore = !(result.isSuccess && noMoreData)
                // A first page replaces the rows and a later one appends; an empty first page then
                // shows EMPTY.
                result.onSuccess { list ->
                    if (firstPage) adapter.models = list else adapter.addModels(list)
                    stateView?.setViewState(if (adapter.models.isNullOrEmpty()) ViewState.EMPTY else ViewState.CONTENT)
                }.onFailure {
                    // A failed later page keeps the rows already shown.
                    if (adapter.models.isNullOrEmpty()) stateView?.setViewState(ViewState.ERROR)
                }
                if (firstPage) refreshLayout?.finishRefresh(result.isSuccess) else refreshLayout?.finishLoadMore(result.isSuccess)
                // After a failure this is false, so the footer lets the user load more again.
                refreshLayout?.setNoMoreData(result.isSuccess && noMoreData)
            }
        })
    }

    class Builder<T> {
        private var refreshLayout: SmartRefreshLayout? = null
        private var recyclerView: RecyclerView? = null
        private var stateView: MultiStateView? = null
        private var adapter: BindingAdapter? = null
        private var request: PagingRequest<T>? = null

        fun bindViews(refreshLayout: SmartRefreshLayout?, recyclerView: RecyclerView, stateView: MultiStateView?) = apply {
            this.refreshLayout = refreshLayout
            this.recyclerView = recyclerView
            this.stateView = stateView
        }

        fun setAdapter(adapter: BindingAdapter) = apply { this.adapter = adapter }

        fun setPagingRequest(request: PagingRequest<T>) = apply { this.request = request }

        /**
         * Puts the adapter on the list when the list has none yet.
         */
        fun build(): PagingHelper<T> {
            // Fails with IllegalStateException and these messages if setAdapter or
            // setPagingRequest was skipped.
            val adapter = checkNotNull(adapter) { "setAdapter first" }
            recyclerView?.let { if (it.adapter == null) it.adapter = adapter }
            return PagingHelper(refreshLayout, recyclerView, adapter, stateView, checkNotNull(request) { "setPagingRequest first" })
        }
    }
}
