/*
 * Hot city entry: a code and a short name, both public strings.
 */
package com.sollevik.calendar.module.fishingpond.switchcity;

import androidx.annotation.Keep;

@Keep
public class HotCityConfigModel {

    public String code;
    public String short_name;
}
