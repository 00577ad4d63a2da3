/*
 * Binds one tool to an item row: the tool's name goes to a text view and its icon URL goes to an
 * image view. Setters and invalidateAll record work as bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings later takes those bits, reads the tool once, and updates both
 * views. The constructor finds the three tagged views and then invalidates everything, so the
 * first pass pushes whatever value is current, even null.
 */
package com.sollevik.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AlmanacToolsItemLayoutBindingImpl extends AlmanacToolsItemLayoutBinding {

    /**
     * Both tables are null because the layout has no includes and no views matched by id; views
     * are found by tag only.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    public AlmanacToolsItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views: index 0 is the root layout, 1 the icon and 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AlmanacToolsItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        // Tags used to locate views are cleared once each view is held in a field.
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, which still falls inside executeBindings' 0x3 mask, so
                // every binding runs even when no tool was ever set.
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
        // Id 1 is the tool variable; any other id is ignored and reported with false.
        if (1 == variableId) {
            setTool((com.sollevik.calendar.module.almanac.AlmanacData.Tool) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTool(@Nullable com.sollevik.calendar.module.almanac.AlmanacData.Tool Tool) {
        this.mTool = Tool;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setTool during binding sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String toolName = null;
        java.lang.String toolUrl = null;
        com.sollevik.calendar.module.almanac.AlmanacData.Tool tool = mTool;

        // Example: after setTool alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so it
        // proceeds. A null tool leaves both values null, and those nulls are passed on to the
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (tool != null) {
                // read tool.name
                toolName = tool.getName();
                // read tool.icon
                toolUrl = tool.getIcon();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            common.ImageLoader.load(this.iconView, toolUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, toolName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tool
        flag 1 (0x2L): null
    flag mapping end*/
}
