/*
 * A runner rather than a behaviour check: it starts MainActivity under Robolectric and waits until
 * the gallery has loaded and the page on screen shows its image. It then prints the title and
 * author labels and saves a PNG of the whole window. NATIVE graphics mode makes drawing produce
 * real pixels, so the screenshot shows what the app would render.
 */
package com.garmetra.dailyart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmetra.dailyart.controls.MTViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The README's start command: Robolectric as the device runs the app until today's artwork shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MTViewPager pager = activity.findViewById(R.id.mainViewPager);
        TestSupport.idleUntil(activity, () -> pager.getAdapter().getCount() > 0);
        // The page on screen is the child whose left edge equals the pager's scroll offset, so
        // this wait ignores the neighbouring pages that the pager has also built.
        TestSupport.idleUntil(activity, () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                if (page.getLeft() == pager.getScrollX()) {
                    return ((ImageView) page.findViewById(R.id.pageImageView)).getDrawable() != null;
                }
            }
            return false;
        });

        System.out.println("Title:  " + ((TextView) activity.findViewById(R.id.mainViewPictureInfo)).getText());
        System.out.println("Author: " + ((TextView) activity.findViewById(R.id.mainViewPictureAuthor)).getText());

        View window = activity.getWindow().getDecorView();
        // The bitmap has the decor view's size, so the whole window, labels included, is captured.
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        // The path is relative to the working directory, and each run overwrites the file.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
