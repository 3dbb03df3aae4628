/*
 * Helpers shared by the Robolectric tests. idleUntil drives the main looper and drawing frame by
 * frame while background work completes. destroyParse resets the Parse SDK's static state between
 * tests. Both reach private fields or methods of the platform and of Parse through reflection, so
 * they depend on those exact names.
 */
package com.garmetra.dailyart;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import com.parse.Parse;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The host's part that Robolectric leaves out: frames, a running main looper, a fresh Parse. */
public final class TestSupport {

    /** Runs the main looper and draws the window frame by frame, as a device does, until the condition holds. */
    public static void idleUntil(Activity activity, BooleanSupplier condition) throws Exception {
        View window = activity.getWindow().getDecorView();
        // mAttachInfo and its mDrawingTime are private, and reflection lets each frame set the
        // drawing time.
        Field attachInfoField = View.class.getDeclaredField("mAttachInfo");
        attachInfoField.setAccessible(true);
        Object attachInfo = attachInfoField.get(window);
        Field drawingTime = attachInfo.getClass().getDeclaredField("mDrawingTime");
        drawingTime.setAccessible(true);
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // At most 400 rounds, which comes to 6.4 s of looper time and at least 8 s of real sleep
        // before the wait gives up.
        for (int frame = 0; frame < 400; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            // The time that view animations read, as the device's frame sets it.
            drawingTime.setLong(attachInfo, SystemClock.uptimeMillis());
            // Drawing the window advances the view animations, which is how the menu slides reach
            // their end.
            window.draw(canvas);
            if (condition.getAsBoolean()) {
                return;
            }
            // The real sleep gives background threads, such as Parse's network calls, time to make
            // progress between frames.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting on the main looper");
    }

    /** Undoes Parse.initialize (package-private destroy) for the next test's PushDay; its queue's teardown fails here. */
    public static void destroyParse() throws Exception {
        Field eventuallyQueue = Parse.class.getDeclaredField("eventuallyQueue");
        eventuallyQueue.setAccessible(true);
        // The static queue field is set to null before destroy is invoked, so destroy finds no
        // queue to tear down.
        eventuallyQueue.set(null, null);
        Method destroy = Parse.class.getDeclaredMethod("destroy");
        destroy.setAccessible(true);
        destroy.invoke(null);
    }
}
