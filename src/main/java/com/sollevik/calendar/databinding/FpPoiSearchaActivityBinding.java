/*
 * Binds the layout of a point-of-interest search activity: an XEditText for the keyword, a header,
 * a back ImageView, a ShapeLinearLayout search bar, a PageRefreshLayout, a RecyclerView and a
 * search TextView under a LinearLayout root. inflate creates the tree and passes it to bind. bind
 * resolves all seven ids in turn and throws a NullPointerException naming the first missing one,
 * so the returned binding has no null fields.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.drake.brv.PageRefreshLayout;
import com.sollevik.calendar.R;
import com.xw.repo.XEditText;

public final class FpPoiSearchaActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final XEditText etKeyword;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeLinearLayout llSearch;

  /**
   * page and rv are separate fields found by their own ids; this class does not link the refresh
   * layout to the list.
   */
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSearch;

  public FpPoiSearchaActivityBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText etKeyword, @NonNull FrameLayout flHeader, @NonNull ImageView ivBack,
      @NonNull ShapeLinearLayout llSearch, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rv, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.flHeader = flHeader;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.page = page;
    this.rv = rv;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FpPoiSearchaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams, which matters
    // little for an activity root passed to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FpPoiSearchaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attachment happens only in the branch below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fp_poi_searcha_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FpPoiSearchaActivityBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run et_keyword, fl_header, iv_back, ll_search, page, rv, tv_search, and the
      // first failure stops the rest.
      id = R.id.et_keyword;
      XEditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.fl_header;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ShapeLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.page;
      // Because findChildViewById is generic, a view of another class under this id throws
      // ClassCastException at this assignment rather than returning null.
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException.
      return new FpPoiSearchaActivityBinding((LinearLayout) rootView, etKeyword, flHeader, ivBack,
          llSearch, page, rv, tvSearch);
    }
    // For example, if rv is missing, the five lookups before it pass and the message gives rv's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
