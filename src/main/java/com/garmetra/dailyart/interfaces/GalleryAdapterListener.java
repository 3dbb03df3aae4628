/*
 * Callback through which GalleryAdapter passes the title and author of each page as it builds it.
 */
package com.garmetra.dailyart.interfaces;

/**
 * Told by GalleryAdapter the title and author of each page it builds.
 */
public interface GalleryAdapterListener {
    void didUpdateMetadata(int position, String pictureName, String pictureAuthor);
}
