/*
 * Binds the fishingpond_filter_range_layout layout: a RelativeLayout root holding, among other
 * views, an EditText, a Button and a MaxHeightRecyclerView. Both inflate overloads inflate the
 * layout detached and pass the root to bind. bind resolves twelve required children one at a time,
 * in field order. It calls the constructor only after every lookup succeeds, so any instance built
 * by bind holds a non-null view in every field.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.view.MaxHeightRecyclerView;

public final class FishingpondFilterRangeLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etDistance;

  @NonNull
  public final LinearLayout llRangeContent;

  @NonNull
  public final LinearLayout llRangeType;

  @NonNull
  public final RelativeLayout rlCustomDistance;

  @NonNull
  public final RelativeLayout rlDistance;

  @NonNull
  public final RelativeLayout rlRegion;

  /**
   * Typed as the app's MaxHeightRecyclerView. The lookup result is assigned to that type, so the
   * view under rv_range must be of that class or a ClassCastException follows.
   */
  @NonNull
  public final MaxHeightRecyclerView rvRange;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvRegion;

  /**
   * This field and vMarkRegion are plain View fields: bind only requires that their ids exist, and
   * any View subclass is accepted.
   */
  @NonNull
  public final View vMarkDistance;

  @NonNull
  public final View vMarkRegion;

  public FishingpondFilterRangeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etDistance,
      @NonNull LinearLayout llRangeContent, @NonNull LinearLayout llRangeType,
      @NonNull RelativeLayout rlCustomDistance, @NonNull RelativeLayout rlDistance,
      @NonNull RelativeLayout rlRegion, @NonNull MaxHeightRecyclerView rvRange,
      @NonNull TextView tvDistance, @NonNull TextView tvRegion, @NonNull View vMarkDistance,
      @NonNull View vMarkRegion) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etDistance = etDistance;
    this.llRangeContent = llRangeContent;
    this.llRangeType = llRangeType;
    this.rlCustomDistance = rlCustomDistance;
    this.rlDistance = rlDistance;
    this.rlRegion = rlRegion;
    this.rvRange = rvRange;
    this.tvDistance = tvDistance;
    this.tvRegion = tvRegion;
    this.vMarkDistance = vMarkDistance;
    this.vMarkRegion = vMarkRegion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingpondFilterRangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no layout params from a parent
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingpondFilterRangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attachment
    // happens through addView, so the returned root is the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fishingpond_filter_range_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingpondFilterRangeLayoutBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. With twelve checks in a row, the first absent view in order is
    // the one reported: if et_distance and tv_region are both missing, the message names
    // et_distance.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_distance;
      EditText etDistance = ViewBindings.findChildViewById(rootView, id);
      if (etDistance == null) {
        break missingId;
      }

      id = R.id.ll_range_content;
      LinearLayout llRangeContent = ViewBindings.findChildViewById(rootView, id);
      if (llRangeContent == null) {
        break missingId;
      }

      id = R.id.ll_range_type;
      LinearLayout llRangeType = ViewBindings.findChildViewById(rootView, id);
      if (llRangeType == null) {
        break missingId;
      }

      id = R.id.rl_custom_distance;
      RelativeLayout rlCustomDistance = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomDistance == null) {
        break missingId;
      }

      id = R.id.rl_distance;
      RelativeLayout rlDistance = ViewBindings.findChildViewById(rootView, id);
      if (rlDistance == null) {
        break missingId;
      }

      id = R.id.rl_region;
      RelativeLayout rlRegion = ViewBindings.findChildViewById(rootView, id);
      if (rlRegion == null) {
        break missingId;
      }

      id = R.id.rv_range;
      MaxHeightRecyclerView rvRange = ViewBindings.findChildViewById(rootView, id);
      if (rvRange == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.v_mark_distance;
      View vMarkDistance = ViewBindings.findChildViewById(rootView, id);
      if (vMarkDistance == null) {
        break missingId;
      }

      id = R.id.v_mark_region;
      View vMarkRegion = ViewBindings.findChildViewById(rootView, id);
      if (vMarkRegion == null) {
        break missingId;
      }

      // All twelve lookups succeeded, and the root is cast to RelativeLayout to match the field
      // type.
      return new FishingpondFilterRangeLayoutBinding((RelativeLayout) rootView, btnConfirm,
          etDistance, llRangeContent, llRangeType, rlCustomDistance, rlDistance, rlRegion, rvRange,
          tvDistance, tvRegion, vMarkDistance, vMarkRegion);
    }
    // getResourceName turns the int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
