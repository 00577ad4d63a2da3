/*
 * Draws falling snow, rain or a shooting star as bitmaps on a plain View. A ValueAnimator serves
 * only as a frame tick: each update moves every flake by its speed times the wall-clock seconds
 * since the last tick, slanted at a fixed angle per type, recycles flakes that leave the area, and
 * calls invalidate so onDraw paints them. onSizeChanged creates the flakes once the width is known
 * and starts the animator, and scheduleNextBatch then adds more flakes once a second. Window
 * attach and detach cancel and restart the same animator.
 */
package com.sollevik.calendar.module.weather.view.skycon;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;

import com.sollevik.calendar.R;

import java.util.ArrayList;

public class FlakeView extends View {

    /**
     * Flakes per batch: 24 for big rain or snow; onSizeChanged cuts it to 8 for small types and
     * sets it to 1 for the others.
     */
    public int flakeCount = 24;
    /**
     * Count of live flakes; the loops use it rather than the list size, so addFlakes and
     * removeFlakes keep it matched to the list.
     */
    public int numFlakes = 0;
    public ArrayList<SkyconFlake> flakes = new ArrayList<SkyconFlake>();
    public ValueAnimator animator = null;
    public FLAKE_TYPE flakeType;

    public Bitmap flakeBitmap;
    public Bitmap lightningBitmap;

    /**
     * Wall-clock time of the last tick; the next tick's step is measured from it.
     */
    public long lastUpdateTime;

    public int frameCount = 0;
    public long lastFpsTime;
    public float fps = 0.0f;

    public Matrix matrix = new Matrix();

    public Paint paint;
    public String fpsText = "";
    public String numFlakesText = "";

    /**
     * Set only for RAIN_BIG, which also loads lightningBitmap.
     */
    public boolean hasLightning;

    /**
     * Grows by whole seconds in onDraw; lightning is drawn while it is a multiple of 5.
     */
    public int flashTimer = 0;
    public int batchCount = 0;

    public enum FLAKE_TYPE {
        SNOW_SMALL,
        SNOW_BIG,
        RAIN_SMALL,
        RAIN_BIG,
        METEOR,
        OTHER
    }

