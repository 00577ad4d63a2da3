/*
 * Wraps the views of the wave_card_view_layout resource so callers reach them as typed fields
 * instead of looking them up by id. Either inflate method builds the view tree and hands it to
 * bind. bind finds each required child in a fixed order, binds the nested port_empty view through
 * PortEmptyLayoutBinding, and passes everything to the constructor. If any child is absent, bind
 * throws with the resource name of the first missing id, so it never returns a binding with a view
 * left out. The root must be a NestedScrollView, and getRoot returns it.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.tide.view.PortWaveView;

/**
 * 浪高预报的卡片布局
 */
public final class WaveCardViewLayoutBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final LinearLayout waveLayout;

    /**
     * Binding for the view found under port_empty, built by bind as soon as that view is found and
     * before the remaining lookups, so its own children are reached through this binding rather
     * than a raw view.
     */
    @NonNull
    public final PortEmptyLayoutBinding portEmpty;

    @NonNull
    public final PortWaveView portWaveView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvWaveDirection;

    @NonNull
    public final TextView tvWavePeriod;

    @NonNull
    public final TextView tvWaveValue;

    @NonNull
    public final RecyclerView waveRecycle;

    /**
     * Stores the given views as they are; bind passes only views it has already found.
     */
    public WaveCardViewLayoutBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout waveLayout, @NonNull PortEmptyLayoutBinding portEmpty,
            @NonNull PortWaveView portWaveView, @NonNull TextView tvDate, @NonNull TextView tvHour,
            @NonNull TextView tvWaveDirection, @NonNull TextView tvWavePeriod,
            @NonNull TextView tvWaveValue, @NonNull RecyclerView waveRecycle) {
        this.rootView = rootView;
        this.waveLayout = waveLayout;
        this.portEmpty = portEmpty;
        this.portWaveView = portWaveView;
        this.tvDate = tvDate;
        this.tvHour = tvHour;
        this.tvWaveDirection = tvWaveDirection;
        this.tvWavePeriod = tvWavePeriod;
        this.tvWaveValue = tvWaveValue;
        this.waveRecycle = waveRecycle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static WaveCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false so the parent only supplies layout parameters, then adds
     * the root itself when attachToParent is true. That case needs a non-null parent, since
     * parent.addView is called on it directly. The one-argument overload passes null and false,
     * giving a detached root with no parent layout parameters.
     */
    @NonNull
    public static WaveCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wave_card_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WaveCardViewLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each lookup stores its id in id before searching, so on a break id still holds the id
        // that failed; a view of the wrong type at any assignment throws ClassCastException
        // instead of reaching the message below.
        missingId: {
            id = R.id.ll_wave;
            // ViewBindings.findChildViewById searches the root's children and their subtrees, not
            // the root itself, and returns null when nothing matches.
            LinearLayout waveLayout = ViewBindings.findChildViewById(rootView, id);
            if (waveLayout == null) {
                break missingId;
            }

            id = R.id.port_empty;
            View portEmpty = ViewBindings.findChildViewById(rootView, id);
            if (portEmpty == null) {
                break missingId;
            }
            PortEmptyLayoutBinding binding_portEmpty = PortEmptyLayoutBinding.bind(portEmpty);

            id = R.id.port_wave_view;
            PortWaveView portWaveView = ViewBindings.findChildViewById(rootView, id);
            if (portWaveView == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_hour;
            TextView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tv_wave_direction;
            TextView tvWaveDirection = ViewBindings.findChildViewById(rootView, id);
            if (tvWaveDirection == null) {
                break missingId;
            }

            id = R.id.tv_wave_period;
            TextView tvWavePeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvWavePeriod == null) {
                break missingId;
            }

            id = R.id.tv_wave_value;
            TextView tvWaveValue = ViewBindings.findChildViewById(rootView, id);
            if (tvWaveValue == null) {
                break missingId;
            }

            id = R.id.wave_recycle;
            RecyclerView waveRecycle = ViewBindings.findChildViewById(rootView, id);
            if (waveRecycle == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a NestedScrollView, matching the type
            // getRoot returns.
            return new WaveCardViewLayoutBinding((NestedScrollView) rootView, waveLayout,
                    binding_portEmpty, portWaveView, tvDate, tvHour, tvWaveDirection, tvWavePeriod,
                    tvWaveValue, waveRecycle);
        }
        // Turns the numeric id into its full resource name, for example
        // com.sollevik.calendar:id/tv_hour, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
