/*
 * Binds one row of an address selection list: a ConstraintLayout root with a selection mark image
 * and two text views for the location's name and address. `inflate` creates the row from
 * R.layout.mall_order_select_address_item, and `bind` looks up the mark, then the address, then
 * the name. The first child not found stops the lookups and is reported by resource name in a
 * NullPointerException, so a returned binding always has all three views.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class MallOrderSelectAddressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectMark;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationName;

  public MallOrderSelectAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectMark, @NonNull TextView tvLocationAddress,
      @NonNull TextView tvLocationName) {
    this.rootView = rootView;
    this.ivSelectMark = ivSelectMark;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationName = tvLocationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallOrderSelectAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the row is neither attached nor given LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallOrderSelectAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row root instead of parent. Attaching by hand
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.mall_order_select_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallOrderSelectAddressItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, its id is reported below.
    int id;
    // Lookup order is mark, address, name. A break leaves id at the first of these that is
    // missing; for example, it is R.id.tv_location_address when the mark exists but the address
    // does not.
    missingId: {
      id = R.id.iv_select_mark;
      ImageView ivSelectMark = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectMark == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      return new MallOrderSelectAddressItemBinding((ConstraintLayout) rootView, ivSelectMark,
          tvLocationAddress, tvLocationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
