// Stand-in for the novoda image loader (served by no registry): see README.md.
package com.novoda.imageloader.core.model;

import android.content.Context;

public class ImageTagFactory {

    /** defaultImageResId is not used: a view keeps its image until the load ends. */
    public ImageTagFactory(Context context, int defaultImageResId) {
    }

    public ImageTag build(String url) {
        return new ImageTag(url);
    }
}
