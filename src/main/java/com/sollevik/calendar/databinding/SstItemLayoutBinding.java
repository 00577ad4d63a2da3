/*
 * Binds the four text views of sst_item_layout to typed fields, with the LinearLayout root held
 * twice, as rootView and as containerLayout. bind checks the four ids in order and throws, naming
 * the first missing one. Otherwise it builds the binding from the cast root.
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

import com.sollevik.calendar.R;

public final class SstItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSshTime1;

  @NonNull
  public final TextView tvSshTime2;

  @NonNull
  public final TextView tvSshValue1;

  @NonNull
  public final TextView tvSshValue2;

  /**
   * Refers to the same LinearLayout object as rootView, so changes made through either field show
   * on the one view.
   */
  @NonNull
  public final LinearLayout containerLayout;

  public SstItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSshTime1, @NonNull TextView tvSshTime2,
      @NonNull TextView tvSshValue1, @NonNull TextView tvSshValue2,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.tvSshTime1 = tvSshTime1;
    this.tvSshTime2 = tvSshTime2;
    this.tvSshValue1 = tvSshValue1;
    this.tvSshValue2 = tvSshValue2;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SstItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SstItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sst_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SstItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of this block reaches the throw; the return inside it is reached only when all
    // four lookups succeed.
    missingId: {
      // The resource ids lack the tv prefix of the fields: ssh_time1 fills tvSshTime1, and
      // likewise for the other three.
      id = R.id.ssh_time1;
      TextView tvSshTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSshTime1 == null) {
        break missingId;
      }

      id = R.id.ssh_time2;
      TextView tvSshTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSshTime2 == null) {
        break missingId;
      }

      id = R.id.ssh_value1;
      TextView tvSshValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSshValue1 == null) {
        break missingId;
      }

      id = R.id.ssh_value2;
      TextView tvSshValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSshValue2 == null) {
        break missingId;
      }

      // The root layout is also exposed as the container.
      LinearLayout containerLayout = (LinearLayout) rootView;
      // The cast above throws ClassCastException when the root is not a LinearLayout, before any
      // binding is built.
      return new SstItemLayoutBinding(containerLayout, tvSshTime1, tvSshTime2, tvSshValue1,
          tvSshValue2, containerLayout);
    }
    // id still holds the failed lookup's value, so getResourceName resolves the missing view's
    // name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
