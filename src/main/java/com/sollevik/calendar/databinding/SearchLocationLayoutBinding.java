/*
 * Binds the search location row to typed fields: a ConstraintLayout root holding an ImageView, two
 * TextViews and a plain View under search_line. inflate builds the layout, and bind looks up each
 * child by ID in a fixed order. If a child is not found, bind throws a NullPointerException that
 * names the first missing ID.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class SearchLocationLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final TextView locationSubTitle;

  @NonNull
  public final TextView locationTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View searchLine;

  public SearchLocationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView locationImg, @NonNull TextView locationSubTitle,
      @NonNull TextView locationTitle, @NonNull View searchLine) {
    this.rootView = rootView;
    this.locationImg = locationImg;
    this.locationSubTitle = locationSubTitle;
    this.locationTitle = locationTitle;
    this.searchLine = searchLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the inflated root is returned and
    // attached separately, so bind gets the row root.
    View root = inflater.inflate(R.layout.search_location_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLocationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID last looked up, so a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.locationImg;
      ImageView locationImg = ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.locationSubTitle;
      TextView locationSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationSubTitle == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.search_line;
      // No type check applies beyond View, so any view carrying search_line satisfies this lookup.
      View searchLine = ViewBindings.findChildViewById(rootView, id);
      if (searchLine == null) {
        break missingId;
      }

      // Casts the root only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new SearchLocationLayoutBinding((ConstraintLayout) rootView, locationImg,
          locationSubTitle, locationTitle, searchLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
