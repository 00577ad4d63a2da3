package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.view.ViewPagerFixed;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TodoListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Filled from the view that bind finds under R.id.tab_layout, passed in as the constructor's
   * tabLayout parameter.
   */
  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPagerFixed viewPager;

  public TodoListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull MagicIndicator tabLayout, @NonNull ViewPagerFixed viewPager) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tabIndicator = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets this layout's root; addView attaches it afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.todo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id left at the ID that was not found.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPagerFixed viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws a ClassCastException here.
      return new TodoListBinding((ConstraintLayout) rootView, ivAdd, tabLayout, viewPager);
    }
    // Example: a missing view_pager child leaves id at R.id.view_pager, whose resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
