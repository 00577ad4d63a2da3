/*
 * Binds the fishingpond_filter_type_recycle_item_child layout, a FrameLayout root wrapping one
 * TextView. With a single child to find, bind checks it directly instead of tracking the id across
 * several lookups.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class FishingpondFilterTypeRecycleItemChildBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvTypeText;

  public FishingpondFilterTypeRecycleItemChildBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTypeText) {
    this.rootView = rootView;
    this.tvTypeText = tvTypeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingpondFilterTypeRecycleItemChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingpondFilterTypeRecycleItemChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is left to the addView call below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fishingpond_filter_type_recycle_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingpondFilterTypeRecycleItemChildBinding bind(@NonNull View rootView) {
    // R.id.tv_type_text is written out in both the lookup and the error path, so changing the id
    // means editing both places.
    TextView tvTypeText = ViewBindings.findChildViewById(rootView, R.id.tv_type_text);
    if (tvTypeText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_type_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The FrameLayout cast happens only after the child is found, so a root of another type
    // surfaces here as a ClassCastException.
    return new FishingpondFilterTypeRecycleItemChildBinding((FrameLayout) rootView, tvTypeText);
  }
}
