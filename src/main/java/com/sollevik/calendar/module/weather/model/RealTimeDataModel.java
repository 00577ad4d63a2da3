/*
 * Carries current-condition weather readings as a mutable bean with getter and setter pairs, plus
 * the nested AirQualityBean and WindBean. The air bean in turn holds an AqiBean with numbers and a
 * DescriptionBean with strings, each under the two keys chn and usa. No method validates or
 * converts anything: each getter returns the stored value, so unset numbers read as 0 and unset
 * references as null. @Keep on every class here stops code shrinking from removing or renaming
 * them, so the snake_case field names stay exactly as written.
 */
package com.sollevik.calendar.module.weather.model;

import androidx.annotation.Keep;

/**
 * 实况天气的相关数据
 */
@Keep
public class RealTimeDataModel {

    /**
     * 空气质量
     */
    private AirQualityBean air_quality;
    /**
     * 体感气温
     */
    private double apparent_temperature;
    /**
     * 云量
     */
    private double cloudrate;
    /**
     * 相对湿度
     */
    private double humidity;
    /**
     * 气压
     */
    private double pressure;
    /**
     * 实况天气主体现象
     */
    private String skycon;
    /**
     * 气温
     */
    private double temperature;
    /**
     * 能见度
     */
    private double visibility;
    /**
     * 风速与风向
     */
    private WindBean wind;

    /**
     * Returns null when no air quality block was set, so reading an index such as
     * getAir_quality().getAqi().getChn() needs a null check at both object levels.
     */
    public AirQualityBean getAir_quality() {
        return air_quality;
    }

    public double getApparent_temperature() {
        return apparent_temperature;
    }

    public double getCloudrate() {
        return cloudrate;
    }

    public double getHumidity() {
        return humidity;
    }

    public double getPressure() {
        return pressure;
    }

    /**
     * Returns the stored string unchanged; no mapping to an enum or icon happens in this class.
     */
    public String getSkycon() {
        return skycon;
    }

    public double getTemperature() {
        return temperature;
    }

    public double getVisibility() {
        return visibility;
    }

    public WindBean getWind() {
        return wind;
    }

    public void setAir_quality(AirQualityBean air_quality) {
        this.air_quality = air_quality;
    }

    public void setApparent_temperature(double apparent_temperature) {
        this.apparent_temperature = apparent_temperature;
    }

    public void setCloudrate(double cloudrate) {
        this.cloudrate = cloudrate;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public void setSkycon(String skycon) {
        this.skycon = skycon;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public void setVisibility(double visibility) {
        this.visibility = visibility;
    }

    public void setWind(WindBean wind) {
        this.wind = wind;
    }

    /**
     * Groups the pollutant readings as plain doubles, while aqi and description are separate
     * objects so that each can hold a chn and a usa variant side by side.
     */
    @Keep
    public static class AirQualityBean {
        /**
         * 空气质量指数
         */
        private AqiBean aqi;
        /**
         * 一氧化碳
         */
        private double co;
        /**
         * 空气质量文字描述
         */
        private DescriptionBean description;
        /**
         * 二氧化氮
         */
        private double no2;
        /**
         * 臭氧
         */
        private double o3;
        /**
         * PM10
         */
        private double pm10;
        /**
         * PM2.5
         */
        private double pm25;
        /**
         * 二氧化硫
         */
        private double so2;

        public AqiBean getAqi() {
            return aqi;
        }

        public double getCo() {
            return co;
        }

        public DescriptionBean getDescription() {
            return description;
        }

        public double getNo2() {
            return no2;
        }

        public double getO3() {
            return o3;
        }

        public double getPm10() {
            return pm10;
        }

        public double getPm25() {
            return pm25;
        }

        public double getSo2() {
            return so2;
        }

        public void setAqi(AqiBean aqi) {
            this.aqi = aqi;
        }

        public void setCo(double co) {
            this.co = co;
        }

        public void setDescription(DescriptionBean description) {
            this.description = description;
        }

        public void setNo2(double no2) {
            this.no2 = no2;
        }

        public void setO3(double o3) {
            this.o3 = o3;
        }

        public void setPm10(double pm10) {
            this.pm10 = pm10;
        }

        public void setPm25(double pm25) {
            this.pm25 = pm25;
        }

        public void setSo2(double so2) {
            this.so2 = so2;
        }

        /**
         * Text counterpart of AqiBean: the same two keys, chn and usa, hold strings instead of
         * numbers and default to null.
         */
        @Keep
        public static class DescriptionBean {

            private String chn;
            private String usa;

            public String getChn() {
                return chn;
            }

            public String getUsa() {
                return usa;
            }

            public void setChn(String chn) {
                this.chn = chn;
            }

            public void setUsa(String usa) {
                this.usa = usa;
            }
        }

        /**
         * Numeric index under the two keys chn and usa; an unset key reads as 0.0, the same as a
         * real zero reading.
         */
        @Keep
        public static class AqiBean {

            private double chn;
            private double usa;

            public double getChn() {
                return chn;
            }

            public double getUsa() {
                return usa;
            }

            public void setChn(double chn) {
                this.chn = chn;
            }

            public void setUsa(double usa) {
                this.usa = usa;
            }
        }
    }

    @Keep
    public static class WindBean {
        /**
         * 风速
         */
        private double speed;
        /**
         * 风向
         */
        private float direction;

        public float getDirection() {
            return direction;
        }

        public double getSpeed() {
            return speed;
        }

        /**
         * Takes a float, unlike every other numeric setter in this file, which takes double; a
         * double direction must be narrowed by the caller, which can lose precision.
         */
        public void setDirection(float direction) {
            this.direction = direction;
        }

        public void setSpeed(double speed) {
            this.speed = speed;
        }

        /**
         * Prints for example WindBean{speed=3.5, direction=90.0}; direction always shows a decimal
         * point because it is a float.
         */
        @Override
        public String toString() {
            return "WindBean{" +
                    "speed=" + speed +
                    ", direction=" + direction +
                    '}';
        }
    }
}
