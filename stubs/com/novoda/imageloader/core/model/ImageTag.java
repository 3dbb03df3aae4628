/*
 * Stand-in for the image loader library that the app imports and no registry serves: the image
 * that a view's tag asks ImageManager's loader for.
 */
package com.novoda.imageloader.core.model;

public class ImageTag {
    private final String url;

    public ImageTag(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
