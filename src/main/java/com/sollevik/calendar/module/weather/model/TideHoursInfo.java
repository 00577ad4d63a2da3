/*
 * Describes one point of the tide line. Display strings (local time, color, alpha, value texts,
 * icon names and line styles) sit alongside numeric forms such as drawing_val and the icon
 * resource ids. The helper fields x and y hold the point's coordinates. Being Serializable lets it
 * sit inside the xVals list of a Serializable TideDaysInfo.
 */
package com.sollevik.calendar.module.weather.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * text: 当地时间
 * color: 折线颜色
 * alpha: 折线透明度
 * distance: 两个点之间的距离
 * line_drawing_val: 折线点val值
 * line_show_text: 折线点val值后面的单位后缀
 * line_glide_text: 滑动时展示的val值
 * line_show_icon: 折线点上方icon(icon资源名)
 * line_glide_icon: 滑动时折线点上方的icon(icon资源名)
 * line_show_style: 不滑动时的线风格
 * line_glide_style: 滑动时的线风格
 */
@Keep
public class TideHoursInfo implements Serializable {
    public String text;
    public String color;
    public String alpha;
    public float distance;
    public int drawing_val;
    public String line_drawing_val;
    public String line_show_text;
    public String line_glide_text;
    public String line_show_icon;
    public String line_glide_icon;
    public int line_show_icon_id;
    public int line_glide_icon_id;
    public String line_show_style;
    public String line_glide_style;

    //---------辅助参数
    public float x;  //x坐标
    public float y;  //y坐标


    /**
     * Joins the string fields as name:value pairs, each followed by a tab. distance, drawing_val,
     * both icon ids, x and y are left out of the output.
     */
    @Override
    public String toString() {
        String str = "text:" + text + "\t";
        str += "color:" + color + "\t";
        str += "alpha:" + alpha + "\t";
        str += "line_drawing_val:" + line_drawing_val + "\t";
        str += "line_show_text:" + line_show_text + "\t";
        str += "line_glide_text:" + line_glide_text + "\t";
        str += "line_show_icon:" + line_show_icon + "\t";
        str += "line_glide_icon:" + line_glide_icon + "\t";
        str += "line_show_style:" + line_show_style + "\t";
        str += "line_glide_style:" + line_glide_style + "\t";

        return str;
    }
}
