// Stand-in for the novoda image loader (served by no registry): see README.md.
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
