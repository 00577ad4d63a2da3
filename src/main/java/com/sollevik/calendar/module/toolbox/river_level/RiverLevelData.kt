/*
 * Holds a map location as longitude and latitude strings, plus the rivers listed around it.
 */
package com.sollevik.calendar.module.toolbox.river_level

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
class RiverLevelData(
    val lon: String = "",
    val lat: String = "",
    val rivers: List<River> = emptyList(),
) {
    /**
     * Parcelable through the parcelize plugin, so one river can travel in a Bundle or Intent with
     * its coordinates, texts and scheme.
     */
    @Parcelize
    @Keep
    class River(
        val name: String = "",
        val type: String = "",
        val desc: String = "",
        val ext_text: String = "",
        val lon: String = "",
        val lat: String = "",
        val more_text: String = "",
        val more_scheme: String = "",
    ) : Parcelable
}
