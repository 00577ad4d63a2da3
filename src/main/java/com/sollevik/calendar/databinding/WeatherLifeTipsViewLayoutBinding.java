/*
 * Binds a layout that is inflated into a caller's parent, exposing a LinearLayout, a RecyclerView
 * and a ShapeTextView. inflate attaches the layout's children to the required parent and binds the
 * parent itself. bind resolves the three ids in order and throws with the name of the first
 * missing one.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

public final class WeatherLifeTipsViewLayoutBinding implements ViewBinding {
  /**
   * The parent given to inflate, so getRoot returns that parent rather than a view created by this
   * layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout llDressingIndex;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShapeTextView stvTitleMarker;

  public WeatherLifeTipsViewLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout llDressingIndex, @NonNull RecyclerView rv,
      @NonNull ShapeTextView stvTitleMarker) {
    this.rootView = rootView;
    this.llDressingIndex = llDressingIndex;
    this.rv = rv;
    this.stvTitleMarker = stvTitleMarker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherLifeTipsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard for a null parent, since the annotation alone does not stop one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.weather_life_tips_view_layout, parent);
    // Lookups search all of parent's children, so if another child of parent carries one of these
    // ids, whichever is found first is bound.
    return bind(parent);
  }

  @NonNull
  public static WeatherLifeTipsViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_dressing_index;
      LinearLayout llDressingIndex = ViewBindings.findChildViewById(rootView, id);
      if (llDressingIndex == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stv_title_marker;
      ShapeTextView stvTitleMarker = ViewBindings.findChildViewById(rootView, id);
      if (stvTitleMarker == null) {
        break missingId;
      }

      return new WeatherLifeTipsViewLayoutBinding(rootView, llDressingIndex, rv, stvTitleMarker);
    }
    // id still holds the failed lookup, for example R.id.rv when no RecyclerView is found, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
