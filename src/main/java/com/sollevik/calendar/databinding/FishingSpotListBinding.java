/*
 * Binds the spot-list layout: its root, the add button, the edit text, the content column and the
 * RecyclerView. Both inflate overloads inflate without attaching, add the view to the parent on
 * request, and pass it to bind. bind looks the four children up in a fixed order and gives up at
 * the first absent one. A layout change that drops or renames any of these ids therefore fails at
 * bind time, not later when the view is used.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

/**
 * Binds R.layout.fishing_spot_list: the spot list inside its content column, and the add and edit
 * buttons.
 */
public final class FishingSpotListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView rvList;

  public FishingSpotListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull TextView btnEdit, @NonNull LinearLayout content, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnEdit = btnEdit;
    this.content = content;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingSpotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingSpotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fishing_spot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingSpotListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order only matters for the error. If both btn_add and rv_list are absent, the
      // message names btn_add, because the block breaks at the first miss.
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FishingSpotListBinding((LinearLayout) rootView, btnAdd, btnEdit, content, rvList);
    }
    // getResourceName turns the int id back into its package:type/name form for the message. It
    // throws Resources.NotFoundException itself if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
