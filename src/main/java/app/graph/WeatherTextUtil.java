/*
 * Text and display lookups for weather: a Chinese label for each skycon code, a wind bearing
 * snapped to one of 16 sectors of 22.5°, and a grade label from "0级" to "17级" for a wind speed.
 * WeatherViewBuilder uses the grade label both as display text and, with "级" removed, as a number.
 */
package app.graph;

/**
 * 天气文案辅助工具。
 * <p>
 * 这里集中维护 skycon 文案和风向/风级显示值映射。
 */
public class WeatherTextUtil {
    /**
     * 根据 skycon 返回天气文案
     */
    public static String getSkyconText(String skycon) {
        // A switch on a String throws NullPointerException when skycon is null. Codes not listed
        // here return an empty string.
        switch (skycon) {
            case "CLEAR_DAY":
            case "CLEAR_NIGHT":
                return "晴朗";
            case "PARTLY_CLOUDY_DAY":
            case "PARTLY_CLOUDY_NIGHT":
                return "多云";
            case "CLOUDY":
                return "阴";
            case "DUST":
                return "浮尘";
            case "LIGHT_HAZE":
            case "MODERATE_HAZE":
            case "HEAVY_HAZE":
                return "霾";
            case "SAND":
                return "沙尘";
            case "WIND":
                return "大风";
            case "FOG":
                return "雾";
            case "HEAVY_RAIN":
                return "大雨";
            case "STORM_RAIN":
                return "暴雨";
            case "MODERATE_RAIN":
                return "中雨";
            case "LIGHT_RAIN":
                return "小雨";
            case "HEAVY_SNOW":
                return "大雪";
            case "STORM_SNOW":
                return "暴雪";
            case "MODERATE_SNOW":
                return "中雪";
            case "LIGHT_SNOW":
                return "小雪";
            default:
                return "";
        }
    }

    /**
     * 根据风向 返回风向对应度数
     *
     * @param windDirection 风向
     * @return 风向对应的度数
     */
    public static float getWindDirectionDegrees(float windDirection) {
        // Each sector is centred on a multiple of 22.5° and is about 11.25° wide on each side. For
        // example, 100 gives 90 and 340 gives 337.5. Values below 11.26, from 348.76 upward, and
        // negative values all give 0.
        float windDirectionDegrees = 0;
        if (windDirection >= 11.26 && windDirection <= 33.75) {
            windDirectionDegrees = 22.5f;


        } else if (windDirection >= 33.76 && windDirection <= 56.25) {
            windDirectionDegrees = 45f;


        } else if (windDirection >= 56.26 && windDirection <= 78.75) {
            windDirectionDegrees = 67.5f;


        } else if (windDirection >= 78.76 && windDirection <= 101.25) {
            windDirectionDegrees = 90f;


        } else if (windDirection >= 101.26 && windDirection <= 123.75) {
            windDirectionDegrees = 112.5f;


        } else if (windDirection >= 123.76 && windDirection <= 146.25) {
            windDirectionDegrees = 135f;


        } else if (windDirection >= 146.26 && windDirection <= 168.75) {
            windDirectionDegrees = 157.5f;


        } else if (windDirection >= 168.76 && windDirection <= 191.25) {
            windDirectionDegrees = 180f;


        } else if (windDirection >= 191.26 && windDirection <= 213.75) {
            windDirectionDegrees = 202.5f;


        } else if (windDirection >= 213.76 && windDirection <= 236.25) {
            windDirectionDegrees = 225f;


        } else if (windDirection >= 236.26 && windDirection <= 258.75) {
            windDirectionDegrees = 247.5f;


        } else if (windDirection >= 258.76 && windDirection <= 281.25) {
            windDirectionDegrees = 270f;


        } else if (windDirection >= 281.26 && windDirection <= 303.75) {
            windDirectionDegrees = 292.5f;


        } else if (windDirection >= 303.76 && windDirection <= 326.25) {
            windDirectionDegrees = 315f;


        } else if (windDirection >= 326.26 && windDirection <= 348.75) {
            windDirectionDegrees = 337.5f;


        } else {
            windDirectionDegrees = 0;
        }
        return windDirectionDegrees;
    }

    public static String getWindGradeText(float windSpeed) {
        String windGrade = "";
        // Lower bounds are inclusive and upper bounds exclusive: 5.9 gives "1级", 6 gives "2级", and
        // 202 or more gives "17级". These bounds match the Beaufort scale in km/h up to grade 12. A
        // NaN speed fails every comparison and ends in the else branch.
        if (windSpeed < 1) {
            windGrade = "0级";
        } else if (windSpeed >= 1 && windSpeed < 6) {
            windGrade = "1级";
        } else if (windSpeed >= 6 && windSpeed < 12) {
            windGrade = "2级";
        } else if (windSpeed >= 12 && windSpeed < 20) {
            windGrade = "3级";
        } else if (windSpeed >= 20 && windSpeed < 29) {
            windGrade = "4级";
        } else if (windSpeed >= 29 && windSpeed < 39) {
            windGrade = "5级";
        } else if (windSpeed >= 39 && windSpeed < 50) {
            windGrade = "6级";
        } else if (windSpeed >= 50 && windSpeed < 62) {
            windGrade = "7级";
        } else if (windSpeed >= 62 && windSpeed < 75) {
            windGrade = "8级";
        } else if (windSpeed >= 75 && windSpeed < 89) {
            windGrade = "9级";
        } else if (windSpeed >= 89 && windSpeed < 103) {
            windGrade = "10级";
        } else if (windSpeed >= 103 && windSpeed < 118) {
            windGrade = "11级";
        } else if (windSpeed >= 118 && windSpeed < 134) {
            windGrade = "12级";
        } else if (windSpeed >= 134 && windSpeed < 150) {
            windGrade = "13级";
        } else if (windSpeed >= 150 && windSpeed < 167) {
            windGrade = "14级";
        } else if (windSpeed >= 167 && windSpeed < 184) {
            windGrade = "15级";
        } else if (windSpeed >= 184 && windSpeed < 202) {
            windGrade = "16级";
        } else {
            windGrade = "17级";

        }
        return windGrade;
    }
}
