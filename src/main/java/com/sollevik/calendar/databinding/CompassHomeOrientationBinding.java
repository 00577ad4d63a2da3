/*
 * Binds the compass_home_orientation layout, whose root is a ScrollView, to typed fields for a
 * compass view, two image views and two text views. inflate builds the tree from the layout and
 * passes its root to bind. bind looks up each required child id in a fixed order. It either
 * returns a binding holding all of them or throws a NullPointerException naming the first id it
 * could not find. The fields are final and set once by the constructor.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.toolbox.compass_wh.WHCompassView;

public final class CompassHomeOrientationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final WHCompassView compassView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final TextView tvDayPositionDesc;

  @NonNull
  public final TextView tvDayPositionDetail;

  @NonNull
  public final ImageView ivQa;

  public CompassHomeOrientationBinding(@NonNull ScrollView rootView,
      @NonNull WHCompassView compassView, @NonNull ImageView ivConfirm,
      @NonNull TextView tvDayPositionDesc, @NonNull TextView tvDayPositionDetail,
      @NonNull ImageView ivQa) {
    this.rootView = rootView;
    this.compassView = compassView;
    this.ivConfirm = ivConfirm;
    this.tvDayPositionDesc = tvDayPositionDesc;
    this.tvDayPositionDetail = tvDayPositionDetail;
    this.ivQa = ivQa;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompassHomeOrientationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompassHomeOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here, and attaching happens on the next lines;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.compass_home_orientation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompassHomeOrientationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    missingId: {
      // Lookups run in this order, so if both iv_confirm and tv_day_position_desc are absent, id
      // still holds iv_confirm when the break runs and the message names only that one.
      id = R.id.compass_view;
      WHCompassView compassView = ViewBindings.findChildViewById(rootView, id);
      if (compassView == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.tv_day_position_desc;
      TextView tvDayPositionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPositionDesc == null) {
        break missingId;
      }

      id = R.id.tv_day_position_detail;
      TextView tvDayPositionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPositionDetail == null) {
        break missingId;
      }

      // The ImageView stored as ivQa is found under the id tv_qa, so renaming either the field or
      // the layout id must keep this lookup in step.
      id = R.id.tv_qa;
      ImageView ivQa = ViewBindings.findChildViewById(rootView, id);
      if (ivQa == null) {
        break missingId;
      }

      return new CompassHomeOrientationBinding((ScrollView) rootView, compassView, ivConfirm,
          tvDayPositionDesc, tvDayPositionDetail, ivQa);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in id/compass_view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
