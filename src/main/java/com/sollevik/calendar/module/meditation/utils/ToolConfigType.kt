/*
 * Names the kinds of per-tool settings that ToolCacheHelper passes to
 * ToolFileHelper.buildCacheKey, each paired with a fixed lowercase string value.
 */
package com.sollevik.calendar.module.meditation.utils

enum class ToolConfigType(val value: String) {
    STYLE_BG("style_bg"),
    STYLE_IMG("style_img"),
    STYLE_VIDEO("style_video"),
    SOUND_BG("sound_bg"),
    SOUND_TIP("sound_tip"),
    AUTO_PLAY_SWITCH("auto_play_switch"),
    AUTO_PLAY_DURATION("auto_play_duration"),
    AUTO_PLAY_INTERVAL("auto_play_interval"),
    TIPS_TEXT("tips_text"),
    CLICK_COUNT("click_count"),
    STYLE_VERSION("style_version")
}
