/*
 * Turns the tide_page_view_layout resource into a holder of typed views: a date image, three text
 * buttons and three card views. inflate builds the tree without attaching it, optionally adds it
 * to parent, and passes the root to bind. bind looks up all seven children by ID in a fixed order
 * and either builds the holder or throws naming the first absent ID. The root must be a
 * NestedScrollView, since bind casts it to that type.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.tide.view.SstCardView;
import com.sollevik.calendar.module.tide.view.TideCardView;
import com.sollevik.calendar.module.tide.view.WaveCardView;

public final class TidePageViewLayoutBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView selectDate;

  @NonNull
  public final TextView sshBtn;

  @NonNull
  public final SstCardView sstCardView;

  @NonNull
  public final TextView tideBtn;

  @NonNull
  public final TideCardView tideCardView;

  @NonNull
  public final TextView waveBtn;

  @NonNull
  public final WaveCardView waveCardView;

  public TidePageViewLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView selectDate, @NonNull TextView sshBtn, @NonNull SstCardView sstCardView,
      @NonNull TextView tideBtn, @NonNull TideCardView tideCardView, @NonNull TextView waveBtn,
      @NonNull WaveCardView waveCardView) {
    this.rootView = rootView;
    this.selectDate = selectDate;
    this.sshBtn = sshBtn;
    this.sstCardView = sstCardView;
    this.tideBtn = tideBtn;
    this.tideCardView = tideCardView;
    this.waveBtn = waveBtn;
    this.waveCardView = waveCardView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TidePageViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TidePageViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tide_page_view_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TidePageViewLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, which the code after the block turns into its
    // resource name for the error message.
    int id;
    missingId: {
      id = R.id.select_date;
      ImageView selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.ssh_btn;
      TextView sshBtn = ViewBindings.findChildViewById(rootView, id);
      if (sshBtn == null) {
        break missingId;
      }

      // Lookups stop at the first miss. With sst_card_view absent, id stays R.id.sst_card_view,
      // and tide_btn, tide_card_view, wave_btn and wave_card_view are never searched.
      id = R.id.sst_card_view;
      SstCardView sstCardView = ViewBindings.findChildViewById(rootView, id);
      if (sstCardView == null) {
        break missingId;
      }

      id = R.id.tide_btn;
      TextView tideBtn = ViewBindings.findChildViewById(rootView, id);
      if (tideBtn == null) {
        break missingId;
      }

      id = R.id.tide_card_view;
      TideCardView tideCardView = ViewBindings.findChildViewById(rootView, id);
      if (tideCardView == null) {
        break missingId;
      }

      id = R.id.wave_btn;
      TextView waveBtn = ViewBindings.findChildViewById(rootView, id);
      if (waveBtn == null) {
        break missingId;
      }

      id = R.id.wave_card_view;
      WaveCardView waveCardView = ViewBindings.findChildViewById(rootView, id);
      if (waveCardView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a NestedScrollView; any other root type fails
      // here with a ClassCastException.
      return new TidePageViewLayoutBinding((NestedScrollView) rootView, selectDate, sshBtn,
          sstCardView, tideBtn, tideCardView, waveBtn, waveCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
