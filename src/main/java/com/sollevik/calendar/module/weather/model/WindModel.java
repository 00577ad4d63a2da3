/*
 * Pairs an int wind grade with a direction string. The constructor sets both values, and the
 * setters allow later changes. Neither value is range-checked, so the grade can hold any int and
 * the direction may be null.
 */
package com.sollevik.calendar.module.weather.model;

import androidx.annotation.Keep;

@Keep
public class WindModel {
    private int windGrade;
    private String windDirection;

    public WindModel(int windGrade, String windDirection) {
        this.windGrade = windGrade;
        this.windDirection = windDirection;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public int getWindGrade() {
        return windGrade;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public void setWindGrade(int windGrade) {
        this.windGrade = windGrade;
    }
}
