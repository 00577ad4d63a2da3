/*
 * Holds one city row: codes, names, province, type, location, port_id, pinyin, py and city_group,
 * all strings apart from id.
 */
package com.sollevik.calendar.common.database.region.table

import androidx.annotation.Keep

@Keep
class RegionTableCity(
    var id: Long = 0,

    var code: String = "",

    var name: String = "",

    var province: String = "",

    var short_name: String = "",

    var seniverse_code: String = "",

    var type: String = "",

    var location: String = "",

    var port_id: String = "",

    var pinyin: String = "",

    var py: String = "",

    var city_group: String = ""
)
