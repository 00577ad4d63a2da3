/*
 * Serializable, @Keep-annotated record of a fishing shop's basic details, kept as plain public
 * fields that are filled and read by name.
 */
package com.sollevik.calendar.module.fishingpond.detail.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class FishingShopBaseInfoModel implements Serializable {
    public String shop_id;
    public String name;
    /**
     * Coordinates are held as strings, so callers must parse them before using them as numbers.
     */
    public String longitude;
    public String latitude;
    public String address;
    public String telephone;
    public String desc;
    public String thumb;
    public String distance_text;
    public int total_imgs;
    public String phone_verify_text; // 号码验证说明
}
