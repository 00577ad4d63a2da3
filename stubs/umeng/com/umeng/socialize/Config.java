// Stand-in for Umeng share (com.umeng.umsdk:share-core): which WeChat mini-program build a
// mini-program share opens.
package com.umeng.socialize;

public class Config {

    private static final int MINI_RELEASE = 0;
    private static final int MINI_TEST = 1;
    private static final int MINI_PREVIEW = 2;

    private static int miniType = MINI_RELEASE;

    public static void setMini() {
        miniType = MINI_RELEASE;
    }

    public static void setMiniTest() {
        miniType = MINI_TEST;
    }

    public static void setMiniPreView() {
        miniType = MINI_PREVIEW;
    }
}
