/*
 * Compile-time build constants for the application: id, flavor, version and channel values.
 */
package app.buildinfo;

/**
 * 构建配置常量
 * - fullVersionName 格式为 ${versionName}_${构建号}
 */
public final class AppConfig {
    public static final boolean isDebug = false;
    public static final String applicationId = "com.sollevik.calendar";
    public static final String buildType = "release";
    public static final String flavor = "store";
    public static final int versionCode = 1019;
    public static final String versionName = "1.5.20";
    public static final boolean isProduction = true;
    /**
     * Fixed at build time, whereas ChannelUtils reads a channel from the APK file at runtime.
     */
    public static final String channel = "store";
    public static final String buildPayload = "tVcC0zmxHEd580UH0RBGP13v1DnIanO5TJ8DNiJeyUgO3IerD0dbvLbzMKyfjhHKMCnc6WjyTG0PIr31DHKFIyh6AzmLrc5O8Cxy5Cc4KzN53cnFq2M4AZx2XpWezSqtXfitzRZFm413Fa0+T211RPnIUCZcAdL/uII8rECzOnbUpT9qU5BRR96wF5LqDfCQEAK84RzoeWYiKuBSZrN7CtDYL81klGvcDl0R0t0WNbbgEOuknOPbanjycqOuCTCtH05LmahxcXi4UEMz5bB96KJJuexJWhaMO/eFNTvSa6CNm5tVQs/vCg==";
    /**
     * Follows the versionName_build-number form from the class comment, here with build number 0.
     */
    public static final String fullVersionName = "1.5.20_0";
    public static final String trafficSource = "douyin";
}
