/*
 * PagingHelper calls load with the page to fetch and updates the list, state view and refresh
 * layout in onLoaded.
 */
package pagination

import com.google.gson.JsonObject
import com.ixvatec.scaffold.pagination.PaginationState

/**
 * Loads one page of a paged list.
 */
interface PagingRequest<T> {

    /**
     * pagingState chooses the first page or the next one.
     */
    fun load(pagingState: PaginationState, callback: Callback<T>)

    interface Callback<T> {
        /**
         * [noMoreData] is true when no page follows; [data] is the response's data object and
         * [result] the items parsed from it.
         */
        fun onLoaded(noMoreData: Boolean, data: JsonObject, result: Result<List<T>>)
    }
}
