/*
 * A plain holder with public fields and no getters or @Keep; code reads and writes the fields
 * directly, and scoreConfig stays null until set.
 */
package com.sollevik.calendar.module.weather.model;

import com.sollevik.calendar.common.config.model.ScoreConfigModel;

/**
 * 钓鱼指数：总分、各项得分、提示语和总分所在的评分区间
 */
public class FishingScoreModel {
    public int totalScore;
    public int tempScore;
    public int skyConScore;
    public int speedScore;
    public int directionScore;
    public int pressureScore;
    public String tips;
    public ScoreConfigModel scoreConfig;
}
