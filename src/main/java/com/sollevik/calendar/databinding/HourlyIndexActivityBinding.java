/*
 * Binds the hourly_index_activity layout: a LinearLayout root holding a plain View named line, a
 * MagicIndicator tab strip and a ViewPagerFixed pager. The inflate overloads inflate without
 * attaching, add the root to the parent when asked, then pass it to bind. bind finds the three
 * children in order and throws a NullPointerException naming the first absent ID.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.view.ViewPagerFixed;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HourlyIndexActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPagerFixed viewPager;

  public HourlyIndexActivityBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull MagicIndicator tabIndicator, @NonNull ViewPagerFixed viewPager) {
    this.rootView = rootView;
    this.line = line;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyIndexActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyIndexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.hourly_index_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyIndexActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // line is kept as a plain View, so any view type under that ID is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPagerFixed viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Built only once all three lookups succeed; the root must be a LinearLayout for the cast.
      return new HourlyIndexActivityBinding((LinearLayout) rootView, line, tabIndicator, viewPager);
    }
    // Reached through a break, with id holding the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
