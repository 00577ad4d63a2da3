/*
 * Holds the remind and repeat option lists, each defaulting to empty.
 */
package com.sollevik.calendar.common.config.model

import androidx.annotation.Keep

@Keep
data class TodoConfigModel(
    val remind: List<ConfigItem> = listOf(),
    val repeat: List<ConfigItem> = listOf()
) {
    /**
     * Each option is a key and value string pair, both defaulting to empty.
     */
    @Keep
    data class ConfigItem(val key: String = "", val value: String = "")
}
