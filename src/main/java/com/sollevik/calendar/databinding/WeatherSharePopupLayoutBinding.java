/*
 * Binds the weather share popup: inflate builds the popup from its layout and can add it to a
 * parent, and bind gathers seven required child views below a ConstraintLayout root. The root is
 * kept both as rootView and as layoutContainer, so both fields name one object. Lookups run in a
 * fixed order. The first one that fails stops the rest and becomes a NullPointerException carrying
 * that view's resource name.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeCardView;
import com.allen.library.shape.ShapeRelativeLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;
import com.sollevik.calendar.module.weather.view.WeatherInfoView;

public final class WeatherSharePopupLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeCardView cardView;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final RecyclerView rvShareOptions;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SimpleDraweeView sdvQrcode;

  @NonNull
  public final ShapeRelativeLayout srlBottomLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final WeatherInfoView weatherView;

  public WeatherSharePopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeCardView cardView, @NonNull ConstraintLayout layoutContainer,
      @NonNull RecyclerView rvShareOptions, @NonNull ScrollView scrollView,
      @NonNull SimpleDraweeView sdvQrcode, @NonNull ShapeRelativeLayout srlBottomLayout,
      @NonNull TextView tvAddress, @NonNull WeatherInfoView weatherView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutContainer = layoutContainer;
    this.rvShareOptions = rvShareOptions;
    this.scrollView = scrollView;
    this.sdvQrcode = sdvQrcode;
    this.srlBottomLayout = srlBottomLayout;
    this.tvAddress = tvAddress;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherSharePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-supplied layout params and the caller
    // must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherSharePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand means the returned root is always the
    // inflated popup, never the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.weather_share_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherSharePopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view;
      ShapeCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout fails here
      // with ClassCastException, after card_view was already found.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.rv_share_options;
      RecyclerView rvShareOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvShareOptions == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sdv_qrcode;
      SimpleDraweeView sdvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (sdvQrcode == null) {
        break missingId;
      }

      id = R.id.srl_bottom_layout;
      ShapeRelativeLayout srlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlBottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // weather_view is searched last, so its absence is reported only when all six earlier views
      // exist.
      id = R.id.weather_view;
      WeatherInfoView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, which gives the same object as
      // layoutContainer.
      return new WeatherSharePopupLayoutBinding((ConstraintLayout) rootView, cardView,
          layoutContainer, rvShareOptions, scrollView, sdvQrcode, srlBottomLayout, tvAddress,
          weatherView);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
