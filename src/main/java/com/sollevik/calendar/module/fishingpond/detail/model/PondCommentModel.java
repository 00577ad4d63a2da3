/*
 * Plain field holder for one pond comment, with its author, score, level, pond and attached media.
 * images_total is a separate count carried alongside the images list and is not computed from it.
 */
package com.sollevik.calendar.module.fishingpond.detail.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PondCommentModel {
    public String comment_id;
    public String user_id;
    public String pond_id;
    public String avatar;
    public String username;
    public int score;
    public String content;
    public int level; // 1 正常， 2 优质， 3： 推荐
    public String city_name; // 城市名称 + 评论人
    public String pond_name; // 钓场名称
    public String pond_thumb; // 钓场的缩略封面
    public List<ImageInfoModel> images; // 评论的图片
    public int images_total; // 评论的图片总数
    public String style; // 样式
    public String audit_time_text; // 审核时间
}
