/*
 * Binds the views of sst_card_view_layout, whose root is a NestedScrollView, to typed final
 * fields. Both inflate overloads end in bind, which looks up seven child views by id in a fixed
 * order. It wraps the port_empty child in a PortEmptyLayoutBinding and throws on the first id it
 * cannot find.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.tide.view.PortSshView;

public final class SstCardViewLayoutBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llSst;

  /**
   * Unlike the other fields, this holds a binding object built from the port_empty view rather
   * than the view itself.
   */
  @NonNull
  public final PortEmptyLayoutBinding portEmpty;

  @NonNull
  public final PortSshView portSshView;

  @NonNull
  public final RecyclerView sstRecycle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvWave;

  public SstCardViewLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llSst, @NonNull PortEmptyLayoutBinding portEmpty,
      @NonNull PortSshView portSshView, @NonNull RecyclerView sstRecycle,
      @NonNull TextView tvDate, @NonNull TextView tvHour, @NonNull TextView tvWave) {
    this.rootView = rootView;
    this.llSst = llSst;
    this.portEmpty = portEmpty;
    this.portSshView = portSshView;
    this.sstRecycle = sstRecycle;
    this.tvDate = tvDate;
    this.tvHour = tvHour;
    this.tvWave = tvWave;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SstCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SstCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the inflated root itself,
    // which bind needs; the parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.sst_card_view_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SstCardViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and reaches the throw below.
    missingId: {
      id = R.id.ll_sst;
      LinearLayout llSst = ViewBindings.findChildViewById(rootView, id);
      if (llSst == null) {
        break missingId;
      }

      id = R.id.port_empty;
      // Looked up as a plain View because its binding is built from it in the next step.
      View portEmpty = ViewBindings.findChildViewById(rootView, id);
      if (portEmpty == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind is always handed a view that exists.
      PortEmptyLayoutBinding binding_portEmpty = PortEmptyLayoutBinding.bind(portEmpty);

      id = R.id.port_sst_view;
      PortSshView portSshView = ViewBindings.findChildViewById(rootView, id);
      if (portSshView == null) {
        break missingId;
      }

      id = R.id.sst_recycle;
      RecyclerView sstRecycle = ViewBindings.findChildViewById(rootView, id);
      if (sstRecycle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_wave;
      TextView tvWave = ViewBindings.findChildViewById(rootView, id);
      if (tvWave == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a NestedScrollView.
      return new SstCardViewLayoutBinding((NestedScrollView) rootView, llSst, binding_portEmpty,
          portSshView, sstRecycle, tvDate, tvHour, tvWave);
    }
    // id is the one whose lookup just failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
