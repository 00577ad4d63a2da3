/*
 * A plain holder in which every hour of a run carries the same start and end index.
 */
package weather.dto;

import android.graphics.Path;

/**
 * A run of consecutive hours with the same skycon in the hourly chart: the skycon of one hour and
 * the first and last index of the run it belongs to, and the run's cached area path.
 */
public class HourRange {
    public String type;
    public int startTypeIndex;
    public int endTypeIndex;
    public Path clipPath;
}
