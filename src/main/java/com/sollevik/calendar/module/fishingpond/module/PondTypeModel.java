/*
 * Pond type entry whose isChecked flag records selection state and starts out false.
 */
package com.sollevik.calendar.module.fishingpond.module;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PondTypeModel implements Serializable {
    public String id;
    public String name;
    public String type;
    public boolean isChecked;//是否选择
}
