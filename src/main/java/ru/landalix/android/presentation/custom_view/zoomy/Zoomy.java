/*
 * Installs one touch listener on a target view that feeds two detectors. A ScaleGestureDetector
 * scales the view between 1 and 5 around the pinch focus, and a GestureDetector reports single
 * taps. Taps are fed only while no pinch is in progress. The state lives in the closures that
 * Builder.register builds, and unregister drops the listener along with that state.
 */
package ru.landalix.android.presentation.custom_view.zoomy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

/**
 * Pinch zoom for a view: while two fingers pinch, the target is scaled in place above its
 * siblings; when they lift, it goes back to its own size. A single tap goes to the tap listener.
 */
public class Zoomy {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 5f;

    private Zoomy() {
    }

    /**
     * Takes the zoom handling off the view again.
     */
    public static void unregister(View view) {
        // Removes whatever touch listener the view has, not only one set by register.
        view.setOnTouchListener(null);
    }

    public static class Builder {
        private View mTargetView;
        private TapListener mTapListener;

        /**
         * The activity hosting the target; the view is zoomed within its window.
         */
        public Builder(Activity activity) {
        }

        /**
         * Required: register throws IllegalArgumentException without it.
         */
        public Builder target(View target) {
            mTargetView = target;
            return this;
        }

        public Builder tapListener(TapListener listener) {
            mTapListener = listener;
            return this;
        }

        /**
         * Call after target is set; calling it again replaces the previous listener and starts
         * fresh scale state.
         */
        @SuppressLint("ClickableViewAccessibility")
        public void register() {
            if (mTargetView == null) {
                throw new IllegalArgumentException("Target view must not be null");
            }
            final View target = mTargetView;
            final TapListener tapListener = mTapListener;
            final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(target.getContext(),
                    new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        // Zoom factor of the current pinch, kept between MIN_SCALE and MAX_SCALE.
                        private float scale = MIN_SCALE;

                        @Override
                        public boolean onScaleBegin(ScaleGestureDetector detector) {
                            // Each pinch starts from 1, because onScaleEnd has animated the view
                            // back to that size.
                            scale = MIN_SCALE;
                            // Drawn above its siblings while zoomed.
                            target.setPivotX(detector.getFocusX());
                            target.setPivotY(detector.getFocusY());
                            target.bringToFront();
                            return true;
                        }

                        @Override
                        public boolean onScale(ScaleGestureDetector detector) {
                            // Factors multiply across scale events and are clamped. Starting from
                            // 1, factors 2 then 3 give 2 then 5 (6 is clamped), and a factor of
                            // 0.5 from 1 stays at 1.
                            scale = Math.max(MIN_SCALE, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
                            target.setScaleX(scale);
                            target.setScaleY(scale);
                            return true;
                        }

                        @Override
                        public void onScaleEnd(ScaleGestureDetector detector) {
                            // Animates back to 1 but keeps the pivot, so the shrink runs toward
                            // the last focus point.
                            target.animate().scaleX(MIN_SCALE).scaleY(MIN_SCALE).start();
                        }
                    });
            final GestureDetector tapDetector = new GestureDetector(target.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDown(MotionEvent e) {
                            // Claiming the down event lets the detector follow the sequence
                            // through to a confirmed tap.
                            return true;
                        }

                        // Fires only after the double-tap timeout passes with no second tap.
                        @Override
                        public boolean onSingleTapConfirmed(MotionEvent e) {
                            if (tapListener != null) {
                                tapListener.onTap(target);
                            }
                            return true;
                        }
                    });
            target.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A second finger keeps a scrolling parent (the pager) from taking the gesture.
                    if (event.getPointerCount() > 1) {
                        ViewParent parent = v.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    // The scale detector sees every event; the tap detector is skipped while a
                    // pinch is running.
                    scaleDetector.onTouchEvent(event);
                    if (!scaleDetector.isInProgress()) {
                        tapDetector.onTouchEvent(event);
                    }
                    // Because every event is consumed, the view's own click and long-click
                    // handling does not run while this listener is set.
                    return true;
                }
            });
        }
    }
}
