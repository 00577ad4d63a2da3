/*
 * Wraps the views of weather_address_item_edit as typed fields: address name and description text,
 * an edit layout and two ShapeTextView controls. inflate builds the tree and hands it to bind,
 * which checks five child ids in order and throws with the first missing id's resource name. The
 * root itself fills both rootView and contentLayout and must be a ShapeConstraintLayout.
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

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

public final class WeatherAddressItemEditBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout editLayout;

    /**
     * Filled from tv_address_desc; the field name differs from the id, so search by the id when
     * tracing it to the layout.
     */
    @NonNull
    public final TextView addressDescText;

    @NonNull
    public final TextView tvAddressName;

    @NonNull
    public final ShapeTextView tvItemDelete;

    /**
     * Filled from tv_subscribe.
     */
    @NonNull
    public final ShapeTextView subscribeButton;

    /**
     * Parameter order follows bind's lookup order; the tvAddressDesc and tvSubscribe arguments
     * land in addressDescText and subscribeButton.
     */
    public WeatherAddressItemEditBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ShapeConstraintLayout contentLayout, @NonNull LinearLayout editLayout,
            @NonNull TextView tvAddressDesc, @NonNull TextView tvAddressName,
            @NonNull ShapeTextView tvItemDelete, @NonNull ShapeTextView tvSubscribe) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.editLayout = editLayout;
        this.addressDescText = tvAddressDesc;
        this.tvAddressName = tvAddressName;
        this.tvItemDelete = tvItemDelete;
        this.subscribeButton = tvSubscribe;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeatherAddressItemEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null. The inflater is always told not to
     * attach, so the parent only supplies layout parameters before the explicit addView.
     */
    @NonNull
    public static WeatherAddressItemEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.weather_address_item_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeatherAddressItemEditBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The root is taken as contentLayout directly, since findChildViewById searches only
            // the root's descendants. A root of another type throws ClassCastException here,
            // before any lookup.
            ShapeConstraintLayout contentLayout = (ShapeConstraintLayout) rootView;

            id = R.id.ll_edit;
            LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.tv_address_desc;
            TextView tvAddressDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressDesc == null) {
                break missingId;
            }

            id = R.id.tv_address_name;
            TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressName == null) {
                break missingId;
            }

            id = R.id.tv_item_delete;
            // A view under tv_item_delete that is not a ShapeTextView throws ClassCastException at
            // this assignment rather than taking the missing-view path.
            ShapeTextView tvItemDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDelete == null) {
                break missingId;
            }

            id = R.id.tv_subscribe;
            ShapeTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribe == null) {
                break missingId;
            }

            return new WeatherAddressItemEditBinding((ShapeConstraintLayout) rootView, contentLayout,
                    editLayout, tvAddressDesc, tvAddressName, tvItemDelete, tvSubscribe);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
