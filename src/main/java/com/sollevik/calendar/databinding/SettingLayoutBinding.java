/*
 * Binds setting_layout, rooted in a RelativeLayout, to its twelve required child views: a
 * ShapeButton for btn_logout, two ShapeLinearLayout groups and nine SuperTextView rows. inflate
 * builds the tree from the layout resource and delegates to bind. bind resolves the ids one by one
 * in the order they are written and throws a NullPointerException naming the first absent one. A
 * caller therefore either gets every field set or no binding at all.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeLinearLayout;
import com.sollevik.calendar.R;

/**
 * Only instances made by bind are checked. The public constructor takes its thirteen arguments as
 * given and relies on callers to pass non-null views.
 */
public final class SettingLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ShapeButton btnLogout;

  /**
   * llFirst and llSecond come from the ids ll_1 and ll_2, so the field names do not match the id
   * names.
   */
  @NonNull
  public final ShapeLinearLayout llFirst;

  @NonNull
  public final ShapeLinearLayout llSecond;

  @NonNull
  public final SuperTextView stvAccountSecurity;

  @NonNull
  public final SuperTextView stvAgreement;

  @NonNull
  public final SuperTextView stvClearCache;

  @NonNull
  public final SuperTextView stvFeedBack;

  @NonNull
  public final SuperTextView stvHomePageSwitch;

  @NonNull
  public final SuperTextView stvMessage;

  @NonNull
  public final SuperTextView stvPrivacy;

  @NonNull
  public final SuperTextView stvSwitchCalendarWeather;

  @NonNull
  public final SuperTextView stvSwitchWebActivityCard;

  public SettingLayoutBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ShapeButton btnLogout, @NonNull ShapeLinearLayout llFirst,
      @NonNull ShapeLinearLayout llSecond, @NonNull SuperTextView stvAccountSecurity,
      @NonNull SuperTextView stvAgreement, @NonNull SuperTextView stvClearCache,
      @NonNull SuperTextView stvFeedBack, @NonNull SuperTextView stvHomePageSwitch,
      @NonNull SuperTextView stvMessage, @NonNull SuperTextView stvPrivacy,
      @NonNull SuperTextView stvSwitchCalendarWeather,
      @NonNull SuperTextView stvSwitchWebActivityCard) {
    this.rootLayout = rootLayout;
    this.btnLogout = btnLogout;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.stvAccountSecurity = stvAccountSecurity;
    this.stvAgreement = stvAgreement;
    this.stvClearCache = stvClearCache;
    this.stvFeedBack = stvFeedBack;
    this.stvHomePageSwitch = stvHomePageSwitch;
    this.stvMessage = stvMessage;
    this.stvPrivacy = stvPrivacy;
    this.stvSwitchCalendarWeather = stvSwitchCalendarWeather;
    this.stvSwitchWebActivityCard = stvSwitchWebActivityCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind sees the inflated root itself. When the
    // inflater attaches, it returns the parent instead, which would not be the RelativeLayout that
    // bind casts to.
    View root = inflater.inflate(R.layout.setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, from btn_logout to stv_switch_web_activity_card. If, say,
    // stv_clear_cache and stv_privacy are both absent, id still holds stv_clear_cache when the
    // block breaks, and the later six ids are never searched.
    missingId: {
      id = R.id.btn_logout;
      ShapeButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // The id ll_1 also appears in SettingMessageLayoutBinding. Each lookup searches only under
      // the rootView passed in, so the two layouts resolve it separately.
      id = R.id.ll_1;
      ShapeLinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_2;
      ShapeLinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.stv_account_security;
      SuperTextView stvAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (stvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.stv_agreement;
      SuperTextView stvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (stvAgreement == null) {
        break missingId;
      }

      id = R.id.stv_clear_cache;
      SuperTextView stvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (stvClearCache == null) {
        break missingId;
      }

      id = R.id.stv_feed_back;
      SuperTextView stvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (stvFeedBack == null) {
        break missingId;
      }

      id = R.id.stv_home_page_switch;
      SuperTextView stvHomePageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stvHomePageSwitch == null) {
        break missingId;
      }

      id = R.id.stv_message;
      SuperTextView stvMessage = ViewBindings.findChildViewById(rootView, id);
      if (stvMessage == null) {
        break missingId;
      }

      id = R.id.stv_privacy;
      SuperTextView stvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (stvPrivacy == null) {
        break missingId;
      }

      id = R.id.stv_switch_calendar_weather;
      SuperTextView stvSwitchCalendarWeather = ViewBindings.findChildViewById(rootView, id);
      if (stvSwitchCalendarWeather == null) {
        break missingId;
      }

      id = R.id.stv_switch_web_activity_card;
      SuperTextView stvSwitchWebActivityCard = ViewBindings.findChildViewById(rootView, id);
      if (stvSwitchWebActivityCard == null) {
        break missingId;
      }

      return new SettingLayoutBinding((RelativeLayout) rootView, btnLogout, llFirst, llSecond,
          stvAccountSecurity, stvAgreement, stvClearCache, stvFeedBack, stvHomePageSwitch,
          stvMessage, stvPrivacy, stvSwitchCalendarWeather, stvSwitchWebActivityCard);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the failure
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
