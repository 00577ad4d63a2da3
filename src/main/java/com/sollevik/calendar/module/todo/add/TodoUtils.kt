package com.sollevik.calendar.module.todo.add

import calendar.picker.CalendarLabels
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.common.config.model.TodoConfigModel
import com.nlf.calendar.util.LunarUtil
import kotlin.math.abs

object TodoUtils {
    /**
     * Returns the first remind option whose key matches, or null; with no argument it looks for
     * the key "none".
     */
    fun findRemindItem(key: String = "none"): TodoConfigModel.ConfigItem? {
        return AppInitConfig.loadInitInfo().todo_conf.remind.find { it.key == key }
    }

    fun findRepeatItem(key: String = "none"): TodoConfigModel.ConfigItem? {
        return AppInitConfig.loadInitInfo().todo_conf.repeat.find { it.key == key }
    }

    /**
     * Only the date fields go into the map; callers add id, type, title, remind and repeat
     * themselves if they need them.
     */
    fun toParamMap(todoEditInfo: TodoEditInfo): HashMap<String, String> {
        return hashMapOf(
            "is_lunar" to todoEditInfo.is_lunar,
            "ignore_year" to todoEditInfo.ignore_year,
            "ignore_time" to todoEditInfo.ignore_time,
            "year" to todoEditInfo.year,
            "month" to todoEditInfo.month,
            "day" to todoEditInfo.day,
            "hour" to todoEditInfo.hour,
            "minute" to todoEditInfo.minute
        )
    }

    /**
     * Output follows config order, not keyList order. For example, config [a→A, b→B] with keys [b,
     * a] gives "A,B". Unknown keys are dropped, and no match gives an empty string.
     */
    fun getCheckedRemindConfigString(keyList: List<String>): String {
        return AppInitConfig.loadInitInfo().todo_conf.remind.filter { keyList.contains(it.key) }.joinToString(",") { it.value }
    }

    fun getRepeatValue(key: String): String? {
        return AppInitConfig.loadInitInfo().todo_conf.repeat.find { it.key == key }?.value
    }

    fun formatDateText(params: HashMap<String, String>): String {
        // An ignore_year of "2" omits the year and the time. An is_lunar of "2" takes month and
        // day names from LunarUtil tables, with abs so a negative month reads like its positive. A
        // missing month, day, hour or minute falls back to "1". For example, a solar 5/3 gives
        // 5月3日.
        return if (params["ignore_year"] == "2") {
            if (params["is_lunar"] == "2") {
                LunarUtil.MONTH[abs((params["month"] ?: "1").toInt())] + '月' + LunarUtil.DAY[(params["day"]
                    ?: "1").toInt()]
            } else {
                ((params["month"] ?: "1") + '月' + (params["day"] ?: "1") + '日')
            }
        } else {
            // With the year shown, a space and CalendarLabels.formatHourMinute follow. In the
            // solar case the month goes through toInt, so "05" prints as 5, while the day prints
            // as given.
            if (params["is_lunar"] == "2") {
                "${params["year"]}年" + LunarUtil.MONTH[abs((params["month"] ?: "1").toInt())] + '月' + LunarUtil.DAY[(params["day"]
                    ?: "1").toInt()] + ' ' + CalendarLabels.formatHourMinute((params["hour"]
                    ?: "1").toInt(), (params["minute"] ?: "1").toInt())
            } else {
                "${params["year"]}年" + (params["month"] ?: "1").toInt() + '月' + (params["day"]
                    ?: "1") + '日' + ' ' + CalendarLabels.formatHourMinute((params["hour"]
                    ?: "1").toInt(), (params["minute"] ?: "1").toInt())
            }
        }
    }

    /**
     * Keeps only option keys known to the remind config. Because intersect builds a set from the
     * config keys, duplicates collapse and the order follows the config.
     */
    fun filterRemindKeys(options: List<String>): List<String> {
        return AppInitConfig.loadInitInfo().todo_conf.remind.map { it.key }.intersect(options).toList()
    }
}
