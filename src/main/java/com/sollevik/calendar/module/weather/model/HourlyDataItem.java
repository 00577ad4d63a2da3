/*
 * Holds one hour's entry for the hourly view as bare public fields. Values such as temperature,
 * aqi, pressure, wind, skyconRange and astro sit beside the layout fields position, bounds,
 * offsetX and offsetY, which callers fill and read directly.
 */
package com.sollevik.calendar.module.weather.model;

import android.graphics.Point;
import android.graphics.RectF;

import weather.dto.HourRange;
import weather.dto.LevelSegmentKey;

/**
 * 小时级天气数据的模型
 */
public class HourlyDataItem {
    public String hourText;
    public int temperature;
    public String timeLabel;
    public String timeText;
    public int aqi;
    public HourRange skyconRange;
    public Point position;
    public LevelSegmentKey wind;
    public RectF bounds;
    public float offsetX;
    public float offsetY;
    public DailyDataModel.AstroBean astro;
    public double pressure;
}
