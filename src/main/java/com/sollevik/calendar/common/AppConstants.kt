package com.sollevik.calendar.common

import utils.ScreenSize
import kotlin.jvm.JvmStatic

object AppConstants {
    /**
     * Width and height are read on first access, not when the object loads.
     */
    @JvmStatic
    val SCREEN_WIDTH by lazy {
        ScreenSize.getScreenWidth()
    }
    val SCREEN_HEIGHT by lazy {
        ScreenSize.getScreenHeight()
    }

    @JvmStatic
    fun init() {

    }
}
