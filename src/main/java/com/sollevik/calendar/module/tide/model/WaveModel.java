/*
 * Wave table row: a header flag that getItemType turns into 0 for headers and 1 for items, plus
 * time, value, direction and period strings.
 */
package com.sollevik.calendar.module.tide.model;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class WaveModel implements MultiItemEntity {
    /**
     * Public, so it can be set directly as well as through either setter.
     */
    public boolean isHeader;

    public String line_show_time;

    public String line_show_val;

    public String wave_direction;

    public String wave_period;

    public void setItemData(boolean isHeader,
                            String line_show_time,
                            String line_show_val,
                            String wave_direction,
                            String wave_period) {

        this.isHeader = isHeader;

        this.line_show_time = line_show_time;

        this.line_show_val = line_show_val;

        this.wave_direction = wave_direction;

        this.wave_period = wave_period;
    }

    @Override
    public int getItemType() {
        if (isHeader) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Sets only the flag; the four strings keep whatever they held, so a header made from a reused
     * row still carries them.
     */
    public void setTitle(boolean isHeader) {
        this.isHeader = isHeader;
    }
}
