/*
 * Holds the upload reply that Gson fills; defaults cover absent fields.
 */
package com.sollevik.calendar.common.upload

import androidx.annotation.Keep

@Keep
data class UploadImageResult(
    var fileId: String = "",
    var filePath: String = "",
    var fileUrl: String = "",
    var height: Int = 0,
    var width: String = "",
    val size: Int = 0
)
