/*
 * Binds the feedback layout: a RelativeLayout root with a FrameLayout container, an XEditText
 * input, the fl_replay FrameLayout and an expand icon, all required. inflate builds the tree and
 * passes it to bind, which finds the children in that order and either returns a binding over all
 * four or throws with the first absent id's resource name.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.xw.repo.XEditText;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final XEditText etInput;

  @NonNull
  public final FrameLayout flReplay;

  @NonNull
  public final ImageView ivExpand;

  public FeedbackBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull XEditText etInput, @NonNull FrameLayout flReplay, @NonNull ImageView ivExpand) {
    this.rootView = rootView;
    this.container = container;
    this.etInput = etInput;
    this.flReplay = flReplay;
    this.ivExpand = ivExpand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the tree detached while a parent supplies layout params; the addView below
    // attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each search spans all descendants of the root; if container and et_input exist but
      // fl_replay does not, the break leaves id at fl_replay and iv_expand is never searched.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_input;
      XEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_replay;
      FrameLayout flReplay = ViewBindings.findChildViewById(rootView, id);
      if (flReplay == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four children are found, so a root of another
      // type surfaces as ClassCastException here.
      return new FeedbackBinding((RelativeLayout) rootView, container, etInput, flReplay, ivExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
