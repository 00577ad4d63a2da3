package entity

/** A year on the date wheels, solar or lunar. */
data class YearItem(val isLunar: Boolean, val year: Int)
