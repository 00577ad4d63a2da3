/*
 * Media section of a pond detail: an optional video, an image list with its own count, and album
 * fields, with the album flag stored as a string rather than a boolean.
 */
package com.sollevik.calendar.module.fishingpond.detail.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PondDetailModelInfoModel {

    public PondDetailVideoModel video;
    public List<ImageInfoModel> images;
    public int images_num;
    public String is_possess_album; // 是否存在钓场相册 - 0为没有，1存在
    public String pondId; // 钓场id
    public int pond_album_num; // 钓场相册数量

}
