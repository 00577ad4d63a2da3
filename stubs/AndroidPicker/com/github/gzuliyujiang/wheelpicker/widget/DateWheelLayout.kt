// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker.widget), not served: year,
// month and day wheels within a date range; the months and days follow the year and month chosen.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import java.util.Calendar

open class DateWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseWheelLayout(context, attrs) {

    lateinit var yearWheelView: NumberWheelView
        private set
    lateinit var monthWheelView: NumberWheelView
        private set
    lateinit var dayWheelView: NumberWheelView
        private set
    private lateinit var startValue: DateEntity
    private lateinit var endValue: DateEntity
    private var resetWhenLinkage = true

    override fun onInit(context: Context) {
        yearWheelView = NumberWheelView(context).also { addWheel(it) }
        monthWheelView = NumberWheelView(context).also { addWheel(it) }
        dayWheelView = NumberWheelView(context).also { addWheel(it) }
        startValue = DateEntity.target(1900, 1, 1)
        endValue = DateEntity.target(2100, 12, 31)
        resetWhenLinkage = true
        setRange(startValue, endValue, DateEntity.today())
    }

    override fun provideWheelViews(): List<WheelView> = listOf(yearWheelView, monthWheelView, dayWheelView)

    val selectedYear: Int get() = yearWheelView.getCurrentItem<Int?>() ?: startValue.year
    val selectedMonth: Int get() = monthWheelView.getCurrentItem<Int?>() ?: 1
    val selectedDay: Int get() = dayWheelView.getCurrentItem<Int?>() ?: 1

    /** 0 year-month-day, 1 year-month, 2 month-day. */
    fun setDateMode(mode: Int) {
        yearWheelView.visibility = if (mode == MONTH_DAY) View.GONE else View.VISIBLE
        dayWheelView.visibility = if (mode == YEAR_MONTH) View.GONE else View.VISIBLE
    }

    @JvmOverloads
    fun setRange(startValue: DateEntity, endValue: DateEntity, defaultValue: DateEntity? = null) {
        this.startValue = startValue
        this.endValue = endValue
        val selected = defaultValue ?: DateEntity.target(selectedYear, selectedMonth, selectedDay)
        yearWheelView.setRange(startValue.year, endValue.year, 1)
        setDefaultValue(selected)
    }

    fun setDefaultValue(value: DateEntity) {
        val clamped = when {
            value.toTimeInMillis() < startValue.toTimeInMillis() -> startValue
            value.toTimeInMillis() > endValue.toTimeInMillis() -> endValue
            else -> value
        }
        yearWheelView.setDefaultValue(clamped.year)
        loadMonths(clamped.month)
        monthWheelView.setDefaultValue(clamped.month)
        loadDays(clamped.day)
        dayWheelView.setDefaultValue(clamped.day)
    }

    fun setDateFormatter(formatter: DateFormatter?) {
        if (formatter == null) return
        yearWheelView.setFormatter(WheelFormatter { formatter.formatYear(it as Int) })
        monthWheelView.setFormatter(WheelFormatter { formatter.formatMonth(it as Int) })
        dayWheelView.setFormatter(WheelFormatter { formatter.formatDay(it as Int) })
    }

    /** false keeps the month and day when the year or month changes; true goes back to the first. */
    fun setResetWhenLinkage(resetWhenLinkage: Boolean) {
        this.resetWhenLinkage = resetWhenLinkage
    }

    override fun onWheelSelected(view: WheelView, position: Int) {
        when {
            view === yearWheelView -> {
                loadMonths(if (resetWhenLinkage) null else selectedMonth)
                loadDays(if (resetWhenLinkage) null else selectedDay)
            }
            view === monthWheelView -> loadDays(if (resetWhenLinkage) null else selectedDay)
        }
    }

    private fun loadMonths(keep: Int?) {
        val year = selectedYear
        val min = if (year == startValue.year) startValue.month else 1
        val max = if (year == endValue.year) endValue.month else 12
        monthWheelView.setRange(min, max, 1)
        monthWheelView.setDefaultValue((keep ?: min).coerceIn(min, max))
    }

    private fun loadDays(keep: Int?) {
        val year = selectedYear
        val month = selectedMonth
        val monthDays = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }
            .getActualMaximum(Calendar.DAY_OF_MONTH)
        val min = if (year == startValue.year && month == startValue.month) startValue.day else 1
        val max = if (year == endValue.year && month == endValue.month) minOf(endValue.day, monthDays) else monthDays
        dayWheelView.setRange(min, max, 1)
        dayWheelView.setDefaultValue((keep ?: min).coerceIn(min, max))
    }

    companion object {
        const val YEAR_MONTH_DAY = 0
        const val YEAR_MONTH = 1
        const val MONTH_DAY = 2
    }
}
