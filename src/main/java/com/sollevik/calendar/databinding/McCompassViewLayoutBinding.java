/*
 * Binds nine image views of mc_compass_view_layout, which is inflated straight into a parent
 * supplied by the caller rather than under a root of its own. inflate inflates the layout into
 * that parent and then calls bind on the parent, so getRoot returns the parent itself. bind finds
 * the east, north, south and west markers and the balance, ball, background, dial and needle
 * images, in that order. It throws an exception naming the first one missing.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class McCompassViewLayoutBinding implements ViewBinding {
  /**
   * Typed only as View because it is whatever parent was given to inflate or bind; no cast is
   * made.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivDirectionEast;

  @NonNull
  public final ImageView ivDirectionNorth;

  @NonNull
  public final ImageView ivDirectionSouth;

  @NonNull
  public final ImageView ivDirectionWest;

  @NonNull
  public final ImageView ivMcBalance;

  @NonNull
  public final ImageView ivMcBall;

  @NonNull
  public final ImageView ivMcBg;

  @NonNull
  public final ImageView ivMcDial;

  @NonNull
  public final ImageView ivMcNeedle;

  public McCompassViewLayoutBinding(@NonNull View rootView, @NonNull ImageView ivDirectionEast,
      @NonNull ImageView ivDirectionNorth, @NonNull ImageView ivDirectionSouth,
      @NonNull ImageView ivDirectionWest, @NonNull ImageView ivMcBalance,
      @NonNull ImageView ivMcBall, @NonNull ImageView ivMcBg, @NonNull ImageView ivMcDial,
      @NonNull ImageView ivMcNeedle) {
    this.rootView = rootView;
    this.ivDirectionEast = ivDirectionEast;
    this.ivDirectionNorth = ivDirectionNorth;
    this.ivDirectionSouth = ivDirectionSouth;
    this.ivDirectionWest = ivDirectionWest;
    this.ivMcBalance = ivMcBalance;
    this.ivMcBall = ivMcBall;
    this.ivMcBg = ivMcBg;
    this.ivMcDial = ivMcDial;
    this.ivMcNeedle = ivMcNeedle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This binding has no overload without a parent, so the layout can only be created inside an
   * existing ViewGroup.
   */
  @NonNull
  public static McCompassViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with a named exception, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the lookups in bind
    // search parent for the new views.
    inflater.inflate(R.layout.mc_compass_view_layout, parent);
    // bind receives the parent, not the inflated view, which makes the parent the binding's root.
    return bind(parent);
  }

  @NonNull
  public static McCompassViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id at the missing view. If iv_mc_dial is absent after the
    // first seven succeed, iv_mc_needle is never searched and the message names iv_mc_dial.
    missingId: {
      id = R.id.iv_direction_east;
      ImageView ivDirectionEast = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectionEast == null) {
        break missingId;
      }

      id = R.id.iv_direction_north;
      ImageView ivDirectionNorth = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectionNorth == null) {
        break missingId;
      }

      id = R.id.iv_direction_south;
      ImageView ivDirectionSouth = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectionSouth == null) {
        break missingId;
      }

      id = R.id.iv_direction_west;
      ImageView ivDirectionWest = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectionWest == null) {
        break missingId;
      }

      id = R.id.iv_mc_balance;
      ImageView ivMcBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivMcBalance == null) {
        break missingId;
      }

      id = R.id.iv_mc_ball;
      ImageView ivMcBall = ViewBindings.findChildViewById(rootView, id);
      if (ivMcBall == null) {
        break missingId;
      }

      id = R.id.iv_mc_bg;
      ImageView ivMcBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMcBg == null) {
        break missingId;
      }

      id = R.id.iv_mc_dial;
      ImageView ivMcDial = ViewBindings.findChildViewById(rootView, id);
      if (ivMcDial == null) {
        break missingId;
      }

      id = R.id.iv_mc_needle;
      ImageView ivMcNeedle = ViewBindings.findChildViewById(rootView, id);
      if (ivMcNeedle == null) {
        break missingId;
      }

      return new McCompassViewLayoutBinding(rootView, ivDirectionEast, ivDirectionNorth,
          ivDirectionSouth, ivDirectionWest, ivMcBalance, ivMcBall, ivMcBg, ivMcDial, ivMcNeedle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
