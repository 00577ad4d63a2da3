/*
 * Location section of a pond detail, holding a title, the pond's name, address and phone, and a
 * list of TargetModel entries.
 */
package com.sollevik.calendar.module.fishingpond.detail.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PondDetailLocModel {
    public String title;
    public List<TargetModel> sub_data;
    public String pond_name; // 钓场名字
    public String desc; // 钓场地址
    public String tel; // 钓场电话
}
