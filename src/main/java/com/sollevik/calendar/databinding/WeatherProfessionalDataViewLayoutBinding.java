/*
 * Binds the professional-data section view by inflating its layout straight into a given parent
 * and then finding the list and title marker beneath that parent. The parent doubles as the root.
 * bind throws a NullPointerException naming the first absent id rather than returning a binding
 * with nulls.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

public final class WeatherProfessionalDataViewLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView titleMarker;

  public WeatherProfessionalDataViewLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView titleMarker) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleMarker = titleMarker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherProfessionalDataViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to parent, which is why bind
    // receives parent instead of a separate root view.
    inflater.inflate(R.layout.weather_professional_data_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WeatherProfessionalDataViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stv_title_marker;
      ShapeTextView titleMarker = ViewBindings.findChildViewById(rootView, id);
      if (titleMarker == null) {
        break missingId;
      }

      return new WeatherProfessionalDataViewLayoutBinding(rootView, recyclerView, titleMarker);
    }
    // id holds whichever lookup failed; if rv is missing, stv_title_marker is never searched and
    // the message names rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
