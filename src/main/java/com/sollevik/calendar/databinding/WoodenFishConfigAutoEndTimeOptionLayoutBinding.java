/*
 * Holds typed references to one option row of the auto end time list. inflate creates the row,
 * optionally attaches it, and hands it to bind. bind casts the root and finds the single required
 * text view, failing with the missing id's resource name if that view is absent.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

public final class WoodenFishConfigAutoEndTimeOptionLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Same object as rootView: bind casts the root to RelativeLayout and stores it in both fields.
     */
    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final ShapeTextView tvOption;

    public WoodenFishConfigAutoEndTimeOptionLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout itemLayout, @NonNull ShapeTextView optionText) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.tvOption = optionText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WoodenFishConfigAutoEndTimeOptionLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WoodenFishConfigAutoEndTimeOptionLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params; attachToRoot is the
        // literal false, and attaching happens below. That step needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.wooden_fish_config_auto_end_time_option_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WoodenFishConfigAutoEndTimeOptionLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type throws ClassCastException
            // instead of the missing-view error.
            RelativeLayout itemLayout = (RelativeLayout) rootView;

            id = R.id.tv_option_item;
            ShapeTextView optionText = ViewBindings.findChildViewById(rootView, id);
            if (optionText == null) {
                break missingId;
            }

            return new WoodenFishConfigAutoEndTimeOptionLayoutBinding((RelativeLayout) rootView, itemLayout,
                    optionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
