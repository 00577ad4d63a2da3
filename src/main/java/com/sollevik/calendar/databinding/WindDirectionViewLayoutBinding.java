/*
 * Wraps the views of the wind direction layout so callers get typed references instead of repeated
 * id lookups. Unlike the other bindings here, inflate adds the layout's views straight into a
 * caller-supplied parent and then binds against that parent. The binding's root is therefore the
 * parent itself, not a newly created view.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class WindDirectionViewLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView indicatorImage;

    @NonNull
    public final TextView windDescText;

    public WindDirectionViewLayoutBinding(@NonNull View rootView, @NonNull ImageView indicatorImage,
            @NonNull TextView windDescText) {
        this.rootView = rootView;
        this.indicatorImage = indicatorImage;
        this.windDescText = windDescText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WindDirectionViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required here because the inflated views are attached to it and it becomes
        // the root passed to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.wind_direction_view_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static WindDirectionViewLayoutBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so after a break it names the first view not found below
        // rootView; lookups run iv_indicator first, then tv_wind_desc.
        int id;
        missingId: {
            id = R.id.iv_indicator;
            ImageView indicatorImage = ViewBindings.findChildViewById(rootView, id);
            if (indicatorImage == null) {
                break missingId;
            }

            id = R.id.tv_wind_desc;
            TextView windDescText = ViewBindings.findChildViewById(rootView, id);
            if (windDescText == null) {
                break missingId;
            }

            return new WindDirectionViewLayoutBinding(rootView, indicatorImage, windDescText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
