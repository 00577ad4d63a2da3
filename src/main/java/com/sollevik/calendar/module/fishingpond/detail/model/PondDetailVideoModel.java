/*
 * Video info whose dimensions are kept as strings, along with the video URL and an image URL.
 */
package com.sollevik.calendar.module.fishingpond.detail.model;

import androidx.annotation.Keep;

@Keep
public class PondDetailVideoModel {
    public String video_width;
    public String video_height;
    public String video_url;
    public String video_img;
}
