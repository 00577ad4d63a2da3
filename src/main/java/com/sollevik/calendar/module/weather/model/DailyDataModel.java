/*
 * Read-only holder for a multi-day forecast, with getters and no setters, marked @Keep so
 * shrinking leaves classes and fields as written. Each per-day entry also carries its own date
 * string. Pressure reuses TemperatureBean, and air quality and life indices are single objects
 * whose inner lists follow the same per-day layout.
 */
package com.sollevik.calendar.module.weather.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 每天的天气情况：每一项是按日期排列的列表，下标相同的是同一天。
 */
@Keep
public class DailyDataModel {
    /**
     * Sunrise and sunset per day, each a TimeBean that holds the time as a plain string.
     */
    private List<AstroBean> astro;
    private List<TemperatureBean> temperature;
    private List<SkyconBean> skycon;
    private List<WindBean> wind;
    /**
     * Typed as TemperatureBean, so a day's pressure is read with getMax, getMin and getAvg like
     * temperature.
     */
    private List<TemperatureBean> pressure;
    /**
     * One object, not a list; its aqi and pm25 lists hold the per-day values.
     */
    private AirQualityBean air_quality;
    /**
     * One object as well; each index kind inside it is a separate list.
     */
    private LifeIndexBean life_index;

    public List<AstroBean> getAstro() {
        return astro;
    }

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

    public AirQualityBean getAir_quality() {
        return air_quality;
    }

    public LifeIndexBean getLife_index() {
        return life_index;
    }

    /**
     * 日出日落
     */
    @Keep
    public static class AstroBean {
        private String date;
        private TimeBean sunrise;
        private TimeBean sunset;

        public String getDate() {
            return date;
        }

        public TimeBean getSunrise() {
            return sunrise;
        }

        public TimeBean getSunset() {
            return sunset;
        }

        @Keep
        public static class TimeBean {
            private String time;

            public String getTime() {
                return time;
            }
        }
    }

    /**
     * 一天的最高、最低和平均值（温度、气压）
     */
    @Keep
    public static class TemperatureBean {
        private String date;
        /**
         * Primitive doubles read as 0 when a value is missing, so an absent max looks the same as
         * a real 0.
         */
        private double max;
        private double min;
        private double avg;

        public String getDate() {
            return date;
        }

        public double getMax() {
            return max;
        }

        public double getMin() {
            return min;
        }

        public double getAvg() {
            return avg;
        }
    }

    /**
     * A day's sky condition kept as a raw string value; nothing here turns it into text.
     */
    @Keep
    public static class SkyconBean {
        private String date;
        private String value;

        public String getDate() {
            return date;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * A day's wind as three WindValue readings, max, min and avg, each with speed and direction.
     */
    @Keep
    public static class WindBean {
        private String date;
        private WindValue max;
        private WindValue min;
        private WindValue avg;

        public String getDate() {
            return date;
        }

        public WindValue getMax() {
            return max;
        }

        public WindValue getMin() {
            return min;
        }

        public WindValue getAvg() {
            return avg;
        }

        @Keep
        public static class WindValue {
            /**
             * Floats, so missing values read as 0.
             */
            private float speed;
            private float direction;

            public float getSpeed() {
                return speed;
            }

            public float getDirection() {
                return direction;
            }
        }
    }

    /**
     * aqi entries nest an AqiValue per reading, while pm25 entries hold plain ints.
     */
    @Keep
    public static class AirQualityBean {
        private List<AqiBean> aqi;
        private List<Pm25Bean> pm25;

        public List<AqiBean> getAqi() {
            return aqi;
        }

        public List<Pm25Bean> getPm25() {
            return pm25;
        }

        @Keep
        public static class AqiBean {
            private String date;
            /**
             * Each reading holds two ints, chn and usa, that read as 0 when missing.
             */
            private AqiValue max;
            private AqiValue avg;
            private AqiValue min;

            public String getDate() {
                return date;
            }

            public AqiValue getMax() {
                return max;
            }

            public AqiValue getAvg() {
                return avg;
            }

            public AqiValue getMin() {
                return min;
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

        @Keep
        public static class Pm25Bean {
            private String date;
            private int max;
            private int avg;
            private int min;

            public String getDate() {
                return date;
            }

            public int getMax() {
                return max;
            }

            public int getAvg() {
                return avg;
            }

            public int getMin() {
                return min;
            }
        }
    }

    /**
     * 生活指数，每项一天一条
     */
    @Keep
    public static class LifeIndexBean {
        /**
         * Five separate lists; nothing here makes them the same length.
         */
        private List<IndexBean> dressing;
        private List<IndexBean> coldRisk;
        private List<IndexBean> ultraviolet;
        private List<IndexBean> carWashing;
        private List<IndexBean> comfort;

        public List<IndexBean> getDressing() {
            return dressing;
        }

        public List<IndexBean> getColdRisk() {
            return coldRisk;
        }

        public List<IndexBean> getUltraviolet() {
            return ultraviolet;
        }

        public List<IndexBean> getCarWashing() {
            return carWashing;
        }

        public List<IndexBean> getComfort() {
            return comfort;
        }

        @Keep
        public static class IndexBean {
            private String date;
            /**
             * index and desc are both strings, so a level is kept as text and not parsed here.
             */
            private String index;
            private String desc;

            public String getDate() {
                return date;
            }

            public String getIndex() {
                return index;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
