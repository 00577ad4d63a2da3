/*
 * Top-level container for a weather response: a status string, a location list, and a ResultBean
 * that references the realtime, daily, hourly and alert models plus a forecast keypoint text.
 * Every accessor only stores or returns a reference, so any part left unset reads as null. Callers
 * must check each level before descending, as in getResult().getRealtime().getWind().
 */
package com.sollevik.calendar.module.weather.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 天气请求数据返回的数据模型，需要对模型进行解析，在每个内部类里面。
 */
@Keep
public class ResultDataModel {


    /**
     * 当前坐标点经纬度
     */
    private List<Double> location;

    /**
     * 天气的基本数据
     */
    private ResultBean result;
    /**
     * 请求状态
     */
    private String status;

    /**
     * The list holds boxed Double values, so its elements may be null, and nothing here checks its
     * length or order.
     */
    public List<Double> getLocation() {
        return location;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setLocation(List<Double> location) {
        this.location = location;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Each section is an independent reference: replacing one through its setter leaves the others
     * untouched.
     */
    @Keep
    public static class ResultBean {

        /**
         * 关键预报信息
         */
        private String forecast_keypoint;
        /**
         * 实时天气情况
         */
        private RealTimeDataModel realtime;
        /**
         * 每天的天气情况
         */
        private DailyDataModel daily;
        /**
         * 每个小时的天气情况
         */
        private HourDataModel hourly;
        /**
         * 天气预警
         */
        private AlertDataModel alert;

        public AlertDataModel getAlert() {
            return alert;
        }

        public DailyDataModel getDaily() {
            return daily;
        }

        public String getForecast_keypoint() {
            return forecast_keypoint;
        }

        public HourDataModel getHourly() {
            return hourly;
        }

        public RealTimeDataModel getRealtime() {
            return realtime;
        }

        public void setAlert(AlertDataModel alert) {
            this.alert = alert;
        }

        public void setDaily(DailyDataModel daily) {
            this.daily = daily;
        }

        public void setForecast_keypoint(String forecast_keypoint) {
            this.forecast_keypoint = forecast_keypoint;
        }

        public void setHourly(HourDataModel hourly) {
            this.hourly = hourly;
        }

        public void setRealtime(RealTimeDataModel realtime) {
            this.realtime = realtime;
        }
    }
}
