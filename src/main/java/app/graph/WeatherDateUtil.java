/*
 * Date helpers for weather lists. getTodayMillis gives local midnight, and isBeforeToday compares
 * a parsed timestamp against it. fillDateLabels turns a daily skycon series into "MM/dd" strings
 * and day names, and stores them in HourIndexModel's static fields only when the page is "home".
 */
package app.graph;

import com.blankj.utilcode.util.TimeUtils;

import android.text.TextUtils;

import com.sollevik.calendar.module.weather.model.DailyDataModel;
import com.sollevik.calendar.module.weather.model.HourDataModel;
import com.sollevik.calendar.module.weather.model.HourIndexModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 轻量日期辅助方法。
 */
public class WeatherDateUtil {
    /**
     * Clears the hour, minute, second and millisecond of the current time, giving today's
     * 00:00:00.000 in the default time zone.
     */
    public static long getTodayMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 判断给定时间是否早于今天零点
     */
    public static boolean isBeforeToday(String date, DateFormat df) {
        long todayMills = getTodayMillis();
        // The time span is 0 units of 60000 ms, so the parsed time itself is compared against
        // midnight.
        return TimeUtils.getMillis(date, df, 0, 1000 * 60) < todayMills;
    }

    /**
     * 根据逐日天气填充日期相关标签
     */
    public static void fillDateLabels(HourDataModel hourDataModel, DailyDataModel dailyDataModel, String page) throws ParseException {
        SimpleDateFormat simpleDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm");
        TimeUtils.getSafeDateFormat("dd日HH点");
        TimeUtils.getSafeDateFormat("HH:mm");
        SimpleDateFormat monthDayFormat = TimeUtils.getSafeDateFormat("MM/dd");
        // Today's "MM/dd" string, compared with each day's formatted date to find today's
        // position.
        String currentSystemTime = TimeUtils.getNowString(monthDayFormat);

        if (dailyDataModel == null || dailyDataModel.getSkycon() == null) {
            return;
        }
        List<DailyDataModel.SkyconBean> dailyData = dailyDataModel.getSkycon();
        if (dailyData.isEmpty()) {
            return;
        }
        ArrayList<String> weekList = new ArrayList<>();
        int todayPos = 0;
        // Slots in list line up with dailyData. An entry that is null or has no date leaves a null
        // slot and adds no week label, so after such an entry weekList is shorter than list and
        // its labels are shifted by one.
        String[] list = new String[dailyData.size()];
        for (int i = 0; i < dailyData.size(); i++) {
            DailyDataModel.SkyconBean dailyItem = dailyData.get(i);
            if (dailyItem == null || TextUtils.isEmpty(dailyItem.getDate())) {
                continue;
            }
            String date = dailyItem.getDate();
            // A date that does not match "yyyy-MM-dd'T'HH:mm" throws ParseException, which leaves
            // the method and skips the stores below.
            list[i] = monthDayFormat.format(simpleDateFormat.parse(date));
            if (TextUtils.equals(currentSystemTime, list[i])) {
                weekList.add("今天");
                todayPos = i;
            } else {
                // The first ten characters, "yyyy-MM-dd", are enough to get the Chinese weekday
                // name.
                weekList.add(TimeUtils.getChineseWeek(date.substring(0, 10), TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
            }
        }
        // The first label becomes "昨天" only when today is the second entry. For example, with
        // dates 05/01, 05/02, 05/03 and today 05/02, the labels become 昨天, 今天, and then a weekday.
        // todayPos stays 0 when today is the first entry or is not found.
        if (todayPos == 1 && weekList.size() > 1) {
            weekList.set(0, "昨天");
        }
        // For any other page value the labels are computed but not stored.
        if (TextUtils.equals("home", page)) {
            HourIndexModel.hourDateList = list;
            HourIndexModel.weekList = weekList;
        }
    }
}
