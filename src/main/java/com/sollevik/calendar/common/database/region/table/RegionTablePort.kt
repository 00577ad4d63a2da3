/*
 * Holds one port row: port_id, port_name, city_id, status, nmdis_code, location and create_time
 * strings.
 */
package com.sollevik.calendar.common.database.region.table

import androidx.annotation.Keep

/**
 * The Long id defaults to 0 and every string defaults to empty.
 */
@Keep
class RegionTablePort(
    var id: Long = 0,

    var port_id: String = "",

    var port_name: String = "",

    var city_id: String = "",

    var status: String = "",

    var nmdis_code: String = "",

    var location: String = "",

    var create_time: String = ""
)
