/*
 * Turns the tide_empty_layout resource into a holder of typed views. inflate builds the tree and
 * passes its root to bind, which finds both buttons by ID and builds the holder, or throws naming
 * the first ID it could not find. Callers then reach the root LinearLayout and the buttons through
 * fields instead of repeated lookups.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

public final class TideEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView selectCityBtn;

  @NonNull
  public final ShapeTextView selectMapBtn;

  public TideEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView selectCityBtn, @NonNull ShapeTextView selectMapBtn) {
    this.rootView = rootView;
    this.selectCityBtn = selectCityBtn;
    this.selectMapBtn = selectMapBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TideEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TideEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent.
    // Attaching is left to the next step, and when requested it needs a non-null parent.
    View root = inflater.inflate(R.layout.tide_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TideEmptyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so after a null result the block exits with id still
    // naming that view. If select_map_btn is absent, the message ends with its resource name.
    int id;
    missingId: {
      id = R.id.select_city_btn;
      ShapeTextView selectCityBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectCityBtn == null) {
        break missingId;
      }

      id = R.id.select_map_btn;
      ShapeTextView selectMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectMapBtn == null) {
        break missingId;
      }

      return new TideEmptyLayoutBinding((LinearLayout) rootView, selectCityBtn, selectMapBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
