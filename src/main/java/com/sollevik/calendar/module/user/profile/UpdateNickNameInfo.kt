/*
 * Gson target for the nickname-change response; @Keep preserves the property names that Gson
 * matches to the JSON keys.
 */
package com.sollevik.calendar.module.user.profile

import androidx.annotation.Keep

@Keep
data class UpdateNickNameInfo(val desc: String,
                              val max_words: Int,
                              val min_words: Int,
                              val times: Int)
