package com.sollevik.calendar.common.jsbridge.handler

import android.content.Context
import calendar.CalendarDate
import calendar.LunarInfo
import com.blankj.utilcode.util.ActivityUtils
import com.sollevik.calendar.view.datepicker.CustomYMDPicker
import com.smallbuer.jsbridge.core.CallBackFunction
import jsbridge.JsBridgeHandler
import model.DayItem
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.GsonUtils

class JsDatePickerBridgeHandler : JsBridgeHandler() {

    override fun onHandler(context: Context, data: String, callBackFunction: CallBackFunction) {
        runCatching {
            GsonUtils.getGson().fromJson<MutableMap<String, String>>(data, GsonUtils.getMapType(String::class.java, String::class.java))
        }.onSuccess { jsonMap ->
            val dateStr = jsonMap!!["time"] ?: System.currentTimeMillis().toString()
            val date = CalendarDate.fromDate(TimeUtils.millis2Date(dateStr.ifEmpty { System.currentTimeMillis().toString() }.toLong()))
            CustomYMDPicker(ActivityUtils.getTopActivity(), DayItem(year = date.year(), month = date.month(), day = date.day())).apply {
                setLunarDateListener { year, month, day, isLunar ->
                    val map = hashMapOf<String, String>()
                    if (isLunar) {
                        LunarInfo.fromSolar(year, month, day).let {
                            map["year"] = it.yearInChinese
                            map["month"] = it.monthInChinese
                            map["day"] = it.dayInChinese
                            map["type"] = "lunar"
                            map["time"] = it.solarDate().toCalendar().timeInMillis.toString()
                            map["week_text"] = "周${it.weekText()}"
                        }
                    } else {
                        CalendarDate(year, month, day).apply {
                            map["year"] = year().toString()
                            map["month"] = month().toString()
                            map["day"] = day().toString()
                            map["type"] = "solar"
                            map["time"] = toCalendar().timeInMillis.toString()
                            map["week_text"] = "周${weekText()}"
                        }
                    }
                    callBackFunction.onCallBack(GsonUtils.toJson(map))
                }
                showPopupWindow()
            }
        }
    }
}
