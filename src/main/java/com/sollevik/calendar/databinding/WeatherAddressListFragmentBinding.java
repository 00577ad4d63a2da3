/*
 * Wraps the views of weather_address_list_fragment as typed fields: add and edit ShapeTextViews
 * inside a bottom layout, a ShapeRelativeLayout for rl_request_permission, a RecyclerView and a
 * notification tips text. inflate builds the tree and passes it to bind, which finds six children
 * in order and throws with the first missing id's resource name. The root must be a LinearLayout
 * and is what getRoot returns.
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

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

public final class WeatherAddressListFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeTextView btnAdd;

    @NonNull
    public final ShapeTextView btnEdit;

    /**
     * Filled from ll_bottom_action; the field name differs from the id.
     */
    @NonNull
    public final LinearLayout bottomActionLayout;

    /**
     * The view under rl_request_permission must be a ShapeRelativeLayout, or bind fails with
     * ClassCastException at its assignment.
     */
    @NonNull
    public final ShapeRelativeLayout rlRequestPermission;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvNotificationTips;

    /**
     * Parameter order matches bind's lookup order; llBottomAction is stored as bottomActionLayout.
     */
    public WeatherAddressListFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeTextView btnAdd, @NonNull ShapeTextView btnEdit,
            @NonNull LinearLayout llBottomAction,
            @NonNull ShapeRelativeLayout rlRequestPermission, @NonNull RecyclerView rvList,
            @NonNull TextView tvNotificationTips) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnEdit = btnEdit;
        this.bottomActionLayout = llBottomAction;
        this.rlRequestPermission = rlRequestPermission;
        this.rvList = rvList;
        this.tvNotificationTips = tvNotificationTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeatherAddressListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is always off in the inflater call, so the parent only supplies layout parameters.
     * With attachToParent true the root is then added here, which requires a non-null parent.
     */
    @NonNull
    public static WeatherAddressListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.weather_address_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeatherAddressListFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step writes the next id before searching, so the failing id survives the break.
        // findChildViewById searches only below the root, which is why the root itself is cast
        // rather than looked up.
        missingId: {
            id = R.id.btn_add;
            ShapeTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            ShapeTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.ll_bottom_action;
            LinearLayout llBottomAction = ViewBindings.findChildViewById(rootView, id);
            if (llBottomAction == null) {
                break missingId;
            }

            id = R.id.rl_request_permission;
            ShapeRelativeLayout rlRequestPermission = ViewBindings.findChildViewById(rootView, id);
            if (rlRequestPermission == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_notification_tips;
            TextView tvNotificationTips = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationTips == null) {
                break missingId;
            }

            return new WeatherAddressListFragmentBinding((LinearLayout) rootView, btnAdd, btnEdit,
                    llBottomAction, rlRequestPermission, rvList, tvNotificationTips);
        }
        // A layout lacking tv_notification_tips, the last lookup, fails only after the five
        // earlier views were found, and the message then ends in id/tv_notification_tips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
