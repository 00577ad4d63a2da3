/*
 * Build constants for this library module: debug off, release build type, package name.
 */
package apk.channel;

public final class WalleConfig {
    public static final boolean isDebug = false;
    public static final String packageName = "com.meituan.android.walle";
    public static final String buildType = "release";
}
