/*
 * Implements the tip item binding. The constructor maps the layout's tagged views into fields and
 * schedules a first bind. setLifeIndex stores a new value and marks it dirty, and executeBindings
 * copies the value's title, subtitle, icon and background image into the views. A bit mask guarded
 * by synchronized(this) records what changed; executeBindings snapshots and clears it before
 * reading mLifeIndex, so a change arriving during a pass schedules another pass rather than being
 * lost.
 */
package com.sollevik.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.common.database.weather.table.WeatherTableLifeIndex;

import common.ImageLoader;

public class WeatherLifeTipsItemLayoutBindingImpl extends WeatherLifeTipsItemLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 marks a new lifeIndex and 0x2 a full refresh requested by invalidateAll; the
   * constructor replaces the initial all-ones value with 0x2.
   */
  public long mDirtyFlags = -1L;

  /**
   * Image view at bindings slot 1; it has no field in the base class, and it receives the bg_img
   * URL.
   */
  @NonNull
  public final SimpleDraweeView mboundView2;

  public WeatherLifeTipsItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and fills a five-slot array with the tagged views; with no
    // includes and no id-only views, both tables are null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public WeatherLifeTipsItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots map to base fields out of order: slot 2 is backgroundImage, 0 the RelativeLayout root,
    // 4 subTitleText and 3 titleText.
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Clearing the tags removes the markers mapBindings used, leaving the views' tags free for
    // other code.
    this.backgroundImage.setTag(null);
    this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
    this.mboundView2.setTag(null);
    this.itemLayout.setTag(null);
    this.subTitleText.setTag(null);
    this.titleText.setTag(null);
    // Stores this binding on the root so DataBindingUtil can find it again from the view.
    setRootTag(root);
    // Forces the first executeBindings to fill all four views even before any lifeIndex is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs because 0x2 already covers every bound view; executeBindings
        // treats 0x1 and 0x2 alike through the 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is lifeIndex, the same id passed to notifyPropertyChanged below; any other id
    // returns false, telling the caller that this layout has no such variable.
    if (1 == variableId) {
      setLifeIndex((com.sollevik.calendar.common.database.weather.table.WeatherTableLifeIndex) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifeIndex(@Nullable WeatherTableLifeIndex LifeIndex) {
    this.mLifeIndex = LifeIndex;
    synchronized(this) {
      // The flag is set after the field, so a pass that has already cleared the mask is followed
      // by another one that sees the new value.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidXDatabindingViewDataBindingSafeUnboxLifeIndexBgImg = null;
    java.lang.String lifeIndexTitle = null;
    com.sollevik.calendar.common.database.weather.table.WeatherTableLifeIndex lifeIndex = mLifeIndex;
    java.lang.String lifeIndexIcon = null;
    java.lang.String lifeIndexSubTitle = null;

    // Both 0x1 and 0x2 lead here; with a null lifeIndex, all four locals stay null.
    if ((dirtyFlags & 0x3L) != 0) {



                if (lifeIndex != null) {
                    // read lifeIndex.bg_img
                    androidXDatabindingViewDataBindingSafeUnboxLifeIndexBgImg = lifeIndex.getBg_img();
                    // read lifeIndex.title
                    lifeIndexTitle = lifeIndex.getTitle();
                    // read lifeIndex.icon
                    lifeIndexIcon = lifeIndex.getIcon();
                    // read lifeIndex.sub_title
                    lifeIndexSubTitle = lifeIndex.getSub_title();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The icon URL goes to backgroundImage and bg_img goes to mboundView2; null texts show as
        // empty.
        ImageLoader.load(this.backgroundImage, lifeIndexIcon);
        ImageLoader.load(this.mboundView2, androidXDatabindingViewDataBindingSafeUnboxLifeIndexBgImg);
        TextViewBindingAdapter.setText(this.subTitleText, lifeIndexSubTitle);
        TextViewBindingAdapter.setText(this.titleText, lifeIndexTitle);
    }
  }
    /* flag mapping
        flag 0 (0x1L): lifeIndex
        flag 1 (0x2L): null
    flag mapping end*/
}
