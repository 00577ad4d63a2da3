/*
 * One filter entry with id, name, scheme and a stats parameter; @Parcelize generates the
 * Parcelable code, so it can travel in Intent extras.
 */
package com.sollevik.calendar.common.config.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class JiriFilterModel(
    val id: Int = 0,
    val name: String = "",
    val scheme: String = "",
    val umeng_stats_param: String = "",
) : Parcelable
