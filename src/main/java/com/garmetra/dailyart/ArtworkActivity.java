/*
 * Shows PushDay's zoomed artwork full screen by tagging the image view with the artwork's retina
 * photo, built by the shared tag factory, and asking the shared loader to fill it. The zoomed
 * artwork must be set before this activity starts.
 */
package com.garmetra.dailyart;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.garmetra.dailyart.model.Artwork;
import com.novoda.imageloader.core.ImageManager;
import com.novoda.imageloader.core.model.ImageTag;
import com.novoda.imageloader.core.model.ImageTagFactory;

public class ArtworkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.artwork_activity);

        Artwork artwork = PushDay.getZoomedArtwork();

        ImageManager imageManager = PushDay.getImageManager();
        ImageTagFactory imageTagFactory = PushDay.getImageTagFactory();

        ImageView imageView = (ImageView) findViewById(R.id.artworkImageView);
        ImageTag imageTag = imageTagFactory.build(artwork.getPhotoRetina());
        // The loader reads the tag back from the view, so it has to be attached before load is
        // called.
        imageView.setTag(imageTag);

        imageManager.getLoader().load(imageView);
    }
}
