/*
 * Wraps the Parse SDK in static calls that share one piece of state, the activity class stored by
 * registerForPushNotifications. initialize must run first: it reads the server address from the
 * manifest's meta-data and configures Parse with it, and the other calls depend on that set-up.
 * setupArtworkContainers queries the Artwork class in the background and turns the rows into
 * Artwork objects through ArtworkFactory. It reports either that list or the failure to a
 * ParseControllerListener.
 */
package com.garmetra.dailyart.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.garmetra.dailyart.interfaces.ParseControllerListener;
import com.garmetra.dailyart.model.ArtworkFactory;
import com.parse.FindCallback;
import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.Date;
import java.util.List;

/**
 * Talks to the Parse backend: its set-up, the artworks and the device's push registration.
 */
public class ParseController {
    /**
     * Request code passed to parseRequestFailed so that a listener can tell which request failed;
     * the artwork query is the only caller shown.
     */
    public static final int REQUEST_ARTWORK_CONTAINERS = 1;

    /** Manifest meta-data with the server's address (Parse reads com.parse.APPLICATION_ID itself). */
    private static final String SERVER_URL_KEY = "com.garmetra.dailyart.PARSE_SERVER_URL";

    private static Class<? extends Activity> pushActivity;

    public static void initialize(Context context) {
        Bundle metaData;
        try {
            metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package info is rethrown unchecked, so
            // initialization stops at this point instead of continuing without meta-data.
            throw new IllegalStateException(e);
        }

        Parse.initialize(new Parse.Configuration.Builder(context)
                .server(metaData.getString(SERVER_URL_KEY))
                .build());
    }

    /** Saves this device's installation on the backend; keeps the activity a push opens. */
    public static void registerForPushNotifications(Context context, Class<? extends Activity> activity) {
        pushActivity = activity;
        // The save runs in the background with no callback, so this method returns at once.
        ParseInstallation.getCurrentInstallation().saveInBackground();
    }

    public static Class<? extends Activity> getPushActivity() {
        return pushActivity;
    }

    /** Hands the artworks whose push date has come, oldest first, to the listener on the main thread. */
    public static void setupArtworkContainers(final ParseControllerListener listener) {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Artwork");
        // Rows whose push_date is later than now are excluded. For example, at noon a row dated
        // tomorrow stays hidden until its date arrives.
        query.whereLessThanOrEqualTo("push_date", new Date());
        query.orderByAscending("push_date");
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                // Any failure, from the network or the server, goes to parseRequestFailed. On
                // success the rows go to the factory, which drops null entries, as GalleryTest
                // checks.
                if (e != null) {
                    listener.parseRequestFailed(REQUEST_ARTWORK_CONTAINERS, e);
                } else {
                    listener.didLoadContainers(ArtworkFactory.createWithParseObjects(objects));
                }
            }
        });
    }
}
