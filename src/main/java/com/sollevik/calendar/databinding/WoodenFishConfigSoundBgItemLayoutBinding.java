/*
 * Binds one item of the sound background list: a ConstraintLayout holding a checked frame, a
 * SimpleDraweeView background, a lock icon and a name label. inflate creates the item detached,
 * optionally adds it to a parent, and passes it to bind. bind finds the four children, throwing
 * with the missing id's name if one is absent.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeFrameLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;

public final class WoodenFishConfigSoundBgItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeFrameLayout checkedFrame;

    @NonNull
    public final SimpleDraweeView itemBgImage;

    /**
     * Same object as rootView; bind casts the root once and passes it for both constructor
     * arguments.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ImageView lockImage;

    @NonNull
    public final TextView soundNameText;

    /**
     * Takes itemLayout third, after checkedFrame, whereas the style item binding takes it second;
     * the order matches bind's call, not the fields.
     */
    public WoodenFishConfigSoundBgItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeFrameLayout checkedFrame, @NonNull ConstraintLayout itemLayout,
            @NonNull SimpleDraweeView itemBgImage, @NonNull ImageView lockImage,
            @NonNull TextView soundNameText) {
        this.rootView = rootView;
        this.checkedFrame = checkedFrame;
        this.itemLayout = itemLayout;
        this.itemBgImage = itemBgImage;
        this.lockImage = lockImage;
        this.soundNameText = soundNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WoodenFishConfigSoundBgItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WoodenFishConfigSoundBgItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the item itself, which bind needs as its root.
        // addView below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.wooden_fish_config_sound_bg_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WoodenFishConfigSoundBgItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // fl_checked is looked up before the root is cast, so if it is absent the missing-view
            // error is thrown even when the root type is also wrong.
            id = R.id.fl_checked;
            ShapeFrameLayout checkedFrame = ViewBindings.findChildViewById(rootView, id);
            if (checkedFrame == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout; this runs
            // only after fl_checked was found.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            id = R.id.iv_item_bg;
            SimpleDraweeView itemBgImage = ViewBindings.findChildViewById(rootView, id);
            if (itemBgImage == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
            if (lockImage == null) {
                break missingId;
            }

            id = R.id.tv_sound_name;
            TextView soundNameText = ViewBindings.findChildViewById(rootView, id);
            if (soundNameText == null) {
                break missingId;
            }

            return new WoodenFishConfigSoundBgItemLayoutBinding((ConstraintLayout) rootView, checkedFrame,
                    itemLayout, itemBgImage, lockImage, soundNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
