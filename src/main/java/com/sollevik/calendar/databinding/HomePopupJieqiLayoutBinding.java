/*
 * Builds or attaches to the home_popup_jieqi_layout tree. The tree is a ConstraintLayout root with
 * a SimpleDraweeView, a close ImageView, two TextViews, a ShapeTextView and two
 * QMUIVerticalTextView views. inflate creates the tree and passes the root to bind, which checks
 * the seven ids in order and constructs the binding only when all are present. Some ids, such as
 * iv_bg and tv_date, are also looked up by other bindings. Each lookup is confined to the root it
 * is given, so the bindings do not interfere.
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

import com.allen.library.shape.ShapeTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;
import com.sollevik.calendar.view.QMUIVerticalTextView;

public final class HomePopupJieqiLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView bgImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ShapeTextView detailText;

  @NonNull
  public final TextView jieriText;

  @NonNull
  public final QMUIVerticalTextView shijuText1;

  @NonNull
  public final QMUIVerticalTextView shijuText2;

  public HomePopupJieqiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView bgImage, @NonNull ImageView closeImage, @NonNull TextView dateText,
      @NonNull ShapeTextView detailText, @NonNull TextView jieriText,
      @NonNull QMUIVerticalTextView shijuText1, @NonNull QMUIVerticalTextView shijuText2) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.closeImage = closeImage;
    this.dateText = dateText;
    this.detailText = detailText;
    this.jieriText = jieriText;
    this.shijuText1 = shijuText1;
    this.shijuText2 = shijuText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopupJieqiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout attributes yield no layout params until the view is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePopupJieqiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the flag decides it. A
    // true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.home_popup_jieqi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopupJieqiLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_bg;
      SimpleDraweeView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      ShapeTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tv_jieri;
      TextView jieriText = ViewBindings.findChildViewById(rootView, id);
      if (jieriText == null) {
        break missingId;
      }

      // tv_shiju_1 and tv_shiju_2 are separate ids resolved one after the other. A missing
      // tv_shiju_1 is the one reported even if tv_shiju_2 is also gone.
      id = R.id.tv_shiju_1;
      QMUIVerticalTextView shijuText1 = ViewBindings.findChildViewById(rootView, id);
      if (shijuText1 == null) {
        break missingId;
      }

      id = R.id.tv_shiju_2;
      QMUIVerticalTextView shijuText2 = ViewBindings.findChildViewById(rootView, id);
      if (shijuText2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other type throws a ClassCastException
      // after every lookup has passed.
      return new HomePopupJieqiLayoutBinding((ConstraintLayout) rootView, bgImage, closeImage,
          dateText, detailText, jieriText, shijuText1, shijuText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
