/*
 * Holds one province row, with only an id, code, name and short name.
 */
package com.sollevik.calendar.common.database.region.table

import androidx.annotation.Keep

@Keep
class RegionTableProvince(
    var id: Long = 0,

    var code: String = "",

    var name: String = "",

    var short_name: String = ""
)
