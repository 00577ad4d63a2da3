/*
 * Builds data a page can use directly from the hourly and daily weather models.
 * buildWeatherViewData walks the hourly series by position, pairing the temperature, AQI, wind,
 * skycon and pressure entries at the same index, and attaches that day's astro entry by date. It
 * then drops hours before local midnight with filterExpiredHours and builds the daily summary with
 * buildMonthWeatherInfo. The summary gives each day a date label, a fishing score band from
 * FishingWeatherUtil, icon and text, temperature extremes and wind, and it records the overall
 * highest and lowest temperatures to bound the chart's y axis. Each list read by position must be
 * at least as long as the list that drives its loop.
 */
package app.graph;

import com.blankj.utilcode.util.TimeUtils;

import com.sollevik.calendar.common.config.model.ScoreConfigModel;
import com.sollevik.calendar.module.weather.model.DailyDataModel;
import com.sollevik.calendar.module.weather.model.HourDataModel;
import com.sollevik.calendar.module.weather.model.HourlyDataItem;
import com.sollevik.calendar.module.weather.model.WeatherViewData;
import com.sollevik.calendar.module.weather.model.WindModel;
import com.sollevik.calendar.module.weather.view.dayview.MonthWeatherInfo;
import com.sollevik.calendar.module.weather.view.dayview.MonthWeatherItemInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import weather.dto.HourRange;
import weather.dto.LevelSegmentKey;

/**
 * 天气视图层的聚合构建器。
 * <p>
 * 把天气模型组合成页面可直接消费的聚合数据。
 */
