/*
 * Turns single forecast readings into scores from 0 to 100: sky condition, through the score that
 * WeatherQuery.querySkycon gives it, as well as index levels, comfort from temperature and
 * pressure, UV index and temperature. Each method is a separate static lookup with no shared
 * state. Unmatched inputs give 0 in most methods, except getComfortScore, which defaults to 65.
 */
package app.graph;

import android.text.TextUtils;

import weather.query.WeatherQuery;

/**
 * 根据天气预报信息 计算各项得分
 */
public class WeatherScoreUtil {

    /**
     * 天空现象 得分
     */
    public static int getSkyconScore(String value) {
        // Maps the score from querySkycon onto this scale: for example -50 gives 20 and -20 gives
        // 40. Any score not listed leaves 0.
        int score = 0;
        switch (WeatherQuery.querySkycon(value).getScore()) {
            case -50:
                score = 20;
                break;
            case -20:
                score = 40;
                break;
            case 0:
                // Within the group scored 0, only these four codes are raised to 50. All others
                // stay at 0.
                if (TextUtils.equals(value, "MODERATE_HAZE") || TextUtils.equals(value, "DUST")
                        || TextUtils.equals(value, "SAND") || TextUtils.equals(value, "MODERATE_RAIN")) {
                    score = 50;
                } else {
                    score = 0;
                }
                break;
            case 10:
                score = 60;
                break;
            case 20:
                score = 70;
                break;
            case 80:
                score = 90;
                break;
            case 90:
                score = 95;
                break;
            case 100:
                score = 100;
                break;
        }
        return score;
    }

    /**
     * 各项指数评定
     */
    public static int getScoreLevel(int level) {
        // Only levels 75, 80, 85, 90 and 100 are mapped, and both 80 and 85 give 80. Any other
        // level, such as 95, gives 0.
        int score = 0;
        switch (level) {
            case 80:
                score = 80;
                break;
            case 75:
                score = 70;
                break;
            case 85:
                score = 80;
                break;
            case 90:
                score = 90;
                break;
            case 100:
                score = 100;
                break;
        }
        return score;
    }

    /**
     * 体感舒适指数 得分 这里采用的规则依赖于 温度和气压
     *
     * @param temperature 温度
     * @param pressure    气压
     * @return 体感舒适指数
     */
    public static int getComfortScore(int temperature, int pressure) {
        // 65 is kept for temperature 0 with pressure above 949, and for any temperature from 1 to
        // 9 or below 0.
        int score = 65;
        // Temperature exactly 0 switches to a scale based on pressure, with inclusive upper
        // bounds: 800 gives 50, 850 gives 55 and 949 gives 60.
        if (temperature == 0) {
            if (pressure <= 800) {
                score = 50;
            } else if (pressure <= 900) {
                score = 55;
            } else if (pressure <= 949) {
                score = 60;
            }
        } else {
            // The bands are closed at the top. For example, 45 gives 75, 100 gives 100 and 101
            // gives 0.
            if (temperature > 9 && temperature <= 29) { // 当温度为 10-29度
                score = 70;
            } else if (temperature > 29 && temperature <= 49) {
                score = 75;
            } else if (temperature > 49 && temperature <= 59) {
                score = 80;
            } else if (temperature > 59 && temperature <= 69) {
                score = 85;
            } else if (temperature > 69 && temperature <= 79) {
                score = 90;
            } else if (temperature > 79 && temperature <= 89) {
                score = 95;
            } else if (temperature > 89 && temperature <= 100) {
                score = 100;
            } else if (temperature > 100) {
                score = 0;
            }
        }
        return score;
    }

    /**
     * 紫外线指数 得分
     */
    public static int getUvIndexScore(int uvIndex) {
        // The score drops sharply between UV 3 (85) and UV 4 (50). UV 7 and above, and negative
        // values, fall to 0.
        int result = 0;
        switch (uvIndex) {
            case 0:
                result = 100;
                break;
            case 1:
                result = 95;
                break;
            case 2:
                result = 90;
                break;
            case 3:
                result = 85;
                break;
            case 4:
                result = 50;
                break;
            case 5:
                result = 40;
                break;
            case 6:
                result = 20;
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }

    /**
     * 温度 得分
     */
    public static int getTemperatureScore(int temperature) {
        int score = 0;
        // Each test catches one hot bound and one cold bound, and the more extreme values are
        // caught first, so the score rises toward the middle. Traces: -3 first matches "<= -2" and
        // gives 25; 8 gives 50; 26 first matches ">= 26" and gives 90; 25 gives 95; 18 to 24 pass
        // every test and give 100.
        if (temperature <= -15 || temperature >= 42) {
            score = 0;
        } else if (temperature >= 39 || temperature <= -10) {
            score = 5;
        } else if (temperature >= 38 || temperature <= -8) {
            score = 10;
        } else if (temperature >= 37 || temperature <= -6) {
            score = 15;
        } else if (temperature >= 36 || temperature <= -4) {
            score = 20;
        } else if (temperature >= 35 || temperature <= -2) {
            score = 25;
        } else if (temperature >= 34 || temperature <= 0) {
            score = 30;
        } else if (temperature >= 33 || temperature <= 2) {
            score = 35;
        } else if (temperature >= 32 || temperature <= 5) {
            score = 40;
        } else if (temperature >= 31 || temperature <= 7) {
            score = 45;
        } else if (temperature >= 30 || temperature == 8) {
            score = 50;
        } else if (temperature == 9) {
            score = 55;
        } else if (temperature >= 29 || temperature == 10) {
            score = 60;
        } else if (temperature == 11) {
            score = 65;
        } else if (temperature >= 28 || temperature == 12) {
            score = 70;
        } else if (temperature == 13) {
            score = 75;
        } else if (temperature >= 27 || temperature == 14) {
            score = 80;
        } else if (temperature == 15) {
            score = 85;
        } else if (temperature >= 26 || temperature == 16) {
            score = 90;
        } else if (temperature >= 25 || temperature == 17) {
            score = 95;
        } else {
            score = 100;
        }
        return score;
    }
}
