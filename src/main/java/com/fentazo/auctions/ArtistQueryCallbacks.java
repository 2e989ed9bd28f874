package com.fentazo.auctions;

/**
 * Marks the host of an {@link ArtistQueryFragment}; the fragment keeps the host as its callbacks
 * and finishes it when the empty view is tapped.
 */
public interface ArtistQueryCallbacks
{
}
