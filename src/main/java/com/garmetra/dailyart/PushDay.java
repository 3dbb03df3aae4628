/*
 * Process-wide static state set up when the application starts. onCreate initializes
 * ParseController, registers MainActivity as the activity that push notifications open, and builds
 * one ImageManager and ImageTagFactory that the activities fetch through the static getters.
 * zoomedArtwork hands an artwork from MainActivity to ArtworkActivity or ArtworkDetailsActivity:
 * it is set before startActivity and read in their onCreate.
 */
package com.garmetra.dailyart;

import android.app.Application;

import com.garmetra.dailyart.controllers.ParseController;
import com.garmetra.dailyart.model.Artwork;
import com.novoda.imageloader.core.ImageManager;
import com.novoda.imageloader.core.LoaderSettings;
import com.novoda.imageloader.core.model.ImageTagFactory;

public class PushDay extends Application {
    public static final String DEBUG_TAG = "PushDay";

    // Static
    private static ImageManager imageManager;
    /**
     * Built once in onCreate; the getters return null for both image fields if called before the
     * application's onCreate.
     */
    private static ImageTagFactory imageTagFactory;

    // Active Artwork
    private static Artwork zoomedArtwork;

    @Override
    public void onCreate() {
        super.onCreate();

        ParseController.initialize(getApplicationContext());
        ParseController.registerForPushNotifications(getApplicationContext(), MainActivity.class);

        LoaderSettings.SettingsBuilder settingsBuilder = new LoaderSettings.SettingsBuilder();
        settingsBuilder.withDisconnectOnEveryCall(true);
        imageManager = new ImageManager(this, settingsBuilder.build(this));
        imageTagFactory = new ImageTagFactory(this, 0);
    }

    public static ImageManager getImageManager(){
        return imageManager;
    }

    public static ImageTagFactory getImageTagFactory(){
        return imageTagFactory;
    }

    public static Artwork getZoomedArtwork(){
        return zoomedArtwork;
    }

    public static void setZoomedArtwork(Artwork artwork){
        // Replaces any earlier artwork with no check, so the last caller before an activity starts
        // decides what it shows.
        zoomedArtwork = artwork;
    }
}
