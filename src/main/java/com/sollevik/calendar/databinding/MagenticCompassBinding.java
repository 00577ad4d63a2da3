/*
 * Binds the views of the magentic_compass layout, which is rooted in a ScrollView. They are the
 * compass view, a centre guideline, and the text views for address, angle, direction, coordinates
 * and a location-permission prompt. Both inflate overloads create the layout and pass the root to
 * bind. bind searches for the seven views in a fixed order and builds the binding only when all
 * are found. The first one absent ends the search and produces an exception naming it.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.toolbox.compass_mc.MCompassView;

public final class MagenticCompassBinding implements ViewBinding {
  /**
   * ScrollView root. bind casts its argument to this type, so a view of another type fails there.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MCompassView compassView;

  /**
   * A Guideline is itself a View, so it is looked up and stored the same way as the visible
   * widgets.
   */
  @NonNull
  public final Guideline guideCenterLine;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAngle;

  @NonNull
  public final TextView tvApplyLocPermission;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvLonLat;

  public MagenticCompassBinding(@NonNull ScrollView rootView,
      @NonNull MCompassView compassView, @NonNull Guideline guideCenterLine,
      @NonNull TextView tvAddress, @NonNull TextView tvAngle,
      @NonNull TextView tvApplyLocPermission, @NonNull TextView tvDirection,
      @NonNull TextView tvLonLat) {
    this.rootView = rootView;
    this.compassView = compassView;
    this.guideCenterLine = guideCenterLine;
    this.tvAddress = tvAddress;
    this.tvAngle = tvAngle;
    this.tvApplyLocPermission = tvApplyLocPermission;
    this.tvDirection = tvDirection;
    this.tvLonLat = tvLonLat;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MagenticCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagenticCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root, not the parent. When
    // attachToParent is true the root is added to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.magentic_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagenticCompassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and a break leaves id at the failing entry. For example,
    // if compass_view, guide_center_line and tv_address are found but tv_angle is missing, the
    // message names tv_angle.
    missingId: {
      id = R.id.compass_view;
      MCompassView compassView = ViewBindings.findChildViewById(rootView, id);
      if (compassView == null) {
        break missingId;
      }

      id = R.id.guide_center_line;
      Guideline guideCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (guideCenterLine == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_angle;
      TextView tvAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvAngle == null) {
        break missingId;
      }

      id = R.id.tv_apply_loc_permission;
      TextView tvApplyLocPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyLocPermission == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_lon_lat;
      TextView tvLonLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLonLat == null) {
        break missingId;
      }

      return new MagenticCompassBinding((ScrollView) rootView, compassView, guideCenterLine,
          tvAddress, tvAngle, tvApplyLocPermission, tvDirection, tvLonLat);
    }
    // getResourceName maps the integer id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
