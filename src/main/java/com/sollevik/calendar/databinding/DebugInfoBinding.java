/*
 * Binds the debug_info layout, a LinearLayout root with four SuperTextView rows and two TextViews,
 * to final fields. inflate inflates the layout and passes the root to bind, which resolves six ids
 * in alphabetical order and either builds the binding or throws a NullPointerException naming the
 * first absent id. The binding holds only view references and none of them change after
 * construction.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.sollevik.calendar.R;

/**
 * When built by bind, getRoot and the six child fields all belong to the one tree that was passed
 * in.
 */
public final class DebugInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperTextView tvChannelName;

  @NonNull
  public final TextView tvDebugInfo;

  @NonNull
  public final SuperTextView tvDownloadBetaManual;

  @NonNull
  public final SuperTextView tvPushToken;

  @NonNull
  public final TextView tvRecordPushDeviceId;

  @NonNull
  public final SuperTextView tvTestApiEnv;

  /**
   * Stores references without validation; bind is the path that guarantees each argument was
   * found.
   */
  public DebugInfoBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView tvChannelName,
      @NonNull TextView tvDebugInfo, @NonNull SuperTextView tvDownloadBetaManual,
      @NonNull SuperTextView tvPushToken, @NonNull TextView tvRecordPushDeviceId,
      @NonNull SuperTextView tvTestApiEnv) {
    this.rootView = rootView;
    this.tvChannelName = tvChannelName;
    this.tvDebugInfo = tvDebugInfo;
    this.tvDownloadBetaManual = tvDownloadBetaManual;
    this.tvPushToken = tvPushToken;
    this.tvRecordPushDeviceId = tvRecordPushDeviceId;
    this.tvTestApiEnv = tvTestApiEnv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Supplies a layout parent but does not attach at inflate time; attaching, if asked for,
    // happens in the addView call below and needs a non-null parent.
    View root = inflater.inflate(R.layout.debug_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The SuperTextView and TextView lookups differ only in the declared type; a view of the
      // wrong class under one of these ids fails with ClassCastException at the assignment rather
      // than reaching the missing-id path.
      id = R.id.tv_channel_name;
      SuperTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_debug_info;
      TextView tvDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugInfo == null) {
        break missingId;
      }

      id = R.id.tv_download_beta_manual;
      SuperTextView tvDownloadBetaManual = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadBetaManual == null) {
        break missingId;
      }

      id = R.id.tv_push_token;
      SuperTextView tvPushToken = ViewBindings.findChildViewById(rootView, id);
      if (tvPushToken == null) {
        break missingId;
      }

      id = R.id.tv_record_push_device_id;
      TextView tvRecordPushDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordPushDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_test_api_env;
      SuperTextView tvTestApiEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvTestApiEnv == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null views.
      return new DebugInfoBinding((LinearLayout) rootView, tvChannelName, tvDebugInfo,
          tvDownloadBetaManual, tvPushToken, tvRecordPushDeviceId, tvTestApiEnv);
    }
    // Builds the message from the last id tried, for example Missing required view with ID:
    // package:id/tv_push_token.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
