/*
 * Turns an incoming push broadcast into a status bar notification whose text is the alert field of
 * the push's JSON data. Tapping the notification launches the activity that ParseController
 * reports for pushes.
 */
package com.garmetra.dailyart;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garmetra.dailyart.controllers.ParseController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a Parse push's alert as a notification that opens the activity registered with ParseController.
 */
public class PushReceiver extends BroadcastReceiver {
    /**
     * A fixed ID, so each new push replaces the notification still showing from an earlier one
     * instead of stacking.
     */
    private static final int ARTWORK_NOTIFICATION_ID = 1633;

    @Override
    public void onReceive(final Context context, final Intent receiverIntent) {
        String alert;
        try {
            // optString gives an empty string when the JSON has no alert field, so such a push
            // still shows a notification with blank text.
            alert = new JSONObject(receiverIntent.getStringExtra("com.parse.Data")).optString("alert");
        } catch (JSONException e) {
            // Malformed push data produces no notification at all.
            return;
        }

        Intent activityIntent = new Intent(context, ParseController.getPushActivity());
        // Required because the activity is started from a receiver's context rather than from an
        // activity.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with the same intent means each notification reuses a single pending
        // intent; the immutable flag keeps the system from altering it.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE);

        Notification notification = new Notification.Builder(context)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(alert)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with the same ID updates the existing notification rather than adding another.
        notificationManager.notify(ARTWORK_NOTIFICATION_ID, notification);
    }
}
