/*
 * Binds one ToolItem to a row made of a container, an icon image and a title text, and defers the
 * view updates by using dirty-flag bits. Setting the item, either directly or through setVariable
 * with id 1, stores it, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings later takes a snapshot of the flags and clears them under the object lock, then
 * reads the name and icon from the item and pushes them to the image loader and the title text.
 * The constructor ends by calling invalidateAll, so the first binding pass always runs.
 */
package com.sollevik.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.module.todo.home.UserHomeData;

import common.ImageLoader;

public class UserHomeToolsRecycleItemBindingImpl extends UserHomeToolsRecycleItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views that have only an id, so mapBindings collects
        // only the three tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 0x1: toolItem changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public UserHomeToolsRecycleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 slots; the next constructor reads slot 0 as the
        // container, slot 1 as the icon and slot 2 as the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public UserHomeToolsRecycleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (LinearLayoutCompat) bindings[0]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced; both bits fall
                // inside the 0x3 mask that executeBindings tests, so the outcome is the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind was requested and has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the toolItem variable
        if (1 == variableId) {
            setToolItem((UserHomeData.ToolItem) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell that the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolItem(@Nullable UserHomeData.ToolItem ToolItem) {
        this.mToolItem = ToolItem;
        synchronized(this) {
            // The OR keeps a pending 0x2 full-rebind bit intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observable fields, so there is nothing here to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock, so a set that happens during
            // binding marks a new dirty state instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String toolItemName = null;
        String toolItemIcon = null;
        UserHomeData.ToolItem toolItem = this.mToolItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both name and icon null, and those nulls are passed on to the
                // views below.
                if (toolItem != null) {
                    // read toolItem.name
                    toolItemName = toolItem.getName();
                    // read toolItem.icon
                    toolItemIcon = toolItem.getIcon();
                }
        }
        // Example: after setToolItem the flags are 0x1, and 0x1 & 0x3 = 1, so both views update;
        // with flags 0 neither view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader.load(this.icon, toolItemIcon);
            TextViewBindingAdapter.setText(this.titleText, toolItemName);
        }
    }
}
