// Stand-in for Umeng share (com.umeng.umsdk:share-core): no share platform client can be reached
// on this host, so share() reports an error through the listener, as the real SDK does when the
// client is missing, and logs it under the tag UMShare.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    /**
     * Media passed here is dropped; the real ShareAction keeps it for share().
     */
    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        return this;
    }

    public ShareAction withMedias(UMImage... images) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        IllegalStateException error = new IllegalStateException(platform + " client is not installed");
        Log.w("UMShare", error.getMessage());
        if (listener != null) {
            listener.onError(platform, error);
        }
    }
}
