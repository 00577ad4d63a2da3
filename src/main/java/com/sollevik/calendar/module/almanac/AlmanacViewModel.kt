/*
 * Holds the almanac page's state: the Julian day being shown, the server tool data published as a
 * Result through LiveData, and the throttle for the quick-login prompt. The page stores the day
 * with setCurrentDay and reads it back as a Calendar. loadAlmanac and refresh fetch the same
 * endpoint and replace the LiveData value with a success or a failure.
 */
package com.sollevik.calendar.module.almanac

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.http.HttpRequestBuilder
import app.http.RxTransformers
import com.blankj.utilcode.util.GsonUtils
import com.nlf.calendar.Solar
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.lib.network.LoadingObserver
import com.sollevik.calendar.module.user.login.UserInfoHelper
import ui.view.KeyValueStore
import java.util.Calendar

/**
 * 黄历页ViewModel：当前日期、服务端工具数据、一键登录弹框间隔
 */
class AlmanacViewModel : ViewModel() {

    companion object {
        const val LOGIN_POP_TIME_KEY = "almanac_quick_login_last_time"
    }

    private val mutableAlmanacData = MutableLiveData<Result<AlmanacData>>()

    /** Julian day of the shown date; null until the page has shown one. */
    private var currentJulianDay: Double? = null

    fun almanacData(): LiveData<Result<AlmanacData>> = mutableAlmanacData

    fun setCurrentDay(julianDay: Double) {
        currentJulianDay = julianDay
    }

    /**
     * Solar months run from 1 to 12 while Calendar months start at 0, hence the minus one. clear()
     * first zeroes the time fields, so the result is midnight of that day.
     */
    fun selectedCalendar(): Calendar? = currentJulianDay?.let {
        val solar = Solar.fromJulianDay(it)
        Calendar.getInstance().apply {
            clear()
            set(solar.year, solar.month - 1, solar.day)
        }
    }

    fun loadAlmanac() {
        HttpRequestBuilder.create("/v1/almanac/index")
            .toObservable().compose(RxTransformers.parseResponse())
            .compose(RxTransformers.parseResult())
            .map {
                return@map GsonUtils.getGson().fromJson(it, AlmanacData::class.java)
            }
            .compose(RxTransformers.applySchedulers())
            .subscribe(object : LoadingObserver<AlmanacData>() {
                override fun onSuccess(t: AlmanacData) {
                    mutableAlmanacData.value = Result.success(t)
                }

                override fun onFailure(e: Throwable) {
                    mutableAlmanacData.value = Result.failure(e)
                }
            })
    }

    fun refresh() {
        loadAlmanac()
    }

    /**
     * Runs [block] when nobody is logged in and refresh_time.almanac_login_pop seconds have passed
     * since the last prompt; the time of this prompt is stored, and logout clears it.
     */
    fun requestLogin(block: () -> Unit) {
        if (UserInfoHelper.isLoggedIn()) return
        val interval = AppInitConfig.loadInitInfo().refresh_time?.almanac_login_pop ?: 0
        val now = System.currentTimeMillis()
        val last = KeyValueStore.get().getLong(LOGIN_POP_TIME_KEY, 0L)
        // Worked case with almanac_login_pop = 3600: a prompt at 10:00 and a call at 10:30 give 1
        // 800 000 ms < 3 600 000 ms, so nothing runs. With no stored time (0) the call always
        // prompts. With interval 0, any later call prompts unless the clock has gone back.
        if (last > 0 && now - last < interval * 1000L) return
        // The time is written before block runs, so the throttle holds even if the block throws.
        KeyValueStore.get().putLong(LOGIN_POP_TIME_KEY, now)
        block()
    }
}