public class WeatherViewBuilder {
    /**
     * The temperature, wind and pressure lists are read at each skycon position, so each must be
     * at least as long as the skycon list. An empty skycon list makes Collections.max throw
     * NoSuchElementException.
     */
    public static MonthWeatherInfo buildMonthWeatherInfo(DailyDataModel daysWeatherModels) throws ParseException {
        MonthWeatherInfo monthWeatherInfo = new MonthWeatherInfo();

        List<MonthWeatherItemInfo> xVals = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm");

        SimpleDateFormat monthDayFormat = TimeUtils.getSafeDateFormat("MM/dd");
        String currentSystemTime = TimeUtils.getNowString(monthDayFormat);

        int skyconSize = daysWeatherModels.getSkycon().size();
        for (int i = 0; i < skyconSize; i++) {
            MonthWeatherItemInfo itemInfo = new MonthWeatherItemInfo();
            String date = daysWeatherModels.getSkycon().get(i).getDate();
            itemInfo.date = monthDayFormat.format(simpleDateFormat.parse(date));
            if (itemInfo.date.equals(currentSystemTime)) {
                itemInfo.date_name = "今天";
                // Items are appended in order, so the previous day is already in xVals and can be
                // renamed "昨天".
                if (i > 0) {
                    xVals.get(i - 1).date_name = "昨天";
                }
            } else {
                // Days other than today get their Chinese weekday name from the full parsed date.
                itemInfo.date_name = TimeUtils.getChineseWeek(simpleDateFormat.parse(date));
            }
            // Only the score band's config is kept from the fishing result. It is computed from
            // the day's highest temperature, skycon, average wind speed cut to an int, wind
            // direction and highest pressure.
            ScoreConfigModel scoreConfig = FishingWeatherUtil.calculateFishingScore((int) daysWeatherModels.getTemperature().get(i).getMax(),
                    daysWeatherModels.getSkycon().get(i).getValue(),
                    (int) daysWeatherModels.getWind().get(i).getAvg().getSpeed(),
                    daysWeatherModels.getWind().get(i).getAvg().getDirection(),
                    (int) daysWeatherModels.getPressure().get(i).getMax()).scoreConfig;
            itemInfo.score_text = scoreConfig.short_name;
            itemInfo.score_text_start_color = scoreConfig.color;
            itemInfo.score_text_end_color = scoreConfig.bg_color;
            itemInfo.day_show_icon = daysWeatherModels.getSkycon().get(i).getValue();
            // Daily data has one skycon per day, so the night icon and night text copy the day
            // values.
            itemInfo.night_show_icon = itemInfo.day_show_icon;

            itemInfo.day_show_name = WeatherTextUtil.getSkyconText(itemInfo.day_show_icon);
            itemInfo.night_show_name = itemInfo.day_show_name;
            // The int cast drops the fraction toward zero: 27.8 becomes "27" and -3.6 becomes
            // "-3". These strings are parsed back by the comparators below.
            itemInfo.max_line_val = String.valueOf((int) daysWeatherModels.getTemperature().get(i).getMax());
            itemInfo.max_line_text = itemInfo.max_line_val + "°";
            itemInfo.min_line_val = String.valueOf((int) daysWeatherModels.getTemperature().get(i).getMin());
            itemInfo.min_line_text = itemInfo.min_line_val + "°";

            WindModel windModel = FishingWeatherUtil.buildWindModel(daysWeatherModels.getWind().get(i).getAvg().getDirection(),
                    (int) daysWeatherModels.getWind().get(i).getAvg().getSpeed());
            itemInfo.wind_name = windModel.getWindDirection();
            // FishingWeatherUtil gives the wind grade without a unit, so "级" is added here.
            itemInfo.wind_text = windModel.getWindGrade() + "级";
            xVals.add(itemInfo);
        }
        monthWeatherInfo.xVals = xVals;
        // The highest daily high and the lowest daily low become the y-axis bounds of the chart,
        // compared as parsed ints rather than as strings.
        MonthWeatherItemInfo maxInfo = Collections.max(xVals, new Comparator<MonthWeatherItemInfo>() {
            @Override
            public int compare(MonthWeatherItemInfo o1, MonthWeatherItemInfo o2) {
                return Integer.parseInt(o1.max_line_val) - Integer.parseInt(o2.max_line_val);
            }
        });
        monthWeatherInfo.line_max_y_val = maxInfo.max_line_val;
        monthWeatherInfo.line_max_y_text = maxInfo.max_line_val + "°";

        MonthWeatherItemInfo minInfo = Collections.min(xVals, new Comparator<MonthWeatherItemInfo>() {
            @Override
            public int compare(MonthWeatherItemInfo o1, MonthWeatherItemInfo o2) {
                return Integer.parseInt(o1.min_line_val) - Integer.parseInt(o2.min_line_val);
            }
        });

        monthWeatherInfo.line_min_y_val = minInfo.min_line_val;
        monthWeatherInfo.line_min_y_text = minInfo.min_line_val + "°";
        return monthWeatherInfo;
    }

    /**
     * Only a six-character string such as "05月07日" is reformatted, and leading zeros are dropped,
     * giving "5月7日". Strings of any other length are returned unchanged.
     */
    public static String formatMonthDay(String time) {
        if (time.length() != 6) {
            return time;
        }
        int month = Integer.parseInt(time.substring(0, 2));
        int day = Integer.parseInt(time.substring(3, 5));
        return month + "月" + day + "日";
    }

    /**
     * Returns a new list in the same order, keeping hours at or after local midnight today, so
     * earlier hours of today stay in.
     */
    public static List<HourlyDataItem> filterExpiredHours(List<HourlyDataItem> hourItems) {
        List<HourlyDataItem> result = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm");
        for (HourlyDataItem hourItem : hourItems) {
            if (!isBeforeToday(hourItem.timeText, simpleDateFormat)) {
                result.add(hourItem);
            }
        }
        return result;
    }

    /**
     * Same computation as WeatherDateUtil.getTodayMillis: today's local midnight in the default
     * time zone.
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
     * The time span is 0 minutes, so the parsed time itself is compared with midnight.
     */
    public static boolean isBeforeToday(String date, DateFormat df) {
        long todayMills = getTodayMillis();
        return TimeUtils.getMillis(date, df, 0, 1000 * 60) < todayMills;
    }

