package entity

/** A month on the date wheels: solar or lunar (a lunar one may be leap), and the text the wheel shows. */
data class MonthItem(val isLunar: Boolean, val isLeap: Boolean, val year: Int, val month: Int, val name: String)
