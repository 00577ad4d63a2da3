/*
 * Scores fishing conditions from five weather inputs. calculateFishingScore looks up one table row
 * per input through WeatherQuery, then zeroes or weights their scores, builds tip text with
 * buildTips and picks a score band from AppInitConfig. The other methods stand alone: an AQI band
 * lookup, a wind model built from direction and speed rows, finding a daily forecast by date
 * prefix, choosing a user agent for a URL, and two small string helpers. Nothing is kept between
 * calls; config and tables are queried again on each call.
 */
package app.graph;

import android.text.TextUtils;

import com.sollevik.calendar.common.config.AppInitConfig;
import com.sollevik.calendar.common.config.model.AqiConfigModel;
import com.sollevik.calendar.common.config.model.InitInfoModel;
import com.sollevik.calendar.common.config.model.ScoreConfigModel;
import com.sollevik.calendar.common.database.weather.table.WeatherTablePressure;
import com.sollevik.calendar.common.database.weather.table.WeatherTableSkycon;
import com.sollevik.calendar.common.database.weather.table.WeatherTableTemperature;
import com.sollevik.calendar.common.database.weather.table.WeatherTableWindDirection;
import com.sollevik.calendar.common.database.weather.table.WeatherTableWindSpeed;
import com.sollevik.calendar.lib.network.ApiPlatform;
import com.sollevik.calendar.module.weather.model.DailyDataModel;
import com.sollevik.calendar.module.weather.model.FishingScoreModel;
import com.sollevik.calendar.module.weather.model.WindModel;
import weather.dto.WeatherDailySimpleInfo;
import app.http.ApiConfig;
import app.http.UrlUtils;
import app.location.LocationState;
import weather.query.WeatherQuery;

import java.util.List;

import javax.annotation.Nullable;

public class FishingWeatherUtil {


    /**
     * Joins up to five guide strings in a fixed order (temperature, sky, wind speed, sky,
     * temperature) and puts a full-width comma after each of the first four that is present. All
     * three rows must be non-null.
     */
    public static String buildTips(WeatherTableTemperature weatherTableTemperature, WeatherTableSkycon weatherTableSkycon, WeatherTableWindSpeed weatherTableWindSpeed) {
        StringBuilder tips = new StringBuilder();
        if (!TextUtils.isEmpty(weatherTableTemperature.getGuide_str_1())) {
            tips.append(weatherTableTemperature.getGuide_str_1())
                    .append("，");
        }
        if (!TextUtils.isEmpty(weatherTableSkycon.getGuide_str_2())) {
            tips.append(weatherTableSkycon.getGuide_str_2())
                    .append("，");
        }
        if (!TextUtils.isEmpty(weatherTableWindSpeed.getGuide_str_3())) {
            tips.append(weatherTableWindSpeed.getGuide_str_3())
                    .append("，");
        }
        if (!TextUtils.isEmpty(weatherTableSkycon.getGuide_str_4())) {
            tips.append(weatherTableSkycon.getGuide_str_4())
                    .append("，");
        }
        if (!TextUtils.isEmpty(weatherTableTemperature.getGuide_str_5())) {
            tips.append(weatherTableTemperature.getGuide_str_5());
        }
        String tipsString = tips.toString();
        // When the fifth string is empty the text ends in a comma, so one trailing comma is cut.
        if (tipsString.endsWith("，")) {
            tipsString = tipsString.substring(0, tipsString.length() - 1);
        }
        // A guide that ends in a full-width full stop would otherwise be followed by a comma.
        // Example: first guide "A。" and second "B" give "A。，B，", then "A。，B", then "A，B".
        // replaceAll reads its pattern as a regex, and this one has no special characters.
        tipsString = tipsString.replaceAll("。，", "，");
        return tipsString;
    }

    /**
     * 获取 aqi 所在区间的配置
     *
     * @param aqi aqi 数值
     * @return 区间配置，没有匹配时为 null
     */
    @Nullable
    public static AqiConfigModel getAqiConfig(int aqi) {
        // Both bounds are inclusive and the first matching band in config order wins, so with
        // bands 0-50 and 50-100 an aqi of 50 gets the first; null means no band covers the value.
        for (AqiConfigModel config : AppInitConfig.loadInitInfo().weather.aqi_config) {
            if (aqi >= config.getLow() && aqi <= config.getHigh()) {
                return config;
            }
        }
        return null;
    }

