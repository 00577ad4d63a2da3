/*
 * Binds the five TextViews of the date_interval_fragment_layout layout, titles and texts for a
 * start and an end date plus a result, under a LinearLayoutCompat root. inflate hands the inflated
 * root to bind, which checks each id in turn and either builds the binding or throws for the first
 * id that is missing.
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

import com.sollevik.calendar.R;

/**
 * All five child fields are typed as plain TextView, so any TextView subclass placed in the layout
 * under these ids satisfies bind.
 */
public final class DateIntervalFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvDateEndTitle;

  @NonNull
  public final TextView tvDateStartTitle;

  @NonNull
  public final TextView tvEndDateText;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStartDateText;

  public DateIntervalFragmentLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvDateEndTitle, @NonNull TextView tvDateStartTitle,
      @NonNull TextView tvEndDateText, @NonNull TextView tvResult,
      @NonNull TextView tvStartDateText) {
    this.rootView = rootView;
    this.tvDateEndTitle = tvDateEndTitle;
    this.tvDateStartTitle = tvDateStartTitle;
    this.tvEndDateText = tvEndDateText;
    this.tvResult = tvResult;
    this.tvStartDateText = tvStartDateText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DateIntervalFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateIntervalFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.date_interval_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateIntervalFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order tv_date_end_title, tv_date_start_title, tv_end_date_text, tv_result,
      // tv_start_date_text decides which id the exception names when several are missing.
      id = R.id.tv_date_end_title;
      TextView tvDateEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEndTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_start_title;
      TextView tvDateStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStartTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_date_text;
      TextView tvEndDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateText == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_start_date_text;
      TextView tvStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateText == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat passes every lookup and then fails this cast with
      // ClassCastException.
      return new DateIntervalFragmentLayoutBinding((LinearLayoutCompat) rootView, tvDateEndTitle,
          tvDateStartTitle, tvEndDateText, tvResult, tvStartDateText);
    }
    // Converts the failed id to a name such as package:id/tv_result for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
