/*
 * Keeps the share_item_transparent views in step with a ShareItem through a two-bit dirty mask.
 * Value 1 means a new item was set and value 2 means refresh everything. The constructor maps the
 * views from the inflated tree and invalidates all, so the first pass always runs. Setters mark
 * bits and ask for a rebind. executeBindings swaps the mask to zero under the lock, then writes
 * the item's name to the label and its icon resource to the icon. The lock on this object guards
 * every read and write of the mask.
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

public class ShareItemTransparentBindingImpl extends ShareItemTransparentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * The initial all-ones value is replaced with 2 by invalidateAll inside the constructor.
     */
    public long mDirtyFlags = -1L;

    public ShareItemTransparentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings collects the three bound views into an array, and the next constructor reads
        // them by position.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public ShareItemTransparentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local fields are observed. Positions 0, 1 and 2 hold the container, icon and label.
        super(bindingComponent, root, 0
            , (ImageView) (bindings[1])
            , (LinearLayout) (bindings[0])
            , (TextView) (bindings[2])
        );
        // The view tags have done their job in mapBindings and are cleared here.
        this.icon.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Forces an initial pass, so the views are written even if setShareItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits with the full-refresh bit.
                mDirtyFlags = 2L;
        }
        // Defers the work to a later executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means changes are waiting for the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 maps to the share item. Any other id is reported as unknown.
        if (1 == variableId) {
            setShareItem((ShareItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareItem(@Nullable ShareItem ShareItem) {
        this.mShareItem = ShareItem;
        synchronized(this) {
            // ORing preserves a pending full refresh. For example, a mask of 2 becomes 3, and the
            // pass handles it once.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing here can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask together means a setter racing with this pass marks
            // new bits for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingAdaptersTextViewBindingAdapterSetText1 = null;
        int shareItemIconRes = 0;
        ShareItem shareItem = mShareItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves null text and icon resource 0, and both are still handed to
                // the setters below.
                if (shareItem != null) {
                    // read shareItem.title
                    androidxDatabindingAdaptersTextViewBindingAdapterSetText1 = shareItem.getName();
                    // read shareItem.iconRes
                    shareItemIconRes = shareItem.getIconResource();
                }
        }
        // Either bit under mask 0x3 rewrites both views. For example, mask 1 after setShareItem
        // and mask 2 after invalidateAll both pass.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.load(this.icon, shareItemIconRes);
            TextViewBindingAdapter.setText(this.label, androidxDatabindingAdaptersTextViewBindingAdapterSetText1);
        }
    }
}
