/*
 * Binds the burn-incense option popup layout, which has a start button, a close icon and a
 * MagicIndicator tab strip, to typed fields. inflate builds the tree and bind locates the three
 * children, then wraps the root, cast to ShapeConstraintLayout.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class BurnIncenseOptionPopupLayoutBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnStart;

  @NonNull
  public final ImageView ivClose;

  /**
   * bind only locates the indicator; this class attaches no navigator or adapter to it.
   */
  @NonNull
  public final MagicIndicator tabIndicator;

  public BurnIncenseOptionPopupLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView btnStart, @NonNull ImageView ivClose,
      @NonNull MagicIndicator tabIndicator) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivClose = ivClose;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BurnIncenseOptionPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BurnIncenseOptionPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the layout root is returned; addView below
    // attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.burn_incense_option_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BurnIncenseOptionPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in the order btn_start, iv_close, tab_indicator, and the first missing id
      // is the only one reported.
      id = R.id.btn_start;
      ShapeTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout, or this cast throws ClassCastException.
      return new BurnIncenseOptionPopupLayoutBinding((ShapeConstraintLayout) rootView, btnStart,
          ivClose, tabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
