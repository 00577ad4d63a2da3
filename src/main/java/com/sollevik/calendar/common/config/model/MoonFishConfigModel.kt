/*
 * Pairs a moon_phase with its desc; with no defaults, both must be passed, and @Parcelize makes it
 * Parcelable.
 */
package com.sollevik.calendar.common.config.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MoonFishConfigModel(
    val desc: String,
    val moon_phase: String
) : Parcelable
