/*
 * Supplies device and app identifiers, caching them in memory. loadAndroidId reads the Android ID
 * once through a privacy proxy and persists it in KeyValueStore under deviceIdKey. getDeviceId
 * returns the field, or falls back to the stored value, and yields an empty string when neither
 * holds one. Model and SDK version are fetched lazily on first request.
 */
package app.location

import android.provider.Settings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.yl.lib.privacy_proxy.PrivacyProxyCall
import ui.view.KeyValueStore

object DeviceInfo {
    const val deviceIdKey = "wnl_device_id"
    private var deviceId = ""
    var oaid: String? = ""
    private var model: String = ""
    private var sdkVersion: String = ""


    @JvmStatic
    fun init() {
    }

    fun loadAndroidId() {
        // Runs only while no ID is stored, so once a value is saved the lookup is not repeated. A
        // null lookup result is saved as an empty string.
        if (KeyValueStore.get().containsKey(deviceIdKey).not()) {
            kotlin.runCatching {
                deviceId =
                    PrivacyProxyCall.Proxy.getString(
                        Utils.getApp().contentResolver,
                        Settings.Secure.ANDROID_ID
                    ) ?: ""
            }.run {
                // A lookup that throws leaves the store untouched, so a later call tries again.
                if (this.isSuccess) {
                    KeyValueStore.get().putString(deviceIdKey, deviceId)
                }
            }
        }
    }

    @JvmStatic
    fun getDeviceId(): String {
        // Reloads from the store whenever the field is empty, as it is at the start of each
        // process.
        if (deviceId.isNullOrEmpty() && KeyValueStore.get().containsKey(deviceIdKey)) {
            deviceId = KeyValueStore.get().getString(deviceIdKey, "") ?: ""
        }
        return deviceId
    }

    @JvmStatic
    fun getAppVersionName(): String {
        return AppUtils.getAppVersionName()
    }

    @JvmStatic
    fun getDeviceModel(): String {
        // An empty result is not cached, so DeviceUtils is asked again on the next call; the same
        // holds for sdkVersion below.
        if (model.isNullOrEmpty()) {
            model = DeviceUtils.getModel()
        }
        return model
    }

    @JvmStatic
    fun getSdkVersionName(): String {
        if (sdkVersion.isNullOrEmpty()) {
            sdkVersion = DeviceUtils.getSDKVersionName()
        }
        return sdkVersion
    }

}
