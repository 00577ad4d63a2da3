/*
 * Pond record held as public fields with no logic; @Keep stops a code shrinker from removing or
 * renaming them.
 */
package com.sollevik.calendar.module.fishingpond.module;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class PondInfoModel implements Serializable {

    public String pond_id;
    public String name;
    public String address;
    public String status;
    public String total_comment;
    public String add_time;
    public String fishs;
    /**
     * Coordinates, like the other numeric-looking fields, are text, so callers must parse them and
     * cope with null.
     */
    public String latitude;
    public String longitude;
    public String thumb;
    public String status_prompt;
    public String distance;
    public String fav_time;
    public String price;
    public String user_pond_id;
    public String status_text;
    public String desc;
    //各类标签
    public List<String> verify;
    public List<String> pond_type;

}
