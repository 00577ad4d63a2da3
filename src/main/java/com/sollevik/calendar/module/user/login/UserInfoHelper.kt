/*
 * Tracks login state and the user profile. Login is judged only by a non-empty token in
 * LocationState; the profile sits in the userInfo LiveData and is mirrored as JSON under
 * USER_TOKEN_KEY. onLoginSuccess sets the token, and fetchUserInfo then loads and saves the
 * profile with that token copied in; restoreUserInfo reloads both from the cache, and logout
 * clears both.
 */
package com.sollevik.calendar.module.user.login

import com.blankj.utilcode.util.GsonUtils
import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.location.LocationState
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.sollevik.calendar.common.push.PushManager
import com.sollevik.calendar.module.almanac.AlmanacViewModel
import com.sollevik.calendar.module.meditation.utils.ScoreReportHelper
import com.sollevik.calendar.module.user.login.model.UserInfoBean
import com.tencent.bugly.crashreport.CrashReport
import tracker.LoginTracker
import ui.view.KeyValueStore

/**
 * 用户登录状态与用户信息管理
 */
object UserInfoHelper {
    const val USER_TOKEN_KEY = "user_token_info"
    private val userInfo = MutableLiveData<UserInfoBean>()

    /**
     * Millisecond timestamp that observers watch as a reload signal; it is written with setValue,
     * so updateRefreshTime must run on the main thread.
     */
    private val refreshTime = MutableLiveData<Long>()

    /**
     * 退出登录
     */
    fun logout() {
        PushManager.unbindDevice()
        userInfo.value = null
        LocationState.setToken(null, null)
        // With the cached JSON gone, a later restoreUserInfo posts null instead of bringing the
        // token back.
        KeyValueStore.get().remove(USER_TOKEN_KEY)
        updateRefreshTime()
        KeyValueStore.get().remove(AlmanacViewModel.LOGIN_POP_TIME_KEY)
    }

    /**
     * 检查是否登录，未登录时前往登录
     * @return Boolean
     */
    fun checkLoggedIn(): Boolean {
        return if (isLoggedIn()) {
            true
        } else {
            navigateToLogin()
            false
        }
    }

    /**
     * Runs the block when logged in; otherwise opens login.
     */
    fun runIfLoggedIn(block: () -> Unit) {
        if (checkLoggedIn()) {
            block()
        }
    }

    /**
     * 前往登录
     * @param scheme String? 传给登录页的链接
     */
    fun navigateToLogin(scheme: String? = "") {
        ARouter.getInstance().build("/app/login").withString("scheme", scheme)
            .navigation()
    }

    /**
     * 返回不为空的用户信息，并在执行完代码块后，保存
     * @param block UserInfoBean 用户信息
     */
    fun withUserInfo(block: (UserInfoBean) -> Unit) {
        // The block edits a copy, not the published bean; its changes reach observers and storage
        // only through saveUserInfo. With no user, nothing runs and nothing is saved.
        userInfo.value?.copy()?.let {
            block.invoke(it)
            saveUserInfo(it)
        }
    }

    /**
     * 保存用户信息
     */
    fun saveUserInfo(bean: UserInfoBean) {
        // postValue delivers later, so getUserInfo().value may briefly show the old bean while the
        // stored JSON is already new.
        userInfo.postValue(bean)
        KeyValueStore.get().encode(USER_TOKEN_KEY, GsonUtils.toJson(bean))
        CrashReport.setUserId(bean.id)
        ScoreReportHelper.reportUnsentClicks()
    }

    /**
     * 加载缓存中的用户信息
     */
    fun restoreUserInfo() {
        val json = getStoredUserInfo()
        if (TextUtils.isEmpty(json)) {
            userInfo.postValue(null)
        } else {
            // The cached JSON holds the whole bean, tokens included, so restoring also restores
            // the login state.
            GsonUtils.getGson().fromJson(json, UserInfoBean::class.java).apply {
                LocationState.setToken(token, token_secret)
                userInfo.postValue(this)
            }
        }
    }

    fun getStoredUserInfo() = KeyValueStore.get().decodeString(USER_TOKEN_KEY)

    fun getUserInfo(): LiveData<UserInfoBean> {
        return userInfo
    }

    /**
     * 是否已登录（token 不为空视为已登录）
     * @return Boolean
     */
    fun isLoggedIn(): Boolean = !TextUtils.isEmpty(LocationState.getToken())

    /**
     * 获取到数据后调用
     * @param activity Activity 当前活动
     * @param json JsonObject 登录回调的数据
     */
    fun onLoginSuccess(activity: Activity, json: JsonObject) {
        val userInfoBean = GsonUtils.getGson().fromJson(json.toString(), UserInfoBean::class.java)
        // Set first because fetchUserInfo copies the token back from LocationState into the
        // fetched bean.
        LocationState.setToken(userInfoBean.token, userInfoBean.token_secret)
        //获取用户信息
        fetchUserInfo()
        //绑定推送
        PushManager.bindDevice()
        //记录登录成功
        LoginTracker.track()
        // Only a LoginActivity caller gets the refresh signal and has its scheme handled.
        if (activity is LoginActivity) {
            updateRefreshTime()
            activity.handleScheme()
        }
    }

    /**
     * 已登录时刷新用户信息
     */
    fun refreshUserInfo() {
        if (isLoggedIn()) {
            fetchUserInfo()
        }
    }

    private fun updateUserInfo(bean: UserInfoBean) {
        saveUserInfo(bean)
    }

    fun getRefreshTime(): LiveData<Long> {
        return refreshTime
    }

    fun updateRefreshTime() {
        refreshTime.value = System.currentTimeMillis()
    }

    /**
     * 获取信息
     */
    fun fetchUserInfo() {
        // A failed fetch is ignored. On success, whatever token fields the response carries are
        // replaced with LocationState's, so the saved login is kept.
        MyInfoRepository.getMyInfo { data ->
            if (data.isSuccess) {
                //更新用户信息，保留当前的 token
                updateUserInfo(data.getOrThrow().copy().also { bean ->
                    bean.token = LocationState.getToken()
                    bean.token_secret = LocationState.getTokenSecret()
                })
            }
        }
    }
}
