/*
 * Reports whether the current LocationState source occurs as a substring of the configured
 * hidden-channel string, which falls back to "huawei" when empty.
 */
package app.calendar

import app.location.LocationState
import com.sollevik.calendar.common.config.AppInitConfig

/**
 * 渠道隐藏特性（Channel Hidden）的集中判断点。
 */
object HiddenChannelChecker {

    /**
     * 当前渠道是否为隐藏渠道。
     * 1. 名单为空 → 默认名单为 "huawei"
     * 2. 判断名单是否包含当前渠道
     */
    fun isHiddenChannel(): Boolean {
        val source = AppInitConfig.loadInitInfo().common_conf.hide_fs_channels
        val hiddenChannels = source.ifEmpty { "huawei" }
        return hiddenChannels.contains(LocationState.getSource())
    }
}
