/*
 * Serializable album entry holding an image id and three url variants, reached only through its
 * getters and setters. @Keep keeps the class and member names through code shrinking.
 * AlbumPreviewPagerAdapter reads only getUrl, which may return null.
 */
package com.sollevik.calendar.module.fishingpond.comment;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class FishFarmAlbumModel implements Serializable {

    private String img_id;
    private String url;
    private String url_small;
    private String url_big;

    public String getImg_id() {
        return img_id;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_small() {
        return url_small;
    }

    public String getUrl_big() {
        return url_big;
    }

    public void setImg_id(String img_id) {
        this.img_id = img_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl_small(String url_small) {
        this.url_small = url_small;
    }

    public void setUrl_big(String url_big) {
        this.url_big = url_big;
    }
}
