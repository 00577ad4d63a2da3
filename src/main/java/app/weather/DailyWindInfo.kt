package app.weather

/**
 * 逐日风力数据
 */
class DailyWindInfo(
    val date: String,
    val day_of_week: String,
    val wind_level: String,
    val wind_direction: String,
    var isChecked: Boolean
)
