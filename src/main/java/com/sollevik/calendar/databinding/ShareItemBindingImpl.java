/*
 * Binds the share_item views to a ShareItem and tracks pending work in a bit mask. Value 1 marks a
 * newly set item and value 2 forces a full refresh. Construction maps the three views, clears
 * their tags and invalidates everything. The setter and invalidateAll set bits and request a
 * rebind, and executeBindings later takes the mask, clears it, and copies the item's name and icon
 * resource into the label and icon. Every access to the mask synchronizes on this binding.
 */
package com.sollevik.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import common.ImageLoader;
import app.share.ShareItem;

public class ShareItemBindingImpl extends ShareItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 2 before
     * any binding pass.
     */
    public long mDirtyFlags = -1L;

    public ShareItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree and returns an array holding the three bound views,
        // which the second constructor reads by index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public ShareItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Declares zero observable local fields, which is why onFieldChange has nothing to handle.
        // Index 0 is the container, 1 the icon and 2 the label.
        super(bindingComponent, root, 0
            , (ImageView) (bindings[1])
            , (LinearLayout) (bindings[0])
            , (TextView) (bindings[2])
        );
        // The tags served only to let mapBindings find these views, so they are cleared once the
        // views are held.
        this.icon.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Ensures the first pass writes the views even if no item is ever set. In that case the
        // label gets null text and the icon gets resource 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 2 rather than ORing it in, so a pending item bit is folded into the full
                // refresh.
                mDirtyFlags = 2L;
        }
        // Schedules a pass that runs executeBindings later, rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the share item. Passing a value of another type throws ClassCastException.
        if (1 == variableId) {
            setShareItem((ShareItem) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareItem(@Nullable ShareItem ShareItem) {
        this.mShareItem = ShareItem;
        synchronized(this) {
            // ORing keeps a pending full-refresh bit. For example, invalidateAll leaves 2 and this
            // makes it 3, and both values pass the 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the mask in one locked step. A setter that runs during this pass
            // sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingAdaptersTextViewBindingAdapterSetText1 = null;
        int shareItemIconRes = 0;
        ShareItem shareItem = mShareItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item keeps the defaults, null text and resource 0, and they are still
                // passed to the view setters below.
                if (shareItem != null) {
                    // read shareItem.title
                    androidxDatabindingAdaptersTextViewBindingAdapterSetText1 = shareItem.getName();
                    // read shareItem.iconRes
                    shareItemIconRes = shareItem.getIconResource();
                }
        }
        // Mask 0x3 covers both bits, so either a new item (1) or a full refresh (2) rewrites both
        // views. A zero mask makes the pass do nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.load(this.icon, shareItemIconRes);
            TextViewBindingAdapter.setText(this.label, androidxDatabindingAdaptersTextViewBindingAdapterSetText1);
        }
    }
}
