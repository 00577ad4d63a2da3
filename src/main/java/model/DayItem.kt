package model

/**
 * A day on the date wheels: its solar or lunar year, month and day, and the text the wheel shows.
 */
data class DayItem(
    val isLunar: Boolean = false,
    val year: Int,
    val month: Int,
    val day: Int,
    val name: String = "",
)
