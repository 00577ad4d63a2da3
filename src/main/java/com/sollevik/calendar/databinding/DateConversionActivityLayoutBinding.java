/*
 * Binds the date_conversion_activity_layout layout, a LinearLayout root holding a divider view, a
 * MagicIndicator tab strip and a ViewPagerFixed pager, each exposed as a final field. inflate
 * passes the inflated root to bind, which finds the three ids in order and builds the binding, or
 * throws naming the first one missing.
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

/**
 * The tab indicator and the pager are only held side by side here; nothing in this class connects
 * them.
 */
public final class DateConversionActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPagerFixed viewPager;

  public DateConversionActivityLayoutBinding(@NonNull LinearLayout rootView, @NonNull View line,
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
  public static DateConversionActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateConversionActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent but with attachToParent false, so a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.date_conversion_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateConversionActivityLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line;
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

      // The cast to LinearLayout comes last, after line, tab_indicator and view_pager have all
      // been found.
      return new DateConversionActivityLayoutBinding((LinearLayout) rootView, line, tabIndicator,
          viewPager);
    }
    // Resolves the failed id to its resource name, for example package:id/view_pager, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
