/*
 * Wraps the perpetual_tab_fragment_list layout, whose root is itself the PersistentRecyclerView.
 * inflate always inflates without attaching and only then adds the view to the parent when asked.
 * bind casts the root and exposes it as both rootView and rvList, so the two fields always refer
 * to the same view.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollevik.calendar.R;
import com.sollevik.calendar.common.nest_scroll.PersistentRecyclerView;

public final class PerpetualTabFragmentListBinding implements ViewBinding {
  @NonNull
  public final PersistentRecyclerView rootView;

  @NonNull
  public final PersistentRecyclerView rvList;

  public PerpetualTabFragmentListBinding(@NonNull PersistentRecyclerView rootView,
      @NonNull PersistentRecyclerView list) {
    this.rootView = rootView;
    this.rvList = list;
  }

  @Override
  @NonNull
  public PersistentRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PerpetualTabFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerpetualTabFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.perpetual_tab_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerpetualTabFragmentListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child ids to search; a root of any other type fails this cast with
    // ClassCastException.
    PersistentRecyclerView list = (PersistentRecyclerView) rootView;

    return new PerpetualTabFragmentListBinding((PersistentRecyclerView) rootView, list);
  }
}
