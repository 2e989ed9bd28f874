/*
 * Callbacks from the lot detail fragment to its host. The load result arrives either as a detail
 * entry or as the exception, and each tap carries the lot and a flag.
 */
package com.fentazo.auctions;

import android.view.View;

import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.LotImageRecord;

/**
 * Host of the lot detail fragment: it hears the loaded lot and the taps that leave the fragment
 * (bid, proxy bid, jump the bid, group, description, pictures, watch).
 */
public interface BuyNowHandler {

    void onLotDetailResponse(AuctionLotDetailEntry lot);

    void onLotDetailErrorResponse(Exception error);

    /**
     * Watch failures for a lot and for an artist arrive through separate calls.
     */
    void onWatchLotError(Exception error);

    void onWatchArtistError(Exception error);

    void onWatchLot(AuctionLotSummaryEntry lot, boolean watch);

    void onDescriptionClick(View view, AuctionLotDetailEntry lot);

    /**
     * The host gets the whole image array plus the tapped view and its index, not just the one
     * picture.
     */
    void onItemThumbnailClick(LotImageRecord[] images, View view, int index);

    void onJumpTheBidClick(AuctionLotDetailEntry lot, boolean isEdit);

    void onPlaceBidClick(AuctionLotDetailEntry lot, boolean addToGroup);

    void onPlaceProxyBidClick(AuctionLotDetailEntry lot, boolean isEdit);

    void onShowGroupDetailsClick(AuctionLotDetailEntry lot);

    /** Buy-now was confirmed in the lot's buy-now dialog. */
    void onBuyNowClick(AuctionLotDetailEntry lot, boolean fromDialog);
}
