/*
 * Binds the views of the weather_home_toolbar layout, whose root must be a FrameLayout, to typed
 * final fields. It can be inflated on its own through the inflate overloads, or built from an
 * already inflated include by calling bind, as WeatherHomeMainBinding does for its toolbar. bind
 * checks seven children in order, recording each id before its lookup, and throws a
 * NullPointerException naming the first one that is missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class WeatherHomeToolbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView addLocationIcon;

  @NonNull
  public final ImageView locMarkerIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final TextView titleText;

  /**
   * Held as a plain View, so callers get no type-specific methods for it.
   */
  @NonNull
  public final View bottomLineView;

  /**
   * Stores references only; going through bind is what ensures every one was found.
   */
  public WeatherHomeToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout titleLayout, @NonNull ImageView addLocationIcon,
      @NonNull ImageView locMarkerIcon, @NonNull ImageView shareIcon,
      @NonNull MagicIndicator tabIndicator, @NonNull TextView titleText, @NonNull View bottomLineView) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.addLocationIcon = addLocationIcon;
    this.locMarkerIcon = locMarkerIcon;
    this.shareIcon = shareIcon;
    this.tabIndicator = tabIndicator;
    this.titleText = titleText;
    this.bottomLineView = bottomLineView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherHomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherHomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the parent only supplies layout params; the root is added by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.weather_home_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherHomeToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctl_title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.iv_add_location;
      ImageView addLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (addLocationIcon == null) {
        break missingId;
      }

      id = R.id.iv_loc_marker;
      ImageView locMarkerIcon = ViewBindings.findChildViewById(rootView, id);
      if (locMarkerIcon == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // tv_title is also looked up by WeatherHomeChildBinding; each binding searches only beneath
      // its own root, so the same id yields a different view in each.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass; a root that is not a FrameLayout
      // throws ClassCastException rather than the missing-view exception.
      return new WeatherHomeToolbarBinding((FrameLayout) rootView, titleLayout, addLocationIcon,
          locMarkerIcon, shareIcon, tabIndicator, titleText, bottomLineView);
    }
    // id holds the last value assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
