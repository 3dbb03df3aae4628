/*
 * Sends every touch through a GestureDetector backed by SwipeGestureDetector before the ViewPager
 * handles it, so tap and swipe recognition runs alongside normal paging. setListener hands the
 * listener to that detector, which reports the gestures. The detector's return value is ignored,
 * so recognising a gesture never keeps the same events from the pager. Horizontal paging therefore
 * still works underneath.
 */
package com.garmetra.dailyart.controls;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.garmetra.dailyart.SwipeGestureDetector;
import com.garmetra.dailyart.interfaces.MTViewPagerListener;

/**
 * ViewPager that also reports taps and vertical swipes to its MTViewPagerListener; horizontal
 * swipes page as usual.
 */
public class MTViewPager extends ViewPager {
    private final SwipeGestureDetector swipeGestureDetector = new SwipeGestureDetector();
    private final GestureDetector gestureDetector;

    public MTViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, swipeGestureDetector);
    }

    public void setListener(MTViewPagerListener listener) {
        swipeGestureDetector.setListener(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
}
