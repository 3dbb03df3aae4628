// Stand-in for the novoda image loader (served by no registry): see README.md.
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

        /**
         * This stub ignores the context and keeps only the disconnect flag, whereas novoda's
         * builder uses the context for settings such as the cache directory.
         */
        public LoaderSettings build(Context context) {
            return new LoaderSettings(disconnectOnEveryCall);
        }
    }
}
