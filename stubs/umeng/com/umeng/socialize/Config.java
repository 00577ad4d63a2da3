// Stand-in for Umeng share (com.umeng.umsdk:share-core): which WeChat mini-program build a
// mini-program share opens; no share reaches WeChat here, so the choice has no use.
package com.umeng.socialize;

public class Config {

    public static void setMini() {
    }

    public static void setMiniTest() {
    }

    public static void setMiniPreView() {
    }
}
