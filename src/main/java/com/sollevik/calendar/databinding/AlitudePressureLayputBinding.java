/*
 * Wraps the altitude-and-pressure screen's layout, whose root is a NestedScrollView, and gives
 * callers typed references to its buttons, texts, containers and record list. Both inflate
 * overloads lead into bind, which looks up every required child by id. bind then either builds the
 * binding through the constructor or throws an exception naming the first missing id. Callers
 * therefore get either a fully populated instance or an exception, never an instance with a null
 * field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeLinearLayout;
import com.sollevik.calendar.R;

/**
 * Instances are fixed holders: every field is final and set once in the constructor, so a newly
 * inflated layout needs a new binding.
 */
public final class AlitudePressureLayputBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ShapeButton btnHistoryClear;

  @NonNull
  public final ImageView ivPressureQuestions;

  @NonNull
  public final ShapeLinearLayout llAddRecord;

  @NonNull
  public final RelativeLayout llAltitude;

  @NonNull
  public final RelativeLayout rlPressure;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAltitudeText;

  @NonNull
  public final TextView tvAltitudeTitle;

  @NonNull
  public final TextView tvLonlat;

  @NonNull
  public final TextView tvPressureText;

  @NonNull
  public final TextView tvPressureTitle;

  public AlitudePressureLayputBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeButton btnHistoryClear, @NonNull ImageView ivPressureQuestions,
      @NonNull ShapeLinearLayout llAddRecord, @NonNull RelativeLayout llAltitude,
      @NonNull RelativeLayout rlPressure, @NonNull RecyclerView rvRecords,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAddress,
      @NonNull TextView tvAltitudeText, @NonNull TextView tvAltitudeTitle,
      @NonNull TextView tvLonlat, @NonNull TextView tvPressureText,
      @NonNull TextView tvPressureTitle) {
    this.rootView = rootView;
    this.btnHistoryClear = btnHistoryClear;
    this.ivPressureQuestions = ivPressureQuestions;
    this.llAddRecord = llAddRecord;
    this.llAltitude = llAltitude;
    this.rlPressure = rlPressure;
    this.rvRecords = rvRecords;
    this.scrollView = scrollView;
    this.tvAddress = tvAddress;
    this.tvAltitudeText = tvAltitudeText;
    this.tvAltitudeTitle = tvAltitudeTitle;
    this.tvLonlat = tvLonlat;
    this.tvPressureText = tvPressureText;
    this.tvPressureTitle = tvPressureTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlitudePressureLayputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlitudePressureLayputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given; the parent is still
    // used to build layout params. Passing true would make inflate return the parent instead of
    // the root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.alitude_pressure_layput, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlitudePressureLayputBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if both tv_address and
      // tv_lonlat are absent, the exception names only tv_address.
      id = R.id.btn_history_clear;
      ShapeButton btnHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryClear == null) {
        break missingId;
      }

      id = R.id.iv_pressure_questions;
      ImageView ivPressureQuestions = ViewBindings.findChildViewById(rootView, id);
      if (ivPressureQuestions == null) {
        break missingId;
      }

      id = R.id.ll_add_record;
      ShapeLinearLayout llAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (llAddRecord == null) {
        break missingId;
      }

      id = R.id.ll_altitude;
      RelativeLayout llAltitude = ViewBindings.findChildViewById(rootView, id);
      if (llAltitude == null) {
        break missingId;
      }

      id = R.id.rl_pressure;
      RelativeLayout rlPressure = ViewBindings.findChildViewById(rootView, id);
      if (rlPressure == null) {
        break missingId;
      }

      id = R.id.rv_records;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      // No lookup is done here because the scroll view is the root itself; if the layout's root is
      // another type, this cast throws ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_altitude_text;
      TextView tvAltitudeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeText == null) {
        break missingId;
      }

      id = R.id.tv_altitude_title;
      TextView tvAltitudeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeTitle == null) {
        break missingId;
      }

      id = R.id.tv_lonlat;
      TextView tvLonlat = ViewBindings.findChildViewById(rootView, id);
      if (tvLonlat == null) {
        break missingId;
      }

      id = R.id.tv_pressure_text;
      TextView tvPressureText = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureText == null) {
        break missingId;
      }

      id = R.id.tv_pressure_title;
      TextView tvPressureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureTitle == null) {
        break missingId;
      }

      return new AlitudePressureLayputBinding((NestedScrollView) rootView, btnHistoryClear,
          ivPressureQuestions, llAddRecord, llAltitude, rlPressure, rvRecords, scrollView, tvAddress,
          tvAltitudeText, tvAltitudeTitle, tvLonlat, tvPressureText, tvPressureTitle);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // com.sollevik.calendar:id/tv_address, which becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
