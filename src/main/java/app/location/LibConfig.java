/*
 * Build constants for the library module: id, release build type, debug off.
 */
package app.location;

public final class LibConfig {
    public static final boolean isDebug = false;
    public static final String libraryId = "com.sollevik.calendar.lib";
    public static final String buildType = "release";
}
