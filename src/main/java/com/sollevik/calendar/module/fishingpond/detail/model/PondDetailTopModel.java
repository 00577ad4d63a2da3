/*
 * Header data for a pond detail page: location, TargetModel entries, a favorite flag held as an
 * int (unlike ActionStatusModel's string), and weather config plus text fields.
 */
package com.sollevik.calendar.module.fishingpond.detail.model;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class PondDetailTopModel {
    public String location;
    public ArrayList<TargetModel> sub_data;
    public int favorite; // 是否收藏（0:否；1：是）默认为 0
    public TargetModel targetModel;
    public PondDetailModel.WeatherConfBean weatherConfBean;
    public String weather;
    public String temp;
    public String weatherDes;
}
