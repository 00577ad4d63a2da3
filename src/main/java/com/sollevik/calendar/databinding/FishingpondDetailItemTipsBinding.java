/*
 * Binds the fishingpond_detail_item_tips layout, a LinearLayout root holding two TextViews.
 * inflate reads the layout and hands the root to bind. bind checks for tv_desc and then tv_title,
 * and reports the first one that is absent.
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

public final class FishingpondDetailItemTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root itself rather than by an id lookup,
   * so it has no missing-view check.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public FishingpondDetailItemTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingpondDetailItemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingpondDetailItemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fishingpond_detail_item_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingpondDetailItemTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout throws a
      // ClassCastException here and never reaches the missing-id path.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FishingpondDetailItemTipsBinding((LinearLayout) rootView, container, tvDesc,
          tvTitle);
    }
    // Reached only through break, when id holds tv_desc or tv_title, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
