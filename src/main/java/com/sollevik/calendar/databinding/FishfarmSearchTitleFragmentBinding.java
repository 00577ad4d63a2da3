/*
 * Binds the fishfarm search title bar layout, fishfarm_search_title_fragment. inflate builds it
 * and passes the root to bind. bind finds a cancel text view by cancel_btn and a ClearEditText by
 * search_filter_edit, and the constructor stores both with the RelativeLayout root. The edit field
 * uses a different id from the filter field of the select-pond layout, filter_edit, although both
 * bindings name the field filterEdit.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.view.ClearEditText;

public final class FishfarmSearchTitleFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The cancel control is a plain TextView, not a Button, found under the id cancel_btn.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ClearEditText filterEdit;

  public FishfarmSearchTitleFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelButton, @NonNull ClearEditText filterEdit) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.filterEdit = filterEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishfarmSearchTitleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishfarmSearchTitleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so it can be returned; it joins parent only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fishfarm_search_title_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishfarmSearchTitleFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cancel text is looked up before the edit field, so if both are absent the error names
      // cancel_btn.
      id = R.id.cancel_btn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.search_filter_edit;
      ClearEditText filterEdit = ViewBindings.findChildViewById(rootView, id);
      if (filterEdit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups pass.
      return new FishfarmSearchTitleFragmentBinding((RelativeLayout) rootView, cancelButton,
          filterEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
