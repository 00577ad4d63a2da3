/*
 * Gives the page a small string key-value store: a JSON map with "key" and "type" either reads
 * from or writes to KeyValueStore, with every key stored under the js_ prefix.
 */
package jsbridge.handlers

import android.content.Context
import app.jsbridge.JsBridgeHandler
import app.location.LocationState
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.smallbuer.jsbridge.core.CallBackFunction
import ui.view.KeyValueStore

class StorageHandler : JsBridgeHandler() {
    /**
     * For example, the page key "theme" is stored as "js_theme".
     */
    private val keyPrefix = "js_"
    override fun handle(context: Context, data: String, callBackFunction: CallBackFunction) {
        if (LocationState.isDebug()) {
            LogUtils.d(data)
        }

        runCatching {
            GsonUtils.getGson().fromJson<Map<String, String>>(data, GsonUtils.getMapType(String::class.java, String::class.java))
        }.onSuccess { map: Map<String, String>? ->
            if (map != null && map.containsKey("key")) {
                val key: String = keyPrefix + map["key"]
                val type = map["type"]
                if ("read" == type) {
                    // Reading an unset key replies with an empty string; only reads reply, while
                    // writes and unknown types send nothing back.
                    callBackFunction.onCallBack(KeyValueStore.get().getString(key, ""))
                } else if ("write" == type) {
                    // A missing "strval" entry writes an empty string.
                    KeyValueStore.get().putString(key, map["strval"] ?: "")
                }
            }
        }.onFailure { e -> e.printStackTrace() }
    }
}
