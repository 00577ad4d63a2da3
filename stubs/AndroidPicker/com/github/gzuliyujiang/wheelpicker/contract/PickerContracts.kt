// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker.contract), not served: the
// data of a three-level linked wheel, how dates and times are shown, and the linked wheel's answer.
package com.github.gzuliyujiang.wheelpicker.contract

interface LinkageProvider {
    fun firstLevelVisible(): Boolean

    fun thirdLevelVisible(): Boolean

    fun provideFirstData(): List<*>

    fun linkageSecondData(firstIndex: Int): List<*>

    fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<*>

    fun findFirstIndex(firstValue: Any): Int

    fun findSecondIndex(firstIndex: Int, secondValue: Any): Int

    fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any): Int
}

fun interface OnLinkageSelectedListener {
    fun onLinkageSelected(first: Any?, second: Any?, third: Any?)
}

interface DateFormatter {
    fun formatYear(year: Int): String

    fun formatMonth(month: Int): String

    fun formatDay(day: Int): String
}

interface TimeFormatter {
    fun formatHour(hour: Int): String

    fun formatMinute(minute: Int): String

    fun formatSecond(second: Int): String
}
