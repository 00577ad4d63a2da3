/*
 * Serializable description of one media item, image or video, with several URL sizes; width,
 * height, is_video and duration stay strings and must be parsed before numeric use.
 */
package com.sollevik.calendar.module.fishingpond.detail.model;

import java.io.Serializable;

public class ImageInfoModel implements Serializable {
    public String img_id;
    public String url;
    public String url_big;
    public String url_small;
    public String width;
    public String height;
    public String is_video; // 是否是视屏：0图片 1视屏
    public String duration; // 视屏时长
}
