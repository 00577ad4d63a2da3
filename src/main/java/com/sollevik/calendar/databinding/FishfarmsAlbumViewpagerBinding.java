/*
 * Binds the photo album pager screen layout, fishfarms_album_viewpager. inflate builds the tree
 * and hands the root to bind. bind looks up a save button, a back image button, a ViewPagerFixed
 * pager and a photo-index text view, in that order. The constructor stores all four with the
 * RelativeLayout root. The pager field is called viewPager but its id and constructor parameter
 * are both pager.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.view.ViewPagerFixed;

public final class FishfarmsAlbumViewpagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton ibtnBack;

  /**
   * Filled from the view with id pager through the constructor parameter of the same name.
   */
  @NonNull
  public final ViewPagerFixed viewPager;

  @NonNull
  public final TextView tvPhotoIndex;

  /**
   * The pager parameter is stored into viewPager; the other parameters keep their field names.
   */
  public FishfarmsAlbumViewpagerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull ImageButton ibtnBack, @NonNull ViewPagerFixed pager,
      @NonNull TextView tvPhotoIndex) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ibtnBack = ibtnBack;
    this.viewPager = pager;
    this.tvPhotoIndex = tvPhotoIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishfarmsAlbumViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishfarmsAlbumViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the root itself; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fishfarms_album_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishfarmsAlbumViewpagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run save, back, pager, then photo index, so the first absent view in that order is
      // the one reported.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.pager;
      // The pager must be a ViewPagerFixed; the generic lookup returns it as that type without a
      // runtime check here.
      ViewPagerFixed pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tv_photo_index;
      TextView tvPhotoIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoIndex == null) {
        break missingId;
      }

      // A root other than a RelativeLayout throws ClassCastException here, after all four children
      // were found.
      return new FishfarmsAlbumViewpagerBinding((RelativeLayout) rootView, btnSave, ibtnBack, pager,
          tvPhotoIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
