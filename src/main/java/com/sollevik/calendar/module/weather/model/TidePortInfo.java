/*
 * One port's tide data: its name and a list of TideDaysInfo, each day carrying its TideHoursInfo
 * points.
 */
package com.sollevik.calendar.module.weather.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * port_name: 港口名称
 * days: 数组，存放多天数据；
 */
@Keep
public class TidePortInfo implements Serializable {
    public String port_name;
    public List<TideDaysInfo> days;
}
