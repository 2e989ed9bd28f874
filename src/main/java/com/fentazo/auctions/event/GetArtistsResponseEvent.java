/*
 * Carries the whole ArtistsResponse page as a public final field, set once at construction.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.ArtistsResponse;

/**
 * Posted with a loaded page of artists.
 */
public class GetArtistsResponseEvent {
    public final ArtistsResponse response;

    public GetArtistsResponseEvent(ArtistsResponse response) {
        this.response = response;
    }
}
