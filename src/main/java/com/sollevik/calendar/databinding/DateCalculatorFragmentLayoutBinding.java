/*
 * Binds the four required child views of the date_calculator_fragment_layout layout, an
 * interval-days input, a convert-type image and the start-date and result texts, to final fields
 * under a LinearLayoutCompat root. inflate inflates the layout and passes its root to bind, which
 * resolves each id in turn and either builds the binding or throws, naming the first id it could
 * not find.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class DateCalculatorFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etIntervalDays;

  @NonNull
  public final ImageView ivConvertType;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStartDate;

  public DateCalculatorFragmentLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etIntervalDays, @NonNull ImageView ivConvertType,
      @NonNull TextView tvResult, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.etIntervalDays = etIntervalDays;
    this.ivConvertType = ivConvertType;
    this.tvResult = tvResult;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DateCalculatorFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateCalculatorFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.date_calculator_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateCalculatorFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order here decides which id is reported: if both tv_result and tv_start_date are
      // absent, the exception names tv_result.
      id = R.id.et_interval_days;
      EditText etIntervalDays = ViewBindings.findChildViewById(rootView, id);
      if (etIntervalDays == null) {
        break missingId;
      }

      id = R.id.iv_convert_type;
      ImageView ivConvertType = ViewBindings.findChildViewById(rootView, id);
      if (ivConvertType == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a root of another type gets
      // ClassCastException rather than the missing-view exception.
      return new DateCalculatorFragmentLayoutBinding((LinearLayoutCompat) rootView, etIntervalDays,
          ivConvertType, tvResult, tvStartDate);
    }
    // id is the one whose lookup failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
