/*
 * Each list is stored as a JSON array of strings; add reads it through getHistory, changes it and
 * writes the whole array back under the same key.
 */
package history

import com.blankj.utilcode.util.GsonUtils
import ui.view.KeyValueStore

/**
 * Short most-recent lists of strings (searches, viewed cities) kept in the key-value store under
 * their key, oldest first.
 */
object HistoryStore {

    /**
     * Moves [value] to the end of the list, dropping an earlier copy, and keeps only the newest
     * [max] entries.
     */
    fun add(key: String, value: String, max: Int) {
        val list = getHistory(key)
        // For a value already listed, removing its first copy and appending it again moves it to
        // the newest end.
        list.remove(value)
        list.add(value)
        // With max 3, [a, b, c] plus d becomes [a, b, c, d] and then [b, c, d]; a max of 0 empties
        // the list.
        while (list.size > max) list.removeAt(0)
        KeyValueStore.get().encode(key, GsonUtils.toJson(list))
    }

    fun getHistory(key: String): MutableList<String> {
        val json = KeyValueStore.get().decodeString(key) ?: return mutableListOf()
        return runCatching {
            GsonUtils.fromJson<MutableList<String>>(json, GsonUtils.getListType(String::class.java))
        }.getOrNull() ?: mutableListOf()
    }

    fun clear(key: String) {
        KeyValueStore.get().removeValueForKey(key)
    }
}
