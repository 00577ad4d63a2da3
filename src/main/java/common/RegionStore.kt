/*
 * Saves the region code under one fixed store key; null is saved as an empty string.
 */
package common

import ui.view.KeyValueStore

/** Keeps the region code that the server's init config gives (common_conf.region_code). */
object RegionStore {
    private const val KEY_REGION_CODE = "region_code"

    fun setRegionCode(code: String?) {
        KeyValueStore.get().putString(KEY_REGION_CODE, code ?: "")
    }
}
