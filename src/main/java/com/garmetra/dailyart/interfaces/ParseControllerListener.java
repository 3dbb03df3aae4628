/*
 * Receives ParseController's outcomes: either the list of loaded artworks, or a failure tagged
 * with a request code such as REQUEST_ARTWORK_CONTAINERS.
 */
package com.garmetra.dailyart.interfaces;

import com.garmetra.dailyart.model.Artwork;

import java.util.List;

/**
 * Receives the results of ParseController's background requests on the main thread.
 */
public interface ParseControllerListener {
    void didLoadContainers(List<Artwork> containers);

    void parseRequestComplete(int request, Artwork artwork);

    void parseRequestFailed(int request, Throwable throwable);
}
