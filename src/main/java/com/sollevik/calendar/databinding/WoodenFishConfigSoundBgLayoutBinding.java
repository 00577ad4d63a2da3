/*
 * Binds the sound background section: a LinearLayout root with a title and a RecyclerView. inflate
 * creates the section detached and optionally adds it to a parent. bind then requires both
 * children and, if either is absent, throws with the first missing id.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class WoodenFishConfigSoundBgLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Assigned from the constructor's soundBgStyleList parameter; the field name follows the view
     * id rv_sound_bg_style.
     */
    @NonNull
    public final RecyclerView rvSoundBgStyle;

    @NonNull
    public final TextView soundBgTitle;

    public WoodenFishConfigSoundBgLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView soundBgStyleList, @NonNull TextView soundBgTitle) {
        this.rootView = rootView;
        this.rvSoundBgStyle = soundBgStyleList;
        this.soundBgTitle = soundBgTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WoodenFishConfigSoundBgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WoodenFishConfigSoundBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives this layout's root rather than the parent;
        // passing parent still lets the inflater create matching layout params.
        View root = inflater.inflate(R.layout.wooden_fish_config_sound_bg_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WoodenFishConfigSoundBgLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The list is checked before the title, so when both are absent the message names
            // rv_sound_bg_style.
            id = R.id.rv_sound_bg_style;
            RecyclerView soundBgStyleList = ViewBindings.findChildViewById(rootView, id);
            if (soundBgStyleList == null) {
                break missingId;
            }

            id = R.id.tv_sound_bg_title;
            TextView soundBgTitle = ViewBindings.findChildViewById(rootView, id);
            if (soundBgTitle == null) {
                break missingId;
            }

            // The root cast happens only after both lookups succeed; a root that is not a
            // LinearLayout gives ClassCastException here.
            return new WoodenFishConfigSoundBgLayoutBinding((LinearLayout) rootView, soundBgStyleList,
                    soundBgTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
