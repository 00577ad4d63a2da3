/*
 * Tip block with a title, a description and a title color string.
 */
package com.sollevik.calendar.module.fishingpond.detail.model;

import androidx.annotation.Keep;

@Keep
public class PondDetailTipsModel {
    public String title;
    public String desc;
    public String title_color; // 十六进制
}
