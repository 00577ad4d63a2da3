/*
 * Top-level field holder for a pond detail response. baseinfo, relatedThread and reportErrorinfo
 * stay raw Gson JSON trees for callers to decode, while the other sections map to typed models in
 * this package.
 */
package com.sollevik.calendar.module.fishingpond.detail.model;

import androidx.annotation.Keep;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sollevik.calendar.module.fishingpond.module.PondInfoModel;

import java.util.List;

@Keep
public class PondDetailModel {

    public JsonArray baseinfo; // 轮播图 显示：全景图 图文视屏 钓场位置
    public PondDetailModelInfoModel mediainfo; // 险要部位
    public JsonObject relatedThread; // 推荐钓点
    public JsonObject reportErrorinfo; // 报错更新
    public List<PondInfoModel> nearbyPonds; // 附近钓场 list数据
    public List<TargetModel> moreInfo; // 更多相关
    public CommentModel comment; // 钓点评论
    public String pond_id;
    public ActionStatusModel actionStatus;
    public WeatherConfBean weatherConf; // 天气

    /**
     * Comment section, holding a total count that is kept apart from the size of the comments
     * list.
     */
    @Keep
    public static class CommentModel {
        public int total;
        public List<PondCommentModel> comments;
    }

    /**
     * Weather lookup parameters for the pond, carried as strings; PondDetailTopModel reuses this
     * type.
     */
    @Keep
    public static class WeatherConfBean {
        public String city_code;
        public String lonlat;
    }

}
