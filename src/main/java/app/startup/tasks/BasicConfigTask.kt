/*
 * Startup task that loads saved location and device state, restores the local user, sets the API
 * online flag, and installs Params as the provider of common request parameters. Params reads
 * LocationState and DeviceInfo each time a map is requested, so initBasicConfig loads that state
 * first in run.
 */
package app.startup.tasks

import app.http.ApiConfig
import app.location.DeviceInfo
import app.location.LocationState
import app.privacy.PrivacyDialog
import com.sollevik.calendar.module.user.login.UserInfoHelper
import task.InitTask
import ui.view.KeyValueStore

/**
 * Title: 基础配置
 * <p>
 *
 */
class BasicConfigTask : InitTask("TASK_BASIC_CONFIG", true) {
    override fun run(name: String) {
        initBasicConfig()
        UserInfoHelper.restoreUserInfo()// 恢复本地用户信息
        // A missing API_ONLINE entry counts as online.
        ApiConfig.setOnline(KeyValueStore.get().getBoolean("API_ONLINE", true))
    }

    fun initBasicConfig() {
        LocationState.loadPreferences() // 初始化定位信息
        DeviceInfo.loadAndroidId() //初始化androidId
        //公共参数配置
        ApiConfig.setCommonParamsProvider(Params())
    }

    /**
     * 全局公共部分参数
     */
    class Params : ApiConfig.CommonParamsProvider {
        override fun getFullParams(): HashMap<String, String> {
            // A new map is built on every call, so a caller changing it does not affect later
            // requests.
            val paramsMap = HashMap<String, String>()
            paramsMap["platform"] =
                    "android"// 平台
            paramsMap["client_version"] =
                    DeviceInfo.getAppVersionName()// 版本号
            paramsMap["app_channel"] = LocationState.getSource()// 渠道
            paramsMap["build_release"] = "1.5.20_0"
            paramsMap["app_channel_type"] = LocationState.getChannel()// 渠道类型
            // Until PrivacyDialog.isAgreed is true the map holds only the five platform, version,
            // build and channel entries; device model, device id, city codes and location are
            // added only after agreement.
            if (PrivacyDialog.isAgreed) {
                paramsMap["system_version"] =
                        DeviceInfo.getSdkVersionName()// 系统版本号
                paramsMap["device_model"] = DeviceInfo.getDeviceModel()// 机型
                paramsMap["device_id"] = DeviceInfo.getDeviceId()// 设备号
                paramsMap["city_code"] = LocationState.getCityCode()// 当前城市
                paramsMap["selected_city"] = LocationState.getSelectedCityCode()// 当前选择城市
                paramsMap["location"] = LocationState.getLocation()// 当前位置
            }
            return paramsMap
        }

        /**
         * Smaller set than getFullParams: no build_release and no privacy-gated fields, but it
         * adds api_version.
         */
        override fun getBaseParams(): HashMap<String, String> {
            val paramsMap = HashMap<String, String>()
            paramsMap["platform"] =
                    "android"// 平台
            paramsMap["api_version"] =
                    LocationState.getDeviceId()
            paramsMap["client_version"] =
                    DeviceInfo.getAppVersionName()// 版本号
            paramsMap["app_channel"] = LocationState.getSource()// 渠道
            paramsMap["app_channel_type"] =
                    LocationState.getChannel()// 渠道类型

            return paramsMap
        }
    }
}
