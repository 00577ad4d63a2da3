/*
 * Runs a WeChat authorization through Umeng to fetch the user's platform info and hands the
 * returned map to a callback. A flag blocks a second request while one is running. It is set just
 * before the request, and every listener outcome clears it. On success the stored authorization is
 * deleted right away, so the next call asks the user again.
 */
package app.share

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

object WeChatAuthHelper {

    private var WECHAT_AUTH_IN_PROGRESS = false

    /** 授权微信 */
    fun authorize(onComplete: (Map<String, String>) -> Unit) {
        // A request that is already running makes later calls return silently.
        if (WECHAT_AUTH_IN_PROGRESS) return
        val activity = ActivityUtils.getTopActivity()
        val api = UMShareAPI.get(activity) ?: return
        val platform = SHARE_MEDIA.WEIXIN
        if (!api.isInstall(activity, platform)) {
            ToastUtils.showShort("未安装微信")
            return
        }
        // The flag is set only after the early returns, so a missing API or app cannot leave it
        // stuck at true.
        WECHAT_AUTH_IN_PROGRESS = true
        UMShareConfig().apply {
            isNeedAuthOnGetUserInfo(true)
        }.also { api.setShareConfig(it) }
        api.getPlatformInfo(ActivityUtils.getTopActivity(), platform, AuthListener(onComplete, api, activity))
    }

    private class AuthListener(
        private val onComplete: (Map<String, String>) -> Unit,
        private val api: UMShareAPI,
        private val activity: Activity
    ) : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA?) = Unit

        override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
            setAuthorizing(false)
            try {
                api.deleteOauth(activity, platform, null)
            } catch (e: Throwable) {
                // ignore
            }
            // A null result becomes an empty map, so the callback always receives a map.
            onComplete(data ?: HashMap())
        }

        /**
         * On error or cancel the callback is never invoked; only the flag is cleared.
         */
        override fun onError(platform: SHARE_MEDIA?, action: Int, throwable: Throwable?) {
            setAuthorizing(false)
            LogUtils.d(throwable)
        }

        override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
            setAuthorizing(false)
        }

    }

    @JvmStatic
    fun setAuthorizing(authorizing: Boolean) {
        WECHAT_AUTH_IN_PROGRESS = authorizing
    }
}
