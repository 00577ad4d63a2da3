/*
 * A plain holder with public fields: per-hour wind values, plus run indices and drawing positions
 * shared by the hours of one level run.
 */
package weather.dto;

import android.graphics.RectF;

/**
 * The wind of one hour in the hourly chart, and the run of hours with the same wind level that the
 * chart draws as one capsule (its bounds and text position are cached here).
 */
public class LevelSegmentKey {
    public float speed;
    public float direction;
    public String name;
    public float level;
    public String windLevelText;
    public float windAngle;
    public int startLevelIndex;
    public int endLevelIndex;
    public RectF backgroundRect;
    public float textY;
    public float iconRight;
}
