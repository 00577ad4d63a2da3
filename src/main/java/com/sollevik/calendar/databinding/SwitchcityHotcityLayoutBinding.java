/*
 * Wraps the switchcity_hotcity_layout views in typed final fields so callers reach the hot-city
 * and recently-viewed sections without repeated lookups. Both inflate overloads inflate the layout
 * and pass its root to bind. bind then looks up six child views by id and builds the binding, or
 * throws as soon as one is absent. The root view must be a LinearLayout, because bind casts it to
 * that type.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class SwitchcityHotcityLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Flow ctlHotKeywordFlowLayout;

  @NonNull
  public final ConstraintLayout ctlHotKeywordRoot;

  @NonNull
  public final Flow ctlRecentlyViewedKeywordFlowLayout;

  @NonNull
  public final ConstraintLayout ctlRecentlyViewedKeywordRoot;

  @NonNull
  public final TextView hotCityId;

  @NonNull
  public final TextView tvRecentlyCity;

  public SwitchcityHotcityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Flow ctlHotKeywordFlowLayout, @NonNull ConstraintLayout ctlHotKeywordRoot,
      @NonNull Flow ctlRecentlyViewedKeywordFlowLayout,
      @NonNull ConstraintLayout ctlRecentlyViewedKeywordRoot, @NonNull TextView hotCityId,
      @NonNull TextView tvRecentlyCity) {
    this.rootView = rootView;
    this.ctlHotKeywordFlowLayout = ctlHotKeywordFlowLayout;
    this.ctlHotKeywordRoot = ctlHotKeywordRoot;
    this.ctlRecentlyViewedKeywordFlowLayout = ctlRecentlyViewedKeywordFlowLayout;
    this.ctlRecentlyViewedKeywordRoot = ctlRecentlyViewedKeywordRoot;
    this.hotCityId = hotCityId;
    this.tvRecentlyCity = tvRecentlyCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchcityHotcityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and it is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchcityHotcityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added by hand afterwards, so attachToParent true
    // needs a non-null parent; otherwise addView is called on null.
    View root = inflater.inflate(R.layout.switchcity_hotcity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchcityHotcityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so breaking out of this labeled block
    // leaves the id of the first missing view for the error message. The lookup order therefore
    // decides which view is reported when several are missing.
    missingId: {
      id = R.id.ctl_hot_keyword_flow_layout;
      Flow ctlHotKeywordFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlHotKeywordFlowLayout == null) {
        break missingId;
      }

      id = R.id.ctl_hot_keyword_root;
      ConstraintLayout ctlHotKeywordRoot = ViewBindings.findChildViewById(rootView, id);
      if (ctlHotKeywordRoot == null) {
        break missingId;
      }

      id = R.id.ctl_recently_viewed_keyword_flow_layout;
      Flow ctlRecentlyViewedKeywordFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlRecentlyViewedKeywordFlowLayout == null) {
        break missingId;
      }

      id = R.id.ctl_recently_viewed_keyword_root;
      ConstraintLayout ctlRecentlyViewedKeywordRoot = ViewBindings.findChildViewById(rootView, id);
      if (ctlRecentlyViewedKeywordRoot == null) {
        break missingId;
      }

      id = R.id.hot_city_id;
      TextView hotCityId = ViewBindings.findChildViewById(rootView, id);
      if (hotCityId == null) {
        break missingId;
      }

      id = R.id.tv_recently_city;
      TextView tvRecentlyCity = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyCity == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SwitchcityHotcityLayoutBinding((LinearLayout) rootView, ctlHotKeywordFlowLayout,
          ctlHotKeywordRoot, ctlRecentlyViewedKeywordFlowLayout, ctlRecentlyViewedKeywordRoot,
          hotCityId, tvRecentlyCity);
    }
    // getResourceName turns the numeric id into its resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
