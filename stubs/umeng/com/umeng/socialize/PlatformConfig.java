// Stand-in for Umeng share (com.umeng.umsdk:share-core): WeChat's keys; no WeChat client can be
// reached here, so they have no use.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