    /**
     * 钓鱼指数计算
     *
     * @param temperature   气温
     * @param skycon        天气码
     * @param speed         风速
     * @param directionDegree       风向角度
     * @param pressure      气压
     */
    public static FishingScoreModel calculateFishingScore(int temperature, String skycon, int speed, float directionDegree, int pressure) {
        FishingScoreModel scoreModel = new FishingScoreModel();
        WeatherTableTemperature weatherTableTemperature = WeatherQuery.queryTemperature(temperature);
        WeatherTableSkycon weatherTableSkycon = WeatherQuery.querySkycon(skycon);
        WeatherTableWindSpeed weatherTableWindSpeed = WeatherQuery.queryWindSpeed(speed);
        WeatherTableWindDirection weatherTableWindDirection = WeatherQuery.queryWindDirection(directionDegree);
        WeatherTablePressure weatherTablePressure = WeatherQuery.queryPressure(pressure);
        // Only the temperature, sky and wind-speed rows can force a zero; extreme flags on wind
        // direction and pressure are not checked.
        if (weatherTableTemperature.getExtreme() == 1 || weatherTableSkycon.getExtreme() == 1 || weatherTableWindSpeed.getExtreme() == 1) {
            // 极值，总分为 0
            scoreModel.totalScore = 0;
        } else {
            // 按各项权重加权计算总分
            float score = weatherTableTemperature.getScore() * 0.35f + weatherTableSkycon.getScore() * 0.3f + weatherTableWindSpeed.getScore() * 0.25f + weatherTablePressure.getScore() * 0.05f + weatherTableWindDirection.getScore() * 0.05f;
            // The weights sum to 1.0. Example: scores 80, 60, 40, 100 and 100 give 28 + 18 + 10 +
            // 5 + 5 = 66. The clamp keeps the total within 0 to 100 if a table score falls outside
            // that range, and the int cast drops any fraction.
            if (score < 0) {
                score = 0;
            } else if (score > 100) {
                score = 100;
            }
            scoreModel.totalScore = (int) score;
        }
        scoreModel.tips = buildTips(weatherTableTemperature, weatherTableSkycon, weatherTableWindSpeed);
        // The per-factor scores are stored even when an extreme value forced the total to 0.
        scoreModel.tempScore = weatherTableTemperature.getScore();
        scoreModel.skyConScore = weatherTableSkycon.getScore();
        scoreModel.speedScore = weatherTableWindSpeed.getScore();
        scoreModel.directionScore = weatherTableWindDirection.getScore();
        scoreModel.pressureScore = weatherTablePressure.getScore();
        List<ScoreConfigModel> scoreConfigs = AppInitConfig.INSTANCE.getScoreConfig();
        for (ScoreConfigModel config : scoreConfigs) {
            if (scoreModel.totalScore >= config.low && scoreModel.totalScore <= config.high) {
                // 总分在区间内
                scoreModel.scoreConfig = config;
                break;
            }
        }
        // 没获取到，给默认
        if (scoreModel.scoreConfig == null && scoreConfigs.size() > 0) {
            // When no band matches, the first configured band is the fallback; an empty list
            // leaves no band assigned.
            scoreModel.scoreConfig = scoreConfigs.get(0);
        }
        return scoreModel;
    }


    /**
     * 构建风实体类
     *
     * @param windDegree 风方向角度
     * @param windSpeed  风速
     * @return 风实体类
     */
    public static WindModel buildWindModel(float windDegree, int windSpeed) {
        WeatherTableWindDirection windDirection = WeatherQuery.queryWindDirection(windDegree);
        WeatherTableWindSpeed windForce = WeatherQuery.queryWindSpeed(windSpeed);
        // The direction name from the table gets the character 风 appended, and it is paired with
        // the wind level of the speed row.
        String windDirectionName = windDirection.getWind_direction_name() + "风";
        return new WindModel(windForce.getWind_level(), windDirectionName);
    }

    public static int findDateIndex(String date, DailyDataModel daily) {
        if (TextUtils.isEmpty(date) || daily == null) {
            return -1;
        }
        // Hyphens are removed from each temperature entry's date and the argument is matched as a
        // prefix, so it must be given without separators; a shorter argument matches the first
        // entry that starts with it. An empty date, a null model or no match gives -1.
        for (int i = 0; i < daily.getTemperature().size(); i++) {
            if (daily.getTemperature().get(i).getDate().replace("-","").startsWith(date)) {
                return i;
            }
        }
        return -1;
    }

    public static WeatherDailySimpleInfo getDailyForecast(String date, DailyDataModel daily) {
        int index = findDateIndex(date, daily);
        if (index > -1) {
            //高低温数据存在且日期相同才返回高低温数据
            if (daily.getTemperature().get(index).getDate().replace("-", "").startsWith(date)) {
                WeatherDailySimpleInfo weatherDailySimpleInfo = new WeatherDailySimpleInfo();
                // The int cast drops any fraction toward zero, so 25.9 becomes "25" and -2.7
                // becomes "-2".
                String min = String.valueOf((int) daily.getTemperature().get(index).getMin());
                String max = String.valueOf((int) daily.getTemperature().get(index).getMax());
                weatherDailySimpleInfo.setTemperatureMin(min);
                weatherDailySimpleInfo.setTemperatureMax(max);
                // Skycon is read at the temperature index, so both lists must hold the same days
                // in the same order.
                weatherDailySimpleInfo.setSkycon(daily.getSkycon().get(index).getValue());
                return weatherDailySimpleInfo;
            }
        }
        return null;
    }


    /**
     * 根据url获取ua
     */
    public static String getUserAgent(String url) {
        // url must be non-null. Only URLs under the APP base URL use the location user agent. All
        // others use ua_config, or the encoded default when the config is missing or empty.
        if (url.startsWith(ApiConfig.getBaseUrl(ApiPlatform.APP))) {
            return LocationState.getUserAgent();
        } else {
            InitInfoModel initInfo = AppInitConfig.loadInitInfo();
            if (initInfo != null && !TextUtils.isEmpty(initInfo.weather.ua_config)) {
                // 接口配置的 ua
                return initInfo.weather.ua_config;
            } else {
                // 默认配置的 ua
                return UrlUtils.getEncodedUserAgent();
            }
        }
    }

    public static String nullToEmpty(String warning) {
        return warning == null ? "" : warning;
    }

    public static String getWarningText(String warning) {
        return WeatherTextUtil.getSkyconText(warning);
    }


}
