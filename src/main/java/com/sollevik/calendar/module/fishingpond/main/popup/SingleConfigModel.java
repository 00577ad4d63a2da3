/*
 * Serializable id, name and value triple used for config options such as sort entries and type
 * filter items; the two-argument constructor leaves value unset.
 */
package com.sollevik.calendar.module.fishingpond.main.popup;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SingleConfigModel implements Serializable {
    public String id;
    public String name;
    public String value;

    public SingleConfigModel() {
    }

    public SingleConfigModel(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
