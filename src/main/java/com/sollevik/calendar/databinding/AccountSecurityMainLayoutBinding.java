/*
 * View binding for the account-security layout. It exposes the root LinearLayout and the
 * close-account SuperTextView. Both inflate overloads inflate without attaching, attach by hand
 * when asked, and pass the root to bind, which finds the required child by id or throws.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.sollevik.calendar.R;

/**
 * Binds R.layout.account_security_main_layout: the close-account row.
 */
public final class AccountSecurityMainLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvCloseAccount;

  public AccountSecurityMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stvCloseAccount) {
    this.rootView = rootView;
    this.stvCloseAccount = stvCloseAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSecurityMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSecurityMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root still gets that parent's layout params, even though
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.account_security_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSecurityMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // There is only one required view, but the same break-to-throw block is used. A missing
    // stv_close_account ends at the NullPointerException below, which names it.
    missingId: {
      id = R.id.stv_close_account;
      SuperTextView stvCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (stvCloseAccount == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AccountSecurityMainLayoutBinding((LinearLayout) rootView, stvCloseAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
