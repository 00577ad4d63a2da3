/*
 * Holds the label, icon drawable and share type of one share-menu entry.
 */
package app.share

import androidx.annotation.DrawableRes
import com.sollevik.calendar.common.share.ShareType

class ShareItem(
    val name: String,
    @DrawableRes val iconResource: Int,
    val type: ShareType
)
