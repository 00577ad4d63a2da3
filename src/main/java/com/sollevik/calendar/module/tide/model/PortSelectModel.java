/*
 * Row of a multi-type list: getItemType returns whatever type the last setter stored, and the row
 * carries either a port or a current-city string.
 */
package com.sollevik.calendar.module.tide.model;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class PortSelectModel implements MultiItemEntity {
    public int type;
    public PortItemModel portItemModel;
    public String currentCity;

    /**
     * Leaves currentCity as it was, and setCurrentData likewise leaves the port, so a reused
     * instance keeps the other payload.
     */
    public void setItemData(int type, PortItemModel portItemModel) {
        this.type = type;
        this.portItemModel = portItemModel;
    }

    public void setCurrentData(int type, String currentCity) {
        this.type = type;
        this.currentCity = currentCity;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
