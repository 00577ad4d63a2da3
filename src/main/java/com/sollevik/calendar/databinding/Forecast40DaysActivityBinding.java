/*
 * Builds or attaches to the forecast_40_days_activity view tree. The tree is a ConstraintLayout
 * root holding a CalendarLayout and CalendarView from the haibin calendarview library, a
 * FrameLayout app bar, three ImageViews, a WeatherTrendCardView and two TextViews. inflate creates
 * the tree detached and hands its root to bind. bind resolves the nine children by id in a fixed
 * order and builds the binding only when every one exists. Fields are final and set once, so
 * callers read them instead of searching the tree again.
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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.sollevik.calendar.R;
import com.sollevik.calendar.module.weather.forecast40days.view.WeatherTrendCardView;

public final class Forecast40DaysActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout appbarRootLayout;

  @NonNull
  public final ImageView ivMonthNext;

  @NonNull
  public final ImageView ivMonthPre;

  @NonNull
  public final ImageView titleBarBackImage;

  @NonNull
  public final WeatherTrendCardView trendView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView locText;

  /**
   * Two parameter names differ from their fields: monthNextImage is stored in ivMonthNext and
   * monthPreImage in ivMonthPre. This matters when passing arguments by position.
   */
  public Forecast40DaysActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull FrameLayout appbarRootLayout, @NonNull ImageView monthNextImage,
      @NonNull ImageView monthPreImage, @NonNull ImageView titleBarBackImage,
      @NonNull WeatherTrendCardView trendView, @NonNull TextView dateText,
      @NonNull TextView locText) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.appbarRootLayout = appbarRootLayout;
    this.ivMonthNext = monthNextImage;
    this.ivMonthPre = monthPreImage;
    this.titleBarBackImage = titleBarBackImage;
    this.trendView = trendView;
    this.dateText = dateText;
    this.locText = locText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Forecast40DaysActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root gets no layout params from its XML until a parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Forecast40DaysActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here, and addView below does the attaching. So
    // attachToParent true with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.forecast_40_days_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Forecast40DaysActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order follows the constructor's argument order. If both calendarLayout and
      // calendarView were absent, the break happens at calendarLayout and the message names only
      // that id.
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.fl_appbar_root_layout;
      FrameLayout appbarRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarRootLayout == null) {
        break missingId;
      }

      id = R.id.iv_month_next;
      ImageView monthNextImage = ViewBindings.findChildViewById(rootView, id);
      if (monthNextImage == null) {
        break missingId;
      }

      id = R.id.iv_month_pre;
      ImageView monthPreImage = ViewBindings.findChildViewById(rootView, id);
      if (monthPreImage == null) {
        break missingId;
      }

      id = R.id.iv_title_bar_back;
      ImageView titleBarBackImage = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBackImage == null) {
        break missingId;
      }

      id = R.id.trend_view;
      // findChildViewById is generic. A view found under trend_view that is not a
      // WeatherTrendCardView fails with a ClassCastException at this assignment rather than
      // yielding null.
      WeatherTrendCardView trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView locText = ViewBindings.findChildViewById(rootView, id);
      if (locText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new Forecast40DaysActivityBinding((ConstraintLayout) rootView, calendarLayout,
          calendarView, appbarRootLayout, monthNextImage, monthPreImage, titleBarBackImage,
          trendView, dateText, locText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
