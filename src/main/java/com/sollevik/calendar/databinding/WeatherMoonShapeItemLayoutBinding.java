/*
 * Wraps one moon-shape list item: inflate builds the item from its layout and can attach it, and
 * bind collects the icon and two text views below a LinearLayoutCompat root. The root is exposed
 * twice, as rootView and rootLayout, and both point to the same object. A view missing from the
 * tree makes bind throw a NullPointerException naming the missing id, so it never returns a
 * partial binding.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;

public final class WeatherMoonShapeItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SimpleDraweeView iconView;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView descView;

  public WeatherMoonShapeItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SimpleDraweeView iconView, @NonNull LinearLayoutCompat rootLayout,
      @NonNull TextView dateView, @NonNull TextView descView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.dateView = dateView;
    this.descView = descView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherMoonShapeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherMoonShapeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the item the parent's layout params
    // while leaving attachment to the check below; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.weather_moon_shape_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherMoonShapeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      SimpleDraweeView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root itself serves as rootLayout; the cast throws ClassCastException if bind is given
      // a root that is not a LinearLayoutCompat, and this happens only after iv_icon was found.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.tv_date;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      return new WeatherMoonShapeItemLayoutBinding((LinearLayoutCompat) rootView, iconView,
          rootLayout, dateView, descView);
    }
    // id still holds the last id tried, for example tv_date when the date view is missing, so
    // getResourceName reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
