/*
 * Holds one city as seven private strings with plain getters and setters that do no validation, so
 * any field may be null.
 */
package com.sollevik.calendar.module.fishingpond.switchcity;

import androidx.annotation.Keep;

@Keep
public class CitySortModel {

    private String code;
    private String name;
    private String short_name;
    /**
     * sortLetters, letters and letter are independent fields; setting one never updates the
     * others.
     */
    private String sortLetters;
    private String letters;
    private String letter;
    private String location;


    public String getCode() {
        return code;
    }

    public String getLetter() {
        return letter;
    }

    public String getLetters() {
        return letters;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /**
     * Leaves out code, short_name is included but code and location are not, so two entries
     * differing only in those print identically; null fields appear as the text "null" because
     * string concatenation converts them that way.
     */
    @Override
    public String toString() {
        return "CitySortModel{" +
                "name='" + name + '\'' +
                ", short_name='" + short_name + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                ", letters='" + letters + '\'' +
                ", letter='" + letter + '\'' +
                '}';
    }
}
