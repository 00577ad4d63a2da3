/*
 * Binds the views of the tide_activity layout, rooted at a LinearLayout, to typed final fields,
 * including a nested TideEmptyLayoutBinding for the tideEmptyView child. inflate creates the tree
 * and passes it to bind. bind looks up ten child views by id in a fixed order, builds the nested
 * binding once its view is found, and throws on the first id that is absent.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.tide.view.TidePageView;
import com.sollevik.calendar.view.AlphaImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TideActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AlphaImageView ivMapSelect;

  @NonNull
  public final ImageView ivSelectCity;

  @NonNull
  public final LinearLayout portSelectCity;

  @NonNull
  public final MagicIndicator portTabLayout;

  @NonNull
  public final View statusBarView;

  /**
   * A binding object built from the tideEmptyView view, not the view itself.
   */
  @NonNull
  public final TideEmptyLayoutBinding tideEmptyView;

  @NonNull
  public final LinearLayout tidePage;

  @NonNull
  public final TidePageView tidePageView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the arguments without checks; bind supplies them only after every lookup succeeds.
   */
  public TideActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull AlphaImageView ivMapSelect, @NonNull ImageView ivSelectCity,
      @NonNull LinearLayout portSelectCity, @NonNull MagicIndicator portTabLayout,
      @NonNull View statusBarView, @NonNull TideEmptyLayoutBinding tideEmptyView,
      @NonNull LinearLayout tidePage, @NonNull TidePageView tidePageView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMapSelect = ivMapSelect;
    this.ivSelectCity = ivSelectCity;
    this.portSelectCity = portSelectCity;
    this.portTabLayout = portTabLayout;
    this.statusBarView = statusBarView;
    this.tideEmptyView = tideEmptyView;
    this.tidePage = tidePage;
    this.tidePageView = tidePageView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a container, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned value is the inflated root, which bind requires; a
    // parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.tide_activity, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TideActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw after this block.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Ids here mix naming styles, such as ivMapSelect and port_tabLayout, so each constant must
      // match the layout's id exactly.
      id = R.id.ivMapSelect;
      AlphaImageView ivMapSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivMapSelect == null) {
        break missingId;
      }

      id = R.id.ivSelectCity;
      ImageView ivSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCity == null) {
        break missingId;
      }

      id = R.id.portSelectCity;
      LinearLayout portSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (portSelectCity == null) {
        break missingId;
      }

      id = R.id.port_tabLayout;
      MagicIndicator portTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (portTabLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tideEmptyView;
      // Read as a plain View because only its nested binding is stored.
      View tideEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tideEmptyView == null) {
        break missingId;
      }
      // Runs after the null check above but before the remaining lookups, so it is built even if a
      // later view turns out to be missing.
      TideEmptyLayoutBinding binding_tideEmptyView = TideEmptyLayoutBinding.bind(tideEmptyView);

      id = R.id.tidePage;
      LinearLayout tidePage = ViewBindings.findChildViewById(rootView, id);
      if (tidePage == null) {
        break missingId;
      }

      id = R.id.tidePageView;
      TidePageView tidePageView = ViewBindings.findChildViewById(rootView, id);
      if (tidePageView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root has another type.
      return new TideActivityBinding((LinearLayout) rootView, ivBack, ivMapSelect, ivSelectCity,
          portSelectCity, portTabLayout, statusBarView, binding_tideEmptyView, tidePage,
          tidePageView, tvTitle);
    }
    // The id of the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
