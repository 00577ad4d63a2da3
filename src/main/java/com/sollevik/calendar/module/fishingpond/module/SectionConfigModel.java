/*
 * One filter section: a name, a type string and the selectable entries within it; PondSearchModel
 * holds a list of these.
 */
package com.sollevik.calendar.module.fishingpond.module;

import androidx.annotation.Keep;

import com.sollevik.calendar.module.fishingpond.main.popup.SingleConfigModel;

import java.io.Serializable;
import java.util.List;

@Keep
public class SectionConfigModel implements Serializable {

    public String name;
    public String type;
    public List<SingleConfigModel> value;
}
