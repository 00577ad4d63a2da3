/*
 * Binds the pond fragment layout: a FrameLayout root holding a search icon, a status bar view,
 * four location and weather TextViews and three included sub-layouts. bind looks up each child in
 * a fixed order. For each include it hands the found view to that sub-layout's own bind, so the
 * result nests FishingpondListIncludeFilterBinding, FishingpondPlaceholderLayoutBinding and
 * PullToRefreshListLayoutBinding. The inflate overloads create the view tree and then route
 * through bind, so fresh and existing views get the same checks.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class FishingpondFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivPondSearch;

  /**
   * Built from the child with id layout_filter, which the constructor receives as layoutFilter.
   */
  @NonNull
  public final FishingpondListIncludeFilterBinding filterLayout;

  @NonNull
  public final FishingpondPlaceholderLayoutBinding placeHolderLayout;

  @NonNull
  public final PullToRefreshListLayoutBinding pullToRefreshLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvRealTemp;

  @NonNull
  public final TextView tvRealWeather;

  @NonNull
  public final TextView tvRealWeatherDes;

  public FishingpondFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPondSearch, @NonNull FishingpondListIncludeFilterBinding layoutFilter,
      @NonNull FishingpondPlaceholderLayoutBinding placeHolderLayout,
      @NonNull PullToRefreshListLayoutBinding pullToRefreshLayout, @NonNull View statusBarView,
      @NonNull TextView tvLocationName, @NonNull TextView tvRealTemp,
      @NonNull TextView tvRealWeather, @NonNull TextView tvRealWeatherDes) {
    this.rootView = rootView;
    this.ivPondSearch = ivPondSearch;
    this.filterLayout = layoutFilter;
    this.placeHolderLayout = placeHolderLayout;
    this.pullToRefreshLayout = pullToRefreshLayout;
    this.statusBarView = statusBarView;
    this.tvLocationName = tvLocationName;
    this.tvRealTemp = tvRealTemp;
    this.tvRealWeather = tvRealWeather;
    this.tvRealWeatherDes = tvRealWeatherDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingpondFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingpondFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater use parent's layout params. The view is
    // added afterwards only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fishingpond_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingpondFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if that view is missing.
    int id;
    // The labelled block exits at the first missing view, leaving id set to that view's id; only
    // the full success path returns from inside the block. Example: if tvLocationName and
    // tvRealTemp are both absent, the search stops at tvLocationName and the message names only
    // it.
    missingId: {
      id = R.id.ivPondSearch;
      ImageView ivPondSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivPondSearch == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      View layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }
      // Sub-bindings are built as soon as their child is found. A view missing inside the included
      // layout therefore throws from that layout's bind, before the later ids here are checked.
      FishingpondListIncludeFilterBinding binding_layoutFilter = FishingpondListIncludeFilterBinding.bind(layoutFilter);

      id = R.id.place_holder_layout;
      View placeHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderLayout == null) {
        break missingId;
      }
      FishingpondPlaceholderLayoutBinding binding_placeHolderLayout = FishingpondPlaceholderLayoutBinding.bind(placeHolderLayout);

      id = R.id.pull_to_refresh_layout;
      View pullToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshLayout == null) {
        break missingId;
      }
      PullToRefreshListLayoutBinding binding_pullToRefreshLayout = PullToRefreshListLayoutBinding.bind(pullToRefreshLayout);

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvLocationName;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tvRealTemp;
      TextView tvRealTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTemp == null) {
        break missingId;
      }

      id = R.id.tvRealWeather;
      TextView tvRealWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvRealWeather == null) {
        break missingId;
      }

      id = R.id.tvRealWeatherDes;
      TextView tvRealWeatherDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRealWeatherDes == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a root that is not a FrameLayout throws
      // ClassCastException only after every child has been found.
      return new FishingpondFragmentLayoutBinding((FrameLayout) rootView, ivPondSearch,
          binding_layoutFilter, binding_placeHolderLayout, binding_pullToRefreshLayout,
          statusBarView, tvLocationName, tvRealTemp, tvRealWeather, tvRealWeatherDes);
    }
    // Turns the numeric id into its resource name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
