package com.garmetra.dailyart;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.garmetra.dailyart.interfaces.MTViewPagerListener;

/**
 * Turns MTViewPager's gestures into its listener's calls: a tap is didTap, a mostly vertical fling
 * downward is didSwipeDown and upward didSwipeUp. Horizontal flings are left to the pager.
 */
public class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {
    private MTViewPagerListener listener;

    public void setListener(MTViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (listener == null) {
            return false;
        }
        listener.didTap();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (listener == null || Math.abs(velocityY) <= Math.abs(velocityX)) {
            return false;
        }
        if (velocityY > 0) {
            listener.didSwipeDown();
        } else {
            listener.didSwipeUp();
        }
        return true;
    }
}
