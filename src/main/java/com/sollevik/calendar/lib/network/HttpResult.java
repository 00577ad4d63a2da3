/*
 * Holds a decoded JSON response envelope: timestamp, code, message, tipmsg, and the payload under
 * "data". The two Response overloads record the request and headers, read the whole body as UTF-8
 * text, then hand it to parse(String). The overloads differ only in whether failures escape.
 * parse(String) decodes the text into a JsonObject and copies fields from it. A field is copied
 * only when its key is present, so absent keys keep earlier or default values.
 */
package com.sollevik.calendar.lib.network;

import com.blankj.utilcode.util.GsonUtils;

import android.text.TextUtils;

import androidx.annotation.Keep;

import app.location.LocationState;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import okio.Okio;

/**
 * 处理返回结果
 */
@Keep
public class HttpResult {
    public long timestamp;
    public int code;
    public String message;
    public String tipmsg;
    /**
     * Starts as an empty object, so callers reading it never get null when "data" is missing or is
     * an array.
     */
    public JsonObject data = new JsonObject();
    /**
     * Starts as an empty array, so a response whose "data" is an object leaves this empty rather
     * than null.
     */
    public JsonArray dataJsonArray = new JsonArray();
    /**
     * Keeps the whole decoded body so callers can reach keys this class does not copy out.
     */
    public JsonObject rawDataObject;
    public Headers headers;
    public Request request;

    /**
     * Never throws. A failure is swallowed and printed only when LocationState.isDebug() is
     * true, leaving fields at their earlier values.
     */
    public void parse(Response response) {
        try {
            request = response.request();
            headers = response.headers();
            parse(Okio.buffer(response.body().source()).readUtf8());
        } catch (Exception e) {
            if (LocationState.isDebug()) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as parse(Response), but any read or decode failure reaches the caller instead of
     * being caught.
     */
    public void parseWithoutTryCatch(Response response) throws IOException {
        request = response.request();
        headers = response.headers();
        parse(Okio.buffer(response.body().source()).readUtf8());
    }

    public void parse(String rawComponent) {
        // Null or empty text returns at once and leaves every field, including rawDataObject,
        // unchanged.
        if (TextUtils.isEmpty(rawComponent)) {
            return;
        }
        JsonObject jsonObject = GsonUtils.fromJson(rawComponent, JsonObject.class);
        rawDataObject = jsonObject;
        JsonElement jsonElement;
        if (jsonObject.has("timestamp")) {
            timestamp = jsonObject.get("timestamp").getAsLong();
        }
        if (jsonObject.has("code")) {
            code = jsonObject.get("code").getAsInt();
        }
        if (jsonObject.has("message")) {
            message = jsonObject.get("message").getAsString();
        }
        if (jsonObject.has("tipmsg")) {
            tipmsg = jsonObject.get("tipmsg").getAsString();
        }
        // get() yields null only when the key is absent; a JSON null arrives as an element that is
        // neither object nor array, so both payload fields keep their defaults.
        jsonElement = jsonObject.get("data");

        if (jsonElement != null) {
            // An object payload fills data and an array payload fills dataJsonArray, never both;
            // for example {"data":[1,2]} leaves data as an empty object.
            if (jsonElement.isJsonObject()) {
                data = jsonElement.getAsJsonObject();
            } else if (jsonElement.isJsonArray()) {
                dataJsonArray = jsonElement.getAsJsonArray();
            }
        }

    }
}
