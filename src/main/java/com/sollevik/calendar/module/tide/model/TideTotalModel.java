/*
 * Same shape as the sst and wave containers: a CommonDayModel day list and has_date integers, both
 * null until set; this one is declared Serializable.
 */
package com.sollevik.calendar.module.tide.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class TideTotalModel implements Serializable {
    private List<CommonDayModel> data;
    private List<Integer> has_date;

    public List<CommonDayModel> getData() {
        return data;
    }

    public List<Integer> getHas_date() {
        return has_date;
    }

    public void setData(List<CommonDayModel> data) {
        this.data = data;
    }

    public void setHas_date(List<Integer> has_date) {
        this.has_date = has_date;
    }
}
