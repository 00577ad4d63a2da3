/*
 * Holds update-check settings as public string fields; @Keep stops code shrinking from removing or
 * renaming the class.
 */
package com.sollevik.calendar.common.config.model;

import androidx.annotation.Keep;

@Keep
public class UpdateInfoModel {
    public String name;
    public String version;
    public String info;
    public String package_url;
    public String check_update;
    public String prompt_times;
    public String prompt_frequency;
    public String force_update;
}
