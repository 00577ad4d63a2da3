/*
 * Groups weather settings: endpoint strings, api_model and ua_config values, and lists of moon
 * fishing, score band and AQI settings. @Keep preserves the field names.
 */
package com.sollevik.calendar.common.config.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class WeatherConfigInfo {
    public String hour_data_api;
    public String data_api;
    public String daily_data_api;
    /**
     * A Java identifier cannot begin with a digit, hence the leading underscore.
     */
    public String _40d_data_api;
    public String real_data_api;
    public String moon_data_api;
    public String api_model;
    public String ua_config;
    public List<MoonFishConfigModel> moon_fish_conf;//钓鱼
    public List<ScoreConfigModel> score_config;
    public List<AqiConfigModel> aqi_config;
}
