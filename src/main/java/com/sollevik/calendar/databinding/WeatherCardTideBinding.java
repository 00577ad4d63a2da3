/*
 * Inflates weather_card_tide and binds fourteen child views under a shape linear-layout root. The
 * children include tide texts, left and right groups each made of a shape layout, an image and a
 * text, a tab indicator, a title and a TideView. Both inflate overloads create the view and pass
 * it to bind. bind checks every child in a fixed order, then either returns a fully filled binding
 * or throws for the first id it could not find. Views are held in public final fields, so each
 * binding reflects one inflation and its references are never changed.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;
import com.sollevik.calendar.module.weather.view.TideView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Generated ViewBinding for weather_card_tide.xml.
 * Provides type-safe access to views without findViewById.
 */
public final class WeatherCardTideBinding implements ViewBinding {
  /**
   * This is the same object as the view handed to bind, cast to ShapeLinearLayout; getRoot returns
   * it.
   */
  @NonNull
  public final ShapeLinearLayout rootLayout;

  @NonNull
  public final TextView highTideText;

  @NonNull
  public final ShapeTextView leftLine;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView lowTideText;

  @NonNull
  public final FrameLayout portHolder;

  @NonNull
  public final ShapeLinearLayout leftPortHot;

  @NonNull
  public final ImageView leftPortImg;

  @NonNull
  public final TextView leftPortText;

  @NonNull
  public final ShapeLinearLayout rightPortHot;

  @NonNull
  public final ImageView rightPortImg;

  @NonNull
  public final TextView rightPortText;

  @NonNull
  public final MagicIndicator tideTabLayout;

  @NonNull
  public final TextView tideTitleText;

  @NonNull
  public final TideView tideView;

  /**
   * The constructor only stores references and does no checks of its own; it relies on bind having
   * found every view first.
   */
  public WeatherCardTideBinding(@NonNull ShapeLinearLayout rootLayout,
      @NonNull TextView highTideText, @NonNull ShapeTextView leftLine,
      @NonNull LinearLayout bottomLayout, @NonNull TextView lowTideText,
      @NonNull FrameLayout portHolder, @NonNull ShapeLinearLayout leftPortHot,
      @NonNull ImageView leftPortImg, @NonNull TextView leftPortText,
      @NonNull ShapeLinearLayout rightPortHot, @NonNull ImageView rightPortImg,
      @NonNull TextView rightPortText, @NonNull MagicIndicator tideTabLayout,
      @NonNull TextView tideTitleText, @NonNull TideView tideView) {
    this.rootLayout = rootLayout;
    this.highTideText = highTideText;
    this.leftLine = leftLine;
    this.bottomLayout = bottomLayout;
    this.lowTideText = lowTideText;
    this.portHolder = portHolder;
    this.leftPortHot = leftPortHot;
    this.leftPortImg = leftPortImg;
    this.leftPortText = leftPortText;
    this.rightPortHot = rightPortHot;
    this.rightPortImg = rightPortImg;
    this.rightPortText = rightPortText;
    this.tideTabLayout = tideTabLayout;
    this.tideTitleText = tideTitleText;
    this.tideView = tideView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WeatherCardTideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container's layout params reach the root, so the caller must size the
    // card and add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherCardTideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the card root instead of the parent;
    // addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.weather_card_tide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherCardTideBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the failing id. For example,
    // if weather_tide_view is absent, the thirteen earlier lookups succeed, id ends as
    // R.id.weather_tide_view, and the exception names that resource.
    missingId: {
      id = R.id.high_tide_tv;
      // findChildViewById is generic, so each assignment casts to the declared type; a view with
      // the right id but a different class fails with ClassCastException, not the missing-view
      // path.
      TextView highTideText = ViewBindings.findChildViewById(rootView, id);
      if (highTideText == null) {
        break missingId;
      }

      id = R.id.left_line;
      ShapeTextView leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.ll_Bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.low_tide_tv;
      TextView lowTideText = ViewBindings.findChildViewById(rootView, id);
      if (lowTideText == null) {
        break missingId;
      }

      id = R.id.weather_tide_port_holder;
      FrameLayout portHolder = ViewBindings.findChildViewById(rootView, id);
      if (portHolder == null) {
        break missingId;
      }

      id = R.id.weather_tide_ports_left_hot;
      ShapeLinearLayout leftPortHot = ViewBindings.findChildViewById(rootView, id);
      if (leftPortHot == null) {
        break missingId;
      }

      id = R.id.weather_tide_ports_left_img;
      ImageView leftPortImg = ViewBindings.findChildViewById(rootView, id);
      if (leftPortImg == null) {
        break missingId;
      }

      id = R.id.weather_tide_ports_left_tv;
      TextView leftPortText = ViewBindings.findChildViewById(rootView, id);
      if (leftPortText == null) {
        break missingId;
      }

      id = R.id.weather_tide_ports_right_hot;
      ShapeLinearLayout rightPortHot = ViewBindings.findChildViewById(rootView, id);
      if (rightPortHot == null) {
        break missingId;
      }

      id = R.id.weather_tide_ports_right_img;
      ImageView rightPortImg = ViewBindings.findChildViewById(rootView, id);
      if (rightPortImg == null) {
        break missingId;
      }

      id = R.id.weather_tide_ports_right_tv;
      TextView rightPortText = ViewBindings.findChildViewById(rootView, id);
      if (rightPortText == null) {
        break missingId;
      }

      id = R.id.weather_tide_tabLayout;
      MagicIndicator tideTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tideTabLayout == null) {
        break missingId;
      }

      id = R.id.weather_tide_title_tv;
      TextView tideTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tideTitleText == null) {
        break missingId;
      }

      id = R.id.weather_tide_view;
      TideView tideView = ViewBindings.findChildViewById(rootView, id);
      if (tideView == null) {
        break missingId;
      }

      // The cast of rootView assumes the layout's top element is a ShapeLinearLayout.
      return new WeatherCardTideBinding((ShapeLinearLayout) rootView, highTideText, leftLine,
          bottomLayout, lowTideText, portHolder, leftPortHot, leftPortImg, leftPortText,
          rightPortHot, rightPortImg, rightPortText, tideTabLayout, tideTitleText, tideView);
    }
    // Resolves the numeric id left by the failed step into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
