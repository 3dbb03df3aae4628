package com.garmetra.dailyart;

import android.view.GestureDetector;

/**
 * Inherits every SimpleOnGestureListener callback unchanged, so each one returns false.
 */
public class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {
}
