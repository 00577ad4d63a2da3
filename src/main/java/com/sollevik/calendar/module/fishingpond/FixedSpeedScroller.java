/*
 * Runs every scroll over mDuration milliseconds (450 unless a speed is passed to the constructor),
 * whatever duration the caller asks for.
 */
package com.sollevik.calendar.module.fishingpond;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedSpeedScroller extends Scroller {
    public int mDuration = 450;

    public FixedSpeedScroller(Context context) {
        super(context);
    }


    public FixedSpeedScroller(Context context, Interpolator interpolator, int viewPagerSpeed) {
        super(context, interpolator);
        mDuration = viewPagerSpeed;
    }


    /**
     * mDuration is public and read at each start, so changing it only affects scrolls started
     * afterwards.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
