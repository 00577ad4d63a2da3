package com.sollevik.calendar.common

import com.blankj.utilcode.util.ScreenUtils
import kotlin.jvm.JvmStatic

object AppConstants {
    /**
     * Width and height are read on first access, not when the object loads.
     */
    @JvmStatic
    @get:JvmName("getScreenWidth")
    val SCREEN_WIDTH by lazy {
        ScreenUtils.getScreenWidth()
    }
    @JvmStatic
    @get:JvmName("getScreenHeight")
    val SCREEN_HEIGHT by lazy {
        ScreenUtils.getScreenHeight()
    }

    /** The city the pond list's whole-city range uses before a city is chosen (Beijing). */
    @JvmField
    val defaultCityCode = "110100"

    @JvmStatic
    fun init() {

    }
}
