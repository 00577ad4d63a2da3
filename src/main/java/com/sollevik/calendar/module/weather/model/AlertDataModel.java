/*
 * Read-only holder for weather alerts, a status plus a list of ContentBean entries, with getters
 * and no setters; @Keep stops code shrinking from removing or renaming these classes and fields.
 */
package com.sollevik.calendar.module.weather.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 天气预警：生效中的预警列表
 */
@Keep
public class AlertDataModel {
    private String status;
    private List<ContentBean> content;

    public String getStatus() {
        return status;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    @Keep
    public static class ContentBean {
        /**
         * 预警代码：前两位是类型，后两位是级别
         */
        private String code;
        private String title;
        private String description;
        /**
         * A primitive long, so a missing timestamp reads as 0.
         */
        private long pubtimestamp;
        private String status;

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public long getPubtimestamp() {
            return pubtimestamp;
        }

        public String getStatus() {
            return status;
        }
    }
}
