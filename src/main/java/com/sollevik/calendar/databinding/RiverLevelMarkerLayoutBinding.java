/*
 * Binds the map marker layout, rooted in a TransformersTipRelativeLayout, to the four TextViews
 * under tv_address, tv_more, tv_name and tv_water_level. inflate creates the tree and bind
 * resolves each view by ID, throwing if any is missing. A returned binding therefore always has
 * all four set.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.transformerstip.view.TransformersTipRelativeLayout;

import com.sollevik.calendar.R;

public final class RiverLevelMarkerLayoutBinding implements ViewBinding {
  @NonNull
  public final TransformersTipRelativeLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWaterLevel;

  public RiverLevelMarkerLayoutBinding(@NonNull TransformersTipRelativeLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull TextView tvWaterLevel) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvWaterLevel = tvWaterLevel;
  }

  @Override
  @NonNull
  public TransformersTipRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiverLevelMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the marker root is created detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiverLevelMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the marker root rather than the parent; addView below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.river_level_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiverLevelMarkerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks go tv_address, tv_more, tv_name, tv_water_level; if tv_more and tv_name are both
    // missing, id holds tv_more when the block breaks, so that ID is reported.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_water_level;
      TextView tvWaterLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterLevel == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a different root type throws
      // ClassCastException instead of the missing-view exception.
      return new RiverLevelMarkerLayoutBinding((TransformersTipRelativeLayout) rootView, tvAddress,
          tvMore, tvName, tvWaterLevel);
    }
    // Converts the int ID to its resource name for the message; only the first missing view is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
