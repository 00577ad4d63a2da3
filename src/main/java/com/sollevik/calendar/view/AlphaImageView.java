/*
 * An image view that fades to 60% opacity while pressed and returns to full opacity when released.
 * This gives touch feedback without separate pressed-state images.
 */
package com.sollevik.calendar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class AlphaImageView extends AppCompatImageView {

    public AlphaImageView(@NonNull Context context) {
        super(context);
    }

    public AlphaImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        // Every pressed-state change sets alpha to 1 or 0.6, so an alpha set elsewhere is
        // overwritten after the next press.
        super.setPressed(pressed);

        if (pressed) {
            setAlpha(0.6f);
        } else {
            setAlpha(1f);
        }
    }
}
