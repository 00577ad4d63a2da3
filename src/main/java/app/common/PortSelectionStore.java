/*
 * Static fields shared across screens, read and written directly with no change notification. The
 * hour labels are filled once, when the class loads.
 */
package app.common;

import java.util.ArrayList;
import java.util.List;

/**
 * The tide screen's shared choice: the city shown, the dates the active tab has data for, and the
 * chosen date (yyyyMMdd), read by the port picker and the date dialog; and the hours' labels.
 */
public class PortSelectionStore {
    public static String selectedCityName = "";
    public static List<Integer> dates = new ArrayList<>();
    public static Integer selectedDate = 0;
    /** The hourly index screen's 24 tab labels, one per hour of the day. */
    public static final List<String> hourLabels = new ArrayList<>();

    static {
        // Hour 7 gives "07:00"; Locale.US keeps the digits ASCII.
        for (int hour = 0; hour < 24; hour++) hourLabels.add(String.format(java.util.Locale.US, "%02d:00", hour));
    }
}
