/*
 * Generic display-and-navigation entry used across the detail models, carrying text, images,
 * colors, a target with its value and stats parameters. sec_data nests further entries of the same
 * type, so data can form a tree. toString prints only a subset of the fields.
 */
package com.sollevik.calendar.module.fishingpond.detail.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TargetModel {

    public String name;
    public String target;
    public String target_val;
    public String img;
    public String img_url;
    public String title;
    public String icon; // icon图标
    public String desc; // 描述
    public String text; // 文字
    public String style; // 样式
    public String bg_img; // 背景图
    public String bg_color;
    public String bg_desc;
    public String sub_title; // 副标题
    /**
     * Recursive: each child is itself a TargetModel, so entries can nest to any depth.
     */
    public List<TargetModel> sec_data; // 下属分类数据
    public String title_color; // 标题颜色 十六进制
    public boolean need_login; // 是否需要登录
    public String umeng_stats_param; // 友盟统计
    public String status;
    public String nums; // 视频/图片数量
    public String stats_param; // 统计参数
    public String border_color; // 边框颜色设置
    /**
     * Held as an int, unlike most other fields here, which are strings.
     */
    public int color_change_time; // 颜色渐变时间间隔
    public String desc_img;

    /**
     * Only some fields are printed: img_url, bg_color, sec_data, need_login, status, nums, the
     * stats, border and color-change fields are left out, so two entries can print the same yet
     * differ.
     */
    @Override
    public String toString() {
        return "TargetModel{" +
                "name='" + name + '\'' +
                ", target='" + target + '\'' +
                ", target_val='" + target_val + '\'' +
                ", img='" + img + '\'' +
                ", title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", desc='" + desc + '\'' +
                ", text='" + text + '\'' +
                ", style='" + style + '\'' +
                ", bg_img='" + bg_img + '\'' +
                ", sub_title='" + sub_title + '\'' +
                ", title_color='" + title_color + '\'' +
                ", bg_desc='" + bg_desc + '\'' +
                '}';
    }
}
