/*
 * Binds a ToolItem to the icon image and name text of one tools row. Setting the item, or calling
 * invalidateAll, sets a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits. When either bit is set, it reads icon and
 * name from the item and pushes them into the two views. The constructor calls invalidateAll, so
 * the first binding pass runs even if no item has been set.
 */
package com.sollevik.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public class PerpetualCardToolsItemBindingImpl extends PerpetualCardToolsItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings collects only the
        // tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final SimpleDraweeView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public PerpetualCardToolsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the root, 1 the image and 2 the text; the count 3 sizes the array that
        // mapBindings returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PerpetualCardToolsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        this.root.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so that a later bind of the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so in the constructor it replaces the all-ones
                // start value with just the invalidate bit 0x2.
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
        // 1 is the same id that setToolItem passes to notifyPropertyChanged; any other id is not
        // handled and false is returned.
        if (1 == variableId) {
            setToolItem((com.sollevik.calendar.module.perpetual_calendar.model.PerpetualCalendarHomeData.ToolItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolItem(@Nullable com.sollevik.calendar.module.perpetual_calendar.model.PerpetualCalendarHomeData.ToolItem ToolItem) {
        this.mToolItem = ToolItem;
        synchronized(this) {
            // Example: right after construction the flags are 0x2; setting an item makes them 0x3,
            // and both bits fall inside the 0x3 mask tested in executeBindings.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setToolItem racing with this pass sets a
            // fresh bit and requests its own rebind instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String toolItemIcon = null;
        // Reads the field once, so both getters below use the same item even if it is replaced
        // during the pass.
        com.sollevik.calendar.module.perpetual_calendar.model.PerpetualCalendarHomeData.ToolItem toolItem = mToolItem;
        java.lang.String toolItemName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves icon and name null, and those nulls are still passed to the
                // loader and to setText below.
                if (toolItem != null) {
                    // read toolItem.icon
                    toolItemIcon = toolItem.getIcon();
                    // read toolItem.name
                    toolItemName = toolItem.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            common.ImageLoader.load(this.mboundView1, toolItemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, toolItemName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolItem
        flag 1 (0x2L): null
    flag mapping end*/
}
