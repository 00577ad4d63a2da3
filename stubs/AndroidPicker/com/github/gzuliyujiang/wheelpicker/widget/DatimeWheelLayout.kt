// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker.widget), not served: date
// wheels beside time wheels.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.github.gzuliyujiang.wheelview.widget.WheelView

open class DatimeWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseWheelLayout(context, attrs) {

    lateinit var dateWheelLayout: DateWheelLayout
        private set
    lateinit var timeWheelLayout: TimeWheelLayout
        private set

    override fun onInit(context: Context) {
        dateWheelLayout = DateWheelLayout(context).also { addWheel(it) }
        timeWheelLayout = TimeWheelLayout(context).also { addWheel(it) }
    }

    override fun provideWheelViews(): List<WheelView> =
        dateWheelLayout.provideAllWheels() + timeWheelLayout.provideAllWheels()

    private fun BaseWheelLayout.provideAllWheels(): List<WheelView> = when (this) {
        is DateWheelLayout -> listOf(yearWheelView, monthWheelView, dayWheelView)
        is TimeWheelLayout -> listOf(hourWheelView, minuteWheelView, secondWheelView, meridiemWheelView)
        else -> emptyList()
    }

    val selectedYear: Int get() = dateWheelLayout.selectedYear
    val selectedMonth: Int get() = dateWheelLayout.selectedMonth
    val selectedDay: Int get() = dateWheelLayout.selectedDay
    val selectedHour: Int get() = timeWheelLayout.selectedHour
    val selectedMinute: Int get() = timeWheelLayout.selectedMinute

    @JvmOverloads
    fun setRange(startValue: DatimeEntity, endValue: DatimeEntity, defaultValue: DatimeEntity? = null) {
        dateWheelLayout.setRange(startValue.date, endValue.date, defaultValue?.date)
        defaultValue?.let { timeWheelLayout.setDefaultValue(it.time) }
    }

    fun setDefaultValue(value: DatimeEntity) {
        dateWheelLayout.setDefaultValue(value.date)
        timeWheelLayout.setDefaultValue(value.time)
    }

    override fun onWheelSelected(view: WheelView, position: Int) {
        dateWheelLayout.onWheelSelected(view, position)
        timeWheelLayout.onWheelSelected(view, position)
    }

    override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
        dateWheelLayout.onWheelScrollStateChanged(view, state)
        timeWheelLayout.onWheelScrollStateChanged(view, state)
    }
}
