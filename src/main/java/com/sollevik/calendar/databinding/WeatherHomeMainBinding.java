/*
 * Binds the views of the weather_home_main layout, whose root is a FrameLayout, to typed final
 * fields. The inflate overloads create the tree from R.layout.weather_home_main and pass its root
 * to bind. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first one absent. The toolbar is an included layout bound
 * through WeatherHomeToolbarBinding.bind, so its own seven children are checked there, and a
 * failure message may name a toolbar child instead.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.sollevik.calendar.R;
import com.sollevik.calendar.view.ViewPagerFixed;

public final class WeatherHomeMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeButton applyLocationButton;

  @NonNull
  public final ShapeButton selectCityButton;

  /**
   * Same FrameLayout as rootView; bind casts the root rather than finding a child for it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout placeHolderLayout;

  /**
   * A nested binding, not a view; the toolbar's root view is reached through toolbar.getRoot().
   */
  @NonNull
  public final WeatherHomeToolbarBinding toolbar;

  @NonNull
  public final ImageView placeHolderIcon;

  @NonNull
  public final ViewPagerFixed viewPager;

  public WeatherHomeMainBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeButton applyLocationButton, @NonNull ShapeButton selectCityButton,
      @NonNull FrameLayout container, @NonNull ConstraintLayout placeHolderLayout,
      @NonNull WeatherHomeToolbarBinding toolbar, @NonNull ImageView placeHolderIcon,
      @NonNull ViewPagerFixed viewPager) {
    this.rootView = rootView;
    this.applyLocationButton = applyLocationButton;
    this.selectCityButton = selectCityButton;
    this.container = container;
    this.placeHolderLayout = placeHolderLayout;
    this.toolbar = toolbar;
    this.placeHolderIcon = placeHolderIcon;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches by hand afterwards, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.weather_home_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherHomeMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_apply_location;
      ShapeButton applyLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (applyLocationButton == null) {
        break missingId;
      }

      id = R.id.btn_select_city;
      ShapeButton selectCityButton = ViewBindings.findChildViewById(rootView, id);
      if (selectCityButton == null) {
        break missingId;
      }

      // container is the root itself, cast without a lookup; a root that is not a FrameLayout
      // throws ClassCastException here, after the two button lookups have succeeded.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.ctl_place_holder_layout;
      ConstraintLayout placeHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderLayout == null) {
        break missingId;
      }

      id = R.id.ctl_tool_bar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // WeatherHomeToolbarBinding.bind checks its seven children and throws its own
      // NullPointerException naming the toolbar child that is missing, in which case the lookups
      // below never run.
      WeatherHomeToolbarBinding toolbarBinding = WeatherHomeToolbarBinding.bind(toolbar);

      id = R.id.iv_place_holder_icon;
      ImageView placeHolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderIcon == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPagerFixed viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new WeatherHomeMainBinding((FrameLayout) rootView, applyLocationButton,
          selectCityButton, container, placeHolderLayout, toolbarBinding, placeHolderIcon,
          viewPager);
    }
    // Reached only via break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
