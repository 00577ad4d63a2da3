/*
 * Returns MMKV's default instance on every call, so MMKV must be initialised first.
 */
package ui.view

import com.tencent.mmkv.MMKV

/**
 * The app's key-value store: MMKV's default instance (App.onCreate initialises MMKV).
 */
object KeyValueStore {

    fun get(): MMKV {
        return MMKV.defaultMMKV()
    }
}
