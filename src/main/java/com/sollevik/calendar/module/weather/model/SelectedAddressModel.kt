/*
 * Parcelable, mutable address choice whose equality and hash rest on name alone, so two entries
 * with the same name count as one in sets and lookups.
 */
package com.sollevik.calendar.module.weather.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class SelectedAddressModel(
    var isFromLocation: Boolean = false,
    var name: String = "",
    var lonLat: String = "",
    var cityCode: String = "",
    var cityName: String = "",
    var areaName: String
) : Parcelable {
    /**
     * lonLat, cityCode and isFromLocation are ignored here; hashCode hashes name only, which keeps
     * it consistent with this equality.
     */
    override fun equals(other: Any?): Boolean = other is SelectedAddressModel && (this === other || name == other.name)
    override fun hashCode(): Int = name.hashCode()
}
