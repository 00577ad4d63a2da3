/*
 * Binds the fishingpond_filter_range_recycle_item_normal layout: a LinearLayout root with a
 * TextView and a separate View. inflate reads the layout and hands the root to bind. bind requires
 * both children and throws a NullPointerException naming the first one it cannot find.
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

import com.sollevik.calendar.R;

public final class FishingpondFilterRangeRecycleItemNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvItemText;

  /**
   * Held as a plain View, so only the presence of a view under v_item_line is checked, not its
   * type.
   */
  @NonNull
  public final View vItemLine;

  public FishingpondFilterRangeRecycleItemNormalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemText, @NonNull View vItemLine) {
    this.rootView = rootView;
    this.tvItemText = tvItemText;
    this.vItemLine = vItemLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingpondFilterRangeRecycleItemNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingpondFilterRangeRecycleItemNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is returned detached but still carries layout params
    // built from parent, ready to be added later by whatever owns that parent.
    View root = inflater.inflate(R.layout.fishingpond_filter_range_recycle_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingpondFilterRangeRecycleItemNormalBinding bind(@NonNull View rootView) {
    int id;
    // tv_item_text is checked before v_item_line, so when both are missing the error names
    // tv_item_text.
    missingId: {
      id = R.id.tv_item_text;
      TextView tvItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemText == null) {
        break missingId;
      }

      id = R.id.v_item_line;
      View vItemLine = ViewBindings.findChildViewById(rootView, id);
      if (vItemLine == null) {
        break missingId;
      }

      // Reached only after both lookups returned views. The root must be a LinearLayout for this
      // cast to succeed.
      return new FishingpondFilterRangeRecycleItemNormalBinding((LinearLayout) rootView, tvItemText,
          vItemLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
