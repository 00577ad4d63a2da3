/*
 * Reads and writes per-tool settings in KeyValueStore, using keys built by
 * ToolFileHelper.buildCacheKey from a tool and a config type. Related values sit under the same
 * key with a fixed suffix added, such as _id, _click_date, _click_count, _limit_date or
 * _style_version. A click count is stored with the date it was saved, so it only applies to that
 * day; ScoreReportHelper reads these counts and clears them. A selected file keeps its URL under
 * the base key and its id under the _id key. Values that were never written read as 0, 0f, false
 * or "", and the file id reads as -1.
 */
package com.sollevik.calendar.module.meditation.utils

import ui.view.KeyValueStore

/** 修行工具 — 缓存/配置读写 */
object ToolCacheHelper {

    fun getInt2(toolType: ToolType, fileType: ToolConfigType): Int = KeyValueStore.get().getInt(ToolFileHelper.buildCacheKey(toolType, fileType), 0)
    fun getFloat2(toolType: ToolType, fileType: ToolConfigType): Float = KeyValueStore.get().getFloat(ToolFileHelper.buildCacheKey(toolType, fileType), 0f)
    fun getBoolean2(toolType: ToolType, fileType: ToolConfigType): Boolean = KeyValueStore.get().getBoolean(ToolFileHelper.buildCacheKey(toolType, fileType), false)

    /** 仅当记录的日期与 date 相同时返回点击次数 */
    fun getClickCountOnDate(toolType: ToolType, date: String): Int {
        val base = ToolFileHelper.buildCacheKey(toolType, ToolConfigType.CLICK_COUNT)
        val savedDate = KeyValueStore.get().getString(base + "_click_date", "")
        // The stored count is not cleared on a date mismatch, only hidden. For example, a count of
        // 5 saved under an earlier date returns 0 for today.
        return if (savedDate == date) KeyValueStore.get().getInt(base + "_click_count", 0) else 0
    }

    fun getLimitDate(toolType: ToolType, fileType: ToolConfigType): String =
            KeyValueStore.get().getString(ToolFileHelper.buildCacheKey(toolType, fileType) + "_limit_date", "") ?: ""

    fun getClickCountExcept(toolType: ToolType, date: String): Int {
        var total = 0
        // FIREWORKS is never summed. With counts 3, 2, 0 and 4 for wooden fish, beads, song bowl
        // and incense, excluding BEADS gives 7.
        for (type in arrayOf(ToolType.WOODEN_FISH, ToolType.BEADS, ToolType.SONG_BOWL, ToolType.BURN_INCENSE)) {
            if (type != toolType) total += getClickCountOnDate(type, date)
        }
        return total
    }

    fun getSelectedFile(toolType: ToolType, fileType: ToolConfigType): Pair<Int, String> {
        val base = ToolFileHelper.buildCacheKey(toolType, fileType)
        val url = KeyValueStore.get().getString(base, "") ?: ""
        val id = KeyValueStore.get().getInt(base + "_id", -1)
        // replace removes every occurrence of base plus an underscore from the stored string, not
        // just a leading prefix.
        return Pair(id, url.replace(base + "_", ""))
    }

    fun getStyleVersion(toolType: ToolType, fileType: ToolConfigType): String =
            KeyValueStore.get().getString(ToolFileHelper.buildCacheKey(toolType, fileType) + "_style_version", "") ?: ""

    fun getString2(toolType: ToolType, fileType: ToolConfigType): String =
            KeyValueStore.get().getString(ToolFileHelper.buildCacheKey(toolType, fileType), "") ?: ""

    /**
     * The vibrate switch is keyed on toolType.key alone, so it does not depend on any config type.
     */
    fun isVibrateOn(toolType: ToolType): Boolean = KeyValueStore.get().getBoolean(toolType.key + "_vibrate_switch", false)

    fun putBoolean2(toolType: ToolType, fileType: ToolConfigType, value: Boolean) {
        KeyValueStore.get().putBoolean(ToolFileHelper.buildCacheKey(toolType, fileType), value)
    }

    fun recordSelectedFile(toolType: ToolType, fileType: ToolConfigType, id: Int, fileUrl: String, adCode: String, version: Int, result: (Boolean) -> Unit) {
        val base = ToolFileHelper.buildCacheKey(toolType, fileType)
        val idKey = base + "_id"
        // An empty URL removes the stored URL but still saves the id and reports success, so
        // getSelectedFile then returns the id with "".
        if (fileUrl.isEmpty()) {
            KeyValueStore.get().remove(base)
            KeyValueStore.get().putInt(idKey, id)
            result(true)
            return
        }
        ToolFileHelper.setSelectedFile(fileUrl, adCode, version) {
            // An empty string from setSelectedFile means nothing is written and result gets false.
            // Both values are stored before result runs, so the callback reads the new selection.
            if (it.isNotEmpty()) { KeyValueStore.get().putString(base, it); KeyValueStore.get().putInt(idKey, id) }
            result(it.isNotEmpty())
        }
    }

    fun saveClickCount(toolType: ToolType, count: Int, date: String) {
        val key = ToolFileHelper.buildCacheKey(toolType, ToolConfigType.CLICK_COUNT)
        // Both keys are overwritten, so saving under a new date replaces the previous day's count
        // instead of adding to it.
        KeyValueStore.get().putString(key + "_click_date", date)
        KeyValueStore.get().putInt(key + "_click_count", count)
    }

    fun saveLimitDate(toolType: ToolType, fileType: ToolConfigType, date: String) {
        KeyValueStore.get().putString(ToolFileHelper.buildCacheKey(toolType, fileType) + "_limit_date", date)
    }

    fun saveStyleVersion(toolType: ToolType, fileType: ToolConfigType, version: String) {
        KeyValueStore.get().putString(ToolFileHelper.buildCacheKey(toolType, fileType) + "_style_version", version)
    }

    fun putInt2(toolType: ToolType, fileType: ToolConfigType, value: Int) { KeyValueStore.get().putInt(ToolFileHelper.buildCacheKey(toolType, fileType), value) }
    fun putFloat2(toolType: ToolType, fileType: ToolConfigType, value: Float) { KeyValueStore.get().putFloat(ToolFileHelper.buildCacheKey(toolType, fileType), value) }
    fun putString2(toolType: ToolType, fileType: ToolConfigType, value: String) { KeyValueStore.get().putString(ToolFileHelper.buildCacheKey(toolType, fileType), value) }
    fun setVibrateOn(toolType: ToolType, on: Boolean) { KeyValueStore.get().putBoolean(toolType.key + "_vibrate_switch", on) }
}
