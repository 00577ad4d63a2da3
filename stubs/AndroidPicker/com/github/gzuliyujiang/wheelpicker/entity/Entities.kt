// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker.entity), not served: a date,
// a time of day, and both together, as the pickers take and give them.
package com.github.gzuliyujiang.wheelpicker.entity

import java.io.Serializable
import java.util.Calendar

class DateEntity : Serializable {
    var year = 0
    var month = 0
    var day = 0

    fun toTimeInMillis(): Long = Calendar.getInstance().apply {
        clear()
        set(year, month - 1, day)
    }.timeInMillis

    companion object {
        @JvmStatic
        fun target(year: Int, month: Int, day: Int) = DateEntity().apply {
            this.year = year
            this.month = month
            this.day = day
        }

        @JvmStatic
        fun today(): DateEntity = Calendar.getInstance().let {
            target(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH))
        }
    }
}

class TimeEntity : Serializable {
    var hour = 0
    var minute = 0
    var second = 0

    companion object {
        @JvmStatic
        fun target(hour: Int, minute: Int, second: Int) = TimeEntity().apply {
            this.hour = hour
            this.minute = minute
            this.second = second
        }

        @JvmStatic
        fun now(): TimeEntity = Calendar.getInstance().let {
            target(it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE), it.get(Calendar.SECOND))
        }
    }
}

class DatimeEntity : Serializable {
    var date: DateEntity = DateEntity.today()
    var time: TimeEntity = TimeEntity.target(0, 0, 0)

    companion object {
        @JvmStatic
        fun now() = DatimeEntity().apply { time = TimeEntity.now() }
    }
}
