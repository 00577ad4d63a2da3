/*
 * Inflates weather_alert_detail_item_layout and holds its relative-layout root together with five
 * required child views. Both inflate overloads pass the new view to bind. bind looks up each child
 * by id beneath the root, then either builds the binding or throws with the first id it could not
 * find, so callers get a complete set of non-null views or an exception.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

/**
 * Generated ViewBinding for weather_alert_detail_item_layout.xml.
 * Provides type-safe access to views without findViewById.
 */
public final class WeatherAlertDetailItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ShapeConstraintLayout ctlHeader;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ShapeTextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  public WeatherAlertDetailItemLayoutBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ShapeConstraintLayout ctlHeader, @NonNull ImageView ivIcon,
      @NonNull TextView tvDate, @NonNull ShapeTextView tvDetail,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.ctlHeader = ctlHeader;
    this.ivIcon = ivIcon;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WeatherAlertDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container's layout params are applied to the root, so the caller must
    // size it and add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherAlertDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params suited
    // to the parent without adding the view, and it returns the layout root rather than the
    // parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.weather_alert_detail_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherAlertDetailItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of this block, id
    // still holds the failing one and the message below can name it.
    missingId: {
      id = R.id.ctl_header;
      ShapeConstraintLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      ShapeTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type fails
      // here with ClassCastException instead of the missing-view exception.
      return new WeatherAlertDetailItemLayoutBinding((RelativeLayout) rootView, ctlHeader, ivIcon,
          tvDate, tvDetail, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
