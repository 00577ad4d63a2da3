/*
 * Holds the title, description, images, link and program fields that the share popup and helper
 * use.
 */
package com.sollevik.calendar.common.share

import androidx.annotation.Keep

@Keep
class ShareInfoModel(
    val copy_link: String? = "",
    var desc: String = "",
    var share_img: String = "",
    var local_img_path: String = "",
    var title: String = "",
    var url: String = "",
    var program_type: String = "",
    var gh_id: String = "",
)
