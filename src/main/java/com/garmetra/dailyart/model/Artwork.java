/*
 * Plain data holder for one artwork as read from the backend. Its fields are public and are set
 * directly by ArtworkFactory, and the getters only read them back.
 */
package com.garmetra.dailyart.model;

import java.util.Date;

/**
 * An artwork of the gallery. ArtworkFactory fills the public fields from the Parse columns of the
 * same name (see its map for the others); a column that is absent leaves its field null.
 */
public class Artwork {
    public String title;
    public String author;
    public String date;
    public String info;
    public String location;
    public String size;
    public String technique;
    public String copyright;
    /**
     * The image URL the gallery page loads, through GalleryAdapter's image tag.
     */
    public String photo;
    /**
     * Filled from the photo_retina column. The zoom screen loads this image rather than photo, as
     * the 400 px check in MainScreenTest shows.
     */
    public String photoRetina;
    public String pushInfo;
    public String urlWiki;
    /**
     * Filled from push_date, the same column the backend query filters and orders by.
     */
    public Date pushDate;

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getDate() {
        return date;
    }

    public String getInfo() {
        return info;
    }

    public String getLocation() {
        return location;
    }

    public String getSize() {
        return size;
    }

    public String getTechnique() {
        return technique;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhotoRetina() {
        return photoRetina;
    }
}
