/*
 * Binds the compass_view layout into a container the caller already owns. inflate adds the
 * layout's views directly into parent and then binds parent itself, so the binding's root is that
 * container rather than a view created from the layout. bind looks up the compass rose image, the
 * direction icon, two line views and five ShapeTextViews in a fixed order. It returns a binding
 * holding all of them or throws a NullPointerException that names the first missing id. Because
 * the root is typed only as View, bind does no cast on it and accepts any view whose subtree holds
 * these ids.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

public final class CompassViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind; when inflate is used,
   * this is not a view inflated from compass_view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView compassRoseImage;

  @NonNull
  public final ImageView ivDirectionIcon;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final ShapeTextView tvDayPositionCai;

  @NonNull
  public final ShapeTextView tvDayPositionFu;

  @NonNull
  public final ShapeTextView tvDayPositionXi;

  @NonNull
  public final ShapeTextView tvDayPositionYang;

  @NonNull
  public final ShapeTextView tvDayPositionYin;

  public CompassViewBinding(@NonNull View rootView, @NonNull AppCompatImageView compassRoseImage,
      @NonNull ImageView ivDirectionIcon, @NonNull View lineHorizontal, @NonNull View lineVertical,
      @NonNull ShapeTextView tvDayPositionCai, @NonNull ShapeTextView tvDayPositionFu,
      @NonNull ShapeTextView tvDayPositionXi, @NonNull ShapeTextView tvDayPositionYang,
      @NonNull ShapeTextView tvDayPositionYin) {
    this.rootView = rootView;
    this.compassRoseImage = compassRoseImage;
    this.ivDirectionIcon = ivDirectionIcon;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.tvDayPositionCai = tvDayPositionCai;
    this.tvDayPositionFu = tvDayPositionFu;
    this.tvDayPositionXi = tvDayPositionXi;
    this.tvDayPositionYang = tvDayPositionYang;
    this.tvDayPositionYin = tvDayPositionYin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompassViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here, unlike the optional parent of the other inflate methods, because
    // bind then searches parent for every child; a null parent fails at once with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no separate addView step
    // follows, and its return value is not used because parent is bound instead.
    inflater.inflate(R.layout.compass_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CompassViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that after a break id names the view that failed;
      // for example, with line_vertical absent, the message names line_vertical even if later ids
      // are also absent.
      id = R.id.compass_rose_image;
      AppCompatImageView compassRoseImage = ViewBindings.findChildViewById(rootView, id);
      if (compassRoseImage == null) {
        break missingId;
      }

      id = R.id.iv_direction_icon;
      ImageView ivDirectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectionIcon == null) {
        break missingId;
      }

      id = R.id.line_horizontal;
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.line_vertical;
      View lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.tv_day_position_cai;
      ShapeTextView tvDayPositionCai = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPositionCai == null) {
        break missingId;
      }

      id = R.id.tv_day_position_fu;
      ShapeTextView tvDayPositionFu = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPositionFu == null) {
        break missingId;
      }

      id = R.id.tv_day_position_xi;
      ShapeTextView tvDayPositionXi = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPositionXi == null) {
        break missingId;
      }

      id = R.id.tv_day_position_yang;
      ShapeTextView tvDayPositionYang = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPositionYang == null) {
        break missingId;
      }

      id = R.id.tv_day_position_yin;
      ShapeTextView tvDayPositionYin = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPositionYin == null) {
        break missingId;
      }

      return new CompassViewBinding(rootView, compassRoseImage, ivDirectionIcon, lineHorizontal,
          lineVertical, tvDayPositionCai, tvDayPositionFu, tvDayPositionXi, tvDayPositionYang,
          tvDayPositionYin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
