/*
 * Pairs a port name with an int id, without any of the tide day data.
 */
package com.sollevik.calendar.module.weather.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 港口标题信息
 * port_name: 港口名称
 */
@Keep
public class TidePortsTitleInfo implements Serializable {
    public int id;
    public String port_name;
}
