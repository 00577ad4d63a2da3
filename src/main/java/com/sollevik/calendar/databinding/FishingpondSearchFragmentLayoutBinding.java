/*
 * Holds typed references to the views of the fishing-pond search fragment layout. Three of them
 * are included layouts, each wrapped in its own binding class. Callers either use an inflate
 * overload, which inflates the layout and passes the new tree to bind, or call bind on a tree they
 * already have. bind looks up each required id in a fixed order and throws a NullPointerException
 * naming the first missing id, so a binding it returns has every field set.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class FishingpondSearchFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the binding object of the included filter layout, not a View; the views inside the
   * include are reached through its fields.
   */
  @NonNull
  public final FishingpondListIncludeFilterBinding filterLayout;

  @NonNull
  public final LinearLayout llFishingpondTitlebarSearch;

  @NonNull
  public final PullToRefreshListLayoutBinding pullToRefreshLayout;

  @NonNull
  public final FishfarmSearchTitleFragmentBinding searchLayout;

  public FishingpondSearchFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FishingpondListIncludeFilterBinding filterLayout,
      @NonNull LinearLayout llFishingpondTitlebarSearch,
      @NonNull PullToRefreshListLayoutBinding pullToRefreshLayout,
      @NonNull FishfarmSearchTitleFragmentBinding searchLayout) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.llFishingpondTitlebarSearch = llFishingpondTitlebarSearch;
    this.pullToRefreshLayout = pullToRefreshLayout;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingpondSearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build LayoutParams from the root's layout_
    // attributes, so they take effect only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingpondSearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attachment is decided just below, while a given parent
    // still lets the inflater create matching LayoutParams.
    View root = inflater.inflate(R.layout.fishingpond_search_fragment_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingpondSearchFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be reported by name.
    int id;
    missingId: {
      View filterLayout;
      id = R.id.filter_layout;
      filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      // The include's root view is handed to that include's own binding class, which binds the
      // views inside it.
      FishingpondListIncludeFilterBinding binding_filterLayout = FishingpondListIncludeFilterBinding.bind(filterLayout);

      id = R.id.ll_fishingpond_titlebar_search;
      LinearLayout llFishingpondTitlebarSearch = ViewBindings.findChildViewById(rootView, id);
      if (llFishingpondTitlebarSearch == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_layout;
      View pullToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshLayout == null) {
        break missingId;
      }
      PullToRefreshListLayoutBinding binding_pullToRefreshLayout = PullToRefreshListLayoutBinding.bind(pullToRefreshLayout);

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      FishfarmSearchTitleFragmentBinding binding_searchLayout = FishfarmSearchTitleFragmentBinding.bind(searchLayout);

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FishingpondSearchFragmentLayoutBinding((ConstraintLayout) rootView,
          binding_filterLayout, llFishingpondTitlebarSearch, binding_pullToRefreshLayout,
          binding_searchLayout);
    }
    // Only a break reaches this point, and id still holds the lookup that failed. For example, if
    // pull_to_refresh_layout is absent, the two lookups before it pass and the message gives that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
