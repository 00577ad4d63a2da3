/*
 * Profile model parsed from server JSON by Gson and cached whole, token fields included; every
 * field defaults to an empty string, so keys absent from the JSON keep that default.
 */
package com.sollevik.calendar.module.user.login.model

import androidx.annotation.Keep

@Keep
data class UserInfoBean(
    var token: String = "",
    var token_secret: String = "",
    var avatar: String = "",

    val id: String = "",
    val mobile: String = "",
    val status: String = "",
    var nickname: String = "",
    var gender: String = "",
    var birthday_year: String = "",
    var birthday_month: String = "",
    var birthday_day: String = "",
    var birthday_hour: String = "",
    var birthday_min: String = "",
    var birthday_lunar: String = "",
    val city_code: String = "",
)
