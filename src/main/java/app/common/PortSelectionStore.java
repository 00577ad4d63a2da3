package app.common;

import java.util.ArrayList;
import java.util.List;

/**
 * The tide screen's shared choice: the city shown, the dates the active tab has data for, and the
 * chosen date (yyyyMMdd), read by the port picker and the date dialog.
 */
public class PortSelectionStore {
    public static String selectedCityName = "";
    public static List<Integer> dates = new ArrayList<>();
    public static Integer selectedDate = 0;
}
