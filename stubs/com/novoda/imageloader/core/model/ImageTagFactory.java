/*
 * Stand-in for the image loader library that the app imports and no registry serves: builds the
 * ImageTag for a URL.
 */
package com.novoda.imageloader.core.model;

import android.content.Context;

public class ImageTagFactory {

    /**
     * @param defaultImageResId not used by this stand-in: a view keeps its image until the load ends
     */
    public ImageTagFactory(Context context, int defaultImageResId) {
    }

    public ImageTag build(String url) {
        return new ImageTag(url);
    }
}
