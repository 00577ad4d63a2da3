/*
 * Binds the cant_receive_sms_tip_layout layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind, which looks up the one required TextView and wraps it
 * with the ConstraintLayout root. Callers either inflate a fresh tree or bind a root that is
 * already inflated; in both paths a missing tv_know view ends in a NullPointerException that names
 * that id.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class CantReceiveSmsTipLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvKnow;

  public CantReceiveSmsTipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CantReceiveSmsTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CantReceiveSmsTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params, and the add is done or
    // skipped below; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.cant_receive_sms_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CantReceiveSmsTipLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    missingId: {
      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // even when tv_know was found.
      return new CantReceiveSmsTipLayoutBinding((ConstraintLayout) rootView, tvKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
