/*
 * Root of the tide data: a notice title and city code above a list of TidePortInfo, each port
 * holding its own days.
 */
package com.sollevik.calendar.module.weather.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * title: 潮汐通告标题
 * ports: 数组，存放多个港口数据（port_name 和 days）；
 */
@Keep
public class TideInfo implements Serializable {
    public String title;
    public String city_code;
    public List<TidePortInfo> ports;
}
