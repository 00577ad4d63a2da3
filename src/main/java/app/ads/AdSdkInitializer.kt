/*
 * Starts the TTAdSdk with mediation and publishes whether it became ready. startSdk returns early
 * once initialized is set; otherwise it calls init with the config from buildConfig, then start
 * with InitCallback. The callback posts success or failure to sdkReadyState, which begins as
 * Loading. buildConfig plugs in AdPrivacyController and a local JSON config read from assets.
 */
package app.ads

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.common.Result2
import app.location.LocationState
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.lib.network.DYException
import com.sollevik.calendar.R
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 * 第三方SDK初始化
 */
object AdSdkInitializer {

    var initialized = false
        private set
    val sdkReadyState = MutableLiveData<Result2<Boolean>>(Result2.Loading)

    @JvmStatic
    fun initAds(context: Context) {
        startSdk(context)
    }

    fun startSdk(context: Context) {
        if (initialized) return
        TTAdSdk.init(context, buildConfig())
        TTAdSdk.start(InitCallback())
        // The flag is set once start is requested, not when the callback reports success, so later
        // calls return early even if startup fails.
        initialized = true
        LocationState.appendLog("GoMoreSdk -> init: true")
    }

    /**
     * 获取广告管理器
     */
    fun getAdManager(): TTAdManager {
        return TTAdSdk.getAdManager()
    }

    /**
     * 配置广告类
     */
    fun buildConfig(): TTAdConfig {
        var customInfo = AppInitConfig.readAssetFile("site_config_5564521")

        // 本地配置解析失败时按空配置继续
        var localConfig: JSONObject? = null
        // Invalid JSON is swallowed here, and localConfig stays null for setCustomLocalConfig.
        runCatching {
            localConfig = JSONObject(customInfo)
        }
        return TTAdConfig.Builder()
            .appId("YOUR_APP_ID")
            .setMediationConfig(MediationConfig.Builder().setCustomLocalConfig(localConfig).build())
            .appName(StringUtils.getString(R.string.app_name))
            .useMediation(true)
            .customController(AdPrivacyController())
            //主题样式
            .titleBarTheme(1)
            .allowShowNotify(true)
            .debug(true)
            .directDownloadNetworkType(4)
            .supportMultiProcess(false)
            .build()
    }

    /**
     * SDK启动回调
     */
    class InitCallback : TTAdSdk.Callback {
        override fun success() {
            // postValue can be called from any thread; success posts isSdkReady() as it is at that
            // moment, so it can still carry false.
            sdkReadyState.postValue(Result2.Success(TTAdSdk.isSdkReady()))
            LogUtils.e("TTAdManagerHolder isSdkReady")
        }

        override fun fail(code: Int, msg: String) {
            // Only msg goes into the DYException; code is only logged.
            sdkReadyState.postValue(Result2.Failure(DYException(msg)))
            LogUtils.e("ttad fail:  code = $code msg = $msg")
        }
    }
}
