/*
 * Opens a year-month-day picker for a web page and sends the picked date back as JSON. The request
 * is a JSON string map whose "time" entry, in epoch milliseconds, sets the picker's starting date.
 * The reply is sent only from the picker's listener, after a date is picked. If the request JSON
 * cannot be parsed, no picker is shown and no reply is sent.
 */
package com.sollevik.calendar.common.jsbridge.handler

import com.nlf.calendar.Solar
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.sollevik.calendar.view.datepicker.CustomYMDPicker
import com.smallbuer.jsbridge.core.CallBackFunction
import app.jsbridge.JsBridgeHandler
import model.DayItem
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.GsonUtils

class JsDatePickerBridgeHandler : JsBridgeHandler() {

    override fun handle(context: Context, data: String, callBackFunction: CallBackFunction) {
        runCatching {
            GsonUtils.getGson().fromJson<MutableMap<String, String>>(data, GsonUtils.getMapType(String::class.java, String::class.java))
        }.onSuccess { jsonMap ->
            val dateStr = jsonMap?.get("time") ?: System.currentTimeMillis().toString()
            // A missing, empty or non-numeric "time" falls back to the current time, so "abc"
            // opens the picker on today.
            val date = Solar.fromDate(TimeUtils.millis2Date(dateStr.ifEmpty { System.currentTimeMillis().toString() }.toLongOrNull() ?: System.currentTimeMillis()))
            CustomYMDPicker(ActivityUtils.getTopActivity(), DayItem(year = date.year, month = date.month, day = date.day)).apply {
                // Both branches build a Solar date from the picked year, month and day. isLunar
                // only chooses whether the reply carries lunar names or plain solar numbers.
                lunarDateListener = { year, month, day, isLunar ->
                    val map = hashMapOf<String, String>()
                    if (isLunar) {
                        Solar.fromYmd(year, month, day).lunar.let {
                            map["year"] = it.yearInChinese
                            map["month"] = it.monthInChinese
                            map["day"] = it.dayInChinese
                            map["type"] = "lunar"
                            // The time is parsed back from the solar yyyy-MM-dd string, so it is
                            // the start of that day. In the lunar branch it is still the solar
                            // date.
                            map["time"] = TimeUtils.string2Millis(it.solar.toYmd(), "yyyy-MM-dd").toString()
                            // The weekday name gets a "周" prefix, so the result reads like "周一".
                            map["week_text"] = "周${it.weekInChinese}"
                        }
                    } else {
                        Solar.fromYmd(year, month, day).apply {
                            map["year"] = this.year.toString()
                            map["month"] = this.month.toString()
                            map["day"] = this.day.toString()
                            map["type"] = "solar"
                            map["time"] = TimeUtils.string2Millis(toYmd(), "yyyy-MM-dd").toString()
                            map["week_text"] = "周${weekInChinese}"
                        }
                    }
                    callBackFunction.onCallBack(GsonUtils.toJson(map))
                }
                // Shows the picker; the reply goes to callBackFunction only when lunarDateListener
                // runs.
                showPopupWindow()
            }
        }
    }
}
