package com.sollevik.calendar.module.weather.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * date_text: 日期
 * has_next: 是否有后一天数据
 * has_prev: 是否有前一天数据
 * initial_index: 默认数据索引
 * line_max_y_val: 最大值
 * line_max_y_text: 最大值后缀
 * line_min_y_val: 最小值
 * line_min_y_text: 最小值后缀
 */
@Keep
public class TideDaysInfo implements Serializable {

    /**
     * Flags and numbers here are all Strings, for example has_next, initial_index and
     * line_max_y_val. Callers must parse them, and Integer.parseInt throws NumberFormatException
     * on non-numeric text.
     */
    public String date_text;
    public String has_next;
    public String has_prev;
    public String initial_index;
    public String line_max_y_val;
    public String line_max_y_text;
    public String line_min_y_val;
    public String line_min_y_text;
    public String next_icon;
    /**
     * Defaults to 0 when unset, and is held apart from the next_icon name string.
     */
    public int next_icon_id;
    public String next_text;
    public String prev_icon;
    public int prev_icon_id;
    public String prev_text;
    public List<TideHoursInfo> xVals;

}
