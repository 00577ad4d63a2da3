/*
 * Binds the wooden fish config popup: a ShapeLinearLayout root holding a tab indicator, a switch,
 * a text input, a seek bar, three RecyclerViews, and several labels and sections. inflate builds
 * the popup detached, optionally adds it to a parent, and passes it to bind. bind resolves
 * eighteen required child views one after another and stops at the first one that is absent,
 * throwing NullPointerException with that id's resource name. The root is cast to
 * ShapeLinearLayout only when the binding is constructed, after every lookup has succeeded.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.sollevik.calendar.R;
import com.suke.widget.SwitchButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class WoodenFishConfigPopupLayoutBinding implements ViewBinding {
    /**
     * Cast from the bound view only after every child was found, so a wrong root type surfaces as
     * ClassCastException at construction, not before the lookups.
     */
    @NonNull
    public final ShapeLinearLayout rootView;

    /**
     * Filled from the constructor's endTimeOptionList parameter; rvSounds and rvStyle likewise
     * come from soundsList and styleList.
     */
    @NonNull
    public final RecyclerView rvEndTimeOption;

    @NonNull
    public final SwitchButton autoSwitch;

    @NonNull
    public final TextView autoEndTimeText;

    @NonNull
    public final TextView autoSwitchTitle;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final EditText tipsTextInput;

    @NonNull
    public final MagicIndicator tabIndicator;

    @NonNull
    public final LinearLayout autoLayout;

    @NonNull
    public final LinearLayout soundLayout;

    @NonNull
    public final LinearLayout styleLayout;

    @NonNull
    public final LinearLayout textLayout;

    @NonNull
    public final TextView intervalText;

    @NonNull
    public final TextView intervalTitle;

    @NonNull
    public final SeekBar intervalSeekBar;

    @NonNull
    public final RelativeLayout intervalLayout;

    @NonNull
    public final RecyclerView rvSounds;

    @NonNull
    public final TextView soundBgTitle;

    @NonNull
    public final RecyclerView rvStyle;

    /**
     * Parameter order differs from field declaration order and follows the argument list bind
     * passes, so direct callers must follow the parameter list, not the fields. Two TextViews
     * passed in swapped positions compile without error because several parameters share a type.
     */
    public WoodenFishConfigPopupLayoutBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull SwitchButton autoSwitch, @NonNull EditText tipsTextInput,
            @NonNull SeekBar intervalSeekBar, @NonNull ImageView closeImage,
            @NonNull LinearLayout autoLayout, @NonNull LinearLayout soundLayout,
            @NonNull LinearLayout styleLayout, @NonNull LinearLayout textLayout,
            @NonNull RelativeLayout intervalLayout, @NonNull RecyclerView endTimeOptionList,
            @NonNull RecyclerView soundsList, @NonNull RecyclerView styleList,
            @NonNull MagicIndicator tabIndicator, @NonNull TextView autoEndTimeText,
            @NonNull TextView autoSwitchTitle, @NonNull TextView intervalText,
            @NonNull TextView intervalTitle, @NonNull TextView soundBgTitle) {
        this.rootView = rootView;
        this.rvEndTimeOption = endTimeOptionList;
        this.autoSwitch = autoSwitch;
        this.autoEndTimeText = autoEndTimeText;
        this.autoSwitchTitle = autoSwitchTitle;
        this.closeImage = closeImage;
        this.tipsTextInput = tipsTextInput;
        this.tabIndicator = tabIndicator;
        this.autoLayout = autoLayout;
        this.soundLayout = soundLayout;
        this.styleLayout = styleLayout;
        this.textLayout = textLayout;
        this.intervalText = intervalText;
        this.intervalTitle = intervalTitle;
        this.intervalSeekBar = intervalSeekBar;
        this.intervalLayout = intervalLayout;
        this.rvSounds = soundsList;
        this.soundBgTitle = soundBgTitle;
        this.rvStyle = styleList;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WoodenFishConfigPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to create layout params from, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WoodenFishConfigPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false regardless of attachToParent, so inflate returns the popup root,
        // not the parent. Attaching is done by addView below, which lets bind always receive that
        // root.
        View root = inflater.inflate(R.layout.wooden_fish_config_popup_layout, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WoodenFishConfigPopupLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null and the block is left
        // via break, id holds exactly the id that failed.
        int id;
        missingId: {
            // Lookups run in this fixed order, and if several views are absent only the first in
            // the sequence is reported. For example, with both iv_close and tv_interval absent,
            // the message names iv_close.
            id = R.id.auto_switch;
            // The expected type comes from the local variable, so a view with this id but of
            // another type fails with ClassCastException rather than the missing-view error.
            SwitchButton autoSwitch = ViewBindings.findChildViewById(rootView, id);
            if (autoSwitch == null) {
                break missingId;
            }

            id = R.id.et_tips_text;
            EditText tipsTextInput = ViewBindings.findChildViewById(rootView, id);
            if (tipsTextInput == null) {
                break missingId;
            }

            id = R.id.interval_seek_bar;
            SeekBar intervalSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (intervalSeekBar == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.ll_auto_layout;
            LinearLayout autoLayout = ViewBindings.findChildViewById(rootView, id);
            if (autoLayout == null) {
                break missingId;
            }

            id = R.id.ll_sound_layout;
            LinearLayout soundLayout = ViewBindings.findChildViewById(rootView, id);
            if (soundLayout == null) {
                break missingId;
            }

            id = R.id.ll_style_layout;
            LinearLayout styleLayout = ViewBindings.findChildViewById(rootView, id);
            if (styleLayout == null) {
                break missingId;
            }

            id = R.id.ll_text_layout;
            LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            id = R.id.rl_interval_layout;
            RelativeLayout intervalLayout = ViewBindings.findChildViewById(rootView, id);
            if (intervalLayout == null) {
                break missingId;
            }

            id = R.id.rv_end_time_option;
            RecyclerView endTimeOptionList = ViewBindings.findChildViewById(rootView, id);
            if (endTimeOptionList == null) {
                break missingId;
            }

            id = R.id.rv_sounds;
            RecyclerView soundsList = ViewBindings.findChildViewById(rootView, id);
            if (soundsList == null) {
                break missingId;
            }

            id = R.id.rv_style;
            RecyclerView styleList = ViewBindings.findChildViewById(rootView, id);
            if (styleList == null) {
                break missingId;
            }

            id = R.id.tab_indicator;
            MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.tv_auto_end_time;
            TextView autoEndTimeText = ViewBindings.findChildViewById(rootView, id);
            if (autoEndTimeText == null) {
                break missingId;
            }

            id = R.id.tv_auto_switch_title;
            TextView autoSwitchTitle = ViewBindings.findChildViewById(rootView, id);
            if (autoSwitchTitle == null) {
                break missingId;
            }

            id = R.id.tv_interval;
            TextView intervalText = ViewBindings.findChildViewById(rootView, id);
            if (intervalText == null) {
                break missingId;
            }

            id = R.id.tv_interval_title;
            TextView intervalTitle = ViewBindings.findChildViewById(rootView, id);
            if (intervalTitle == null) {
                break missingId;
            }

            // The sound background binding looks up the same id, but each lookup is confined to
            // its own root, so the two layouts do not interfere.
            id = R.id.tv_sound_bg_title;
            TextView soundBgTitle = ViewBindings.findChildViewById(rootView, id);
            if (soundBgTitle == null) {
                break missingId;
            }

            // At this point all eighteen children are non-null, which is what the @NonNull fields
            // promise; the root cast happens only now.
            return new WoodenFishConfigPopupLayoutBinding((ShapeLinearLayout) rootView, autoSwitch,
                    tipsTextInput, intervalSeekBar, closeImage, autoLayout, soundLayout, styleLayout,
                    textLayout, intervalLayout, endTimeOptionList, soundsList, styleList, tabIndicator,
                    autoEndTimeText, autoSwitchTitle, intervalText, intervalTitle, soundBgTitle);
        }
        // The message carries the full resource name of the failing id in package:type/entry form,
        // as returned by Resources.getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
