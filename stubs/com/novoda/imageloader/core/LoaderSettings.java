/*
 * Stand-in for the image loader library that the app imports and no registry serves: only the
 * members the app calls. ImageManager hands the loading on to Universal Image Loader.
 */
package com.novoda.imageloader.core;

import android.content.Context;

public class LoaderSettings {
    private final boolean disconnectOnEveryCall;

    private LoaderSettings(boolean disconnectOnEveryCall) {
        this.disconnectOnEveryCall = disconnectOnEveryCall;
    }

    public boolean isDisconnectOnEveryCall() {
        return disconnectOnEveryCall;
    }

    public static class SettingsBuilder {
        private boolean disconnectOnEveryCall;

        public SettingsBuilder withDisconnectOnEveryCall(boolean disconnectOnEveryCall) {
            this.disconnectOnEveryCall = disconnectOnEveryCall;
            return this;
        }

        public LoaderSettings build(Context context) {
            return new LoaderSettings(disconnectOnEveryCall);
        }
    }
}
