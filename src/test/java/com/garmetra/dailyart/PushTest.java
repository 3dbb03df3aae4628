/*
 * Robolectric tests of push handling. The first checks that starting MainActivity saves the
 * device's ParseInstallation on the backend. The second checks that a broadcast with Parse's
 * receive action becomes a notification that opens MainActivity. The activity is built in a field
 * initialiser, so it already exists when each test begins, and tearDown resets Parse afterwards.
 */
package com.garmetra.dailyart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.parse.ParseInstallation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The push job: the device's registration at start and a delivered push. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @After
    public void tearDown() throws Exception {
        TestSupport.destroyParse();
    }

    @Test
    public void startSavesThisDevicesInstallationOnTheBackend() throws Exception {
        // The server gives the installation its object id when it saves it.
        TestSupport.idleUntil(activity, () -> ParseInstallation.getCurrentInstallation().getObjectId() != null);
    }

    @Test
    public void deliveredPushShowsNotificationOpeningMainActivity() throws Exception {
        // The broadcast is limited to this package and carries the push payload as JSON under
        // com.parse.Data, with the alert as the text to show.
        activity.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(activity.getPackageName())
                .putExtra("com.parse.Data", "{\"alert\":\"A new artwork is here\"}"));
        // A single looper step and frame are enough for the broadcast to be delivered and the
        // notification posted.
        TestSupport.idleUntil(activity, () -> true);

        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(1633);
        assertEquals("A new artwork is here", notification.extras.getString(Notification.EXTRA_TEXT));
        // The content intent is identified by the component class it targets.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
