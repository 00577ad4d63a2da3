/*
 * Builds an overcast daytime backdrop holding one dark cloud image, centred horizontally. Once the
 * cloud has its first layout, animateCloudDrift moves it up from about the middle of the
 * background until it sits just above the top. The drift takes 30 s, repeats forever, and fades
 * the cloud in on each start and repeat. The animator is registered with DetachedAnimators against
 * the layout itself rather than the cloud.
 */
package com.sollevik.calendar.module.weather.view.skycon;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollevik.calendar.R;

public class OvercastDay extends RelativeLayout {

    /**
     * Display width in pixels; here it only feeds bgHeight.
     */
    public float screenWidth;
    /**
     * Width times 4/3, truncated to int and stored as a float.
     */
    public float bgHeight;

    public OvercastDay(Context context) {
        this(context, null);
    }

    /**
     * 云飘过画面动画
     *
     */
    public final void animateCloudDrift(final ImageView cloud, int cloudHeight) {
        // Start offset that centres the cloud on the background's midline: a 1440-high background
        // and a 400-high cloud give 520, and the drift ends at -400, fully above the top.
        final float location = bgHeight * 0.5f - cloudHeight * 0.5f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                cloud,
                View.TRANSLATION_Y,
                location, -cloudHeight
        );
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(30 * 1000);
        // Each repeat snaps the cloud back to the start of its path; fading in from 0 there hides
        // the jump.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                fadeIn(cloud);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                fadeIn(cloud);
            }
        });
        DetachedAnimators.pauseWhileDetached(this, animator);
        animator.start();
    }


    /**
     * 开始透明度的变化
     *
     */
    private void fadeIn(ImageView cloud) {
        ObjectAnimator cloudAlphaAnim = ObjectAnimator.ofFloat(
                cloud,
                View.ALPHA,
                0.0f, 1.0f
        );
        cloudAlphaAnim.setDuration(3000);
        cloudAlphaAnim.start();
    }

    public final void initView() {
        setBackgroundResource(R.drawable.weather_bg_overcast_day);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        this.bgHeight = (int)(this.screenWidth * 1.3333334f);

        final ImageView cloudView = new ImageView(getContext());
        cloudView.setImageResource(R.drawable.weahter_dark_cloud);
        // The listener runs once after the first layout, so cloudView.getHeight holds the measured
        // height when the drift is built.
        cloudView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cloudView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                animateCloudDrift(cloudView, cloudView.getHeight());
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        addView(cloudView, params);
    }


    public OvercastDay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
}
