/*
 * Stateless checks that match incoming timed auction messages to what a screen shows, all by id. A
 * bid is matched by its lot's id against a list of lots; an auction end by its payload's row id
 * against the auction's id; an extended end time by the auction ids of the lots it names. Any
 * missing message part, list or auction gives no match.
 */
package com.fentazo.auctions.util;

import com.fentazo.auctions.svc.api.timed.TimedAuctionEvent;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.RTTimedBid;

import java.util.List;

/**
 * Matches timed-auction socket messages to the auction or lots a screen shows.
 */
public final class AuctionMessagesUtils {

    private AuctionMessagesUtils() {
    }

    /** The id of the lot a bid message is about, or null when it names none. */
    public static String getAuctionLotId(RTTimedBid bid) {
        // A null bid and a bid without a lot both give null.
        if (bid == null || bid.getAuctionLot() == null) {
            return null;
        }
        return bid.getAuctionLot().getId();
    }

    /** True when the bid is about one of the lots shown. */
    public static boolean isBidEventValid(RTTimedBid bid, List<AuctionLotSummaryEntry> lots) {
        // A linear search; e.g. a bid on lot "L2" against lots L1 and L2 returns true at the
        // second lot.
        String lotId = getAuctionLotId(bid);
        if (lotId == null || lots == null) {
            return false;
        }
        for (AuctionLotSummaryEntry lot : lots) {
            // lotId is non-null here, so a lot with a null id simply does not match.
            if (lotId.equals(lot.getId())) {
                return true;
            }
        }
        return false;
    }

    /** True when the ended auction is the one shown. */
    public static boolean isMessageForAuction(TimedAuctionEvent.AuctionEnd event, AuctionSummaryEntry auction) {
        // A message without a payload, or a null auction, is never a match.
        return event.payload != null && auction != null
                && Utils.equals(event.payload.getRowId(), auction.getId());
    }

    /** True when one of the lots whose end time moved belongs to the auction shown. */
    public static boolean isMessageForAuction(TimedAuctionEvent.AuctionElbeTiaExtendedEndTime event,
                                              AuctionSummaryEntry auction) {
        if (event.payload == null || event.payload.getLots() == null || auction == null) {
            return false;
        }
        for (AuctionLotSummaryEntry lot : event.payload.getLots()) {
            // One matching lot is enough; lots without an auction are skipped.
            if (lot.getAuction() != null && Utils.equals(lot.getAuction().getId(), auction.getId())) {
                return true;
            }
        }
        return false;
    }
}
