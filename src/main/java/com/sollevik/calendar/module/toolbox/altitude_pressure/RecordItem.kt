/*
 * One altitude and pressure record, with every field held as a display string and kept under
 * @Keep.
 */
package com.sollevik.calendar.module.toolbox.altitude_pressure

import androidx.annotation.Keep

@Keep
data class RecordItem(val date: String, val altitude: String, val pressure: String, val address: String)
