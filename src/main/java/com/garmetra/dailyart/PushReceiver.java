package com.garmetra.dailyart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver whose onReceive takes no action on delivered intents.
 */
public class PushReceiver extends BroadcastReceiver {
    private static final int ARTWORK_NOTIFICATION_ID = 1633;

    @Override
    public void onReceive(final Context context, final Intent receiverIntent) {
    }
}
