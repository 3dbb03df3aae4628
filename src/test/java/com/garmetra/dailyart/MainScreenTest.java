/*
 * Robolectric tests of what the main screen's buttons and gestures do once the gallery has loaded:
 * the sliding top menu, sharing, help, zoom and details. loadGallery builds MainActivity and waits
 * for the adapter to fill, and tearDown resets Parse for the next test. Gestures are built as
 * MotionEvents and sent straight to the pager's dispatchTouchEvent, which is where MTViewPager
 * feeds its gesture detector. Each started activity is taken from the shadow's queue of started
 * intents and built from that intent.
 */
package com.garmetra.dailyart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmetra.dailyart.controls.MTViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen's touch jobs, once the gallery has loaded from the sample backend. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity activity;
    private MTViewPager pager;

    @Before
    public void loadGallery() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = activity.findViewById(R.id.mainViewPager);
        TestSupport.idleUntil(activity, () -> pager.getAdapter().getCount() > 0);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.destroyParse();
    }

    @Test
    public void settingsButtonAndVerticalSwipesSlideTheMenu() throws Exception {
        View menu = activity.findViewById(R.id.mainViewTopMenu);
        View content = activity.findViewById(R.id.mainViewRoot);
        assertEquals(View.INVISIBLE, menu.getVisibility());

        activity.findViewById(R.id.mainViewSettingsButton).performClick();
        // Opening moves the content down by exactly the menu's height, and closing brings its top
        // back to 0.
        awaitMenu(View.VISIBLE, menu.getHeight());
        activity.findViewById(R.id.mainViewSettingsButton).performClick();
        awaitMenu(View.INVISIBLE, 0);

        // A downward swipe, from y 100 to 300, opens the menu just as the button does; an upward
        // swipe closes it.
        swipe(100, 300);
        awaitMenu(View.VISIBLE, menu.getHeight());
        swipe(100, 300);
        // A second downward swipe while the menu is open starts no animation, so the menu does not
        // slide any further.
        assertNull(content.getAnimation());
        swipe(300, 100);
        awaitMenu(View.INVISIBLE, 0);
    }

    @Test
    public void shareButtonOpensChooserWithShareText() {
        activity.findViewById(R.id.mainViewShareButton).performClick();
        // The share intent is wrapped in a chooser, so the inner ACTION_SEND intent is read from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Arrays.asList(Intent.ACTION_CHOOSER, activity.getString(R.string.share_chooser_name),
                        Intent.ACTION_SEND, "text/plain", activity.getString(R.string.share_content)),
                Arrays.asList(chooser.getAction(), chooser.getStringExtra(Intent.EXTRA_TITLE),
                        share.getAction(), share.getType(), share.getStringExtra(Intent.EXTRA_TEXT)));
    }

    @Test
    public void helpButtonShowsHelpImage() {
        activity.findViewById(R.id.mainViewHelpButton).performClick();
        Activity help = start(HelpActivity.class);
        // The help image is identified by the drawable resource it was created from.
        assertEquals(R.drawable.help, shadowOf(((ImageView) help.findViewById(R.id.helpImageView)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapZoomsArtworkWithPhotoOnly() throws Exception {
        tap();
        Activity zoom = start(ArtworkActivity.class);
        ImageView image = zoom.findViewById(R.id.artworkImageView);
        // The zoom image arrives asynchronously, so the test waits for its drawable.
        TestSupport.idleUntil(zoom, () -> image.getDrawable() != null);
        // The retina photo (400 px wide) from the backend, not the page's 200 px one.
        assertEquals(400, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        // As the test's name says, only artworks with a photo can be zoomed; a tap on the artwork
        // at index 1 starts no activity.
        pager.setCurrentItem(1);
        TestSupport.idleUntil(activity, () -> true);
        tap();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void authorLabelOpensDetails() {
        // The details are those of the page on screen, the last of the three, whose sample row
        // fills every field shown.
        activity.findViewById(R.id.mainViewPictureAuthor).performClick();
        Activity details = start(ArtworkDetailsActivity.class);
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.artworkDetailsTitleTextView, R.id.artworkDetailsAuthorTextView, R.id.artworkDetailsDateTextView,
                R.id.artworkDetailsInfoTextView, R.id.artworkDetailsLocationTextView, R.id.artworkDetailsSizeTextView,
                R.id.artworkDetailsTechniqueTextView, R.id.artworkDetailsCopyrightTextView}) {
            texts.add(((TextView) details.findViewById(id)).getText().toString());
        }
        assertEquals(Arrays.asList("The Great Wave off Kanagawa", "Katsushika Hokusai", "c. 1831", "A towering wave",
                "Metropolitan Museum", "25.7 x 37.9 cm", "Woodblock print", "Public domain"), texts);
    }

    /**
     * Checks that the next started activity is of the expected class, then builds it from that
     * same intent so that it receives the extras MainActivity put in.
     */
    private Activity start(Class<? extends Activity> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Waits until the slide animation has finished and the layout pass that follows it has run,
     * then checks the menu's visibility and the content's top edge.
     */
    private void awaitMenu(int visibility, int contentTop) throws Exception {
        View content = activity.findViewById(R.id.mainViewRoot);
        TestSupport.idleUntil(activity, () -> content.getAnimation() == null && !content.isLayoutRequested());
        assertEquals(visibility, activity.findViewById(R.id.mainViewTopMenu).getVisibility());
        assertEquals(contentTop, content.getTop());
    }

    /**
     * Down and up 50 ms apart at the same point, with no movement in between, which the gesture
     * detector takes as a tap.
     */
    private void tap() {
        touch(MotionEvent.ACTION_DOWN, 0, 200);
        touch(MotionEvent.ACTION_UP, 50, 200);
    }

    /**
     * Down, two moves and up across 50 ms, all at the pager's horizontal centre, so the motion is
     * purely vertical. The move at the midpoint gives the detector a scroll step in between.
     */
    private void swipe(float fromY, float toY) {
        touch(MotionEvent.ACTION_DOWN, 0, fromY);
        touch(MotionEvent.ACTION_MOVE, 20, (fromY + toY) / 2);
        touch(MotionEvent.ACTION_MOVE, 40, toY);
        touch(MotionEvent.ACTION_UP, 50, toY);
    }

    /**
     * Set once when the test instance is created, before loadGallery runs. Every gesture in a test
     * reuses this down time and offsets its event times from it.
     */
    private final long downTime = SystemClock.uptimeMillis();

    private void touch(int action, long after, float y) {
        // x is the pager's horizontal centre, and a metaState of 0 means no modifier keys are
        // held.
        pager.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + after, action, pager.getWidth() / 2f, y, 0));
    }
}