    public FlakeView(Context context, FLAKE_TYPE type) {
        super(context);
        flakeType = type;
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        switch (flakeType) {
            case SNOW_BIG:
            case SNOW_SMALL:
                flakeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_ic_snow_big);
                break;
            // RAIN_BIG has no break, so after loading the lightning it falls into RAIN_SMALL and
            // loads the same rain bitmap.
            case RAIN_BIG:
                hasLightning = true;
                lightningBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_ic_lighting);
            case RAIN_SMALL:
                flakeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_ic_rain_big);
                break;
            case METEOR:
                // Replaces the animator built above; the update listener reads no animated value,
                // only the time between ticks.
                animator = ValueAnimator.ofFloat(0.0f, 5.0f);
                flakeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_ic_shooting_star);
                break;
            default:
                break;
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(24);

        animator.removeAllUpdateListeners();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long now = System.currentTimeMillis();
                // Step in seconds since the previous tick; a flake with speed 300 moves 5 px down
                // in a 16.7 ms frame.
                float elapsedSeconds = (now - lastUpdateTime) / 1000.0f;
                lastUpdateTime = now;
                for (int i = 0; i < numFlakes; i++) {
                    SkyconFlake flake = flakes.get(i);
                    flake.y += flake.speed * elapsedSeconds;
                    if (flakeType == FLAKE_TYPE.SNOW_BIG || flakeType == FLAKE_TYPE.SNOW_SMALL) {
                        // 倾斜8度
                        if (flake.mirrored) {
                            // tan of 8 degrees is about 0.14, so for every 100 px of fall a
                            // snowflake shifts 14 px sideways; mirrored flakes drift left and the
                            // others drift right.
                            flake.x -= (float) Math.tan(0.13962634015954636) * (flake.speed * elapsedSeconds);
                        }else {
                            flake.x += (float) Math.tan(0.13962634015954636) * (flake.speed * elapsedSeconds);
                        }
                    }else if (flakeType == FLAKE_TYPE.RAIN_BIG || flakeType == FLAKE_TYPE.RAIN_SMALL) {
                        // 倾斜16度
                        flake.x -= (float) Math.tan(0.2792526803190927) * (flake.speed * elapsedSeconds);
                    }else {
                        // 倾斜53度
                        flake.x -= (float) Math.tan(0.9250245035569946) * (flake.speed * elapsedSeconds);
                    }

                    if (flakeType == FlakeView.FLAKE_TYPE.METEOR) {
                        // A meteor is recycled only after falling four view heights, so it spends
                        // most of that distance off-screen, which spaces out its appearances.
                        if (flake.y > 4 * getHeight()) {
                            flake.y = 0 - flake.height;
                            flake.x = flake.originX;
                        }
                    }else {
                        // A fresh random 0 to dp_100 for each flake on each tick, so flakes vanish
                        // at ragged heights above the bottom; flakes also recycle once they drift
                        // past the left edge.
                        final int vanishRange = (int)(Math.random() * getResources().getDimension(R.dimen.dp_100));
                        if (flake.y > getHeight() - vanishRange || flake.x < 0) {
                            // Recycling puts the flake just above the top edge, back at its
                            // original x.
                            flake.y = 0 - flake.height;
                            flake.x = flake.originX;
                        }
                    }

                    flake.rotation = flake.rotation + flake.tilt * elapsedSeconds;
                }


                invalidate();
            }
        });

        // The 3000 ms duration only sets when a cycle repeats; with INFINITE repeats the ticks
        // never stop.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(3000);
    }

    private void setNumFlakes(int num) {
        this.numFlakes = num;
        numFlakesText = "numFlakes: " + numFlakes;
    }

    /**
     * Uses getWidth, which is 0 before the first layout; onSizeChanged calls this once the size is
     * set.
     */
    public void addFlakes(int count) {
        for (int i = 0; i < count; i++) {
            SkyconFlake flake = SkyconFlake.create(getWidth(), flakeBitmap, flakeType);
            flakes.add(flake);
        }
        this.setNumFlakes(this.numFlakes + count);
    }

    /**
     * Posts to a Handler on the calling thread's looper, then reposts itself every 3 s.
     */
    public void startRefreshLoop() {
        onRefresh();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
                startRefreshLoop();
            }
        }, 3000);
    }

    public void onRefresh() {

    }


    public void stopAnimator() {
        if (animator != null) animator.cancel();
    }

    public void startAnimator() {
        if (animator != null) animator.start();
    }

    /**
     * Removes from the end of the list; count must not exceed numFlakes, or the index goes
     * negative and ArrayList.remove throws.
     */
    public void removeFlakes(int count) {
        for (int i = 0; i < count; i++) {
            flakes.remove(numFlakes - i - 1);
        }
        this.setNumFlakes(this.numFlakes - count);
    }

    public int getNumFlakes() {
        return numFlakes;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.cancel();
        // The animator and flakes are kept so that onAttachedToWindow can start them again.
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only if flakes exist, which means onSizeChanged has run; resetting
        // lastUpdateTime keeps the first tick from moving flakes by the whole time spent detached.
        if (animator != null && numFlakes > 0) {
            lastUpdateTime = System.currentTimeMillis();
            animator.start();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < numFlakes; i++) {
            SkyconFlake flake = flakes.get(i);
            // The two translations cancel the half-size offsets, so each bitmap is drawn with its
            // top-left corner at (x, y).
            matrix.setTranslate(-flake.width / 2, -flake.height / 2);
            matrix.postTranslate(flake.width / 2 + flake.x, flake.height / 2 + flake.y);
            canvas.drawBitmap(flake.bitmap, matrix, null);
        }

        this.frameCount++;
        long now = System.currentTimeMillis();
        long pastTime = now - lastFpsTime;
        // Frames per second over a window of just over one second: 62 frames in 1.05 s gives about
        // 59.
        if (pastTime > 1000) {
            fps = frameCount / (float) (pastTime / 1000.0f);
            fpsText = "fps: " + fps;
            lastFpsTime = now;
            frameCount = 0;
        }

        if (hasLightning) {
            // pastTime is the time since the last fps reset, so this is 0 on most frames and 1 on
            // the frame that closes the one-second window; flashTimer thus grows about once a
            // second.
            int elapsedTimeSec = (int)(pastTime / 1000.0f);
            // Starting from 0, the bolt shows for about the first second and then stays hidden
            // until the counter reaches 5, so roughly one second in five; it sits 50 px from the
            // right edge and dp_50 from the top.
            if (flashTimer % 5 == 0) {
                canvas.drawBitmap(lightningBitmap, getWidth() - lightningBitmap.getWidth() - 50, (int)getResources().getDimension(R.dimen.dp_50), null);
            }
            flashTimer += (elapsedTimeSec);
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Flakes are rebuilt for the new width.
        flakes.clear();
        numFlakes = 0;
        if (flakeType == FLAKE_TYPE.RAIN_BIG || flakeType == FLAKE_TYPE.SNOW_BIG) {
           addFlakes(flakeCount);
           scheduleNextBatch();
        }else if (flakeType == FLAKE_TYPE.RAIN_SMALL || flakeType == FLAKE_TYPE.SNOW_SMALL) {
            // Divides the field in place: 24 becomes 8.
            flakeCount /= 3;
            addFlakes(flakeCount);
            scheduleNextBatch();
        }else {
            flakeCount = 1;
            addFlakes(flakeCount);
        }

        // Cancel then start restarts the tick; the timestamps are reset so the first step and the
        // fps window both begin now.
        animator.cancel();
        lastUpdateTime = System.currentTimeMillis();
        lastFpsTime = lastUpdateTime;
        frameCount = 0;
        animator.start();
    }

    /**
     * Each run adds a batch and reschedules while batchCount is below 3 when checked, so four
     * batches follow the one from onSizeChanged: 24 × 5 = 120 flakes for big types, 8 × 5 = 40 for
     * small ones.
     */
    public void scheduleNextBatch() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addFlakes(flakeCount);
                if (batchCount < 3) {
                    scheduleNextBatch();
                }

                batchCount++;
            }
        }, 1000);
    }
}
