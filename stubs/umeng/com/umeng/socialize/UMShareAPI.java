// Stand-in for Umeng share (com.umeng.umsdk:share-core): no WeChat client can be reached on this
// host, so isInstall is false and an authorization request ends in onError, as the real SDK does
// when the client is missing.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    public static final int ACTION_GET_INFO = 2;

    private static UMShareAPI instance;

    /** Starts the share SDK with the app key; the stand-in has nothing to set up. */
    public static void init(Context context, String appKey) {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Always false here; the real SDK checks the device.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, ACTION_GET_INFO, new IllegalStateException(platform + " client is not installed"));
        }
    }

    /**
     * The listener is never called here, unlike the real SDK.
     */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }
}
