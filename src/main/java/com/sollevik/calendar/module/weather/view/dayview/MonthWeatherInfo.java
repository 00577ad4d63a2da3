/*
 * Holds a month's chart input: one entry per day in xVals, plus the y-axis bounds that
 * MonthWeatherWave parses as integers to set its vertical scale.
 */
package com.sollevik.calendar.module.weather.view.dayview;

import java.io.Serializable;
import java.util.List;

public class MonthWeatherInfo implements Serializable {
    /**
     * List order becomes left-to-right chart order; a null or empty list gives a chart with no
     * points.
     */
    public List<MonthWeatherItemInfo> xVals;
    public int initial_index;
    public String line_max_y_val;
    public String line_min_y_val;
    public String line_max_y_text;
    public String line_min_y_text;
    public String title;

}
