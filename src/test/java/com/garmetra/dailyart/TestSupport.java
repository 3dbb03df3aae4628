package com.garmetra.dailyart;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.parse.Parse;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The host's part that Robolectric leaves out: it keeps the main looper paused, draws no frames and
 * keeps static state between the tests of one JVM, while it creates PushDay (and so initializes
 * Parse) for every test.
 */
public final class TestSupport {

    /**
     * Runs the activity's main looper and draws its window frame by frame, as a device does, so
     * that callbacks, animations and smooth scrolls go on, until the condition holds.
     */
    public static void idleUntil(Activity activity, BooleanSupplier condition) throws InterruptedException {
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 400; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            window.draw(canvas);
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting on the main looper");
    }

    /**
     * Undoes Parse.initialize (Parse.destroy is package-private), so the next test may initialize.
     * The offline command queue is dropped first: its own teardown fails under Robolectric.
     */
    public static void destroyParse() throws Exception {
        Field eventuallyQueue = Parse.class.getDeclaredField("eventuallyQueue");
        eventuallyQueue.setAccessible(true);
        eventuallyQueue.set(null, null);
        Method destroy = Parse.class.getDeclaredMethod("destroy");
        destroy.setAccessible(true);
        destroy.invoke(null);
    }
}
