/*
 * Mirrors a nested weather response: the outer object holds a result, which holds a realtime
 * reading with temperature, a sky condition string, pressure and a wind object. Fields are private
 * with getters and setters, and each nested class is static and marked @Keep so a code shrinker
 * keeps it as well. Callers walk getResult().getRealtime().getWind(), and any level may be null if
 * that part was never set, so each step needs a check.
 */
package com.sollevik.calendar.module.fishingpond.module;

import androidx.annotation.Keep;

@Keep
public class RealTimeWeatherModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Keep
    public static class ResultBean {

        private RealTimeBean realtime;

        public RealTimeBean getRealtime() {
            return realtime;
        }

        public void setRealtime(RealTimeBean realtime) {
            this.realtime = realtime;
        }

        @Keep
        public static class RealTimeBean {

            /**
             * Primitive doubles start at 0.0 when unset, so a missing temperature or pressure
             * reads the same as a real zero.
             */
            private double temperature;
            private String skycon;
            private double pressure;
            private WindBean wind;

            public double getTemperature() {
                return temperature;
            }

            public void setTemperature(double temperature) {
                this.temperature = temperature;
            }

            public String getSkycon() {
                return skycon;
            }

            public void setSkycon(String skycon) {
                this.skycon = skycon;
            }

            public double getPressure() {
                return pressure;
            }

            public void setPressure(double pressure) {
                this.pressure = pressure;
            }

            public WindBean getWind() {
                return wind;
            }

            public void setWind(WindBean wind) {
                this.wind = wind;
            }

            @Keep
            public static class WindBean {

                /**
                 * Direction is a float while speed is a double; both read 0 when never set.
                 */
                private float direction;
                private double speed;

                public float getDirection() {
                    return direction;
                }

                public void setDirection(float direction) {
                    this.direction = direction;
                }

                public double getSpeed() {
                    return speed;
                }

                public void setSpeed(double speed) {
                    this.speed = speed;
                }
            }
        }
    }
}
