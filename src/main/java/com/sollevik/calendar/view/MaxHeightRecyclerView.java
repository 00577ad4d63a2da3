/*
 * A RecyclerView whose height can grow with its content only up to the mhrv_maxHeight attribute. A
 * value of zero or less means no limit.
 */
package com.sollevik.calendar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevik.calendar.R;

public class MaxHeightRecyclerView extends RecyclerView {
    public int maxHeight;

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension also accepts match_parent and wrap_content as negative values. Those,
        // like a missing attribute, fail the > 0 check and leave the height uncapped.
        maxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightRecyclerView_mhrv_maxHeight, 0);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // The parent's height spec is replaced entirely, so even an exact height becomes at
            // most maxHeight.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * No new layout is requested here, so the new limit applies at the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
