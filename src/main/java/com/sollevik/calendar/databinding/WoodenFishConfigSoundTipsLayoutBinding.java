/*
 * Binds the sound tips section, a LinearLayout root with a title and a RecyclerView, following the
 * same inflate-then-bind path as the other section bindings. Construction needs both children. If
 * either is absent, bind throws NullPointerException with the first missing id's resource name.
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

public final class WoodenFishConfigSoundTipsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView soundTipsStyleList;

    @NonNull
    public final TextView soundTipsTitle;

    public WoodenFishConfigSoundTipsLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView soundTipsStyleList, @NonNull TextView soundTipsTitle) {
        this.rootView = rootView;
        this.soundTipsStyleList = soundTipsStyleList;
        this.soundTipsTitle = soundTipsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WoodenFishConfigSoundTipsLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WoodenFishConfigSoundTipsLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wooden_fish_config_sound_tips_layout, parent, false);
        // parent must be non-null here. The layout was inflated with attachToRoot false so that
        // this root, not the parent, is what bind receives.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WoodenFishConfigSoundTipsLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, rv_sound_tips_style first and then
        // tv_sound_tips_title, so the error names whichever failed first.
        missingId: {
            id = R.id.rv_sound_tips_style;
            RecyclerView soundTipsStyleList = ViewBindings.findChildViewById(rootView, id);
            if (soundTipsStyleList == null) {
                break missingId;
            }

            id = R.id.tv_sound_tips_title;
            TextView soundTipsTitle = ViewBindings.findChildViewById(rootView, id);
            if (soundTipsTitle == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null; the cast fails with
            // ClassCastException if the root is not a LinearLayout.
            return new WoodenFishConfigSoundTipsLayoutBinding((LinearLayout) rootView, soundTipsStyleList,
                    soundTipsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
