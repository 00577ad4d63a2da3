/*
 * Groups search options: a flat list of default sort entries plus sections, each holding its own
 * entry list via SectionConfigModel.
 */
package com.sollevik.calendar.module.fishingpond.module;

import androidx.annotation.Keep;

import com.sollevik.calendar.module.fishingpond.main.popup.SingleConfigModel;

import java.io.Serializable;
import java.util.List;

@Keep
public class PondSearchModel implements Serializable {

    /**
     * 默认排序列表
     */
    public List<SingleConfigModel> order_type;
    /**
     * 排序类型列表
     */
    public List<SectionConfigModel> filt_type;
}
