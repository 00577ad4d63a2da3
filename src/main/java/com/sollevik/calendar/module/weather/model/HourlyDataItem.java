package com.sollevik.calendar.module.weather.model;

import android.graphics.Point;
import android.graphics.RectF;

import weather.dto.HourRange;
import weather.dto.LevelSegmentKey;

/**
 * 小时级天气数据的模型
 */
public class HourlyDataItem {
    public String tempText;
    public int iconId;
    public String humidityText;
    public String timeText;
    public int colorValue;
    public HourRange style;
    public Point position;
    public LevelSegmentKey markerStyle;
    public RectF bounds;
    public float offsetX;
    public float offsetY;
    public DailyDataModel.AstroBean astro;
    public double precipitation;
}
