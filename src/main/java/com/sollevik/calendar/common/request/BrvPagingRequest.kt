/*
 * Fetches one page of list data with an HTTP GET inside a coroutine scope bound to lifecycleOwner,
 * turns the JSON body into items and hands them to a paging callback. The current page number is
 * sent as the "page" parameter. It is reset to firstPage when the state asks for the first page,
 * and it is replaced after each successful conversion by the value PageParser reads from the
 * response.
 */
package com.sollevik.calendar.common.request

import converter.PagingDataConverter
import androidx.lifecycle.LifecycleOwner
import com.drake.net.utils.scopeNetLife
import com.google.gson.JsonObject
import com.sollevik.calendar.lib.network.DYException
import com.sollevik.calendar.lib.network.asHttpResult
import com.ixvatec.scaffold.pagination.PaginationState
import app.http.HttpRequestBuilder
import app.location.LocationState
import pagination.PagingRequest
import parser.ListConverter
import parser.PageParser
import java.lang.reflect.Type
import com.sollevik.calendar.lib.network.HttpMethod

class BrvPagingRequest<T>(
    private val lifecycleOwner: LifecycleOwner,
    val pathUrl: String,
    params: HashMap<String, String>?,
    val jsonMemberName: String,
    val itemType: Type
) : PagingRequest<T> {
    //当前页面
    var page: Int = 0

    //第一页页面
    var firstPage = 0

    /**
     * A null argument becomes an empty map; otherwise the caller's own map is kept, so later
     * changes to it affect every request.
     */
    val params = params ?: HashMap<String, String>()

    var converter: PagingDataConverter<T>

    init {
        // Built from jsonMemberName and itemType; being a var, it can be swapped for another
        // converter after construction.
        converter = ListConverter<T>(jsonMemberName, itemType)
    }

    fun isFirstPage(): Boolean {
        return page == firstPage
    }

    fun resetPage() {
        page = firstPage
    }

    override fun load(pagingState: PaginationState, callback: PagingRequest.Callback<T>) {
        if (pagingState == PaginationState.ON_LOAD_FIRST_PAGE_DATA) {
            resetPage()
        }

        lifecycleOwner.scopeNetLife {
            val loadResult = HttpRequestBuilder.create(pathUrl).addParams(params)
                .addParam("page", page.toString()).setMethod(HttpMethod.GET).build()
                .asHttpResult(this).runCatching {
                    getOrThrow().run {
                        // A negative code counts as a failed request, and the response message
                        // becomes the failure.
                        if (code < 0) {
                            throw DYException(message)
                        }
                        //data为空时把数组结果放到jsonMemberName下
                        if (data.size() == 0) {
                            // Puts the array under jsonMemberName so that the converter, which was
                            // built with that name, can find the list.
                            data.add(jsonMemberName, this.dataJsonArray)
                        }
                        Pair(data, data.runCatching {
                            converter.convert(this)
                                .also {
                                    // Runs only if convert succeeds, so a failed conversion leaves
                                    // page unchanged.
                                    page = PageParser.parsePage(this)
                                }
                        }.apply {
                            exceptionOrNull()?.let {
                                if (LocationState.isDebug()) {
                                    it.printStackTrace()
                                }
                            }
                        })
                    }
                }
            if (loadResult.isSuccess) {
                loadResult.getOrThrow()
                    .run {
                        // The flag uses page after PageParser updated it; a parsed page of 3 gives
                        // false. A conversion failure also arrives here, as the failed Result in
                        // second.
                        callback.onLoaded(page <= 0, first, second)
                    }
            }
            loadResult.exceptionOrNull()?.let {
                // Request or code failures leave page as it was sent and pass an empty JsonObject
                // with the error.
                callback.onLoaded(page <= 0, JsonObject(), Result.failure(it))
            }
        }
    }
}
