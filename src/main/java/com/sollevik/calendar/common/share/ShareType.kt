/*
 * Lists the share targets; each one carries a mutable stat_field, which is empty by default.
 */
package com.sollevik.calendar.common.share

enum class ShareType(var stat_field: String = "") {
    WEIXIN,

    WEIXIN_CIRCLE,

    COPY_LINK,

    /**
     * 保存到本地相册
     */
    SAVE_TO_ALBUM,

    WEBVIEW;

}
