/*
 * Binds the fishfarm map nav fragment layout to typed fields. inflate builds the tree from
 * fishfarm_map_nav_fragment and passes the root to bind. bind looks up three text views under the
 * ids fishfarm_address, fishfarm_title and nav_map, and the constructor stores them with the
 * FrameLayout root. The field names differ from the ids, so search the layout by id, not by field
 * name.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class FishfarmMapNavFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView navMap;

  public FishfarmMapNavFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull TextView title, @NonNull TextView navMap) {
    this.rootView = rootView;
    this.address = address;
    this.title = title;
    this.navMap = navMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishfarmMapNavFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishfarmMapNavFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fishfarm_map_nav_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishfarmMapNavFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Address is checked first, then title, then nav map, and the first absent one ends the
      // block with its id kept.
      id = R.id.fishfarm_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.fishfarm_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.nav_map;
      TextView navMap = ViewBindings.findChildViewById(rootView, id);
      if (navMap == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException after all lookups
      // pass.
      return new FishfarmMapNavFragmentBinding((FrameLayout) rootView, address, title, navMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
