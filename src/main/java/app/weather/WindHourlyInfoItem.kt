package app.weather

/**
 * 逐小时风数据模型
 */
data class WindHourlyInfoItem(
    val date: String,
    val hour: String,
    val speed: Float,
    val direction: Float,
    val desc: String
)
