/*
 * Binds the moon card's views by looking them up under a parent that the card's layout has already
 * been inflated into, and the parent itself becomes the root. inflate adds the layout's children
 * to the parent and then hands the parent to bind. bind fetches the three required children in a
 * fixed order and throws if any is absent, so a finished binding never holds a null view.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

public final class WeatherMoonCardViewLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView moonRecyclerView;

  @NonNull
  public final ShapeTextView titleMarker;

  @NonNull
  public final TextView descView;

  public WeatherMoonCardViewLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView moonRecyclerView, @NonNull ShapeTextView titleMarker,
      @NonNull TextView descView) {
    this.rootView = rootView;
    this.moonRecyclerView = moonRecyclerView;
    this.titleMarker = titleMarker;
    this.descView = descView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherMoonCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the two-argument inflate below attaches the layout's children
    // directly to parent, and bind then searches parent; without a parent there would be nothing
    // to hold or search the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.weather_moon_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WeatherMoonCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_moon_shape;
      RecyclerView moonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moonRecyclerView == null) {
        break missingId;
      }

      id = R.id.stv_title_marker;
      ShapeTextView titleMarker = ViewBindings.findChildViewById(rootView, id);
      if (titleMarker == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      return new WeatherMoonCardViewLayoutBinding(rootView, moonRecyclerView, titleMarker, descView);
    }
    // Each lookup assigns id before searching, so after a break id still names the view that was
    // not found, and getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
