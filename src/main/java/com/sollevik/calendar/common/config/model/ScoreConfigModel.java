/*
 * Describes one score band by name, colours, type and integer high and low bounds; @Keep preserves
 * its field names under shrinking.
 */
package com.sollevik.calendar.common.config.model;

import androidx.annotation.Keep;

@Keep
public class ScoreConfigModel {

    public String short_name;
    public String name;
    public String color;
    public int high;
    public int low;
    public String score_color;
    public String bg_color;
    public int type;
}
