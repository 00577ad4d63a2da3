package calendar.card

/**
 * 日历时间卡片相关的数据类
 */
data class CalendarCardData(var lunar_date:String="",var holiday_list:List<String>  = emptyList(),var day_info:String="",var dayYJList: List<Pair<Int,String>>  = emptyList())
