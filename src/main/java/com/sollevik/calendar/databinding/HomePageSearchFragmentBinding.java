/*
 * Binds the search page layout to typed fields. `inflate` creates the views from
 * R.layout.home_page_search_fragment, and `bind` resolves the cancel button, the filter edit box
 * and the search-history header, clear control and list. The root LinearLayout is stored twice, as
 * rootView and as rootLayout, so both fields always point to the same object. Lookup stops at the
 * first missing child and throws a NullPointerException naming it.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.view.ClearEditText;

public final class HomePageSearchFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Same object as rootView; no separate child lookup is made for it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView searchClearHisView;

  @NonNull
  public final ClearEditText searchFilterEdit;

  @NonNull
  public final RelativeLayout searchHisLayout;

  @NonNull
  public final ListView searchHisListview;

  @NonNull
  public final TextView searchHisTextviewStr;

  public HomePageSearchFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull LinearLayout rootLayout, @NonNull TextView searchClearHisView,
      @NonNull ClearEditText searchFilterEdit, @NonNull RelativeLayout searchHisLayout,
      @NonNull ListView searchHisListview, @NonNull TextView searchHisTextviewStr) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.rootLayout = rootLayout;
    this.searchClearHisView = searchClearHisView;
    this.searchFilterEdit = searchFilterEdit;
    this.searchHisLayout = searchHisLayout;
    this.searchHisListview = searchHisListview;
    this.searchHisTextviewStr = searchHisTextviewStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_page_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageSearchFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, its id is reported below.
    int id;
    // id is assigned before every lookup, so when a break leaves this block it still holds the id
    // that failed. For example, it is R.id.search_filter_edit when the edit box is absent.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so it needs no lookup and cannot be missing. The
      // cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.search_clear_his_view;
      TextView searchClearHisView = ViewBindings.findChildViewById(rootView, id);
      if (searchClearHisView == null) {
        break missingId;
      }

      id = R.id.search_filter_edit;
      ClearEditText searchFilterEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterEdit == null) {
        break missingId;
      }

      id = R.id.search_his_layout;
      RelativeLayout searchHisLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHisLayout == null) {
        break missingId;
      }

      id = R.id.search_his_listview;
      ListView searchHisListview = ViewBindings.findChildViewById(rootView, id);
      if (searchHisListview == null) {
        break missingId;
      }

      id = R.id.search_his_textview_str;
      TextView searchHisTextviewStr = ViewBindings.findChildViewById(rootView, id);
      if (searchHisTextviewStr == null) {
        break missingId;
      }

      // rootLayout is passed for both the rootView and rootLayout parameters.
      return new HomePageSearchFragmentBinding(rootLayout, cancelBtn, rootLayout,
          searchClearHisView, searchFilterEdit, searchHisLayout, searchHisListview,
          searchHisTextviewStr);
    }
    // Only reached by a break; the resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
