/*
 * Wraps the views of wave_item_layout, one row layout, as typed fields. inflate builds the tree
 * and passes it to bind, which looks up the four text views in order and throws with the first
 * missing id's resource name; the root itself must be a LinearLayout.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

/**
 * 浪高预报的RecyclerView的单一布局
 */
public final class WaveItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView waveDirection;

    /**
     * Same object as rootView; bind fills it by casting the root, because findChildViewById only
     * searches below the root.
     */
    @NonNull
    public final LinearLayout waveItemLayout;

    @NonNull
    public final TextView wavePeriod;

    @NonNull
    public final TextView waveTime;

    @NonNull
    public final TextView waveValue;

    public WaveItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView waveDirection, @NonNull LinearLayout waveItemLayout,
            @NonNull TextView wavePeriod, @NonNull TextView waveTime, @NonNull TextView waveValue) {
        this.rootView = rootView;
        this.waveDirection = waveDirection;
        this.waveItemLayout = waveItemLayout;
        this.wavePeriod = wavePeriod;
        this.waveTime = waveTime;
        this.waveValue = waveValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WaveItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. The inflater is told not to attach, so the
     * parent only lends layout parameters, and the root is added explicitly afterwards.
     */
    @NonNull
    public static WaveItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wave_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WaveItemLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is updated before each lookup, so a break leaves it on the failing view.
        missingId: {
            id = R.id.wave_direction;
            TextView waveDirection = ViewBindings.findChildViewById(rootView, id);
            if (waveDirection == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, before the
            // remaining lookups.
            LinearLayout waveItemLayout = (LinearLayout) rootView;

            id = R.id.wave_period;
            TextView wavePeriod = ViewBindings.findChildViewById(rootView, id);
            if (wavePeriod == null) {
                break missingId;
            }

            id = R.id.wave_time;
            TextView waveTime = ViewBindings.findChildViewById(rootView, id);
            if (waveTime == null) {
                break missingId;
            }

            id = R.id.wave_value;
            TextView waveValue = ViewBindings.findChildViewById(rootView, id);
            if (waveValue == null) {
                break missingId;
            }

            return new WaveItemLayoutBinding((LinearLayout) rootView, waveDirection, waveItemLayout,
                    wavePeriod, waveTime, waveValue);
        }
        // For example, a row without wave_time produces the message "Missing required view with
        // ID: com.sollevik.calendar:id/wave_time".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
