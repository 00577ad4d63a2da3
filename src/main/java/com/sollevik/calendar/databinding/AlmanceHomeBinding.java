/*
 * Gives typed access to the views of the almance_home layout, so that callers hold direct
 * references instead of repeating findViewById. Both inflate overloads inflate that layout
 * unattached, add the root to the parent only when asked, and pass it to bind. bind looks up each
 * required child by id and builds the binding only once every lookup has succeeded; otherwise it
 * throws, naming the first id that failed. The constructor only copies references into public
 * final fields, so a binding never changes after bind returns. Adding or removing a view means
 * changing the field, the constructor parameter and assignment, the lookup and the constructor
 * call together.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.sollevik.calendar.R;
import com.sollevik.calendar.module.almanac.AlmanacGestureLayout;
import com.sollevik.calendar.view.QMUIVerticalTextView;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding with a ConstraintLayout as the root; it holds 44 child references besides
 * the root, and each is filled by a matching lookup in bind.
 */
public final class AlmanceHomeBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts it to ConstraintLayout, and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the view whose id is ctl_almanac_layout, so the field name and the id prefix
     * differ; search by id, not by field name, when tracing it in the layout.
     */
    @NonNull
    public final AlmanacGestureLayout almanacGestureLayout;

    @NonNull
    public final ConstraintLayout appbarExpandLayout;

    @NonNull
    public final ConstraintLayout lunarLayout;

    /**
     * Its constructor parameter is named lunarJiFlexbox and it is looked up from fbl_lunar_ji;
     * fblLunarYi below has the same pattern with fbl_lunar_yi.
     */
    @NonNull
    public final FlexboxLayout fblLunarJi;

    @NonNull
    public final FlexboxLayout fblLunarYi;

    @NonNull
    public final FrameLayout appbarRootLayout;

    @NonNull
    public final ImageView compassView;

    @NonNull
    public final ImageView dateNextView;

    @NonNull
    public final ImageView datePreviousView;

    @NonNull
    public final ImageView shareView;

    @NonNull
    public final ImageView showDetailView;

    @NonNull
    public final Banner jiriBanner;

    @NonNull
    public final LinearLayout jianchuBlock;

    @NonNull
    public final LinearLayout pengzuBlock;

    @NonNull
    public final LinearLayout xingxiuBlock;

    @NonNull
    public final LinearLayout zhishenBlock;

    @NonNull
    public final LinearLayout chongshaLayout;

    @NonNull
    public final LinearLayout l4FirstLayout;

    @NonNull
    public final LinearLayout l4SecondLayout;

    @NonNull
    public final LinearLayout l4ThirdLayout;

    @NonNull
    public final LinearLayout timeLuckLayout;

    @NonNull
    public final LinearLayout wuxingLayout;

    @NonNull
    public final RelativeLayout jiBlock;

    @NonNull
    public final RelativeLayout yiBlock;

    @NonNull
    public final RelativeLayout jiriHeader;

    /**
     * Looked up from rv_tools and passed in as toolsRecyclerView, so the parameter and field names
     * differ.
     */
    @NonNull
    public final RecyclerView rvTools;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Typed as ShapeTextView, not TextView, so the view with id stv_back_to_today in the layout
     * must be that class or a subclass for the lookup in bind to succeed.
     */
    @NonNull
    public final ShapeTextView backToTodayButton;

    @NonNull
    public final TextView chongshaContent;

    @NonNull
    public final TextView jishenContent;

    @NonNull
    public final TextView lunarDate;

    @NonNull
    public final ShapeTextView lunarMonth;

    @NonNull
    public final TextView lunarYear;

    @NonNull
    public final TextView pzbjContent;

    @NonNull
    public final TextView solarDate;

    @NonNull
    public final TextView taishenContent;

    @NonNull
    public final TextView taoDate;

    @NonNull
    public final TextView toolMore;

    @NonNull
    public final ShapeTextView weekText;

    @NonNull
    public final TextView wuxingContent;

    /**
     * This field and zhiXingText are the two QMUIVerticalTextView references; the layout must
     * declare that class for tv_xing_xiu and tv_zhi_xing.
     */
    @NonNull
    public final QMUIVerticalTextView xingXiuText;

    @NonNull
    public final TextView xiongshenContent;

    @NonNull
    public final QMUIVerticalTextView zhiXingText;

    @NonNull
    public final TextView zhishenContent;

    public AlmanceHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AlmanacGestureLayout almanacGestureLayout,
            @NonNull ConstraintLayout appbarExpandLayout, @NonNull ConstraintLayout lunarLayout,
            @NonNull FlexboxLayout lunarJiFlexbox, @NonNull FlexboxLayout lunarYiFlexbox,
            @NonNull FrameLayout appbarRootLayout, @NonNull ImageView compassView,
            @NonNull ImageView dateNextView, @NonNull ImageView datePreviousView, @NonNull ImageView shareView,
            @NonNull ImageView showDetailView, @NonNull Banner jiriBanner, @NonNull LinearLayout jianchuBlock,
            @NonNull LinearLayout pengzuBlock, @NonNull LinearLayout xingxiuBlock,
            @NonNull LinearLayout zhishenBlock, @NonNull LinearLayout chongshaLayout,
            @NonNull LinearLayout l4FirstLayout, @NonNull LinearLayout l4SecondLayout,
            @NonNull LinearLayout l4ThirdLayout, @NonNull LinearLayout timeLuckLayout,
            @NonNull LinearLayout wuxingLayout, @NonNull RelativeLayout jiBlock,
            @NonNull RelativeLayout yiBlock, @NonNull RelativeLayout jiriHeader,
            @NonNull RecyclerView toolsRecyclerView, @NonNull NestedScrollView scrollView,
            @NonNull ShapeTextView backToTodayButton, @NonNull TextView chongshaContent,
            @NonNull TextView jishenContent, @NonNull TextView lunarDate, @NonNull ShapeTextView lunarMonth,
            @NonNull TextView lunarYear, @NonNull TextView pzbjContent, @NonNull TextView solarDate,
            @NonNull TextView taishenContent, @NonNull TextView taoDate, @NonNull TextView toolMore,
            @NonNull ShapeTextView weekText, @NonNull TextView wuxingContent,
            @NonNull QMUIVerticalTextView xingXiuText, @NonNull TextView xiongshenContent,
            @NonNull QMUIVerticalTextView zhiXingText, @NonNull TextView zhishenContent) {
        this.rootView = rootView;
        this.almanacGestureLayout = almanacGestureLayout;
        this.appbarExpandLayout = appbarExpandLayout;
        this.lunarLayout = lunarLayout;
        // The parameter name differs from the field name here and for fblLunarYi and rvTools, so
        // match on position and type when editing.
        this.fblLunarJi = lunarJiFlexbox;
        this.fblLunarYi = lunarYiFlexbox;
        this.appbarRootLayout = appbarRootLayout;
        this.compassView = compassView;
        this.dateNextView = dateNextView;
        this.datePreviousView = datePreviousView;
        this.shareView = shareView;
        this.showDetailView = showDetailView;
        this.jiriBanner = jiriBanner;
        this.jianchuBlock = jianchuBlock;
        this.pengzuBlock = pengzuBlock;
        this.xingxiuBlock = xingxiuBlock;
        this.zhishenBlock = zhishenBlock;
        this.chongshaLayout = chongshaLayout;
        this.l4FirstLayout = l4FirstLayout;
        this.l4SecondLayout = l4SecondLayout;
        this.l4ThirdLayout = l4ThirdLayout;
        this.timeLuckLayout = timeLuckLayout;
        this.wuxingLayout = wuxingLayout;
        this.jiBlock = jiBlock;
        this.yiBlock = yiBlock;
        this.jiriHeader = jiriHeader;
        this.rvTools = toolsRecyclerView;
        this.scrollView = scrollView;
        this.backToTodayButton = backToTodayButton;
        this.chongshaContent = chongshaContent;
        this.jishenContent = jishenContent;
        this.lunarDate = lunarDate;
        this.lunarMonth = lunarMonth;
        this.lunarYear = lunarYear;
        this.pzbjContent = pzbjContent;
        this.solarDate = solarDate;
        this.taishenContent = taishenContent;
        this.taoDate = taoDate;
        this.toolMore = toolMore;
        this.weekText = weekText;
        this.wuxingContent = wuxingContent;
        this.xingXiuText = xingXiuText;
        this.xiongshenContent = xiongshenContent;
        this.zhiXingText = zhiXingText;
        this.zhishenContent = zhishenContent;
    }

    /**
     * The ViewBinding contract; callers typically pass this root to setContentView or return it
     * from a fragment's view factory.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument overload with no parent. With a null parent, LayoutInflater has
     * no ViewGroup to generate layout params from, so the layout_ attributes on the root element
     * are not applied.
     */
    @NonNull
    public static AlmanceHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlmanceHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot set to false even when attaching is requested. With true,
        // LayoutInflater would return the parent instead of the layout root, and bind would then
        // search the parent and cast it to ConstraintLayout.
        View root = inflater.inflate(R.layout.almance_home, parent, false);
        // Precondition: parent must be non-null when attachToParent is true; a null parent here
        // throws NullPointerException before any view is bound.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup and validation are left to bind, so inflated and pre-existing views go through
        // the same checks.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree contains the layout's ids, such as a view inflated elsewhere.
     * It returns a binding only when all 44 lookups find a view, and rootView itself must be a
     * ConstraintLayout or the cast at construction throws ClassCastException.
     */
    @NonNull
    public static AlmanceHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // The labeled block has two exits. Normal completion happens only through the return at
        // its end, and any break skips to the error path with id still holding the id that failed.
        // For example, if ctl_lunar_layout is absent, the first two lookups succeed, id is set to
        // R.id.ctl_lunar_layout, and the break lands on the throw below.
        missingId: {
            id = R.id.ctl_almanac_layout;
            // findChildViewById is generic, so the type comes from the assignment target. If a
            // view with this id exists but has another class, the cast the compiler inserts here
            // throws ClassCastException instead of taking the missing-view path.
            AlmanacGestureLayout almanacGestureLayout = ViewBindings.findChildViewById(rootView, id);
            if (almanacGestureLayout == null) {
                break missingId;
            }

            id = R.id.ctl_appbar_expand_layout;
            ConstraintLayout appbarExpandLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarExpandLayout == null) {
                break missingId;
            }

            id = R.id.ctl_lunar_layout;
            ConstraintLayout lunarLayout = ViewBindings.findChildViewById(rootView, id);
            if (lunarLayout == null) {
                break missingId;
            }

            // Lookups run in alphabetical order of id name, from ctl_almanac_layout to
            // tv_zhishen_content. When several views are missing, the one reported is therefore
            // the alphabetically first.
            id = R.id.fbl_lunar_ji;
            FlexboxLayout lunarJiFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (lunarJiFlexbox == null) {
                break missingId;
            }

            id = R.id.fbl_lunar_yi;
            FlexboxLayout lunarYiFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (lunarYiFlexbox == null) {
                break missingId;
            }

            id = R.id.fl_appbar_root_layout;
            FrameLayout appbarRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarRootLayout == null) {
                break missingId;
            }

            id = R.id.iv_compass_view;
            ImageView compassView = ViewBindings.findChildViewById(rootView, id);
            if (compassView == null) {
                break missingId;
            }

            id = R.id.iv_date_next;
            ImageView dateNextView = ViewBindings.findChildViewById(rootView, id);
            if (dateNextView == null) {
                break missingId;
            }

            id = R.id.iv_date_previous;
            ImageView datePreviousView = ViewBindings.findChildViewById(rootView, id);
            if (datePreviousView == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView shareView = ViewBindings.findChildViewById(rootView, id);
            if (shareView == null) {
                break missingId;
            }

            id = R.id.iv_show_detail;
            ImageView showDetailView = ViewBindings.findChildViewById(rootView, id);
            if (showDetailView == null) {
                break missingId;
            }

            id = R.id.jiri_banner;
            Banner jiriBanner = ViewBindings.findChildViewById(rootView, id);
            if (jiriBanner == null) {
                break missingId;
            }

            id = R.id.ll_block_jianchu;
            LinearLayout jianchuBlock = ViewBindings.findChildViewById(rootView, id);
            if (jianchuBlock == null) {
                break missingId;
            }

            id = R.id.ll_block_pengzu;
            LinearLayout pengzuBlock = ViewBindings.findChildViewById(rootView, id);
            if (pengzuBlock == null) {
                break missingId;
            }

            id = R.id.ll_block_xingxiu;
            LinearLayout xingxiuBlock = ViewBindings.findChildViewById(rootView, id);
            if (xingxiuBlock == null) {
                break missingId;
            }

            id = R.id.ll_block_zhishen;
            LinearLayout zhishenBlock = ViewBindings.findChildViewById(rootView, id);
            if (zhishenBlock == null) {
                break missingId;
            }

            id = R.id.ll_chongsha_layout;
            LinearLayout chongshaLayout = ViewBindings.findChildViewById(rootView, id);
            if (chongshaLayout == null) {
                break missingId;
            }

            // The three ll_l4 ids bind to l4FirstLayout, l4SecondLayout and l4ThirdLayout in that
            // order; keep suffix 1, 2 and 3 paired with First, Second and Third if this is edited.
            id = R.id.ll_l4_1;
            LinearLayout l4FirstLayout = ViewBindings.findChildViewById(rootView, id);
            if (l4FirstLayout == null) {
                break missingId;
            }

            id = R.id.ll_l4_2;
            LinearLayout l4SecondLayout = ViewBindings.findChildViewById(rootView, id);
            if (l4SecondLayout == null) {
                break missingId;
            }

            id = R.id.ll_l4_3;
            LinearLayout l4ThirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (l4ThirdLayout == null) {
                break missingId;
            }

            id = R.id.ll_time_luck_layout;
            LinearLayout timeLuckLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLuckLayout == null) {
                break missingId;
            }

            id = R.id.ll_wuxing_layout;
            LinearLayout wuxingLayout = ViewBindings.findChildViewById(rootView, id);
            if (wuxingLayout == null) {
                break missingId;
            }

            id = R.id.rl_block_ji;
            RelativeLayout jiBlock = ViewBindings.findChildViewById(rootView, id);
            if (jiBlock == null) {
                break missingId;
            }

            id = R.id.rl_block_yi;
            RelativeLayout yiBlock = ViewBindings.findChildViewById(rootView, id);
            if (yiBlock == null) {
                break missingId;
            }

            id = R.id.rl_jiri_header;
            RelativeLayout jiriHeader = ViewBindings.findChildViewById(rootView, id);
            if (jiriHeader == null) {
                break missingId;
            }

            id = R.id.rv_tools;
            RecyclerView toolsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (toolsRecyclerView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Declared as ShapeTextView here, like tv_lunar_month and tv_week below; a plain
            // TextView under any of these ids would fail the cast described above.
            id = R.id.stv_back_to_today;
            ShapeTextView backToTodayButton = ViewBindings.findChildViewById(rootView, id);
            if (backToTodayButton == null) {
                break missingId;
            }

            id = R.id.tv_chongsha_content;
            TextView chongshaContent = ViewBindings.findChildViewById(rootView, id);
            if (chongshaContent == null) {
                break missingId;
            }

            id = R.id.tv_jishen_content;
            TextView jishenContent = ViewBindings.findChildViewById(rootView, id);
            if (jishenContent == null) {
                break missingId;
            }

            id = R.id.tv_lunar_date;
            TextView lunarDate = ViewBindings.findChildViewById(rootView, id);
            if (lunarDate == null) {
                break missingId;
            }

            id = R.id.tv_lunar_month;
            ShapeTextView lunarMonth = ViewBindings.findChildViewById(rootView, id);
            if (lunarMonth == null) {
                break missingId;
            }

            id = R.id.tv_lunar_year;
            TextView lunarYear = ViewBindings.findChildViewById(rootView, id);
            if (lunarYear == null) {
                break missingId;
            }

            id = R.id.tv_pzbj_content;
            TextView pzbjContent = ViewBindings.findChildViewById(rootView, id);
            if (pzbjContent == null) {
                break missingId;
            }

            id = R.id.tv_solar_date;
            TextView solarDate = ViewBindings.findChildViewById(rootView, id);
            if (solarDate == null) {
                break missingId;
            }

            id = R.id.tv_taishen_content;
            TextView taishenContent = ViewBindings.findChildViewById(rootView, id);
            if (taishenContent == null) {
                break missingId;
            }

            id = R.id.tv_tao_date;
            TextView taoDate = ViewBindings.findChildViewById(rootView, id);
            if (taoDate == null) {
                break missingId;
            }

            id = R.id.tv_tool_more;
            TextView toolMore = ViewBindings.findChildViewById(rootView, id);
            if (toolMore == null) {
                break missingId;
            }

            id = R.id.tv_week;
            ShapeTextView weekText = ViewBindings.findChildViewById(rootView, id);
            if (weekText == null) {
                break missingId;
            }

            id = R.id.tv_wuxing_content;
            TextView wuxingContent = ViewBindings.findChildViewById(rootView, id);
            if (wuxingContent == null) {
                break missingId;
            }

            // Both vertical text lookups, this one and tv_zhi_xing, must find a
            // QMUIVerticalTextView under their id.
            id = R.id.tv_xing_xiu;
            QMUIVerticalTextView xingXiuText = ViewBindings.findChildViewById(rootView, id);
            if (xingXiuText == null) {
                break missingId;
            }

            id = R.id.tv_xiongshen_content;
            TextView xiongshenContent = ViewBindings.findChildViewById(rootView, id);
            if (xiongshenContent == null) {
                break missingId;
            }

            id = R.id.tv_zhi_xing;
            QMUIVerticalTextView zhiXingText = ViewBindings.findChildViewById(rootView, id);
            if (zhiXingText == null) {
                break missingId;
            }

            // Last of the 44 lookups; once it passes, every local holds a non-null view and
            // construction can proceed.
            id = R.id.tv_zhishen_content;
            TextView zhishenContent = ViewBindings.findChildViewById(rootView, id);
            if (zhishenContent == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which is not the lookup order
            // for every view, so check each position against the constructor signature when
            // editing. Casting rootView happens only here, after all children are found.
            return new AlmanceHomeBinding((ConstraintLayout) rootView, almanacGestureLayout,
                    appbarExpandLayout, lunarLayout, lunarJiFlexbox, lunarYiFlexbox, appbarRootLayout,
                    compassView, dateNextView, datePreviousView, shareView, showDetailView, jiriBanner,
                    jianchuBlock, pengzuBlock, xingxiuBlock, zhishenBlock, chongshaLayout, l4FirstLayout,
                    l4SecondLayout, l4ThirdLayout, timeLuckLayout, wuxingLayout, jiBlock, yiBlock,
                    jiriHeader, toolsRecyclerView, scrollView, backToTodayButton, chongshaContent,
                    jishenContent, lunarDate, lunarMonth, lunarYear, pzbjContent, solarDate,
                    taishenContent, taoDate, toolMore, weekText, wuxingContent, xingXiuText,
                    xiongshenContent, zhiXingText, zhishenContent);
        }
        // Reached only through a break, so id is the failing lookup's id. getResourceName gives
        // the package:type/entry form, for example ending in :id/tv_week, and throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the failure as a NullPointerException carrying the resource name, so a layout
        // that lacks a required view fails at bind time and not at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
