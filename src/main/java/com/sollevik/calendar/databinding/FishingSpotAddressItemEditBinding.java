/*
 * Binds one editable address row layout, fishing_spot_address_item_edit. inflate builds the row
 * and passes its root to bind. bind treats the root itself as a ShapeConstraintLayout and looks up
 * an edit container, an address name text and a delete control. The constructor stores them, so
 * rootView and shapeRootLayout end up pointing to the same object.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

public final class FishingSpotAddressItemEditBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ShapeConstraintLayout shapeRootLayout;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final ShapeTextView tvItemDelete;

  public FishingSpotAddressItemEditBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout shapeRootLayout, @NonNull LinearLayout llEdit,
      @NonNull TextView tvAddressName, @NonNull ShapeTextView tvItemDelete) {
    this.rootView = rootView;
    this.shapeRootLayout = shapeRootLayout;
    this.llEdit = llEdit;
    this.tvAddressName = tvAddressName;
    this.tvItemDelete = tvItemDelete;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingSpotAddressItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingSpotAddressItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the row root; the row joins parent only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fishing_spot_address_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingSpotAddressItemEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a ShapeConstraintLayout
      // throws ClassCastException before the missing-view checks run.
      ShapeConstraintLayout shapeRootLayout = (ShapeConstraintLayout) rootView;

      // Children are checked in the order edit container, address name, delete control, and the
      // first absent one is reported.
      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_item_delete;
      // The delete control must be a ShapeTextView; a plain TextView under this id would fail the
      // typed assignment with ClassCastException.
      ShapeTextView tvItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDelete == null) {
        break missingId;
      }

      // Casting again here repeats the earlier cast, so both references passed are identical.
      return new FishingSpotAddressItemEditBinding((ShapeConstraintLayout) rootView,
          shapeRootLayout, llEdit, tvAddressName, tvItemDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
