package com.sollevik.calendar.module.perpetual_calendar

import com.nlf.calendar.Solar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.calendar.CalendarDayHelper
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.lib.network.LoadingObserver
import com.sollevik.calendar.module.perpetual_calendar.model.CalendarTodoData
import com.sollevik.calendar.module.perpetual_calendar.model.PerpetualCalendarHomeData
import app.common.PageRefreshListener
import ui.view.KeyValueStore
import app.http.RxTransformers
import app.jiri.JiriFilterStore
import app.http.HttpRequestBuilder
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.GsonUtils

/****
 *
 * 日历主页面ViewModel
 */
class PerpetualCalendarViewModel : ViewModel() {

    /**
     * Each emission is wrapped in a Result so observers can tell a failed load apart from new
     * data. Only homeData, a read-only view, is exposed.
     */
    private val mutableHomeData = MutableLiveData<Result<PerpetualCalendarHomeData>>()
    val homeData: LiveData<Result<PerpetualCalendarHomeData>> = mutableHomeData

    /**
     * Only set when a load succeeds, so after a failure observers keep the last month that loaded.
     */
    val todoData = MutableLiveData<CalendarTodoData>()

    /**
     * True from the start of loadHomeData until its success or failure callback runs.
     */
    var loading = false

    var lastRefreshTime = 0L

    /**
     * 判断是否需要页面刷新
     */
    fun refreshIfExpired(pageRefresh: PageRefreshListener) {
        if (loading) {
            return
        }
        val now = System.currentTimeMillis()
        // The index is treated as a number of seconds, because it is multiplied by 1000 and
        // compared with milliseconds. A missing or zero value turns expiry refresh off.
        val refreshIndex = AppInitConfig.loadInitInfo().refresh_time?.index?:0
        if (refreshIndex>0){
            // A lastRefreshTime of 0 means no time has been recorded, so nothing fires. Example:
            // with index 300, a 301000 ms gap is greater than 300000, so onPageRefresh is called.
            if (lastRefreshTime>0 && (now-lastRefreshTime)>refreshIndex*1000){
                pageRefresh.onPageRefresh()
            }
        }
    }

    fun loadHomeData() {
        loading = true
        // /v1/home/index
        val params = mapOf(
            "birthday" to readBirthday()
        )
        // The callbacks assign LiveData.value directly, which Android only allows on the main
        // thread, so delivery has to go through applySchedulers first.
        HttpRequestBuilder.create("/v1/home/index", params)
            .toObservable().compose(RxTransformers.parseResponse())
            .compose(RxTransformers.parseResult())
            .map {
                return@map GsonUtils.getGson().fromJson(it, PerpetualCalendarHomeData::class.java)
            }
            .compose(RxTransformers.applySchedulers())
            .subscribe(object : LoadingObserver<PerpetualCalendarHomeData>() {
                override fun onSuccess(t: PerpetualCalendarHomeData) {
                    mutableHomeData.value = Result.success(t)
                    // Cleared in both callbacks; otherwise refreshIfExpired would return early
                    // forever.
                    loading = false
                }

                override fun onFailure(e: Throwable) {
                    mutableHomeData.value = Result.failure(e)
                    loading = false
                }
            })
    }

    /**
     * The request always sends day 1 of the given year and month, together with the checked filter
     * id from JiriFilterStore.
     */
    fun loadCalendarTodos(year: Int, month: Int) {
        // 请求指定月份的日历事项
        val params = hashMapOf(
            "date" to CalendarDayHelper.formatDateKey(year, month, 1),
            "yiji_id" to JiriFilterStore.getCheckedId()
        )
        HttpRequestBuilder.create("/v1/todo/calendarTodos", params)
            .toObservable().compose(RxTransformers.parseResponse())
            .compose(RxTransformers.parseResult())
            .map {
                return@map GsonUtils.getGson().fromJson(it, CalendarTodoData::class.java)
            }
            .compose(RxTransformers.applySchedulers())
            .subscribe(object : LoadingObserver<CalendarTodoData>() {
                override fun onSuccess(v: CalendarTodoData) {
                    todoData.value = v
                }

                override fun onFailure(e: Throwable) {

                }

            })
    }

    /**
     * 读取出生年月日字符串
     */
    fun readBirthday(): String {
        // A missing or null value becomes "", and it is returned unchanged.
        val birthStr = KeyValueStore.get().getString("js_birthday", "") ?: ""
        // 13位时为毫秒时间戳，转换为日期字符串
        if (birthStr.length == 13) {
            // A 13-character value is read as epoch milliseconds and reformatted through Solar as
            // a year-month-day key. Values of any other length are returned as stored.
            val calendarDate = Solar.fromDate(TimeUtils.millis2Date(birthStr.toLong()))
            return CalendarDayHelper.formatDateKey(
                calendarDate.year,
                calendarDate.month,
                calendarDate.day
            )
        }
        return birthStr
    }
}
