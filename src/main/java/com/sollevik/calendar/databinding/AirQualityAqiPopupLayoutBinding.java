/*
 * Gives typed access to the air_quality_aqi_popup_layout views: a ShapeConstraintLayout root with
 * a close ImageView, a Fresco marker image, a MaxHeightRecyclerView and a title TextView. The
 * inflate overloads create the tree and pass its root to bind. bind resolves the four children by
 * id and builds the binding only if all are present; otherwise it throws a NullPointerException
 * with the missing view's resource name.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;
import com.sollevik.calendar.view.MaxHeightRecyclerView;

public final class AirQualityAqiPopupLayoutBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final SimpleDraweeView markerImage;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView title;

  public AirQualityAqiPopupLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull SimpleDraweeView markerImage,
      @NonNull MaxHeightRecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.markerImage = markerImage;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirQualityAqiPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching; the returned
    // root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirQualityAqiPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.air_quality_aqi_popup_layout, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirQualityAqiPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a miss, it names the view not found. A missing list
    // reports "com.sollevik.calendar:id/rv".
    missingId: {
      // The close image is looked up first, so when it and the title are both absent only iv_close
      // appears in the error.
      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_marker;
      SimpleDraweeView markerImage = ViewBindings.findChildViewById(rootView, id);
      if (markerImage == null) {
        break missingId;
      }

      id = R.id.rv;
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after the four lookups pass; a root of another class throws
      // ClassCastException.
      return new AirQualityAqiPopupLayoutBinding((ShapeConstraintLayout) rootView, closeImage,
          markerImage, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
