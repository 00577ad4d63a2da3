/*
 * Turns four-character warning codes into display pieces: the first two digits give the hazard
 * type, 01 to 16, and the last two give the level, 01 to 04. getWarnIconRes maps the whole code to
 * a drawable, getWarnBackgroundColor maps the level to a hex background string, and
 * getWarningTitle joins a type title with the level text from getWarnLevelName. The class has no
 * fields, so the two instance methods behave the same on any instance.
 */
package app.graph;

import android.text.TextUtils;

import com.sollevik.calendar.R;

public class WarnDisplayUtil {

    /**
     * Matches the whole code exactly, with no trimming: 16 type prefixes, each with four levels,
     * give 64 icons, and anything else, such as "0105", " 0201" or "201", returns the default
     * background shape. Example: "0902" gives warn_thunder_y. A null type throws
     * NullPointerException from the String switch.
     */
    public int getWarnIconRes(String type) {
        int res_id;
        switch (type) {
            // Within each type the last two digits pick the drawable suffix, in the order b, y, o,
            // r for levels 01 to 04.
            case "0101":
                res_id = R.drawable.warn_typhoon_b;
                break;
            case "0102":
                res_id = R.drawable.warn_typhoon_y;
                break;
            case "0103":
                res_id = R.drawable.warn_typhoon_o;
                break;
            case "0104":
                res_id = R.drawable.warn_typhoon_r;
                break;
            case "0201":
                res_id = R.drawable.warn_rainstorm_b;
                break;
            case "0202":
                res_id = R.drawable.warn_rainstorm_y;
                break;
            case "0203":
                res_id = R.drawable.warn_rainstorm_o;
                break;
            case "0204":
                res_id = R.drawable.warn_rainstorm_r;
                break;
            case "0301":
                res_id = R.drawable.warn_snowstorm_b;
                break;
            case "0302":
                res_id = R.drawable.warn_snowstorm_y;
                break;
            case "0303":
                res_id = R.drawable.warn_snowstorm_o;
                break;
            case "0304":
                res_id = R.drawable.warn_snowstorm_r;
                break;
            case "0401":
                res_id = R.drawable.warn_cold_wave_b;
                break;
            case "0402":
                res_id = R.drawable.warn_cold_wave_y;
                break;
            case "0403":
                res_id = R.drawable.warn_cold_wave_o;
                break;
            case "0404":
                res_id = R.drawable.warn_cold_wave_r;
                break;
            case "0501":
                res_id = R.drawable.warn_highwind_b;
                break;
            case "0502":
                res_id = R.drawable.warn_highwind_y;
                break;
            case "0503":
                res_id = R.drawable.warn_highwind_o;
                break;
            case "0504":
                res_id = R.drawable.warn_highwind_r;
                break;
            case "0601":
                res_id = R.drawable.warn_sand_storm_b;
                break;
            case "0602":
                res_id = R.drawable.warn_sand_storm_y;
                break;
            case "0603":
                res_id = R.drawable.warn_sand_storm_o;
                break;
            case "0604":
                res_id = R.drawable.warn_sand_storm_r;
                break;
            case "0701":
                res_id = R.drawable.warn_high_temp_b;
                break;
            case "0702":
                res_id = R.drawable.warn_high_temp_y;
                break;
            case "0703":
                res_id = R.drawable.warn_high_temp_o;
                break;
            case "0704":
                res_id = R.drawable.warn_high_temp_r;
                break;
            case "0801":
                res_id = R.drawable.warn_drought_b;
                break;
            case "0802":
                res_id = R.drawable.warn_drought_y;
                break;
            case "0803":
                res_id = R.drawable.warn_drought_o;
                break;
            case "0804":
                res_id = R.drawable.warn_drought_r;
                break;
            case "0901":
                res_id = R.drawable.warn_thunder_b;
                break;
            case "0902":
                res_id = R.drawable.warn_thunder_y;
                break;
            case "0903":
                res_id = R.drawable.warn_thunder_o;
                break;
            case "0904":
                res_id = R.drawable.warn_thunder_r;
                break;
            case "1001":
                res_id = R.drawable.warn_hail_b;
                break;
            case "1002":
                res_id = R.drawable.warn_hail_y;
                break;
            case "1003":
                res_id = R.drawable.warn_hail_o;
                break;
            case "1004":
                res_id = R.drawable.warn_hail_r;
                break;
            case "1101":
                res_id = R.drawable.warn_frost_b;
                break;
            case "1102":
                res_id = R.drawable.warn_frost_y;
                break;
            case "1103":
                res_id = R.drawable.warn_frost_o;
                break;
            case "1104":
                res_id = R.drawable.warn_frost_r;
                break;
            case "1201":
                res_id = R.drawable.warn_heavy_fog_b;
                break;
            case "1202":
                res_id = R.drawable.warn_heavy_fog_y;
                break;
            case "1203":
                res_id = R.drawable.warn_heavy_fog_o;
                break;
            case "1204":
                res_id = R.drawable.warn_heavy_fog_r;
                break;
            case "1301":
                res_id = R.drawable.warn_haze_b;
                break;
            case "1302":
                res_id = R.drawable.warn_haze_y;
                break;
            case "1303":
                res_id = R.drawable.warn_haze_o;
                break;
            case "1304":
                res_id = R.drawable.warn_haze_r;
                break;
            case "1401":
                res_id = R.drawable.warn_road_icy_b;
                break;
            case "1402":
                res_id = R.drawable.warn_road_icy_y;
                break;
            case "1403":
                res_id = R.drawable.warn_road_icy_o;
                break;
            case "1404":
                res_id = R.drawable.warn_road_icy_r;
                break;
            case "1501":
                res_id = R.drawable.warn_forest_fire_b;
                break;
            case "1502":
                res_id = R.drawable.warn_forest_fire_y;
                break;
            case "1503":
                res_id = R.drawable.warn_forest_fire_o;
                break;
            case "1504":
                res_id = R.drawable.warn_forest_fire_r;
                break;
            case "1601":
                res_id = R.drawable.warn_thunder_wind_b;
                break;
            case "1602":
                res_id = R.drawable.warn_thunder_wind_y;
                break;
            case "1603":
                res_id = R.drawable.warn_thunder_wind_o;
                break;
            case "1604":
                res_id = R.drawable.warn_thunder_wind_r;
                break;
            default:
                // Every branch assigns res_id, so an unknown code still yields a drawable id
                // instead of an unset value.
                res_id = R.drawable.weather_warnings_default_bg_shape;
        }
        return res_id;
    }

