package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.sollevik.calendar.R;
import com.sollevik.calendar.common.nest_scroll.PersistentCoordinatorLayout;
import com.sollevik.calendar.view.CalendarCardView;
import com.sollevik.calendar.view.TodoCardView;
import com.sollevik.calendar.view.ToolsCardView;
import com.sollevik.calendar.view.ViewPagerFixed;
import com.sollevik.calendar.view.WebActivityCardView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Description : 主页的由ViewBinding框架管理的视图布局对象类
 */
public final class PerpetualCalendarHomeBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as contentLayout.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CalendarCardView calendarCardView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final PersistentCoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout ctlAppbarExpandLayout;

  @NonNull
  public final FrameLayout flAppbarRootLayout;

  @NonNull
  public final FragmentContainerView fragmentDailyQuoteView;

  /**
   * The TwoLevelHeader found under id header, separate from refreshHeader, which is the
   * ClassicsHeader under id refresh_header.
   */
  @NonNull
  public final TwoLevelHeader header;

  /**
   * Not found by id: bind fills it with the cast root view, so it is another reference to root
   * rather than a separate child.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final HorizontalScrollView hsvJiri;

  @NonNull
  public final ImageView ivActionAdd;

  @NonNull
  public final ImageView ivJiriMore;

  /**
   * Holds the view with id ll_jiri_layout; the constructor receives it as the llJiriLayout
   * parameter, so the field name and the id differ.
   */
  @NonNull
  public final LinearLayout jiriFilterLayout;

  @NonNull
  public final LinearLayout llJiriOptions;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeTextView stvBackToToday;

  @NonNull
  public final ShapeTextView stvSwitchJiri;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final TodoCardView todoCardView;

  @NonNull
  public final ToolsCardView toolsCardView;

  @NonNull
  public final TextView tvCurrentCalendarDate;

  /**
   * Typed as a plain View, so any view type carrying this id passes the lookup.
   */
  @NonNull
  public final View vTabDividerLine;

  @NonNull
  public final ViewPagerFixed viewPager;

  @NonNull
  public final WebActivityCardView webActivityCardView;

  /**
   * Stores each reference as given. Arguments are matched only by position, so bind must pass them
   * in exactly this order. Swapping two views of one type, such as the two ImageViews, the two
   * ShapeTextViews or the two LinearLayouts, would still compile but would wire the wrong view to
   * the field.
   */
  public PerpetualCalendarHomeBinding(@NonNull FrameLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull CalendarCardView calendarCardView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull PersistentCoordinatorLayout coordinator,
      @NonNull ConstraintLayout ctlAppbarExpandLayout, @NonNull FrameLayout flAppbarRootLayout,
      @NonNull FragmentContainerView fragmentDailyQuoteView, @NonNull TwoLevelHeader header,
      @NonNull FrameLayout contentLayout, @NonNull HorizontalScrollView hsvJiri,
      @NonNull ImageView ivActionAdd, @NonNull ImageView ivJiriMore,
      @NonNull LinearLayout llJiriLayout, @NonNull LinearLayout llJiriOptions,
      @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ShapeTextView stvBackToToday, @NonNull ShapeTextView stvSwitchJiri,
      @NonNull MagicIndicator tabIndicator, @NonNull TodoCardView todoCardView,
      @NonNull ToolsCardView toolsCardView, @NonNull TextView tvCurrentCalendarDate,
      @NonNull View vTabDividerLine, @NonNull ViewPagerFixed viewPager,
      @NonNull WebActivityCardView webActivityCardView) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.calendarCardView = calendarCardView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.coordinator = coordinator;
    this.ctlAppbarExpandLayout = ctlAppbarExpandLayout;
    this.flAppbarRootLayout = flAppbarRootLayout;
    this.fragmentDailyQuoteView = fragmentDailyQuoteView;
    this.header = header;
    this.contentLayout = contentLayout;
    this.hsvJiri = hsvJiri;
    this.ivActionAdd = ivActionAdd;
    this.ivJiriMore = ivJiriMore;
    this.jiriFilterLayout = llJiriLayout;
    this.llJiriOptions = llJiriOptions;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.stvBackToToday = stvBackToToday;
    this.stvSwitchJiri = stvSwitchJiri;
    this.tabIndicator = tabIndicator;
    this.todoCardView = todoCardView;
    this.toolsCardView = toolsCardView;
    this.tvCurrentCalendarDate = tvCurrentCalendarDate;
    this.vTabDividerLine = vTabDividerLine;
    this.viewPager = viewPager;
    this.webActivityCardView = webActivityCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PerpetualCalendarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerpetualCalendarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent; when
    // attachToParent is true, the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.perpetual_calendar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerpetualCalendarHomeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a break out of the block leaves it holding the id
    // that was not found. Because the checks run in this fixed order, only the first missing view
    // is reported when several are absent.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_card_view;
      CalendarCardView calendarCardView = ViewBindings.findChildViewById(rootView, id);
      if (calendarCardView == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.coordinator;
      // The found view is assigned to the app's PersistentCoordinatorLayout type; a view of
      // another class under this id would raise ClassCastException at this assignment instead of
      // the missing-view error.
      PersistentCoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.ctl_appbar_expand_layout;
      ConstraintLayout ctlAppbarExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlAppbarExpandLayout == null) {
        break missingId;
      }

      id = R.id.fl_appbar_root_layout;
      FrameLayout flAppbarRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (flAppbarRootLayout == null) {
        break missingId;
      }

      id = R.id.fragment_daily_quote_view;
      FragmentContainerView fragmentDailyQuoteView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDailyQuoteView == null) {
        break missingId;
      }

      id = R.id.header;
      TwoLevelHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup or null check; this cast and the one in the
      // return raise ClassCastException if the layout root is not a FrameLayout.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.hsv_jiri;
      HorizontalScrollView hsvJiri = ViewBindings.findChildViewById(rootView, id);
      if (hsvJiri == null) {
        break missingId;
      }

      id = R.id.iv_action_add;
      ImageView ivActionAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivActionAdd == null) {
        break missingId;
      }

      id = R.id.iv_jiri_more;
      ImageView ivJiriMore = ViewBindings.findChildViewById(rootView, id);
      if (ivJiriMore == null) {
        break missingId;
      }

      // This lookup supplies the argument that ends up in the jiriFilterLayout field.
      id = R.id.ll_jiri_layout;
      LinearLayout llJiriLayout = ViewBindings.findChildViewById(rootView, id);
      if (llJiriLayout == null) {
        break missingId;
      }

      id = R.id.ll_jiri_options;
      LinearLayout llJiriOptions = ViewBindings.findChildViewById(rootView, id);
      if (llJiriOptions == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stv_back_to_today;
      ShapeTextView stvBackToToday = ViewBindings.findChildViewById(rootView, id);
      if (stvBackToToday == null) {
        break missingId;
      }

      id = R.id.stv_switch_jiri;
      ShapeTextView stvSwitchJiri = ViewBindings.findChildViewById(rootView, id);
      if (stvSwitchJiri == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.todo_card_view;
      TodoCardView todoCardView = ViewBindings.findChildViewById(rootView, id);
      if (todoCardView == null) {
        break missingId;
      }

      id = R.id.tools_card_view;
      ToolsCardView toolsCardView = ViewBindings.findChildViewById(rootView, id);
      if (toolsCardView == null) {
        break missingId;
      }

      id = R.id.tv_current_calendar_date;
      TextView tvCurrentCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCalendarDate == null) {
        break missingId;
      }

      id = R.id.v_tab_divider_line;
      View vTabDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vTabDividerLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPagerFixed viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.web_activity_card_view;
      WebActivityCardView webActivityCardView = ViewBindings.findChildViewById(rootView, id);
      if (webActivityCardView == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. For example, if view_pager were
      // absent, bind would leave the block at that check with id equal to R.id.view_pager and
      // never get here.
      return new PerpetualCalendarHomeBinding((FrameLayout) rootView, appBarLayout, calendarCardView,
          calendarLayout, calendarView, coordinator, ctlAppbarExpandLayout, flAppbarRootLayout,
          fragmentDailyQuoteView, header, contentLayout, hsvJiri, ivActionAdd, ivJiriMore,
          llJiriLayout, llJiriOptions, refreshHeader, refreshLayout, stvBackToToday,
          stvSwitchJiri, tabIndicator, todoCardView, toolsCardView, tvCurrentCalendarDate,
          vTabDividerLine, viewPager, webActivityCardView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, and the method throws instead of returning null, which keeps the @NonNull
    // return contract.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
