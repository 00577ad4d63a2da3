/*
 * Gives feature switches two integer states, on as 1 and off as 0.
 */
package app.buildinfo;

/**
 * 功能开关常量映射。
 */
public class ToggleFlags {

    public static final int STATE_ON = 1;

    public static final int STATE_OFF = 0;
}
