/*
 * Fetches the tide ports for a city and delivers them as a flat list through a callback. A GET
 * request carrying the city_id parameter is parsed into an HttpResult on an IO thread. The result
 * is handled on the main thread and disposed with the given lifecycle. Each entry of the
 * response's data array may hold a nested "ports" array. The objects in those nested arrays are
 * decoded and gathered into one list. An empty city id yields an empty list at once, while a non-1
 * result code or any stream error yields null.
 */
package com.sollevik.calendar.module.tide;

import com.blankj.utilcode.util.GsonUtils;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import app.http.RxRequest;
import app.http.RxTransformers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sollevik.calendar.lib.network.HttpMethod;
import com.sollevik.calendar.lib.network.HttpResult;
import com.sollevik.calendar.lib.network.ApiPlatform;
import com.sollevik.calendar.module.tide.model.PortTotalModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import lifecycle.AutoDisposeScope;

public class TideApi {

    /**
     * Receives an empty list when no city id is given, and null when the request failed or
     * returned a non-success code, so callers can tell these cases apart.
     */
    public interface PortsCallback {
        void onPortsLoaded(ArrayList<PortTotalModel> ports);
    }

    public static void loadPortTotals(String cityId, LifecycleOwner lifecycleOwner, PortsCallback callback) {
        // Returns before any request is built, calling back synchronously on the caller's thread.
        if (TextUtils.isEmpty(cityId)) {
            if (callback != null) {
                callback.onPortsLoaded(new ArrayList<>());
            }
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("city_id", cityId);

        // Parsing happens before the thread switch, so it runs on the IO scheduler, while the
        // observer below runs on the main thread.
        RxRequest.create("v1/weather/tideAndWave", ApiPlatform.APP)
                .setMethod(HttpMethod.GET)
                .addParams(params)
                .toObservable()
                .compose(RxTransformers.parseResponse())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeScope.INSTANCE.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<HttpResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull HttpResult httpResult) {
                        // Only code 1 counts as success; any other code reaches the null callback
                        // below.
                        if (httpResult != null && httpResult.code == 1) {
                            // Reads the array payload; if the server sent an object under "data"
                            // this stays empty and the callback gets an empty list.
                            JsonArray ports = httpResult.dataJsonArray;
                            // 解析港口列表数据
                            final ArrayList<PortTotalModel> portList = new ArrayList<>();
                            // Each top-level element is read as an object; an element without a
                            // "ports" key contributes nothing.
                            for (JsonElement portElement : ports) {
                                JsonObject portJson = portElement.getAsJsonObject();

                                // 处理 ports 数组
                                if (portJson.has("ports")) {
                                    // Nested entries are flattened in order: for example, data
                                    // [{ports:[a,b]},{ports:[c]}] yields the list [a, b, c].
                                    JsonArray subPorts = portJson.getAsJsonArray("ports");
                                    for (JsonElement subPortElement : subPorts) {
                                        PortTotalModel subPort = GsonUtils
                                                .fromJson(subPortElement.toString(), PortTotalModel.class);
                                        portList.add(subPort);
                                    }
                                }
                            }

                            if (callback != null) {
                                callback.onPortsLoaded(portList);
                            }

                        } else {
                            if (callback != null) {
                                callback.onPortsLoaded(null);
                            }

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Every error, not only a lost connection, leads here and ends in a null
                        // callback.
                        Log.i("TAG", "onError: 当前无网络");

                        if (callback != null) {
                            callback.onPortsLoaded(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
