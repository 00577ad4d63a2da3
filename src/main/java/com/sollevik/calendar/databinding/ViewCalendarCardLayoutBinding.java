/*
 * Holds typed references to the calendar card's views: an ad container, a lunar-info flexbox, a
 * guideline, a weather icon, alert and content layouts, a weather-info row, a vertical city-name
 * text, and lunar-detail and temperature texts. inflate adds the layout's views straight into the
 * given parent and binds against that parent, so getRoot returns the caller's parent rather than a
 * new view. bind resolves all ten children by id in a fixed order and throws, naming the first id
 * that is not found.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.sollevik.calendar.R;
import com.sollevik.calendar.view.QMUIVerticalTextView;

public final class ViewCalendarCardLayoutBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FlexboxLayout flexLunarInfoLayout;

  /**
   * The field is named guideline, but bind fills it from the id guideline2.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivSkycon;

  @NonNull
  public final LinearLayout llAlertContentLayout;

  @NonNull
  public final ShapeLinearLayout llCalendarCardContentLayout;

  @NonNull
  public final LinearLayout llWeatherInfo;

  @NonNull
  public final QMUIVerticalTextView tvCityName;

  @NonNull
  public final TextView tvLunarDetail;

  @NonNull
  public final TextView tvTemperature;

  public ViewCalendarCardLayoutBinding(@NonNull View rootView,
      @NonNull FrameLayout adContainer, @NonNull FlexboxLayout flexLunarInfoLayout,
      @NonNull Guideline guideline, @NonNull ImageView ivSkycon,
      @NonNull LinearLayout llAlertContentLayout,
      @NonNull ShapeLinearLayout llCalendarCardContentLayout,
      @NonNull LinearLayout llWeatherInfo, @NonNull QMUIVerticalTextView tvCityName,
      @NonNull TextView tvLunarDetail, @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.flexLunarInfoLayout = flexLunarInfoLayout;
    this.guideline = guideline;
    this.ivSkycon = ivSkycon;
    this.llAlertContentLayout = llAlertContentLayout;
    this.llCalendarCardContentLayout = llCalendarCardContentLayout;
    this.llWeatherInfo = llWeatherInfo;
    this.tvCityName = tvCityName;
    this.tvLunarDetail = tvLunarDetail;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Because inflate binds the parent, this may be a container that holds other views besides
    // this layout.
    return rootView;
  }

  @NonNull
  public static ViewCalendarCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime; this check fails fast with the
    // message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // When a root is given, the two-argument inflate attaches the inflated views to it, so parent
    // is what holds the children and what gets bound.
    inflater.inflate(R.layout.view_calendar_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCalendarCardLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id reported when a required child is missing.
    int id;
    // In this labeled block, a null lookup breaks out with id still set to the missing child's id,
    // so no binding is built.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.flex_lunar_info_layout;
      FlexboxLayout flexLunarInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLunarInfoLayout == null) {
        break missingId;
      }

      // The id looked up is guideline2, so a missing guideline is reported under that name.
      id = R.id.guideline2;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_skycon;
      ImageView ivSkycon = ViewBindings.findChildViewById(rootView, id);
      if (ivSkycon == null) {
        break missingId;
      }

      id = R.id.ll_alert_content_layout;
      LinearLayout llAlertContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAlertContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_calendar_card_content_layout;
      ShapeLinearLayout llCalendarCardContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarCardContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_weather_info;
      LinearLayout llWeatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherInfo == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      // This is fetched as the custom QMUIVerticalTextView type; a plain TextView with this id
      // would fail at this assignment.
      QMUIVerticalTextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_lunar_detail;
      TextView tvLunarDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarDetail == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeed; rootView is passed with no cast because
      // the root may be any View.
      return new ViewCalendarCardLayoutBinding(rootView, adContainer, flexLunarInfoLayout, guideline,
          ivSkycon, llAlertContentLayout, llCalendarCardContentLayout, llWeatherInfo, tvCityName,
          tvLunarDetail, tvTemperature);
    }
    // getResourceName gives the id in its package:type/entry form, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