    public static WeatherViewData buildWeatherViewData(HourDataModel hourlyModel, DailyDataModel weeklyModel) throws ParseException {
        SimpleDateFormat simpleDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm");
        SimpleDateFormat hourFormat = TimeUtils.getSafeDateFormat("dd日HH点");
        SimpleDateFormat hourMinuteFormat = TimeUtils.getSafeDateFormat("HH:mm");
        SimpleDateFormat dayFormat = TimeUtils.getSafeDateFormat("MM月dd日");
        String currentSystemTime = TimeUtils.getNowString(dayFormat);
        // Astro entries are keyed by "MM月dd日", the same form as each hour's date below. If two
        // entries fall on one day, the later one wins.
        Map<String, DailyDataModel.AstroBean> dayAstroMap = new HashMap<>();
        for (DailyDataModel.AstroBean astroBean : weeklyModel.getAstro()) {
            dayAstroMap.put(dayFormat.format(simpleDateFormat.parse(astroBean.getDate())), astroBean);
        }
        List<HourlyDataItem> hourlyDataItems = new ArrayList<>();
        // The temperature list drives this loop, and the AQI, wind, skycon and pressure lists are
        // read at the same index, so each must be at least as long.
        for (int i = 0; i < hourlyModel.temperature.size(); i++) {
            HourlyDataItem hourlyDataItem = new HourlyDataItem();
            HourDataModel.TemperatureBean item = hourlyModel.temperature.get(i);
            hourlyDataItem.timeText = item.getDatetime();
            hourlyDataItem.hourText = hourFormat.format(simpleDateFormat.parse(hourlyDataItem.timeText));
            hourlyDataItem.timeLabel = hourMinuteFormat.format(simpleDateFormat.parse(hourlyDataItem.timeText));
            String date = dayFormat.format(simpleDateFormat.parse(hourlyDataItem.timeText));
            // Hours at midnight get "今天" or a date such as "6月3日" instead of "00:00", which marks
            // day boundaries on the hourly timeline.
            if ("00:00".equals(hourlyDataItem.timeLabel)) {
                if (currentSystemTime.equals(date)) {
                    hourlyDataItem.timeLabel = "今天";
                } else {
                    hourlyDataItem.timeLabel = formatMonthDay(date);
                }
            }
            // Null when no daily astro entry has this day's date.
            hourlyDataItem.astro = dayAstroMap.get(date);
            hourlyDataItem.temperature = (int) item.getValue();
            hourlyDataItem.aqi = (int) hourlyModel.getAir_quality().getAqi().get(i).getValue().getChn();
            LevelSegmentKey wind = new LevelSegmentKey();
            HourDataModel.WindBean windBean = hourlyModel.getWind().get(i);
            wind.speed = windBean.getSpeed();
            wind.direction = windBean.getDirection();
            wind.windLevelText = WeatherTextUtil.getWindGradeText(wind.speed);
            wind.name = wind.windLevelText;
            // The numeric level comes from the grade text with "级" removed: "3级" gives 3.0.
            wind.level = Float.parseFloat(wind.windLevelText.replace("级", ""));
            wind.windAngle = WeatherTextUtil.getWindDirectionDegrees(windBean.getDirection());
            hourlyDataItem.wind = wind;
            HourRange hourRange = new HourRange();
            hourRange.type = hourlyModel.getSkycon().get(i).getValue();
            hourlyDataItem.skyconRange = hourRange;
            hourlyDataItem.pressure = hourlyModel.getPressure().get(i).getValue();
            hourlyDataItems.add(hourlyDataItem);
        }
        WeatherViewData viewData = new WeatherViewData();
        // Filtering happens after every item is built, so the indices above still match the source
        // lists.
        viewData.hourlyDataList = filterExpiredHours(hourlyDataItems);
        viewData.daysWeatherInfo = buildMonthWeatherInfo(weeklyModel);

        return viewData;
    }
}
