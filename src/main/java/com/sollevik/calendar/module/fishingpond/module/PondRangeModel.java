/*
 * Holds one sort-range option as three strings, all set through the constructor; as public fields
 * they can still be changed afterwards.
 */
package com.sollevik.calendar.module.fishingpond.module;

import androidx.annotation.Keep;

@Keep
public class PondRangeModel {

    /**
     * 排序范围对象
     */
    public String range_type;
    public String text;
    public String range_value;

    public PondRangeModel(String range_type, String text, String range_value) {
        this.range_type = range_type;
        this.text = text;
        this.range_value = range_value;
    }
}
