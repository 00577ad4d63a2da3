/*
 * Registers the Umeng share SDK with the application context that Utils holds and the app key.
 */
package sdk

import com.blankj.utilcode.util.Utils
import com.umeng.socialize.UMShareAPI

/** Starts the SDKs that follow Umeng's common init: the Umeng share SDK. */
object SdkInitializer {
    fun init() {
        UMShareAPI.init(Utils.getApp(), "YOUR_UMENG_APP_KEY")
    }
}
