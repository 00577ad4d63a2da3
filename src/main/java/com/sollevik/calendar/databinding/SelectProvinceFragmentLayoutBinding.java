/*
 * Binds select_province_fragment_layout, rooted in a LinearLayoutCompat, to its four required
 * children: a ShapeRelativeLayout bar, the ClearEditText search field, a tv_cancel text and the
 * rv_list RecyclerView. inflate and bind work as a pair. The first creates the tree. The second
 * resolves each id in order and either returns a complete holder or throws, naming the first id it
 * could not find.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeRelativeLayout;
import com.sollevik.calendar.R;
import com.sollevik.calendar.view.ClearEditText;

public final class SelectProvinceFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final ShapeRelativeLayout rlAppBarLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ClearEditText searchFilterEdit;

  @NonNull
  public final TextView tvCancel;

  public SelectProvinceFragmentLayoutBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull ShapeRelativeLayout rlAppBarLayout, @NonNull RecyclerView rvList,
      @NonNull ClearEditText searchFilterEdit, @NonNull TextView tvCancel) {
    this.rootLayout = rootLayout;
    this.rlAppBarLayout = rlAppBarLayout;
    this.rvList = rvList;
    this.searchFilterEdit = searchFilterEdit;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SelectProvinceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectProvinceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root itself, which bind then
    // casts. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.select_province_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectProvinceFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_app_bar_layout;
      ShapeRelativeLayout rlAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAppBarLayout == null) {
        break missingId;
      }

      // rv_list is the same id constant that SelectCityListBinding uses. Each binding searches
      // only under the rootView passed to it.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.search_filter_edit;
      ClearEditText searchFilterEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterEdit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // A root of any type other than LinearLayoutCompat fails this cast with ClassCastException,
      // after all four lookups have already succeeded.
      return new SelectProvinceFragmentLayoutBinding((LinearLayoutCompat) rootView, rlAppBarLayout,
          rvList, searchFilterEdit, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
