// Stand-in for Umeng share (com.umeng.umsdk:share-core): the fields shared by all share media.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    protected String url;
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The thumbnail is dropped here, unlike the real SDK.
     */
    public void setThumb(UMImage thumb) {
    }
}
