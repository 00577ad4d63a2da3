/*
 * Binds the placeholder screen: a ConstraintLayout root with two ShapeButtons and an icon
 * ImageView. bind finds the three children by id in field order and throws, naming the first
 * absent one. inflate creates the layout and routes through bind. FishingpondFragmentLayoutBinding
 * builds this binding from its place_holder_layout child.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.sollevik.calendar.R;

/**
 * 占位界面，提供选择城市、申请定位按钮
 */
public final class FishingpondPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 申请定位
   */
  @NonNull
  public final ShapeButton btnApplyLocation;

  /**
   * 选择城市
   */
  @NonNull
  public final ShapeButton btnSelectCity;

  @NonNull
  public final ImageView ivPlaceHolderIcon;

  public FishingpondPlaceholderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnApplyLocation, @NonNull ShapeButton btnSelectCity,
      @NonNull ImageView ivPlaceHolderIcon) {
    this.rootView = rootView;
    this.btnApplyLocation = btnApplyLocation;
    this.btnSelectCity = btnSelectCity;
    this.ivPlaceHolderIcon = ivPlaceHolderIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingpondPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingpondPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params, then added only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fishingpond_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingpondPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if that view is missing.
    int id;
    // Unlike the list rows, this binding stores the root in no second field, so every field except
    // rootView comes from a lookup.
    missingId: {
      // Example: if btn_select_city is absent, the btn_apply_location check passes, id becomes
      // btn_select_city, and the break skips the icon lookup.
      id = R.id.btn_apply_location;
      ShapeButton btnApplyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyLocation == null) {
        break missingId;
      }

      id = R.id.btn_select_city;
      ShapeButton btnSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCity == null) {
        break missingId;
      }

      id = R.id.iv_place_holder_icon;
      ImageView ivPlaceHolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolderIcon == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after all lookups, so a root of another type throws
      // ClassCastException only once the three children have been found.
      return new FishingpondPlaceholderLayoutBinding((ConstraintLayout) rootView, btnApplyLocation,
          btnSelectCity, ivPlaceHolderIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
