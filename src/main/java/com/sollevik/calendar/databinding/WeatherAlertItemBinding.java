/*
 * Inflates weather_alert_item and binds its shape linear-layout root with the icon and text views
 * inside it. inflate hands the new view to bind, which requires both children and throws with the
 * first absent id. The root is taken from the view passed in and stored twice, so rootLayout and
 * contentLayout always refer to the same object.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.sollevik.calendar.R;

/**
 * Generated ViewBinding for weather_alert_item.xml.
 * Provides type-safe access to views without findViewById.
 */
public final class WeatherAlertItemBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootLayout;

  @NonNull
  public final ImageView ivAlertIcon;

  @NonNull
  public final TextView tvAlertText;

  // The root view itself, exposed a second time as the content layout.
  @NonNull
  public final ShapeLinearLayout contentLayout;

  public WeatherAlertItemBinding(@NonNull ShapeLinearLayout rootLayout,
      @NonNull ImageView ivAlertIcon, @NonNull TextView tvAlertText,
      @NonNull ShapeLinearLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.ivAlertIcon = ivAlertIcon;
    this.tvAlertText = tvAlertText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WeatherAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so the returned view is the inflated root, and
    // it is attached below only when asked.
    View root = inflater.inflate(R.layout.weather_alert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherAlertItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches beneath rootView, not rootView itself, which is why the root is
      // cast directly instead of being looked up by id.
      id = R.id.iv_alert_icon;
      ImageView ivAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertIcon == null) {
        break missingId;
      }

      id = R.id.tv_alert_text;
      TextView tvAlertText = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertText == null) {
        break missingId;
      }

      // The root view serves as both root and content layout
      ShapeLinearLayout contentLayout = (ShapeLinearLayout) rootView;
      // If the root is not a ShapeLinearLayout, this cast throws ClassCastException before the
      // constructor runs, and no binding is returned.
      return new WeatherAlertItemBinding((ShapeLinearLayout) rootView, ivAlertIcon, tvAlertText,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
