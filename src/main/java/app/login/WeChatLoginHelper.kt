/*
 * Drives WeChat login: loginWithWeChat checks that the client is installed, then authorize asks
 * the UMeng share SDK for the user's platform info. WeChatAuthListener shows a progress HUD while
 * that runs. On completion it copies unionid, openid and iconurl into a map, and
 * requestWeChatLogin posts that map to the oauth endpoint. WeChatLoginObserver passes the parsed
 * reply to LoginResultHandler, along with the same map as its extra parameters.
 */
package app.login

import android.app.Activity

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.sollevik.calendar.lib.network.HttpResult
import com.sollevik.calendar.lib.network.LoadingObserver
import com.sollevik.calendar.module.user.login.InputPhoneFragment
import com.kaopiz.kprogresshud.KProgressHUD
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import com.blankj.utilcode.util.GsonUtils

import app.http.RxTransformers

import app.location.LocationState

import app.http.HttpRequestBuilder

internal object WeChatLoginHelper {
    fun requestWeChatLogin(fragment: InputPhoneFragment, requestParams: HashMap<String, String>) {
        // The response is parsed and given its schedulers before subscribing. The observer is
        // bound to whichever activity is on top at call time, which need not be the fragment's
        // own.
        HttpRequestBuilder.post("/v1/oauth/wechatlogin", requestParams).toObservable()
            .compose(RxTransformers.parseResponse())
            .compose(RxTransformers.applySchedulers())
            .subscribe(WeChatLoginObserver(fragment, requestParams, ActivityUtils.getTopActivity()))
    }

    fun authorize(activity: Activity, media: SHARE_MEDIA, listener: UMAuthListener) {
        UMShareAPI.get(activity).apply {
            setShareConfig(UMShareConfig().apply {
                // The config is set on the UMShareAPI instance before getPlatformInfo is called on
                // it.
                isNeedAuthOnGetUserInfo(true)
            })
        }.getPlatformInfo(activity, media, listener)
    }

    fun loginWithWeChat(fragment: InputPhoneFragment) {
        val activity = fragment.requireActivity()
        with(UMShareAPI.get(activity)) {
            val media = SHARE_MEDIA.WEIXIN
            // The install check uses the top activity, while the HUD and the auth request use the
            // fragment's activity. Without the client, the method stops after showing a toast.
            if (!isInstall(ActivityUtils.getTopActivity(), media)) {
                ToastUtils.showShort("未安装微信客户端")
                return
            }
            // The HUD is built here but hud.show() runs only in onStart; each of onComplete, onCancel
            // and onError calls hud.dismiss() first.
            val hud = KProgressHUD.create(activity).setCancellable(false)
            authorize(activity, media, WeChatAuthListener(hud, fragment))
        }
    }

    internal class WeChatLoginObserver(
        private val fragment: InputPhoneFragment,
        private val params: HashMap<String, String>,
        activity: Activity
    ) : LoadingObserver<HttpResult>(activity) {
        /**
         * The params here are the map built in onComplete, so a code 99 reply forwards unionid,
         * openid and iconurl to the bind screen.
         */
        override fun onSuccess(t: HttpResult) = LoginResultHandler.handleLoginResult(fragment, t, params)
        override fun onFailure(e: Throwable) {}
    }

    private class WeChatAuthListener(
        private val hud: KProgressHUD,
        private val fragment: InputPhoneFragment
    ) : UMAuthListener {
        override fun onStart(shareMedia: SHARE_MEDIA) {
            hud.show()
        }

        override fun onComplete(
            shareMedia: SHARE_MEDIA,
            action: Int,
            map: Map<String, String>
        ) {
            hud.dismiss()
            if (LocationState.isDebug()) LogUtils.d(GsonUtils.toJson(map))
            val params = HashMap<String, String>()
            // Missing keys become empty strings, so the posted map always holds these three
            // entries.
            params["unionid"] = map["unionid"] ?: ""
            params["openid"] = map["openid"] ?: ""
            params["iconurl"] = map["iconurl"] ?: ""
            requestWeChatLogin(fragment, params)
        }

        override fun onCancel(shareMedia: SHARE_MEDIA, action: Int) {
            hud.dismiss()
            LogUtils.e(action.toString())
        }

        override fun onError(shareMedia: SHARE_MEDIA, action: Int, throwable: Throwable) {
            hud.dismiss()
            ToastUtils.showShort(throwable.message)
            if (LocationState.isDebug()) throwable.printStackTrace()
        }
    }
}
