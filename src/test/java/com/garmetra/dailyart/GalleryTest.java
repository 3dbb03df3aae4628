package com.garmetra.dailyart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.garmetra.dailyart.adapters.GalleryAdapter;
import com.garmetra.dailyart.controls.MTViewPager;
import com.garmetra.dailyart.model.Artwork;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        TestSupport.idleUntil(activity, () -> pager.getAdapter().getCount() > 0);

        List<String> titles = new ArrayList<>();
        for (Artwork artwork : ((GalleryAdapter) pager.getAdapter()).getItems()) {
            titles.add(artwork.getTitle());
        }
        // Oldest first; the artwork whose push date is still to come is left out.
        assertEquals(Arrays.asList("The Starry Night", "The Persistence of Memory", "The Great Wave off Kanagawa"), titles);
        assertEquals(2, pager.getCurrentItem());
        assertLabels(activity, "The Great Wave off Kanagawa", "Katsushika Hokusai");

        pager.setCurrentItem(0);
        TestSupport.idleUntil(activity, () -> true);
        assertLabels(activity, "The Starry Night", "Vincent van Gogh");
    }

    private static void assertLabels(MainActivity activity, String title, String author) {
        assertEquals(title, ((TextView) activity.findViewById(R.id.mainViewPictureInfo)).getText().toString());
        assertEquals(author, ((TextView) activity.findViewById(R.id.mainViewPictureAuthor)).getText().toString());
    }
}
