package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.view.WebActivityCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TodoHomeBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * Nested binding for the header child; the header's views are reached through it, e.g.
   * headerLayout.tvUserName, and not through fields of this class.
   */
  @NonNull
  public final TodoHomeHeaderBinding headerLayout;

  /**
   * The same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTodo;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTodoMore;

  @NonNull
  public final TextView tvTodoTitleDesc;

  @NonNull
  public final TextView tvTodoTitleText;

  /**
   * Filled from the constructor parameter tvToolsMore, which bind looks up under
   * R.id.tv_tools_more.
   */
  @NonNull
  public final TextView toolsMoreText;

  @NonNull
  public final TextView tvToolsName;

  @NonNull
  public final WebActivityCardView webActivityCardView;

  public TodoHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TodoHomeHeaderBinding headerLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvTodo, @NonNull RecyclerView rvTools, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvTodoMore, @NonNull TextView tvTodoTitleDesc,
      @NonNull TextView tvTodoTitleText, @NonNull TextView tvToolsMore,
      @NonNull TextView tvToolsName, @NonNull WebActivityCardView webActivityCardView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.refreshLayout = refreshLayout;
    this.rvTodo = rvTodo;
    this.rvTools = rvTools;
    this.scrollView = scrollView;
    this.tvTodoMore = tvTodoMore;
    this.tvTodoTitleDesc = tvTodoTitleDesc;
    this.tvTodoTitleText = tvTodoTitleText;
    this.toolsMoreText = tvToolsMore;
    this.tvToolsName = tvToolsName;
    this.webActivityCardView = webActivityCardView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; when attachToParent is true, addView
    // then appends that root as the parent's last child.
    View root = inflater.inflate(R.layout.todo_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      TodoHomeHeaderBinding binding_headerLayout = TodoHomeHeaderBinding.bind(headerLayout);

      // The root view doubles as the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_todo;
      RecyclerView rvTodo = ViewBindings.findChildViewById(rootView, id);
      if (rvTodo == null) {
        break missingId;
      }

      id = R.id.rv_tools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_todo_more;
      TextView tvTodoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoMore == null) {
        break missingId;
      }

      id = R.id.tv_todo_title_desc;
      TextView tvTodoTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoTitleDesc == null) {
        break missingId;
      }

      id = R.id.tv_todo_title_text;
      TextView tvTodoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoTitleText == null) {
        break missingId;
      }

      id = R.id.tv_tools_more;
      TextView tvToolsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsMore == null) {
        break missingId;
      }

      id = R.id.tv_tools_name;
      TextView tvToolsName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsName == null) {
        break missingId;
      }

      id = R.id.web_activity_card_view;
      WebActivityCardView webActivityCardView = ViewBindings.findChildViewById(rootView, id);
      if (webActivityCardView == null) {
        break missingId;
      }

      // Casts the root a second time for rootView; a root that is not a SmartRefreshLayout has
      // already failed at the earlier cast to refreshLayout.
      return new TodoHomeBinding((SmartRefreshLayout) rootView, binding_headerLayout, refreshLayout,
          rvTodo, rvTools, scrollView, tvTodoMore, tvTodoTitleDesc, tvTodoTitleText, tvToolsMore,
          tvToolsName, webActivityCardView);
    }
    // Example: with no rv_tools child, the break after its lookup leaves id at R.id.rv_tools, and
    // that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
