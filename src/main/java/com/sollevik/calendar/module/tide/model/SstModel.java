/*
 * List row that is either a header with a title and value or an item with two time/value pairs;
 * getItemType maps the header flag to 0 for headers and 1 for items.
 */
package com.sollevik.calendar.module.tide.model;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class SstModel implements MultiItemEntity {
    /**
     * Defaults to false, so an instance that no setter has touched reports type 1.
     */
    private boolean isHeader;

    public String title;
    public String value;

    public String sshTime1;
    public String sshTime2;

    public String sshValue1;
    public String sshValue2;

    public void setTitle(boolean isHeader, String title, String value) {
        this.isHeader = isHeader;
        this.title = title;
        this.value = value;
    }

    /**
     * Leaves title and value untouched, and setTitle likewise leaves the two time/value pairs
     * untouched.
     */
    public void setItemData(boolean isHeader, String sshTime1, String sshValue1, String sshTime2, String sshValue2) {
        this.isHeader = isHeader;
        this.sshTime1 = sshTime1;
        this.sshValue1 = sshValue1;
        this.sshTime2 = sshTime2;
        this.sshValue2 = sshValue2;
    }

    @Override
    public int getItemType() {
        if (isHeader) {
            return 0;
        } else {
            return 1;
        }
    }
}
