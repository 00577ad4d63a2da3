// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker.widget), not served: hour and
// minute wheels of a 24-hour day (the second and meridiem wheels exist but are hidden).
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView
import com.github.gzuliyujiang.wheelview.widget.WheelView

open class TimeWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseWheelLayout(context, attrs) {

    lateinit var hourWheelView: NumberWheelView
        private set
    lateinit var minuteWheelView: NumberWheelView
        private set
    lateinit var secondWheelView: NumberWheelView
        private set
    lateinit var meridiemWheelView: WheelView
        private set

    override fun onInit(context: Context) {
        hourWheelView = NumberWheelView(context).also { addWheel(it) }
        minuteWheelView = NumberWheelView(context).also { addWheel(it) }
        secondWheelView = NumberWheelView(context).also { addWheel(it) }
        meridiemWheelView = WheelView(context).also { addWheel(it) }
        hourWheelView.setRange(0, 23, 1)
        minuteWheelView.setRange(0, 59, 1)
        secondWheelView.setRange(0, 59, 1)
        meridiemWheelView.setData(listOf("上午", "下午"))
        secondWheelView.visibility = View.GONE
        meridiemWheelView.visibility = View.GONE
        setDefaultValue(TimeEntity.now())
    }

    override fun provideWheelViews(): List<WheelView> =
        listOf(hourWheelView, minuteWheelView, secondWheelView, meridiemWheelView)

    val selectedHour: Int get() = hourWheelView.getCurrentItem<Int?>() ?: 0
    val selectedMinute: Int get() = minuteWheelView.getCurrentItem<Int?>() ?: 0
    val selectedSecond: Int get() = secondWheelView.getCurrentItem<Int?>() ?: 0

    fun setDefaultValue(time: TimeEntity) {
        hourWheelView.setDefaultValue(time.hour)
        minuteWheelView.setDefaultValue(time.minute)
        secondWheelView.setDefaultValue(time.second)
        meridiemWheelView.setDefaultPosition(if (time.hour < 12) 0 else 1)
    }

    fun setTimeFormatter(formatter: TimeFormatter?) {
        if (formatter == null) return
        hourWheelView.setFormatter(WheelFormatter { formatter.formatHour(it as Int) })
        minuteWheelView.setFormatter(WheelFormatter { formatter.formatMinute(it as Int) })
        secondWheelView.setFormatter(WheelFormatter { formatter.formatSecond(it as Int) })
    }

    /** The hour wheel does not limit the minutes here, so there is nothing to reset. */
    fun setResetWhenLinkage(resetWhenLinkage: Boolean) {}

    override fun onWheelSelected(view: WheelView, position: Int) {
        if (view === hourWheelView) meridiemWheelView.setDefaultPosition(if (selectedHour < 12) 0 else 1)
    }
}
