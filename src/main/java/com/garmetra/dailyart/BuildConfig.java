package com.garmetra.dailyart;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
