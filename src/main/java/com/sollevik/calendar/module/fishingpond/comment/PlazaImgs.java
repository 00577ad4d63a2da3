/*
 * Plain holder for one picture or video entry: pixel size, image urls in several sizes, a video
 * url, a mark, a video flag and a duration. All fields are public. video_url, is_video and
 * duration have no accessors, so code must read them directly. @Keep preserves the names through
 * shrinking.
 */
package com.sollevik.calendar.module.fishingpond.comment;

import androidx.annotation.Keep;

@Keep
public class PlazaImgs {
    /**
     * Width and height stay 0 when unset, so any aspect-ratio division must check for zero first.
     */
    public int height;        // 图片高度
    public int width;         // 图片宽度
    public String img_mark;
    public String small_url;  // 小图
    public String middle_url; // 中图
    public String big_url;    // 大图
    public String url;
    public String video_url;  // 视频地址
    /**
     * The video flag and the duration are strings, so callers compare or parse them rather than
     * using them as boolean or number.
     */
    public String is_video;
    public String duration;   // 视频的长度

    public String getBig_url() {
        return big_url;
    }

    public int getHeight() {
        return height;
    }

    public String getImg_mark() {
        return img_mark;
    }

    public String getMiddle_url() {
        return middle_url;
    }

    public String getSmall_url() {
        return small_url;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImg_mark(String img_mark) {
        this.img_mark = img_mark;
    }

    public void setMiddle_url(String middle_url) {
        this.middle_url = middle_url;
    }

    public void setSmall_url(String small_url) {
        this.small_url = small_url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
