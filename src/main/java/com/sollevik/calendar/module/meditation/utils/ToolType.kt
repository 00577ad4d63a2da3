/*
 * Enumerates the meditation tools, each carrying a fixed lowercase string key.
 */
package com.sollevik.calendar.module.meditation.utils

enum class ToolType(val key: String) {
    WOODEN_FISH("wooden_fish"),
    BEADS("beads"),
    FIREWORKS("fireworks"),
    SONG_BOWL("song_bowl"),
    BURN_INCENSE("burn_incense")
}
