/*
 * Binds a city list row: a ConstraintLayout holding a plain View under city_line and a TextView
 * under tv_city_name. inflate builds the row and bind resolves both children, throwing if either
 * is absent.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class SelectCityItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View cityLine;

  @NonNull
  public final TextView tvCityName;

  public SelectCityItemBinding(@NonNull ConstraintLayout rootView, @NonNull View cityLine,
      @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.cityLine = cityLine;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching lets the parent supply layout params while the
    // row stays unattached until addView runs.
    View root = inflater.inflate(R.layout.select_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCityItemBinding bind(@NonNull View rootView) {
    int id;
    // city_line is checked before tv_city_name, so if both are missing the exception names
    // city_line.
    missingId: {
      id = R.id.city_line;
      View cityLine = ViewBindings.findChildViewById(rootView, id);
      if (cityLine == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      // Only the root's type is checked here; a root other than ConstraintLayout throws
      // ClassCastException.
      return new SelectCityItemBinding((ConstraintLayout) rootView, cityLine, tvCityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
