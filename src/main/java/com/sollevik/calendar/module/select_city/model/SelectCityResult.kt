/*
 * Parcelable outcome of a city selection, sent back under the "result" intent extra; every field
 * defaults to an empty string.
 */
package com.sollevik.calendar.module.select_city.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SelectCityResult(
    var province_code: String = "",
    var city_code: String = "",
    var city_name: String = "",
    var area_code: String = "",
    var area_name: String = "",
    var address: String = "",
    var lon_lat: String = "",
    var simple_address: String = ""
) : Parcelable
