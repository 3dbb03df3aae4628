/*
 * Robolectric tests of the main screen's gallery, run against the sample backend. They cover
 * loading and order, paging with its labels, the offline dialog, a failed fetch, and
 * ArtworkFactory's column mapping. Each activity test builds MainActivity and then uses
 * TestSupport.idleUntil to run the main looper until the background Parse work has arrived.
 * tearDown resets Parse so that the next test's activity can initialise it again. The last test
 * starts no activity and builds its ParseObjects by hand.
 */
package com.garmetra.dailyart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.garmetra.dailyart.adapters.GalleryAdapter;
import com.garmetra.dailyart.controls.MTViewPager;
import com.garmetra.dailyart.model.Artwork;
import com.garmetra.dailyart.model.ArtworkFactory;
import com.parse.Parse;
import com.parse.ParseObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/** The main screen's gallery, loaded from the sample backend (server/start). */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.destroyParse();
    }

    @Test
    public void opensOnTodaysArtworkAndPagesThroughTheOthers() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MTViewPager pager = activity.findViewById(R.id.mainViewPager);
        // A count above zero means the backend query has answered and the adapter holds its list.
        TestSupport.idleUntil(activity, () -> pager.getAdapter().getCount() > 0);

        List<String> titles = ((GalleryAdapter) pager.getAdapter()).getItems().stream().map(Artwork::getTitle).collect(Collectors.toList());
        // Oldest first; the artwork whose push date is still to come is left out.
        assertEquals(Arrays.asList("The Starry Night", "The Persistence of Memory", "The Great Wave off Kanagawa"), titles);
        // Index 2 is the last of the three, so the activity opens on the newest artwork whose push
        // date has passed.
        assertEquals(2, pager.getCurrentItem());
        assertLabels(activity, "The Great Wave off Kanagawa", "Katsushika Hokusai");

        pager.setCurrentItem(0);
        // A condition that is already true still costs one 16 ms looper step and one frame draw,
        // which is enough for the page change to reach the labels.
        TestSupport.idleUntil(activity, () -> true);
        assertLabels(activity, "The Starry Night", "Vincent van Gogh");
    }

    @Test
    public void offlineDialogTriesAgainOrCloses() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The real network info is saved so it can be restored later. A null active network is
        // what ConnectionController reads as offline.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.no_internet), shadowOf(dialog).getMessage().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Trying again while still offline must raise a fresh dialog, so the wait is for the
        // latest dialog to differ from the first one.
        TestSupport.idleUntil(activity, () -> ShadowAlertDialog.getLatestDialog() != dialog);
        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network restored, the second retry lets the load go through to all three
        // artworks.
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MTViewPager pager = activity.findViewById(R.id.mainViewPager);
        TestSupport.idleUntil(activity, () -> pager.getAdapter().getCount() == 3);

        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity cancelled = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new activity started offline must show its own dialog, not leave the older one as the
        // latest.
        assertNotSame(again, ShadowAlertDialog.getLatestDialog());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative button closes the activity, which shows up as isFinishing.
        TestSupport.idleUntil(cancelled, cancelled::isFinishing);
    }

    @Test
    public void failedFetchShowsToast() throws Exception {
        // Parse is destroyed and set up again under an application id the server does not know.
        // The activity's query is then rejected, and its failure toast appears.
        TestSupport.destroyParse();
        Parse.initialize(new Parse.Configuration.Builder(RuntimeEnvironment.getApplication())
                .applicationId("not-this-app").server("http://localhost:1337/parse/").build());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(activity, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.failed_object_fetch), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void factoryMapsColumnsAndDropsNullObjects() {
        Date pushDate = new Date();
        ParseObject full = new ParseObject("Artwork");
        full.put("title", "Title");
        full.put("photo_retina", "retina.png");
        full.put("push_date", pushDate);

        // The null in the middle is dropped, and an object with no columns still yields an
        // Artwork, so three inputs give two results.
        List<Artwork> artworks = ArtworkFactory.createWithParseObjects(Arrays.asList(full, null, new ParseObject("Artwork")));
        assertEquals(2, artworks.size());
        Artwork artwork = artworks.get(0);
        assertEquals(Arrays.asList("Title", "retina.png", pushDate), Arrays.asList(artwork.title, artwork.photoRetina, artwork.pushDate));
        // The photo column was never put, so its field stays null.
        assertNull(artwork.photo);
        assertNull(artworks.get(1).title);
    }

    /**
     * Compares the title label and the author label shown over the pager with the expected
     * strings.
     */
    private static void assertLabels(MainActivity activity, String title, String author) {
        assertEquals(title, ((TextView) activity.findViewById(R.id.mainViewPictureInfo)).getText().toString());
        assertEquals(author, ((TextView) activity.findViewById(R.id.mainViewPictureAuthor)).getText().toString());
    }
}
