/*
 * Parcelable province or city row that selection lists show and that fragments pass in a Bundle.
 */
package com.sollevik.calendar.module.select_city.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class CityItemModel(
    var code: String = "",
    var name: String = "",
    var location: String = ""
) : Parcelable
