/*
 * Wraps the select_port_item_head layout, rooted in a LinearLayout, in a holder of its five
 * required child views, one of them a ShapeTextView from the shape library. inflate builds the
 * tree and calls bind. bind resolves the ids in a fixed order and throws on the first one absent.
 * getRoot then returns the same LinearLayout the binding was built on.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

public final class SelectPortItemHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout llCurrent;

  @NonNull
  public final LinearLayout recentlyViewedKeyword;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeTextView tvCurrent;

  @NonNull
  public final TextView tvRecentlyCity;

  public SelectPortItemHeadBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout llCurrent, @NonNull LinearLayout recentlyViewedKeyword,
      @NonNull TextView title, @NonNull ShapeTextView tvCurrent, @NonNull TextView tvRecentlyCity) {
    this.rootLayout = rootLayout;
    this.llCurrent = llCurrent;
    this.recentlyViewedKeyword = recentlyViewedKeyword;
    this.title = title;
    this.tvCurrent = tvCurrent;
    this.tvRecentlyCity = tvRecentlyCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SelectPortItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPortItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens on the next line when
    // requested, and a null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.select_port_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPortItemHeadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every missing view: each failed check breaks out
    // with id still set to the view just searched. A layout that lacks both title and tv_current
    // therefore reports title, the earlier of the two.
    missingId: {
      id = R.id.ll_current;
      RelativeLayout llCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llCurrent == null) {
        break missingId;
      }

      id = R.id.recently_viewed_keyword;
      LinearLayout recentlyViewedKeyword = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedKeyword == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_current;
      ShapeTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_recently_city;
      TextView tvRecentlyCity = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyCity == null) {
        break missingId;
      }

      return new SelectPortItemHeadBinding((LinearLayout) rootView, llCurrent, recentlyViewedKeyword,
          title, tvCurrent, tvRecentlyCity);
    }
    // getResourceName yields the full package:type/entry name of the id, so the message points at
    // the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
