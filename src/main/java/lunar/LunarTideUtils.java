/*
 * Tide helpers keyed on Chinese lunar day names. Fixed lists of day names decide a tide type and a
 * status, and tideColor maps a type label to an ARGB colour. describeDate combines a Gregorian
 * date, the weekday, the lunar date, the type and the status into one line.
 */
package lunar;

import com.blankj.utilcode.util.TimeUtils;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;


public class LunarTideUtils {
    /**
     * The lists are fixed-size views over these arrays and are used only for contains lookups.
     * Some days appear in both the small-tide list and the dead list, so they get both labels.
     */
    public static String[] bigTideDayArray = {"初一", "初二", "初三", "十五", "十六", "十七"};
    public static List<String> bigTideDays = Arrays.asList(bigTideDayArray);
    public static String[] smallTideDayArray = {"初七", "初八", "初九", "廿二", "廿三", "廿四"};
    public static List<String> smallTideDays = Arrays.asList(smallTideDayArray);
    public static String[] deadTideDayArray = {"初八", "初九", "初十", "十一", "十二", "十三", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八"};
    public static List<String> deadTideDays = Arrays.asList(deadTideDayArray);

    /**
     * Matches only the two exact type labels; any other string, including null, gets the third
     * value.
     */
    public static int tideColor(String type) {
        if (TextUtils.equals(type, "大潮")) {
            return 0xFFF97575;
        } else if (TextUtils.equals(type, "小潮")) {
            return 0xFF41C184;
        }
        return 0x76E42980;
    }

    /**
     * time is in seconds and is scaled to milliseconds. Year, month and day are formatted
     * separately and parsed back to build the lunar date through Solar.getLunar, and the lunar day
     * name then selects the type and status.
     */
    public static String describeDate(long time) {
        SimpleDateFormat dateFormatter = TimeUtils.getSafeDateFormat("yyyy年MM月dd日");
        SimpleDateFormat ymdFormatter = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
        SimpleDateFormat yearFormatter = TimeUtils.getSafeDateFormat("yyyy");
        SimpleDateFormat monthFormatter = TimeUtils.getSafeDateFormat("MM");
        SimpleDateFormat dayFormatter = TimeUtils.getSafeDateFormat("dd");
        String date = TimeUtils.millis2String(time * 1000, dateFormatter);
        String year = TimeUtils.millis2String(time * 1000, yearFormatter);
        String month = TimeUtils.millis2String(time * 1000, monthFormatter);
        String day = TimeUtils.millis2String(time * 1000, dayFormatter);
        String ymd = TimeUtils.millis2String(time * 1000, ymdFormatter);
        String week = TimeUtils.getChineseWeek(ymd, ymdFormatter);

        Lunar calendar = Solar.fromYmd(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day)).getLunar();
        String lunar = calendar.getMonthInChinese() + "月" + calendar.getDayInChinese();
        String lunarDay = calendar.getDayInChinese();

        return date + " " + week +
                " 农历 " + lunar +
                " " + tideType(lunarDay) +
                " （" + tideStatus(lunarDay) + "）";
    }

    /**
     * @param date 传入的农历字符串，例如初七
     * @return 根据农历，判断大中小潮
     */
    public static String tideType(String date) {
        if (bigTideDays.contains(date)) {
            return "大潮";
        }
        if (smallTideDays.contains(date)) {
            return "小潮";
        }
        return "中潮";
    }

    /**
     * Independent of tideType: any day outside the dead list gets the other label.
     */
    public static String tideStatus(String date) {
        if (deadTideDays.contains(date)) {
            return "死汛";
        }
        return "活讯";
    }

    public static String todayDate() {
        return TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy-MM-dd");
    }
}
