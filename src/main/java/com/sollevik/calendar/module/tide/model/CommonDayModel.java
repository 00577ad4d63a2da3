/*
 * Holds one day of chart data: a time value, an initial index, max and min y labels and values
 * kept as strings, and the day's list of CommonHourModel points. It has only plain getters and
 * setters, with no checks; getxVals returns the stored list itself, so changes made to that list
 * show in this object.
 */
package com.sollevik.calendar.module.tide.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CommonDayModel {
    private String initial_index;
    private String line_max_y_text;
    private String line_max_y_val;
    private String line_min_y_text;
    private String line_min_y_val;
    private long time;
    /**
     * Null until setxVals is called; nothing here creates an empty list.
     */
    private List<CommonHourModel> xVals;

    public String getInitial_index() {
        return initial_index;
    }

    public String getLine_max_y_text() {
        return line_max_y_text;
    }

    public String getLine_max_y_val() {
        return line_max_y_val;
    }

    public String getLine_min_y_text() {
        return line_min_y_text;
    }

    public String getLine_min_y_val() {
        return line_min_y_val;
    }

    public long getTime() {
        return time;
    }

    public List<CommonHourModel> getxVals() {
        return xVals;
    }

    public void setInitial_index(String initial_index) {
        this.initial_index = initial_index;
    }

    public void setLine_max_y_text(String line_max_y_text) {
        this.line_max_y_text = line_max_y_text;
    }

    public void setLine_max_y_val(String line_max_y_val) {
        this.line_max_y_val = line_max_y_val;
    }

    public void setLine_min_y_text(String line_min_y_text) {
        this.line_min_y_text = line_min_y_text;
    }

    public void setLine_min_y_val(String line_min_y_val) {
        this.line_min_y_val = line_min_y_val;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setxVals(List<CommonHourModel> xVals) {
        this.xVals = xVals;
    }
}
