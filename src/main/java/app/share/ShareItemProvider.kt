/*
 * Maps a ShareType to its share-menu entry, with a Chinese label and a drawable. Only WeChat,
 * Moments, copy link and save to album have entries; any other type yields null, so callers must
 * drop those.
 */
package app.share

import com.sollevik.calendar.R
import com.sollevik.calendar.common.share.ShareType

object ShareItemProvider {
    fun createShareItem(shareType: ShareType): ShareItem? {
        return when (shareType) {
            ShareType.WEIXIN -> ShareItem("微信", R.drawable.share_item_weixin, shareType)
            ShareType.WEIXIN_CIRCLE -> ShareItem("朋友圈", R.drawable.share_item_weixin_circle, shareType)
            ShareType.COPY_LINK -> ShareItem("复制链接", R.drawable.share_item_copy_link, shareType)
            ShareType.SAVE_TO_ALBUM -> ShareItem("保存到相册", R.drawable.share_item_download, shareType)
            else -> null
        }
    }
}
