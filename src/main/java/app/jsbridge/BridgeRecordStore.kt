/*
 * Stores short recent-value lists as JSON arrays in KeyValueStore under record_ plus a type.
 */
package app.jsbridge

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import ui.view.KeyValueStore

object BridgeRecordStore {
    const val RECORD_PREFIX = "record_"
    /**
     * Rebuilt on each read and holds only the calendar list; a missing entry yields an empty list.
     */
    val records: HashMap<String, Any>
        get() {
            val records = HashMap<String, Any>()
            val keys = arrayOf("calendar")
            val recordTypeKey = keys[0]
            val json = KeyValueStore.get().getString(RECORD_PREFIX + recordTypeKey, "[]")!!
            records[recordTypeKey] = GsonUtils.getGson().fromJson<ArrayList<String>>(json, object : TypeToken<ArrayList<String>>() {}.type)!!
            return records
        }

    fun addRecord(recordParameter: String) {
        // A parameter that is not a JSON map of strings is ignored, and nothing is stored.
        runCatching {
            GsonUtils.getGson().fromJson<Map<String, String>>(recordParameter, GsonUtils.getMapType(String::class.java, String::class.java))
        }.onSuccess {
            val key = RECORD_PREFIX + it["type"]
            val categories: MutableList<String> = GsonUtils.getGson().fromJson(KeyValueStore.get().getString(key, "[]")!!, object : TypeToken<List<String>>() {}.type)
            categories.add(0, it["value"] ?: "")
            // The new value goes first, then duplicates collapse keeping the earliest copy, and at
            // most five remain: [b, a, b] becomes [b, a].
            KeyValueStore.get().encode(key, GsonUtils.toJson(categories.distinct().take(5)))
        }
    }
}
