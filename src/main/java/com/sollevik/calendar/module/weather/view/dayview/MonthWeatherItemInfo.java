/*
 * Carries one day of the month view as strings from the data source; MonthWeatherWave reads only
 * max_line_val and min_line_val, parsed as integers, and the two line texts.
 */
package com.sollevik.calendar.module.weather.view.dayview;

import java.io.Serializable;

public class MonthWeatherItemInfo implements Serializable {

    public  String color;
    public  String date;
    public  String date_name;
    public  String score_text;
    public  String score_text_start_color;
    public  String score_text_end_color;

    public int  score_type;
    public  String day_show_icon;
    public  String day_show_name;
    /**
     * Must hold a plain integer string when bound to MonthWeatherWave, which parses it to place
     * the day's high point; min_line_val has the same rule for the low point.
     */
    public  String max_line_val;
    public  String max_line_text;
    public  String min_line_val;
    public  String min_line_text;
    public  String night_show_icon;
    public  String night_show_name;
    public  String wind_name;
    public  String wind_text;
    public  String target;
    public  String target_val;

    /**
     * Joins fields as tab-terminated key:value pairs, so a null field prints as "null";
     * score_text_start_color and score_text_end_color are left out.
     */
    @Override
    public String toString() {
        String strColor = "color:"+color+"\t";
        String strDate = "date:"+date+"\t";
        String strDateName = "date_name:"+date_name+"\t";
        String strScoreText = "score_text:"+score_text+"\t";
        String strScoreType = "score_type:"+score_type+"\t";
        String strDSI = "day_show_icon:"+day_show_icon+"\t";
        String strDSN = "day_show_name:"+day_show_name+"\t";
        String strMax = "max_line_val:"+max_line_val+"\t";
        String strMaxText = "max_line_text:"+max_line_text+"\t";
        String strMin = "min_line_val:"+min_line_val+"\t";
        String strMinText = "min_line_text:"+min_line_text+"\t";
        String strNSI = "night_show_icon:"+night_show_icon+"\t";
        String strNSN = "night_show_name:"+night_show_name+"\t";
        String strWindName = "wind_name:"+wind_name+"\t";
        String strWindText = "wind_text:"+wind_text+"\t";
        String strTarget = "target:"+target+"\t";
        String strTargetVal = "target_val:"+target_val+"\t";

        return strColor+strDate+strDateName+strScoreText+strScoreType+strDSI+strDSN+strMax+
                strMaxText+strMin+strMinText+strNSI+strNSN+strWindName+strWindText+strTarget+
                strTargetVal;
    }
}
