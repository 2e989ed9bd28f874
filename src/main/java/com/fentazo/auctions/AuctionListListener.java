/*
 * Host interface of the auction lists whose defaults turn list events into navigation: a tap on an
 * auction or its lot count opens its lots, the bid count opens the user's bids, and join falls
 * back to opening the lots. Loaded pages pass from onAuctionsLoaded to onItemsLoaded to
 * onNotificationsLoaded, which does nothing by default. Only openAboutUs has no default.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Intent;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.CatalogBaseActivity;
import com.fentazo.auctions.ui.UserAuctionBidsActivity;
import com.fentazo.auctions.util.MenuDrawerActivity;

import java.util.ArrayList;

/**
 * Host of an auction list: told when an auction, its lot or bid count, its join button or the
 * empty view is tapped, and when a page of auctions has loaded. Each callback falls back on the
 * host's own screen methods, so a host overrides only the ones it handles itself.
 */
public interface AuctionListListener
{
    default void onAuctionSelected(AuctionSummaryEntry auction)
    {
        openUpcomingSale(auction);
    }

    default void onLotCountClicked(AuctionSummaryEntry auction)
    {
        openUpcomingSale(auction);
    }

    default void onBidCountClicked(AuctionSummaryEntry auction)
    {
        openAuctionBids(auction);
    }

    default void onJoinLiveAuctionClick(AuctionSummaryEntry auction)
    {
        setAuction(auction);
    }

    default void onEmptyViewClicked()
    {
        openAboutUs();
    }

    default void onEmptyPastAuctionsClicked()
    {
        openPastSales();
    }

    default void onAuctionsLoaded(ArrayList<AuctionSummaryEntry> auctions)
    {
        // Passes the list on unchanged; a host that overrides onItemsLoaded without calling onward
        // keeps it from reaching onNotificationsLoaded.
        onItemsLoaded(auctions);
    }

    /**
     * Takes a raw ArrayList, so any loaded list can be passed; it reaches onNotificationsLoaded
     * with no check of its element type.
     */
    default void onItemsLoaded(ArrayList auctions)
    {
        onNotificationsLoaded(auctions);
    }

    /**
     * Opens the lots of the auction.
     */
    default void openUpcomingSale(AuctionSummaryEntry auction)
    {
        // The default assumes the host is an Activity; a host that is not throws
        // ClassCastException here.
        Activity activity = (Activity) this;
        Intent intent = new Intent(activity, AuctionLotsActivity.class);
        intent.putExtra(CatalogBaseActivity.ARG_AUCTION, auction);
        activity.startActivity(intent);
    }

    /**
     * Opens the user's bids in the auction.
     */
    default void openAuctionBids(AuctionSummaryEntry auction)
    {
        Activity activity = (Activity) this;
        Intent intent = new Intent(activity, UserAuctionBidsActivity.class);
        // The mode extra is a boolean telling whether the auction is still upcoming.
        intent.putExtra("mode", auction.isUpcoming());
        intent.putExtra("key_auction", auction);
        activity.startActivity(intent);
    }

    /**
     * Joins the live sale of the auction; hosts that cannot join open its lots.
     */
    default void setAuction(AuctionSummaryEntry auction)
    {
        openUpcomingSale(auction);
    }

    /**
     * Requires the host to be a MenuDrawerActivity, or the cast throws ClassCastException.
     */
    default void openPastSales()
    {
        ((MenuDrawerActivity) this).openPastAuctions();
    }

    /**
     * The one callback with no default: every host must decide where the empty view leads.
     */
    void openAboutUs();

    /**
     * Shipping-preference lists (auction list mode 0): an auction's shipping choice was asked for,
     * saved or cleared, or the shipping options were loaded; other hosts ignore these.
     */
    default void onShippingSelected(AuctionSummaryEntry auction)
    {
    }

    default void onShippingSaved(AuctionSummaryEntry auction)
    {
    }

    default void onShippingCleared()
    {
    }

    default void showShippingMethodDialog(AuctionSummaryEntry auction)
    {
    }

    default void onOptionsLoaded(ArrayList options)
    {
    }

    /**
     * Called with every list of auctions loaded, so the host can match a pending notification;
     * hosts with nothing to match leave the list alone.
     */
    default void onNotificationsLoaded(ArrayList<AuctionSummaryEntry> auctions)
    {
    }
}