    /**
     * Returns the color as a hex string for the caller to parse, not as a color int. A code that
     * is empty or not four characters once trimmed gives an empty string.
     */
    public static String getWarnBackgroundColor(String code) {
        if (TextUtils.isEmpty(code) || code.trim().length() != 4) {
            return "";
        }
        // Trimming after the length check on the trimmed text makes " 0103 " valid: it becomes
        // "0103", and its level "03" selects the second case.
        code = code.trim();
        String levelCode = code.substring(2, code.length());
        String bg_color;
        switch (levelCode) {
            case "04":
                //红色
                bg_color = "#FBD6D3";
                break;
            case "03":
                //橙色
                bg_color = "#FFE7D1";
                break;
            case "02":
                //黄色
                bg_color = "#FDF3D5";
                break;
            // There is no "01" case, so level 01 and any unknown level share this default color.
            default:
                //蓝色
                bg_color = "#D1ECFE";
                break;
        }
        return bg_color;
    }

    /**
     * Splits the trimmed code into a two-digit type and a two-digit level and appends the level
     * text to the type title. Example: "1604" gives 雷雨大风 followed by 红色预警. A code that is empty or
     * not four characters once trimmed gives an empty string.
     */
    public String getWarningTitle(String warning) {
        if (TextUtils.isEmpty(warning) || warning.trim().length() != 4) {
            return "";
        }
        String typeCode = warning.trim().substring(0, 2);
        String title = "";
        // Both substrings come from the trimmed text, so " 0203 " reads as type "02" and level
        // "03".
        String level = getWarnLevelName(warning.trim().substring(2, warning.trim().length()));
        switch (typeCode) {
            case "01":
                title = "台风";
                break;
            case "02":
                title = "暴雨";
                break;
            case "03":
                title = "暴雪";
                break;
            case "04":
                title = "寒潮";
                break;
            case "05":
                title = "大风";
                break;
            case "06":
                title = "沙尘暴";
                break;
            case "07":
                title = "高温";
                break;
            case "08":
                title = "干旱";
                break;
            case "09":
                title = "雷电";
                break;
            case "10":
                title = "冰雹";
                break;
            case "11":
                title = "霜冻";
                break;
            case "12":
                title = "大雾";
                break;
            case "13":
                title = "霾";
                break;
            case "14":
                title = "道路结冰";
                break;
            case "15":
                title = "森林火灾";
                break;
            case "16":
                title = "雷雨大风";
                break;
        }
        // title starts as an empty string, so an unknown type such as "99" in "9903" leaves only
        // the level text, with no "null" in front.
        title += level;
        return title;
    }

    /**
     * Unlike getWarnBackgroundColor, this has an explicit case for "01". Anything outside 01 to 04
     * gets the generic 预警 text, and levelCode must be non-null because it is switched on.
     */
    public static String getWarnLevelName(String levelCode) {
        String level;
        switch (levelCode) {
            case "04":
                //红色
                level = "红色预警";
                break;
            case "03":
                //橙色
                level = "橙色预警";
                break;
            case "02":
                //黄色
                level = "黄色预警";
                break;
            case "01":
                //蓝色
                level = "蓝色预警";
                break;
            default:
                //默认
                level = "预警";
                break;
        }
        return level;
    }
}
