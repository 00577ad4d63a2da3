/*
 * Wraps the views of weather_alert_detail_info, a RecyclerView and a summary text inside a
 * NestedScrollView root, as typed fields. inflate builds the tree and passes it to bind, which
 * finds both children in order and throws with the first missing id's resource name.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class WeatherAlertDetailInfoBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Taken from the id rv; a view of another type there throws ClassCastException in bind.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvWeatherSummary;

    public WeatherAlertDetailInfoBinding(@NonNull NestedScrollView rootView,
            @NonNull RecyclerView rv, @NonNull TextView tvWeatherSummary) {
        this.rootView = rootView;
        this.rv = rv;
        this.tvWeatherSummary = tvWeatherSummary;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static WeatherAlertDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The inflater never attaches, so the root is
     * added here only on request, after the parent's layout parameters apply.
     */
    @NonNull
    public static WeatherAlertDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.weather_alert_detail_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeatherAlertDetailInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // If rv is missing, id stays R.id.rv and tv_weather_summary is never searched.
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_weather_summary;
            TextView tvWeatherSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherSummary == null) {
                break missingId;
            }

            // The root must be a NestedScrollView, or this cast throws ClassCastException.
            return new WeatherAlertDetailInfoBinding((NestedScrollView) rootView, rv,
                    tvWeatherSummary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
