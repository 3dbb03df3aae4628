/*
 * Callbacks for a page change, a tap, and swipes up or down on the gallery pager.
 */
package com.garmetra.dailyart.interfaces;

/**
 * Gestures that MTViewPager reports on top of its paging.
 */
public interface MTViewPagerListener {
    void didChangePage(int position);

    void didTap();

    void didSwipeUp();

    void didSwipeDown();
}
