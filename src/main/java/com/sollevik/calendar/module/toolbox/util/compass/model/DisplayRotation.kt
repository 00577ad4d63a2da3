package com.sollevik.calendar.module.toolbox.util.compass.model

/**
 * 屏幕旋转方向
 */
enum class DisplayRotation {
    /**
     * Ordinal times 90 equals the angle, e.g. ROTATION_270 has ordinal 3.
     */
    ROTATION_0,     // 0度
    ROTATION_90,    // 90度
    ROTATION_180,   // 180度
    ROTATION_270    // 270度
}
