/*
 * Concrete binding for the professional-data item: it maps the layout's five tagged views, tracks
 * pending work in the mDirtyFlags bit mask, and copies ProductDetailItem fields into the views in
 * executeBindings. setData and invalidateAll each set a bit under a lock and ask for a rebind. The
 * later pass swaps the mask to zero and, if bit 0 or bit 1 was set, reads name, background colour,
 * value and icon from the item. It then pushes these to the title, the container background, the
 * description and the icon.
 */
package com.sollevik.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allen.library.shape.ShapeConstraintLayout;

import common.ImageLoader;

import bindingadapter.ShapeBindingAdapter;

import weather.dto.ProductDetailItem;

public class WeatherProfessionalDataItemLayoutBindingImpl extends WeatherProfessionalDataItemLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ShapeConstraintLayout mboundView1;

    public WeatherProfessionalDataItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns five views indexed by their position in the
        // layout; sIncludes and sViewsWithIds are null, so there are no included layouts and no
        // untagged id views to collect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WeatherProfessionalDataItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 is the title and index 3 the description, so the array positions do not follow
        // the parameter order.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.mboundView1 = (ShapeConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        this.descView.setTag(null);
        setRootTag(root);
        // Starting with the invalidate-all bit makes the first binding pass fill every view even
        // if setData is never called; hasPendingBindings reports true until that pass runs.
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
        // 1 is the id of the "data" variable
        if (1 == variableId) {
            setData((ProductDetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ProductDetailItem Data) {
        this.mData = Data;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is read and cleared in one locked step, so a setData that arrives during
            // the pass sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ProductDetailItem data = mData;
        String dataNameText = null;
        int dataIconRes = 0;
        String dataBgColorString = null;
        String dataValueText = null;

        // Mask 0x3 covers both bits: after setData only 0x1 is set, and 0x1 & 0x3 = 1, so the item
        // is read again; with null data the defaults stay, giving null texts and icon 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.nameText
                    dataNameText = data.getName();
                    // read data.bgColorString
                    dataBgColorString = data.getBgColor();
                    // read data.valueText
                    dataValueText = data.getValue();
                    // read data.iconRes
                    dataIconRes = data.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader.load(this.iconView, dataIconRes);
            ShapeBindingAdapter.setBgColor(this.mboundView1, dataBgColorString);
            TextViewBindingAdapter.setText(this.titleView, dataNameText);
            TextViewBindingAdapter.setText(this.descView, dataValueText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
