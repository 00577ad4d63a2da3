/*
 * Wraps the views of weather_address_list as typed fields: a back ImageView, a title bar layout, a
 * MagicIndicator and a ViewPagerFixed. inflate builds the tree and hands it to bind, which finds
 * the four children in order and throws with the first missing id's resource name; the root must
 * be a LinearLayout.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.view.ViewPagerFixed;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class WeatherAddressListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivTitleBarBack;

    /**
     * Filled from rl_app_bar_layout, whose spelling differs from the field name.
     */
    @NonNull
    public final RelativeLayout rlAppbarLayout;

    /**
     * The view under tab_layout must be a
     * MagicIndicator, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MagicIndicator tabIndicator;

    /**
     * The view under view_pager must be a ViewPagerFixed; another type throws ClassCastException
     * when bind assigns it.
     */
    @NonNull
    public final ViewPagerFixed viewPager;

    /**
     * The tabLayout argument is stored as tabIndicator.
     */
    public WeatherAddressListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivTitleBarBack, @NonNull RelativeLayout rlAppbarLayout,
            @NonNull MagicIndicator tabLayout, @NonNull ViewPagerFixed viewPager) {
        this.rootView = rootView;
        this.ivTitleBarBack = ivTitleBarBack;
        this.rlAppbarLayout = rlAppbarLayout;
        this.tabIndicator = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeatherAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is always left out of the inflater call, so the parent only lends layout
     * parameters. Passing attachToParent true with a null parent fails at parent.addView; false
     * leaves adding the root to the caller.
     */
    @NonNull
    public static WeatherAddressListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.weather_address_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeatherAddressListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups stop at the first null, and id still holds that view's id when the break reaches
        // the throw below.
        missingId: {
            id = R.id.iv_title_bar_back;
            ImageView ivTitleBarBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBarBack == null) {
                break missingId;
            }

            id = R.id.rl_app_bar_layout;
            RelativeLayout rlAppbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlAppbarLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPagerFixed viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new WeatherAddressListBinding((LinearLayout) rootView, ivTitleBarBack,
                    rlAppbarLayout, tabLayout, viewPager);
        }
        // For example, a layout with no view_pager gives "Missing required view with ID:
        // com.sollevik.calendar:id/view_pager".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
