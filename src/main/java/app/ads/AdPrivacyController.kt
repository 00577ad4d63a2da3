/*
 * Answers the ad SDK's privacy questions. The location, phone-state, Android ID and OAID
 * permissions, and alist, are all decided by isReviewPassed, which passes only when review_pass in
 * the init info equals "2". The location itself comes from the weather module's last stored
 * "lon,lat" string, and falls back to the superclass when that string is empty or has no comma.
 * Device identifiers are read from DeviceInfo.
 */
package app.ads

import app.location.DeviceInfo
import app.weather3.WeatherAddressManager
import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.TTLocation
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
import com.sollevik.calendar.common.config.AppInitConfig

/**
 * 广告隐私配置
 */
class AdPrivacyController : TTCustomController() {
    /**
     * 是否允许获取位置信息
     */
    override fun isCanUseLocation(): Boolean {
        return isReviewPassed()
    }

    /**
     * 返回经纬度
     */
    override fun getTTLocation(): LocationProvider? {
        val location = WeatherAddressManager.getLastLonLat()

        // 检查 location 是否有效
        if (location.isNotEmpty() && location.contains(",")) {
            val parts = location.split(",")
            val ttLocation = TTLocation(0.0, 0.0)

            ttLocation.longitude = parts[0].toDouble() // longitude
            ttLocation.latitude = parts[1].toDouble() // latitude

            return ttLocation
        }

        // 如果 location 为空或不含逗号，返回父类的默认位置
        return super.getTTLocation()
    }

    /**
     * 是否允许获取手机Phone状态信息
     */
    override fun isCanUsePhoneState(): Boolean {
        return isReviewPassed()
    }

    /**
     * 是否允许获取AndroidId
     */
    override fun isCanUseAndroidId(): Boolean {
        return isReviewPassed()
    }

    override fun alist(): Boolean {
        return isReviewPassed()
    }

    /**
     * 开关隐私合规
     */
    fun isReviewPassed(): Boolean {
        // The init info is reloaded on every call, so a changed review_pass affects the SDK's next
        // query; any value other than "2", including null, yields false.
        var info = AppInitConfig.loadInitInfo()
        info.apply {
            if (review_pass == "2") return true
            return false
        }
    }

    /**
     * 获取OAID
     */
    override fun getDevOaid(): String? {
        return DeviceInfo.oaid
    }

    /**
     * 透传信息
     */
    override fun getMediationPrivacyConfig(): IMediationPrivacyConfig {
        // The anonymous config defers the OAID decision until the SDK asks, rather than fixing it
        // when the config is built.
        return object : MediationPrivacyConfig() {
            override fun isCanUseOaid(): Boolean {
                return canUseOaid()
            }
        }
    }

    /**
     * 开关隐私合规
     */
    private fun canUseOaid(): Boolean {
        return isReviewPassed()
    }

    /**
     * 获取AndroidId
     */
    override fun getAndroidId(): String {
        return DeviceInfo.getDeviceId()
    }

    /**
     * 获取IMEI
     */
    override fun getDevImei(): String {
        return ""
    }
}
