/*
 * Holds the views of show_calendar_weather_popup: a background image and two ShapeTextView
 * buttons, one for close and one for ok, under a ConstraintLayout root. The inflate overloads
 * inflate detached, attach only on request, then call bind. bind finds each id under the root and
 * either returns the full holder or throws, naming the first id that was not found.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

public final class ShowCalendarWeatherPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ShapeTextView closeText;

  @NonNull
  public final ShapeTextView okText;

  public ShowCalendarWeatherPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull ShapeTextView closeText, @NonNull ShapeTextView okText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.closeText = closeText;
    this.okText = okText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowCalendarWeatherPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowCalendarWeatherPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false for attachToRoot keeps root as this layout's own view, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.show_calendar_weather_popup, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowCalendarWeatherPopupBinding bind(@NonNull View rootView) {
    int id;
    // Checks run iv_bg, then tv_close, then tv_ok. For example, if only tv_close is absent, the
    // loop breaks with id equal to tv_close and tv_ok is never searched.
    missingId: {
      id = R.id.iv_bg;
      ImageView bgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ShapeTextView closeText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ShapeTextView okText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ShowCalendarWeatherPopupBinding((ConstraintLayout) rootView, bgImage, closeText,
          okText);
    }
    // Reports the resource name of the missing id instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
