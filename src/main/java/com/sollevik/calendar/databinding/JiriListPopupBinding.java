/*
 * Binds the popup layout whose LinearLayout root holds a single RecyclerView, found under id
 * rv_tag and exposed as tagList. The inflate overloads inflate the layout and pass the root to
 * bind. bind throws a NullPointerException naming rv_tag if the list is absent, so an instance it
 * returns always has tagList set.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class JiriListPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView tagList;

  public JiriListPopupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView tagList) {
    this.rootView = rootView;
    this.tagList = tagList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiriListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiriListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent only for layout params; attaching is a separate step, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jiri_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiriListPopupBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    // With one lookup, the only id that can reach the exception below is rv_tag.
    missingId: {
      id = R.id.rv_tag;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top-level view is not a LinearLayout.
      return new JiriListPopupBinding((LinearLayout) rootView, tagList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
