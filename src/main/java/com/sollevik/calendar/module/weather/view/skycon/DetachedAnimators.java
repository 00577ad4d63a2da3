/*
 * Ties animators to a view's attach state through attach-state listeners. pauseWhileDetached links
 * a single animator: it cancels on detach and starts on attach unless already started. Stars
 * gathers the twinkle animators of one background. A detach clears every pending post on its
 * handler and cancels them all, and the next attach restarts them one after another.
 */
package com.sollevik.calendar.module.weather.view.skycon;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather backgrounds' endless animators stop while their view is off the window, so a replaced
 * background leaves nothing running, and start again when the view returns.
 */
final class DetachedAnimators {

    private DetachedAnimators() {
    }

    /**
     * The animator stops while the view is detached and starts again when it is attached.
     */
    static void pauseWhileDetached(View view, final ObjectAnimator animator) {
        // Only an attach event starts the animator, so one registered on a view that is already
        // attached does not start here. Each call adds another listener, which stays for the
        // view's lifetime.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!animator.isStarted()) {
                    animator.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
            }
        });
    }

    /**
     * A night background's star twinkles, started through [handler] one after another. They stop,
     * pending starts included, while the background is detached, and start again 2 s apart when it
     * is attached.
     */
    static final class Stars implements View.OnAttachStateChangeListener {
        /**
         * The handler uses the looper of the thread that constructs Stars, so Stars must be made
         * on a thread that has one, such as the main thread. The first starts are posted through
         * this handler too, so a detach clears those as well.
         */
        final Handler handler = new Handler();
        private final List<ObjectAnimator> animators = new ArrayList<>();
        /**
         * False at first, so the first attach starts nothing; only an attach that follows a detach
         * restarts the stars.
         */
        private boolean cancelled = false;

        Stars(View background) {
            background.addOnAttachStateChangeListener(this);
        }

        void add(ObjectAnimator animator) {
            animators.add(animator);
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            if (cancelled) {
                cancelled = false;
                // Starts follow the order of add: with four stars they begin after 0, 2, 4 and 6
                // s.
                for (int i = 0; i < animators.size(); i++) {
                    final ObjectAnimator animator = animators.get(i);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animator.start();
                        }
                    }, 2000L * i);
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            handler.removeCallbacksAndMessages(null);
            for (ObjectAnimator animator : animators) {
                animator.cancel();
            }
            cancelled = true;
        }
    }
}
