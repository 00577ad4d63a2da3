/*
 * Startup task that initializes Umeng with logging off and the source channel, registers WeChat
 * credentials and its file provider authority, requests the OAID, then calls SdkInitializer.init.
 */
package app.startup.tasks

import android.text.TextUtils
import app.location.DeviceInfo
import app.location.LocationState
import com.blankj.utilcode.util.Utils
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import sdk.SdkInitializer
import task.InitTask

/**
 * Title: Umeng
 * <p>
 *
 */
class UmengTask : InitTask("TASK_UMENG") {
    override fun run(name: String) {
        UMConfigure.setLogEnabled(false)
        UMConfigure.init(
            Utils.getApp(),
            "YOUR_UMENG_APP_KEY",
            LocationState.getSource(),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )

        // 微信平台key
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")

        PlatformConfig.setWXFileProvider("com.sollevik.calendar.fileprovider")

        // The OAID arrives through a callback, possibly after run has returned; saveOaid stores
        // it.
        UMConfigure.getOaid(Utils.getApp()) { oaid ->
            saveOaid(
                oaid
            )
        }

        SdkInitializer.init()
    }

    companion object {
        /**
         * A null or empty OAID is stored as an empty string, so DeviceInfo.oaid is never set to
         * null here.
         */
        fun saveOaid(oaid: String?) {
            DeviceInfo.oaid = (if (TextUtils.isEmpty(oaid)) "" else oaid!!)
        }
    }
}
