/*
 * Inflates weather_fishing_index_view_layout straight into a container supplied by the caller and
 * binds that container as the root. Unlike the other bindings, inflate adds the layout's content
 * to parent and then calls bind on parent itself. As a result, rootView and getRoot return the
 * caller's ViewGroup rather than a view created here. bind then requires seven child views under
 * that root and throws for the first id that is missing.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;
import com.sollevik.calendar.module.weather.view.WaveLoadingView;

/**
 * Generated ViewBinding for weather_fishing_index_view_layout.xml.
 * Provides type-safe access to views without findViewById.
 */
public final class WeatherFishingIndexViewLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was passed to inflate or bind, not
   * an element from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ShapeRelativeLayout indicesLayout;

  @NonNull
  public final ShapeTextView titleMarker;

  @NonNull
  public final TextView fishingIndexDesc;

  @NonNull
  public final TextView hourlyIndexDetail;

  @NonNull
  public final TextView indiceName;

  @NonNull
  public final TextView indiceScore;

  @NonNull
  public final WaveLoadingView indicesWave;

  public WeatherFishingIndexViewLayoutBinding(@NonNull View rootView,
      @NonNull ShapeRelativeLayout indicesLayout, @NonNull ShapeTextView titleMarker,
      @NonNull TextView fishingIndexDesc, @NonNull TextView hourlyIndexDetail,
      @NonNull TextView indiceName, @NonNull TextView indiceScore,
      @NonNull WaveLoadingView indicesWave) {
    this.rootView = rootView;
    this.indicesLayout = indicesLayout;
    this.titleMarker = titleMarker;
    this.fishingIndexDesc = fishingIndexDesc;
    this.hourlyIndexDetail = hourlyIndexDetail;
    this.indiceName = indiceName;
    this.indiceScore = indiceScore;
    this.indicesWave = indicesWave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate the weather_fishing_index_view_layout into a parent view and bind it.
   *
   * @param inflater Inflater to use
   * @param parent   Parent to which the layout becomes child (required)
   * @return         Binding associated with this view
   */
  @NonNull
  public static WeatherFishingIndexViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so this check fails early with a message
    // naming the argument instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the layout's views are
    // already parent's descendants when bind runs.
    inflater.inflate(R.layout.weather_fishing_index_view_layout, parent);
    // The parent is bound rather than the inflater's return value, so lookups search the whole
    // container; if parent already held other views with these ids, those could be matched
    // instead.
    return bind(parent);
  }

  @NonNull
  public static WeatherFishingIndexViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // As in the other bindings, id is set before each lookup, so the exception after the block
    // reports the first absent view.
    missingId: {
      id = R.id.rlIndices;
      ShapeRelativeLayout indicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicesLayout == null) {
        break missingId;
      }

      id = R.id.stv_title_marker;
      ShapeTextView titleMarker = ViewBindings.findChildViewById(rootView, id);
      if (titleMarker == null) {
        break missingId;
      }

      id = R.id.tv_fishing_Index_desc;
      TextView fishingIndexDesc = ViewBindings.findChildViewById(rootView, id);
      if (fishingIndexDesc == null) {
        break missingId;
      }

      id = R.id.tv_hourly_index_detail;
      TextView hourlyIndexDetail = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIndexDetail == null) {
        break missingId;
      }

      id = R.id.tvIndiceName;
      TextView indiceName = ViewBindings.findChildViewById(rootView, id);
      if (indiceName == null) {
        break missingId;
      }

      id = R.id.tvIndiceScore;
      TextView indiceScore = ViewBindings.findChildViewById(rootView, id);
      if (indiceScore == null) {
        break missingId;
      }

      id = R.id.wwpIndices;
      WaveLoadingView indicesWave = ViewBindings.findChildViewById(rootView, id);
      if (indicesWave == null) {
        break missingId;
      }

      // rootView is stored as passed, with no cast, so bind accepts any View. If it is not a
      // ViewGroup, the lookups return null and end in the missing-view exception.
      return new WeatherFishingIndexViewLayoutBinding(rootView, indicesLayout, titleMarker,
          fishingIndexDesc, hourlyIndexDetail, indiceName, indiceScore, indicesWave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
