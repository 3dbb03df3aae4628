/*
 * Shows the help_activity layout on its own screen; the activity keeps no state and adds no
 * handling of its own.
 */
package com.garmetra.dailyart;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the help image that explains the gestures of the main screen.
 */
public class HelpActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.help_activity);
    }
}
