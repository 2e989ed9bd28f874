/*
 * Callback for an artist row's unfollow button, passing the row position and its artist.
 */
package com.fentazo.auctions.adapter;

import com.fentazo.auctions.svc.node.ArtistSummaryEntry;

/**
 * Told when the unfollow button of an artist row is tapped, with the row's position and artist.
 */
public interface UnfollowListener
{
    void onUnfollowClick(int position, ArtistSummaryEntry artist);
}
