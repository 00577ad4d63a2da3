/*
 * Wraps the views of a layout that is inflated directly into a caller-supplied parent, giving
 * typed, non-null handles to seventeen child views plus the root. inflate adds the layout's
 * children to the parent and then hands the parent to bind. bind looks up each required child by
 * id in a fixed order, and either builds the binding or throws on the first id it cannot find. The
 * binding holds no state beyond these final references.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;

/**
 * Root is typed as a plain View because the parent passed to inflate, not a view created by this
 * layout, becomes the root.
 */
public final class WeatherInfoViewLayoutBinding implements ViewBinding {
  /**
   * Holds the parent that inflate filled, or whatever view bind was given; every lookup searches
   * below it, and getRoot returns it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout ctlWeatherBg;

  @NonNull
  public final FrameLayout flWeatherBg1;

  @NonNull
  public final FrameLayout flWeatherBg2;

  @NonNull
  public final ShapeLinearLayout ivNavTide;

  @NonNull
  public final ImageView ivVoiceBg;

  @NonNull
  public final SimpleDraweeView ivVoiceIcon;

  @NonNull
  public final View bgContentBottomLine;

  @NonNull
  public final ViewFlipper llAlertFlipper;

  @NonNull
  public final ShapeLinearLayout llCityLimit;

  @NonNull
  public final LinearLayout llLeftTopInfo;

  @NonNull
  public final ShapeLinearLayout llWeatherLastThreeDays;

  @NonNull
  public final TextView tvCarLimitNumber;

  @NonNull
  public final TextView tvTemperatureSymbol;

  @NonNull
  public final TextView tvTemperatureText;

  @NonNull
  public final TextView tvWeatherBottomDesc;

  @NonNull
  public final TextView tvWeatherInfo;

  @NonNull
  public final TextView updateTipTv;

  /**
   * Only stores references and performs no lookup or check, so it does not verify that the views
   * belong to rootView.
   */
  public WeatherInfoViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout ctlWeatherBg, @NonNull FrameLayout flWeatherBg1,
      @NonNull FrameLayout flWeatherBg2, @NonNull ShapeLinearLayout ivNavTide,
      @NonNull ImageView ivVoiceBg, @NonNull SimpleDraweeView ivVoiceIcon,
      @NonNull View bgContentBottomLine,
      @NonNull ViewFlipper llAlertFlipper, @NonNull ShapeLinearLayout llCityLimit,
      @NonNull LinearLayout llLeftTopInfo, @NonNull ShapeLinearLayout llWeatherLastThreeDays,
      @NonNull TextView tvCarLimitNumber, @NonNull TextView tvTemperatureSymbol,
      @NonNull TextView tvTemperatureText, @NonNull TextView tvWeatherBottomDesc,
      @NonNull TextView tvWeatherInfo, @NonNull TextView updateTipTv) {
    this.rootView = rootView;
    this.ctlWeatherBg = ctlWeatherBg;
    this.flWeatherBg1 = flWeatherBg1;
    this.flWeatherBg2 = flWeatherBg2;
    this.ivNavTide = ivNavTide;
    this.ivVoiceBg = ivVoiceBg;
    this.ivVoiceIcon = ivVoiceIcon;
    this.bgContentBottomLine = bgContentBottomLine;
    this.llAlertFlipper = llAlertFlipper;
    this.llCityLimit = llCityLimit;
    this.llLeftTopInfo = llLeftTopInfo;
    this.llWeatherLastThreeDays = llWeatherLastThreeDays;
    this.tvCarLimitNumber = tvCarLimitNumber;
    this.tvTemperatureSymbol = tvTemperatureSymbol;
    this.tvTemperatureText = tvTemperatureText;
    this.tvWeatherBottomDesc = tvWeatherBottomDesc;
    this.tvWeatherInfo = tvWeatherInfo;
    this.updateTipTv = updateTipTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a real parent: the layout is attached to it during inflation, and the parent itself
   * becomes the binding's root.
   */
  @NonNull
  public static WeatherInfoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit test reports a null
    // parent by name before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to parent; its
    // return value is not needed because the views are found by searching parent.
    inflater.inflate(R.layout.weather_info_view_layout, parent);
    // Binding the parent means lookups search all of parent's children, so views already in parent
    // take part in the search alongside the newly inflated ones.
    return bind(parent);
  }

  /**
   * Can also be called on a parent that already contains the inflated views; it never inflates
   * anything itself.
   */
  @NonNull
  public static WeatherInfoViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block is a single exit for all failures: any break lands after it with id still
    // holding the lookup that failed. For example, a missing fl_weather_bg_2 leaves id at
    // R.id.fl_weather_bg_2, and the message names that resource.
    missingId: {
      id = R.id.ctl_weather_bg;
      ConstraintLayout ctlWeatherBg = ViewBindings.findChildViewById(rootView, id);
      if (ctlWeatherBg == null) {
        break missingId;
      }

      id = R.id.fl_weather_bg_1;
      FrameLayout flWeatherBg1 = ViewBindings.findChildViewById(rootView, id);
      if (flWeatherBg1 == null) {
        break missingId;
      }

      id = R.id.fl_weather_bg_2;
      FrameLayout flWeatherBg2 = ViewBindings.findChildViewById(rootView, id);
      if (flWeatherBg2 == null) {
        break missingId;
      }

      id = R.id.iv_nav_tide;
      ShapeLinearLayout ivNavTide = ViewBindings.findChildViewById(rootView, id);
      if (ivNavTide == null) {
        break missingId;
      }

      id = R.id.iv_voice_bg;
      ImageView ivVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceBg == null) {
        break missingId;
      }

      id = R.id.iv_voice_icon;
      SimpleDraweeView ivVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceIcon == null) {
        break missingId;
      }

      // The field name and the resource id differ here; the lookup uses line_bg_content_bottom.
      id = R.id.line_bg_content_bottom;
      View bgContentBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bgContentBottomLine == null) {
        break missingId;
      }

      id = R.id.ll_alert_flipper;
      ViewFlipper llAlertFlipper = ViewBindings.findChildViewById(rootView, id);
      if (llAlertFlipper == null) {
        break missingId;
      }

      id = R.id.ll_city_limit;
      ShapeLinearLayout llCityLimit = ViewBindings.findChildViewById(rootView, id);
      if (llCityLimit == null) {
        break missingId;
      }

      id = R.id.ll_left_top_info;
      LinearLayout llLeftTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLeftTopInfo == null) {
        break missingId;
      }

      id = R.id.ll_weather_last_three_days;
      ShapeLinearLayout llWeatherLastThreeDays = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherLastThreeDays == null) {
        break missingId;
      }

      id = R.id.tv_car_limit_number;
      TextView tvCarLimitNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLimitNumber == null) {
        break missingId;
      }

      id = R.id.tv_temperature_symbol;
      TextView tvTemperatureSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureSymbol == null) {
        break missingId;
      }

      id = R.id.tv_temperature_text;
      TextView tvTemperatureText = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureText == null) {
        break missingId;
      }

      id = R.id.tv_weather_bottom_desc;
      TextView tvWeatherBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherBottomDesc == null) {
        break missingId;
      }

      id = R.id.tv_weather_info;
      TextView tvWeatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherInfo == null) {
        break missingId;
      }

      id = R.id.updateTipTv;
      TextView updateTipTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTipTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every field of the new binding is
      // non-null.
      return new WeatherInfoViewLayoutBinding(rootView, ctlWeatherBg, flWeatherBg1, flWeatherBg2,
          ivNavTide, ivVoiceBg, ivVoiceIcon, bgContentBottomLine,
          llAlertFlipper, llCityLimit, llLeftTopInfo, llWeatherLastThreeDays, tvCarLimitNumber,
          tvTemperatureSymbol, tvTemperatureText, tvWeatherBottomDesc, tvWeatherInfo, updateTipTv);
    }
    // Turns the numeric id into its resource name so the exception says which view the layout
    // lacks; only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
