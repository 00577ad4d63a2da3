/*
 * Binds the hourly_index_detail_hour_item layout, a LinearLayout root with one TextView, tabTitle.
 * bind uses the root itself as the layout field and looks up only tab_title, throwing a
 * NullPointerException with the resource name if it is missing.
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

public final class HourlyIndexDetailHourItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tabTitle;

  public HourlyIndexDetailHourItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyIndexDetailHourItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyIndexDetailHourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind gets the item's own root.
    View root = inflater.inflate(R.layout.hourly_index_detail_hour_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyIndexDetailHourItemBinding bind(@NonNull View rootView) {
    // The root cast comes first, so a root that is not a LinearLayout fails with
    // ClassCastException before the lookup; layout and rootView end up as the same object.
    LinearLayout layout = (LinearLayout) rootView;

    int id = R.id.tab_title;
    // With a single lookup there is no labeled block, so the missing-ID error is raised in place.
    TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
    if (tabTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HourlyIndexDetailHourItemBinding((LinearLayout) rootView, layout, tabTitle);
  }
}
