/*
 * Holds the seven views of share_light_layout: a background image, three SimpleDraweeView images
 * and three text views. inflate adds the layout's views into the given parent and then binds
 * against that same parent, so the binding's root is the parent itself. bind looks up each view by
 * id under the root and builds the holder only when all seven are found. Otherwise it throws with
 * the resource name of the first missing id. The class keeps no state beyond these final
 * references.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;

public final class ShareLightLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final SimpleDraweeView titleImage;

  @NonNull
  public final SimpleDraweeView lightImage;

  @NonNull
  public final SimpleDraweeView qrcodeImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subDescText;

  public ShareLightLayoutBinding(@NonNull View rootView, @NonNull ImageView bgImage,
      @NonNull SimpleDraweeView titleImage, @NonNull SimpleDraweeView lightImage,
      @NonNull SimpleDraweeView qrcodeImage, @NonNull TextView descText,
      @NonNull TextView footerText, @NonNull TextView subDescText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.titleImage = titleImage;
    this.lightImage = lightImage;
    this.qrcodeImage = qrcodeImage;
    this.descText = descText;
    this.footerText = footerText;
    this.subDescText = subDescText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated into it and it becomes the root. A
    // null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the inflated views to parent, so binding then searches
    // inside parent.
    inflater.inflate(R.layout.share_light_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ShareLightLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching. On a break, id therefore holds the first id not
    // found, and later ids are not checked. For example, if iv_bg exists but iv_title does not,
    // the message names iv_title.
    missingId: {
      id = R.id.iv_bg;
      // Searches the descendants of rootView. A view that exists but has the wrong type throws
      // ClassCastException instead of taking the missing-id path.
      ImageView bgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_title;
      SimpleDraweeView titleImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.sdv_light;
      SimpleDraweeView lightImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (lightImage == null) {
        break missingId;
      }

      id = R.id.sdv_qrcode;
      SimpleDraweeView qrcodeImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.tv_sub_desc;
      TextView subDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subDescText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ShareLightLayoutBinding(rootView, bgImage, titleImage, lightImage, qrcodeImage,
          descText, footerText, subDescText);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
