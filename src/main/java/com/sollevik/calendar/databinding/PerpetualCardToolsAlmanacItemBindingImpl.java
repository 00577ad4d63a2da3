/*
 * Implements the almanac item binding with a dirty-bit scheme. setToolItem and invalidateAll set
 * bits in pendingFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object's lock. If a relevant bit was set, it writes the item's name into the text view
 * and loads its icon through ImageLoader. The views come from mapBindings as a three-slot array
 * holding root, icon and name.
 */
package com.sollevik.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.module.perpetual_calendar.model.PerpetualCalendarHomeData;

import common.ImageLoader;

/**
 * Description : 工具-黄历
 */
public class PerpetualCardToolsAlmanacItemBindingImpl extends PerpetualCardToolsAlmanacItemBinding {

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
    public final SimpleDraweeView icon;
    @NonNull
    public final TextView name;

    /**
     * Bit 0x1 marks a new toolItem and 0x2 a full invalidation. The starting all-ones value is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long pendingFlags = -1L;
    public PerpetualCardToolsAlmanacItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PerpetualCardToolsAlmanacItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) mapBindings[0]);
        // Clearing the tags that mapBindings used to locate the views, then calling setRootTag,
        // leaves the binding itself as the root's tag.
        this.root.setTag(null);
        this.icon = (SimpleDraweeView) mapBindings[1];
        this.icon.setTag(null);
        this.name = (TextView) mapBindings[2];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldChangeFlags) {
        // No observable fields are tracked, since the local field count passed to super is 0, so
        // field changes never cause a rebind.
        return false;
    }

    @Override
    public void setToolItem(@Nullable PerpetualCalendarHomeData.ToolItem toolItem) {
        this.mToolItem = toolItem;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        // 1 is the binding id of the toolItem variable
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setToolItem call racing with this pass
            // sets a fresh bit that the next pass will pick up.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        PerpetualCalendarHomeData.ToolItem it = this.mToolItem;
        String nameStr = null;
        String numIcoStr = null;

        // Mask 0x3 covers both bits. For example, after construction the flags are 0x2, and 0x2 &
        // 0x3 = 2, so the first pass runs and, with no item set, passes null to both views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (it != null) {
                // read ToolItem.name
                nameStr = it.getName();
                // read ToolItem.icon
                numIcoStr = it.getIcon();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.load(icon, numIcoStr);
            TextViewBindingAdapter.setText(this.name, nameStr);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setToolItem((PerpetualCalendarHomeData.ToolItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
