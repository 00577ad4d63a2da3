/*
 * Holds the app's initialization settings as public fields, one per configuration section, each
 * typed by its own model class or list of models. @Keep stops code shrinking from removing or
 * renaming the class and its members, so the field names stay exactly as written.
 */
package com.sollevik.calendar.common.config.model;

import androidx.annotation.Keep;

import com.sollevik.calendar.module.fishingpond.module.PondSearchModel;
import com.sollevik.calendar.module.fishingpond.switchcity.HotCityConfigModel;

import java.util.List;

@Keep
public class InitInfoModel {
    public WeatherConfigInfo weather;
    public List<FestivalMappingModel> festivals;
    public List<JiriFilterModel> jiri_filter;
    /**
     * jieqi_scheme uses the same element type as jiri_filter.
     */
    public List<JiriFilterModel> jieqi_scheme;
    public ShareConfigModel share_info;
    public String holi_day;
    public RefreshTimeConfigModel refresh_time;
    public List<CompassDescConfigItem> compass;
    public CommonConf common_conf;
    public String review_pass;
    public CalendarRangeConfigModel calendar_range;
    public AdConfModel ad_conf;
    public TodoConfigModel todo_conf;
    public List<ExtraFestivalsModel> extra_festivals;
    public List<HotCityConfigModel> hot_citys;
    public PondSearchModel pond_search;
}
