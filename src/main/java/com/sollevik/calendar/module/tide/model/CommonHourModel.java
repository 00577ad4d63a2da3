/*
 * Mutable point of a day's series in public fields: display time and value, wave direction and
 * period, colour, style, alpha and text strings, plus a numeric drawing value, x/y position,
 * distance, hour and minute.
 */
package com.sollevik.calendar.module.tide.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CommonHourModel implements Serializable {
    public String line_show_time;
    public String wave_direction;
    public String wave_period;
    public String color;
    public String line_drawing_val;
    public String line_show_val;
    public String line_glide_text;
    public String line_show_style;
    public float drawing_val;
    public String text;

    public float x, y;

    public float distance;

    public String alpha;

    public int hour;

    public int minute;
}
