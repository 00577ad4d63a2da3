/*
 * Concrete record-row binding that copies a RecordItem's date, altitude, pressure and address
 * strings into four TextViews. Setting the item or invalidating only records a dirty bit and
 * requests a rebind. The actual view writes happen later in executeBindings, which consumes those
 * bits. Access to mDirtyFlags is guarded by synchronized(this), so a setter on one thread and a
 * rebind pass can overlap without losing a pending update.
 */
package com.sollevik.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AlitudePressureRecordItemBindingImpl extends AlitudePressureRecordItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView altitudeText;
    @NonNull
    public final android.widget.TextView pressureText;
    @NonNull
    public final android.widget.TextView addressText;

    public AlitudePressureRecordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 5 views: index 0 is the root
        // and 1 to 4 are the text views assigned below. No include or id table is needed, so both
        // are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AlitudePressureRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to locate the view, leaving the
        // view's tag free for other use.
        this.rootLayout.setTag(null);
        this.dateText = (android.widget.TextView) bindings[1];
        this.dateText.setTag(null);
        this.altitudeText = (android.widget.TextView) bindings[2];
        this.altitudeText.setTag(null);
        this.pressureText = (android.widget.TextView) bindings[3];
        this.pressureText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[4];
        this.addressText.setTag(null);
        // setRootTag stores this binding on the root view so the library can later retrieve the
        // binding from that view.
        setRootTag(root);
        // The field initializer set every bit before this body runs, but invalidateAll overwrites
        // that with only 0x2 before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 1 is the same id that setRecordItem passes to notifyPropertyChanged; any
        // other id is left unhandled and reported by returning false.
        if (1 == variableId) {
            setRecordItem((com.sollevik.calendar.module.toolbox.altitude_pressure.RecordItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordItem(@Nullable com.sollevik.calendar.module.toolbox.altitude_pressure.RecordItem RecordItem) {
        this.mRecordItem = RecordItem;
        synchronized(this) {
            // The bit is OR-ed in under the lock, so an invalidate-all bit (0x2) that is already
            // pending is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the local field count is 0, so no observable field is watched and nothing
        // here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step. A setRecordItem arriving after this
            // point sets its bit again and gets its own rebind instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordItemPressure = null;
        java.lang.String recordItemAddress = null;
        java.lang.String recordItemAltitude = null;
        java.lang.String recordItemDate = null;
        com.sollevik.calendar.module.toolbox.altitude_pressure.RecordItem recordItem = mRecordItem;

        // Mask 0x3 covers both bits, so either path refreshes all four texts. After setRecordItem
        // the flags are 0x1, and 0x1 & 0x3 = 1; after invalidateAll they are 0x2, and 0x2 & 0x3 =
        // 2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the four strings stay null and are still pushed to the views
                // below, replacing whatever each view showed.
                if (recordItem != null) {
                    // read recordItem.pressure
                    recordItemPressure = recordItem.getPressure();
                    // read recordItem.address
                    recordItemAddress = recordItem.getAddress();
                    // read recordItem.altitude
                    recordItemAltitude = recordItem.getAltitude();
                    // read recordItem.date
                    recordItemDate = recordItem.getDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, recordItemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.altitudeText, recordItemAltitude);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pressureText, recordItemPressure);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, recordItemAddress);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recordItem
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
