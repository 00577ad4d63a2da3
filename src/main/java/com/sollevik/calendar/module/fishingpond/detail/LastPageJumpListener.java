/*
 * Runs onJump when the user keeps pulling past the page at index lastPage. There are two routes.
 * In the first, onPageSelected reaches lastPage + 1, an extra trailing page. In the second,
 * onPageScrolled sees an offset above 0.2 on lastPage while the flag set by
 * onPageScrollStateChanged is true. Only the second route is throttled, to one call per 3000 ms.
 */
package com.sollevik.calendar.module.fishingpond.detail;

import androidx.viewpager.widget.ViewPager;

/**
 * banner到达尾页后继续滑动时执行回调
 */

public class LastPageJumpListener implements ViewPager.OnPageChangeListener {

    public int lastPage;
    public int currentPage;
    public boolean lastPageDragging;
    public long lastJumpTime;
    public Runnable onJump;

    public LastPageJumpListener(int lastPage, Runnable onJump) {
        this.lastPage = lastPage;
        this.onJump = onJump;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Example: with lastPage 4, position 4, offset 0.3, the flag set and the last jump 3500 ms
        // ago, onJump runs and the flag is cleared. A new pull within 3000 ms does nothing.
        if (position == lastPage && positionOffset > 0.2 && lastPageDragging && System.currentTimeMillis() - lastJumpTime > 3000) {
            lastPageDragging = false;
            onJump.run();
            lastJumpTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        if (currentPage == lastPage + 1) {
            lastPageDragging = false;
            onJump.run();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The flag is true only while the pager is settling on lastPage; every other state clears
        // it.
        lastPageDragging = state == ViewPager.SCROLL_STATE_SETTLING && currentPage == lastPage;
    }
}
