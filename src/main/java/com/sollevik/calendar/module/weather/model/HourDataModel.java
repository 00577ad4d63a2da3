/*
 * Read-only holder for an hourly forecast in which every entry carries a datetime string.
 * Temperature, pressure, humidity and cloud rate all reuse TemperatureBean, which has one value
 * per hour rather than the daily model's max, min and avg. Wind keeps speed and direction flat on
 * each entry, and air quality holds only an aqi list.
 */
package com.sollevik.calendar.module.weather.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 每个小时的天气情况：每一项是按时间排列的列表，下标相同的是同一小时。
 */
@Keep
public class HourDataModel {
    /**
     * Unlike the other fields, temperature is public, so it can also be read or set without the
     * getter.
     */
    public List<TemperatureBean> temperature;
    private List<SkyconBean> skycon;
    private List<WindBean> wind;
    /**
     * Pressure and humidity share TemperatureBean and are read with getValue.
     */
    private List<TemperatureBean> pressure;
    private List<TemperatureBean> humidity;
    private List<TemperatureBean> cloudrate;
    private AirQualityBean air_quality;

    public List<TemperatureBean> getTemperature() {
        return temperature;
    }

    public List<SkyconBean> getSkycon() {
        return skycon;
    }

    public List<WindBean> getWind() {
        return wind;
    }

    public List<TemperatureBean> getPressure() {
        return pressure;
    }

    public List<TemperatureBean> getHumidity() {
        return humidity;
    }

    /**
     * 云量，0 到 1
     */
    public List<TemperatureBean> getCloudrate() {
        return cloudrate;
    }

    public AirQualityBean getAir_quality() {
        return air_quality;
    }

    /**
     * 一个小时的数值（温度、气压、湿度）
     */
    @Keep
    public static class TemperatureBean {
        private String datetime;
        /**
         * A missing value reads as 0.0.
         */
        private double value;

        public String getDatetime() {
            return datetime;
        }

        public double getValue() {
            return value;
        }
    }

    @Keep
    public static class SkyconBean {
        private String datetime;
        private String value;

        public String getDatetime() {
            return datetime;
        }

        public String getValue() {
            return value;
        }
    }

    @Keep
    public static class WindBean {
        private String datetime;
        /**
         * Speed and direction sit on the entry itself, with no max, min or avg split.
         */
        private float speed;
        private float direction;

        public String getDatetime() {
            return datetime;
        }

        public float getSpeed() {
            return speed;
        }

        public float getDirection() {
            return direction;
        }
    }

    @Keep
    public static class AirQualityBean {
        private List<AqiBean> aqi;

        public List<AqiBean> getAqi() {
            return aqi;
        }

        @Keep
        public static class AqiBean {
            private String datetime;
            /**
             * One AqiValue per hour, with chn and usa as ints that read as 0 when missing.
             */
            private AqiValue value;

            public String getDatetime() {
                return datetime;
            }

            public AqiValue getValue() {
                return value;
            }

            @Keep
            public static class AqiValue {
                private int chn;
                private int usa;

                public int getChn() {
                    return chn;
                }

                public int getUsa() {
                    return usa;
                }
            }
        }
    }
}
