/*
 * Holds one day's integer high and low temperatures with their label strings, plus pixel positions
 * filled in later by MonthWeatherWave.computeItemPos; until then xPos, yMinPos and yMaxPos are 0.
 */
package com.sollevik.calendar.module.weather.view.dayview;

import java.io.Serializable;

public class MonthWeatherWaveInfo implements Serializable {
    public int maxTemperature;
    public int minTemperature;
    public String maxStr;
    public String minStr;
    public int xPos;    //指data中每一条温度数据的x坐标
    public int yMinPos; //指data中每一条温度的y坐标
    public int yMaxPos; //指data中每一条温度的y坐标
    public int yMinTextPos;    //指data中在画气温折线的时候，每一个点文字显示位置的y坐标
    public int yMaxTextPos;

    public MonthWeatherWaveInfo(int max, int min, String maxstr, String minstr) {
        maxTemperature = max;
        minTemperature = min;
        maxStr = maxstr;
        minStr = minstr;
    }

    /**
     * Builds tab-terminated key:value pairs; the integer temperatures are printed under the keys
     * max_line_text and min_line_text.
     */
    @Override
    public String toString() {
        String strMax = "max_line_text:" + maxTemperature + "\t";
        String strMin = "min_line_text:" + minTemperature + "\t";
        String strMaxStr = "maxStr:" + maxStr + "\t";
        String strMinStr = "minStr:" + minStr + "\t";
        String strxPos = "xPos:" + xPos + "\t";
        String stryMin = "yMinPos:" + yMinPos + "\t";
        String stryMax = "yMaxPos:" + yMaxPos + "\t";
        String stryMinText = "yMinTextPos:" + yMinTextPos + "\t";
        String stryMaxText = "yMaxTextPos:" + yMaxTextPos + "\t";

        return strMax + strMin + strMaxStr + strMinStr + strxPos + stryMin + stryMax + stryMinText + stryMaxText;
    }
}
