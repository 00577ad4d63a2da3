/*
 * Turns a numeric score into an Android color int. It takes the first entry in AppInitConfig's
 * score configuration whose inclusive low–high range contains the score, and uses that entry's
 * score_color, else its bg_color, else a fixed green.
 */
package app.graph;

import android.graphics.Color;
import android.text.TextUtils;

import com.sollevik.calendar.common.config.AppInitConfig;
import com.sollevik.calendar.common.config.model.ScoreConfigModel;

import java.util.List;

/**
 * 动态分数颜色提供器。
 */
public class ScoreColorProvider {

    /**
     * Created lazily without synchronization.
     */
    public static ScoreColorProvider instance;

    public static ScoreColorProvider getInstance() {
        if (instance == null) {
            instance = new ScoreColorProvider();
        }
        return instance;
    }

    public int getScoreColor(int score) {
        List<ScoreConfigModel> scoreInfoList = AppInitConfig.INSTANCE.getScoreConfig();
        ScoreConfigModel scoreConfigModel = null;
        // The first matching range wins, so when ranges overlap the earlier entry decides, and a
        // score equal to a bound still matches that entry.
        for (ScoreConfigModel item : scoreInfoList) {
            if (score >= item.low && score <= item.high) {
                scoreConfigModel = item;
                break;
            }
        }

        String colorStr = "#0cb619";
        if (scoreConfigModel != null) {
            if (!TextUtils.isEmpty(scoreConfigModel.score_color)) {
                colorStr = scoreConfigModel.score_color;
            } else if (!TextUtils.isEmpty(scoreConfigModel.bg_color)) {
                colorStr = scoreConfigModel.bg_color;
            }
        }
        // Color.parseColor throws IllegalArgumentException if the configured string is not a color
        // format it accepts.
        return Color.parseColor(colorStr);
    }
}
