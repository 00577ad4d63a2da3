// Stand-in for Umeng share (com.umeng.umsdk:share-core): share/authorization options.
package com.umeng.socialize;

public class UMShareConfig {

    /**
     * The flag is ignored here, unlike the real SDK.
     */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
