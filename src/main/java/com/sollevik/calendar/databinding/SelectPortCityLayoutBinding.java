/*
 * Holds typed references to the views of select_port_city_layout, whose root is a
 * ConstraintLayout: the toolbar views, the status_bar_view and the selectCityRecycle list. inflate
 * turns the layout resource into a view tree and delegates to bind. bind resolves each of the
 * seven required child ids in turn and fails on the first one it cannot find. Every field is final
 * and set once, so a binding stays tied to the tree it was built from.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class SelectPortCityLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout rlToolBar;

  @NonNull
  public final RecyclerView selectCityRecycle;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarRightImg;

  @NonNull
  public final TextView toolbarTitle;

  public SelectPortCityLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout rlToolBar, @NonNull RecyclerView selectCityRecycle,
      @NonNull View statusBarView, @NonNull RelativeLayout toolBar, @NonNull ImageView toolbarBack,
      @NonNull ImageView toolbarRightImg, @NonNull TextView toolbarTitle) {
    this.rootLayout = rootLayout;
    this.rlToolBar = rlToolBar;
    this.selectCityRecycle = selectCityRecycle;
    this.statusBarView = statusBarView;
    this.toolBar = toolBar;
    this.toolbarBack = toolbarBack;
    this.toolbarRightImg = toolbarRightImg;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SelectPortCityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPortCityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_port_city_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPortCityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so when a break leaves the block, id holds the
    // first missing view. If rlToolBar is found but selectCityRecycle is not, the exception names
    // the selectCityRecycle resource, and the later five ids are never checked.
    missingId: {
      id = R.id.rlToolBar;
      LinearLayout rlToolBar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolBar == null) {
        break missingId;
      }

      id = R.id.selectCityRecycle;
      RecyclerView selectCityRecycle = ViewBindings.findChildViewById(rootView, id);
      if (selectCityRecycle == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_right_img;
      ImageView toolbarRightImg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightImg == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast without a test, so a tree whose root is not a ConstraintLayout fails here
      // with ClassCastException rather than with the missing-id message.
      return new SelectPortCityLayoutBinding((ConstraintLayout) rootView, rlToolBar,
          selectCityRecycle, statusBarView, toolBar, toolbarBack, toolbarRightImg, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
