/*
 * Holds two stacked containers and alternates between them, so each weather change is drawn into
 * the hidden one and cross-faded over the visible one. The first setWeather call renders into
 * firstView without animation. Later calls render into the other view and run a 500 ms fade. The
 * state field records which container is currently shown. renderSkycon empties a container and
 * fills it with animated views or a static background for one weather code.
 */
package com.sollevik.calendar.module.weather.view.skycon;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.weather.view.skycon.FlakeView.FLAKE_TYPE;

public class WeatherBackgroundSwitcher {

    private final static int STATE_NONE = -1;
    private final static int STATE_FIRST = 0;
    private final static int STATE_SECOND = 1;
    /**
     * STATE_NONE until the first weather is set, then STATE_FIRST or STATE_SECOND for the
     * container currently in front.
     */
    public int state = STATE_NONE; // 当前显示的View
    public ViewGroup firstView, secondView; // 要切换的天气背景视图

    public WeatherBackgroundSwitcher(ViewGroup firstView, ViewGroup secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * 切换到对应的天气
     *
     * @param weather
     */
    public void setWeather(String weather) {
        // A null or empty code changes nothing, state included.
        if (TextUtils.isEmpty(weather)) {
            return;
        }

        if (state == STATE_NONE) {
            state = STATE_FIRST;
            renderSkycon(firstView, weather);
        } else if (state == STATE_FIRST) {
            state = STATE_SECOND;
            renderSkycon(secondView, weather);
            // The incoming view is hidden before the animator starts, so its new content does not
            // show until the first update.
            secondView.setAlpha(0f);
            // The animator runs from 0.5 to 1. The incoming alpha is the value itself, and the
            // outgoing alpha is 2 - 2 * value, which falls from 1 to 0. At 0.75 the new view is at
            // 0.75 and the old one at 0.5.
            ValueAnimator fade = ValueAnimator.ofFloat(0.5f, 1f);
            fade.setDuration(500);
            fade.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    secondView.setAlpha(value);
                    firstView.setAlpha(2 - 2 * value);
                }
            });
            fade.start();
        } else {
            // Mirrors the branch above with the roles swapped, bringing firstView back in front.
            state = STATE_FIRST;
            renderSkycon(firstView, weather);
            firstView.setAlpha(0f);
            ValueAnimator fade = ValueAnimator.ofFloat(0.5f, 1f);
            fade.setDuration(500);
            fade.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    firstView.setAlpha(value);
                    secondView.setAlpha(2 - 2 * value);
                }
            });
            fade.start();
        }
    }

    /**
     * 渲染具体的天气状态
     *
     * @param vg
     * @param weather
     */
    public void renderSkycon(ViewGroup vg, String weather) {
        // Removes the previous weather's views and background first, so repeated renders into the
        // same container do not stack.
        vg.removeAllViews();
        vg.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The weather must not be null, because a switch on a null String throws
        // NullPointerException. setWeather guards this, but a direct call does not.
        switch (weather) {
            case "CLEAR_DAY":
                SunnyDay sunnyDay = new SunnyDay(vg.getContext());
                vg.addView(sunnyDay);
                break;
            case "CLEAR_NIGHT":
                SunnyNight sunnyNight = new SunnyNight(vg.getContext());
                vg.addView(sunnyNight);
                // Clear night stacks a meteor FlakeView on top of the night scene, in add order.
                FlakeView meteor = new FlakeView(vg.getContext(), FLAKE_TYPE.METEOR);
                vg.addView(meteor);
                break;
            case "PARTLY_CLOUDY_DAY":
                CloudyDay cloudyDay = new CloudyDay(vg.getContext());
                vg.addView(cloudyDay);
                break;
            case "PARTLY_CLOUDY_NIGHT":
                CloudyNight cloudyNight = new CloudyNight(vg.getContext());
                vg.addView(cloudyNight);
                break;
            case "CLOUDY":
                vg.addView(new OvercastDay(vg.getContext()));
                break;
            case "LIGHT_RAIN":
            case "MODERATE_RAIN":
                vg.setBackgroundResource(R.drawable.weather_bg_rain);
                FlakeView rainSmall = new FlakeView(vg.getContext(), FLAKE_TYPE.RAIN_SMALL);
                vg.addView(rainSmall);
                break;
            case "HEAVY_RAIN":
            case "STORM_RAIN":
                vg.setBackgroundResource(R.drawable.weather_bg_rain);
                FlakeView rainBig = new FlakeView(vg.getContext(), FLAKE_TYPE.RAIN_BIG);
                vg.addView(rainBig);
                break;
            case "LIGHT_SNOW":
            // All four snow intensities use the same SNOW_BIG flakes.
            case "MODERATE_SNOW":
            case "HEAVY_SNOW":
            case "STORM_SNOW":
                vg.setBackgroundResource(R.drawable.weather_bg_snow);
                FlakeView snowBig = new FlakeView(vg.getContext(), FLAKE_TYPE.SNOW_BIG);
                vg.addView(snowBig);
                break;
            case "LIGHT_HAZE":
            case "MODERATE_HAZE":
            case "HEAVY_HAZE":
                vg.setBackgroundResource(R.drawable.weather_bg_haze);
                break;
            case "FOG":
                vg.setBackgroundResource(R.drawable.weather_bg_fog);
                break;
            case "DUST":
            case "SAND":
                vg.setBackgroundResource(R.drawable.weather_bg_sand);
                break;
            default:
                // Any unrecognised code falls back to the sunny-day background image.
                vg.setBackgroundResource(R.drawable.weather_bg_sunny_day);
        }
    }
}
