/*
 * Holds state shared by the home screens: the day picked on the calendar, and the result of the
 * home popup request. requestHomePopup fetches and parses the popup, then publishes it on
 * resultFlow at most once per calendar day, keeping the last shown day in KeyValueStore under
 * POPUP_DATE_KEY. Failures are published every time.
 */
package com.sollevik.calendar

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.haibin.calendarview.Calendar
import androidx.lifecycle.scopeLife
import com.drake.net.scope.AndroidScope
import com.sollevik.calendar.common.popup.jieqi.JieqiPopupModel
import com.sollevik.calendar.lib.network.asDataJsonObject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.http.HttpRequestBuilder
import ui.view.KeyValueStore
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.GsonUtils
import com.sollevik.calendar.lib.network.ApiPlatform

class MainViewModel : ViewModel() {
    companion object {
        const val POPUP_DATE_KEY = "home_popup_date"
    }

    /**
     * A replay of 1 lets a collector that subscribes after the request has finished still receive
     * the result.
     */
    private val resultChannel = MutableSharedFlow<Result<JieqiPopupModel>>(1)

    val resultFlow: SharedFlow<Result<JieqiPopupModel>> = resultChannel

    /** The day chosen on the calendar tab, read by the almanac tab. */
    private val selectedDate = MutableLiveData<Calendar>()

    fun selectedDate(): MutableLiveData<Calendar> = selectedDate

    fun requestHomePopup(): AndroidScope = scopeLife {
        val result = HttpRequestBuilder.create("v1/home/popup").setType(ApiPlatform.APP).build()
            .asDataJsonObject(this)
        // getOrThrow rethrows a failed request inside runCatching, so network errors and parse
        // errors both reach onFailure.
        runCatching {
            GsonUtils.getGson().fromJson(result.getOrThrow(), JieqiPopupModel::class.java)
        }.onSuccess {
            val currentDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
            // Example: if the stored day equals today, nothing is emitted. The day is written only
            // after a successful emit, so a failed parse does not use up that day's popup.
            if (!TextUtils.equals(currentDate, KeyValueStore.get().getString(POPUP_DATE_KEY, ""))) {
                resultChannel.tryEmit(Result.success(it))
                KeyValueStore.get().putString(POPUP_DATE_KEY, currentDate)
            }
        }.onFailure {
            resultChannel.tryEmit(Result.failure(it))
        }
    }
}
