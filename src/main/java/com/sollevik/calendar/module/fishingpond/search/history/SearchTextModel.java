/*
 * Search history item; Gson fills text from the JSON key "title" via @SerializedName.
 */
package com.sollevik.calendar.module.fishingpond.search.history;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SearchTextModel {
    @SerializedName("title")
    public String text;
}
