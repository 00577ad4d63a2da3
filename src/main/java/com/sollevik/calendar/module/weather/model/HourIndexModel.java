/*
 * Static shared fields; both are null until something assigns them.
 */
package com.sollevik.calendar.module.weather.model;

/**
 * 渔时页面的日期标签：每天的日期和星期，由天气数据填入
 */
public class HourIndexModel {
    public static String[] hourDateList;
    public static java.util.List<String> weekList;
}
