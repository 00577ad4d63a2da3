/*
 * Binds the port search screen: a ConstraintLayout root holding a cancel TextView, a FrameLayout
 * toolbar, a ClearEditText, a RecyclerView and a view bound through SearchPortCityEmptyBinding.
 * bind resolves these by ID in order. For searchCityEmpty, it hands the found view to
 * SearchPortCityEmptyBinding.bind, so that field is a nested binding rather than a raw view. Any
 * missing ID stops binding with a NullPointerException that names it.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.view.ClearEditText;

public final class SearchPortFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelSearch;

  /**
   * Nested binding for the searchCityEmpty view; its getRoot returns that view cast to
   * LinearLayout.
   */
  @NonNull
  public final SearchPortCityEmptyBinding searchCityEmpty;

  @NonNull
  public final ClearEditText searchEdit;

  @NonNull
  public final RecyclerView searchRecycle;

  @NonNull
  public final FrameLayout toolbarLayout;

  /**
   * Parameter order differs from field order, with toolbarLayout second, so callers must pass
   * arguments in the order declared here.
   */
  public SearchPortFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelSearch, @NonNull FrameLayout toolbarLayout,
      @NonNull SearchPortCityEmptyBinding searchCityEmpty, @NonNull ClearEditText searchEdit,
      @NonNull RecyclerView searchRecycle) {
    this.rootView = rootView;
    this.cancelSearch = cancelSearch;
    this.toolbarLayout = toolbarLayout;
    this.searchCityEmpty = searchCityEmpty;
    this.searchEdit = searchEdit;
    this.searchRecycle = searchRecycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPortFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPortFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_port_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPortFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelSearch;
      TextView cancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearch == null) {
        break missingId;
      }

      id = R.id.fl_toolbar;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.searchCityEmpty;
      // Looked up as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View searchCityEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchCityEmpty == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a searchCityEmpty view that is not a LinearLayout
      // throws ClassCastException even if searchEdit or searchRecycle is also missing.
      SearchPortCityEmptyBinding binding_searchCityEmpty = SearchPortCityEmptyBinding.bind(searchCityEmpty);

      id = R.id.searchEdit;
      ClearEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchRecycle;
      RecyclerView searchRecycle = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycle == null) {
        break missingId;
      }

      return new SearchPortFragmentBinding((ConstraintLayout) rootView, cancelSearch, toolbarLayout,
          binding_searchCityEmpty, searchEdit, searchRecycle);
    }
    // Names the first ID not found, in the order cancelSearch, fl_toolbar, searchCityEmpty,
    // searchEdit, searchRecycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
