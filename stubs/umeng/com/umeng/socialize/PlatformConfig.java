// Stand-in for Umeng share (com.umeng.umsdk:share-core): WeChat keys are kept, though no WeChat
// client can be reached here.
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinAppId;
    private static String weixinAppSecret;
    private static String wxFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}
