package app.pagination

import com.ixvatec.scaffold.pagination.PaginationState

// 分页数据回调接口
interface PaginationCallback {
    // 刷新回调
    fun onRefresh(state: PaginationState)

    // 数据加载完成回调
    fun onDataLoaded(data: Any?, state: PaginationState)

    // 加载更多回调
    fun onLoadMore(state: PaginationState)
}
