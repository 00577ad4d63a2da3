/*
 * Binds one item of the style background list: a ConstraintLayout with a checked frame, a
 * SimpleDraweeView background and a lock icon. It uses the same child ids as the sound background
 * item, minus tv_sound_name. inflate creates the item detached, optionally adds it to a parent,
 * and passes it to bind, which checks each child in turn.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeFrameLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;

public final class WoodenFishConfigStyleBgItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeFrameLayout checkedFrame;

    @NonNull
    public final SimpleDraweeView itemBgImage;

    /**
     * Same object as rootView; both are set from the single cast in bind.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ImageView lockImage;

    /**
     * itemLayout comes second here, before checkedFrame, and the field assignment order differs
     * from both; follow the parameter list when calling directly.
     */
    public WoodenFishConfigStyleBgItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout itemLayout, @NonNull ShapeFrameLayout checkedFrame,
            @NonNull SimpleDraweeView itemBgImage, @NonNull ImageView lockImage) {
        this.rootView = rootView;
        this.checkedFrame = checkedFrame;
        this.itemLayout = itemLayout;
        this.itemBgImage = itemBgImage;
        this.lockImage = lockImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WoodenFishConfigStyleBgItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WoodenFishConfigStyleBgItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as this item's root for bind. attachToParent
        // true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.wooden_fish_config_style_bg_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WoodenFishConfigStyleBgItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes first, so a root that is not a ConstraintLayout fails with
            // ClassCastException before any child lookup. The sound item binding, by contrast,
            // looks up fl_checked first.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            id = R.id.fl_checked;
            ShapeFrameLayout checkedFrame = ViewBindings.findChildViewById(rootView, id);
            if (checkedFrame == null) {
                break missingId;
            }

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

            return new WoodenFishConfigStyleBgItemLayoutBinding((ConstraintLayout) rootView, itemLayout,
                    checkedFrame, itemBgImage, lockImage);
        }
        // id still holds the id whose lookup returned null, e.g. iv_lock when only the lock icon
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
