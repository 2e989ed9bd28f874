/*
 * Loads the list of bid choices for one auction lot off the main thread and caches the last
 * result. The constructors capture the lot, the user controller, the starting bids and the jump
 * and proxy flags. loadInBackground picks a bid table, from the lot, the auction or the customer's
 * tenant depending on a build rule, and hands it with those values to BidTableEntryParserUtil. The
 * loader lifecycle runs onStartLoading, then forceLoad, then loadInBackground, then deliverResult,
 * which stores the list in data. onReset clears data so that the next start loads again.
 */
package com.fentazo.auctions.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.BidTableEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.TenantEntry;

import java.util.ArrayList;
import java.util.List;

import app.broadcast.UserController;

/**
 * Custom loader for getting the BidTable for  an auction and parsing it into a set of Strings which
 * represent possible bids
 */

public class PlaceBidListLoader extends AsyncTaskLoader<List<String>> {

    /**
     * Starting value passed to the parser when the lot's auction is live; baseBid is used
     * otherwise.
     */
    private String absenteeBid;
    /**
     * Set only by the seven-argument constructor and false otherwise; when true it forces the
     * parser's allow-lower-bids argument to true.
     */
    private boolean ssProxyBid;
    private String baseBid;
    private boolean isJumpTheBid;
    private AuctionLotSummaryEntry auctionLotSummaryEntry;
    /**
     * Last delivered list; while it is non-null onStartLoading hands it out at once.
     */
    private List<String> data;
    /**
     * customerDetailRecord is read from this controller at load time, not at construction.
     */
    private UserController userController;

    /**
     * Leaves the lot null, so loadInBackground returns an empty list.
     */
    public PlaceBidListLoader(Context context) {
        super(context);
    }

    public PlaceBidListLoader(Context context,
                              UserController userController,
                              AuctionLotSummaryEntry auctionLotSummaryEntry,
                              String absenteeBid,
                              String baseBid,
                              boolean isJumpTheBid) {
        super(context);
        this.userController = userController;
        this.auctionLotSummaryEntry = auctionLotSummaryEntry;
        this.absenteeBid = absenteeBid;
        this.baseBid = baseBid;
        this.isJumpTheBid = isJumpTheBid;
    }

    /**
     * Chains to the six-argument constructor first because this() must be the first statement,
     * then sets the proxy flag.
     */
    public PlaceBidListLoader(Context context,
                              UserController userController,
                              AuctionLotSummaryEntry auctionLotSummaryEntry,
                              String absenteeBid,
                              String baseBid,
                              boolean ssProxyBid,
                              boolean isJumpTheBid) {
        this(context,
                userController,
                auctionLotSummaryEntry,
                absenteeBid,
                baseBid,
                isJumpTheBid);
        this.ssProxyBid = ssProxyBid;
    }

    /**
     * Leaves absenteeBid and baseBid null and both flags false, so a null starting bid reaches the
     * parser.
     */
    public PlaceBidListLoader(Context context,
                              UserController userController,
                              AuctionLotSummaryEntry auctionLotSummaryEntry) {
        super(context);
        this.userController = userController;
        this.auctionLotSummaryEntry = auctionLotSummaryEntry;
    }

    /**
     * Without the per-lot rule, the tenant table is used only when the auction table is null; a
     * zero-length auction table is returned as it is.
     */
    @Nullable
    private BidTableEntry[] getBidTable(@NonNull AuctionLotSummaryEntry lotSummaryEntry,
                                        @NonNull CustomerDetailRecord customer) {
        if (DefaultBuildRules.getInstance().isUsingPerLotCustomIncrement()) {
            return getBidTableEntryWithPerLotCustomIncrement(lotSummaryEntry, customer);
        } else {
            TenantEntry tenant = customer.getTenant();
            BidTableEntry[] bidTable;
            bidTable = lotSummaryEntry.getAuction().getBidTable();
            if (bidTable == null) {
                bidTable = tenant.getBidTable();
            }
            return bidTable;
        }
    }

    /**
     * Falls back from lot to auction to tenant, moving on when a table is null or has length zero;
     * the tenant's table is returned even if it is empty or null.
     */
    @Nullable
    private BidTableEntry[] getBidTableEntryWithPerLotCustomIncrement(
            @NonNull AuctionLotSummaryEntry lotSummaryEntry, @NonNull CustomerDetailRecord customer) {
        BidTableEntry[] bidTable;
        bidTable = lotSummaryEntry.getBidTable();
        if (isEmpty(bidTable)) {
            bidTable = lotSummaryEntry.getAuction().getBidTable();
            if (isEmpty(bidTable)) {
                bidTable = customer.getTenant().getBidTable();
            }
        }
        return bidTable;
    }

    @Override
    public void onReset() {
        // Ensure the loader is stopped
        onStopLoading();

        // Dropping the cache makes the next onStartLoading call forceLoad.
        data = null;
    }

    /**
     * Get the Bid Table
     * Parse into a list of Strings options
     */
    @Override
    public List<String> loadInBackground() {
        BidTableEntry[] bidTable;
        TenantEntry tenant;

        // Missing inputs give an empty list rather than null, so callers never have to check for
        // null.
        if (auctionLotSummaryEntry == null) {
            return new ArrayList<>();
        }

        CustomerDetailRecord customer = userController.customerDetailRecord;

        if (customer == null) {
            return new ArrayList<>();
        }

        tenant = customer.getTenant();
        // getBidTable applies the build rule, so the per-lot table is used when it is enabled.
        bidTable = getBidTable(auctionLotSummaryEntry, customer);
        // Only null ends the load; without the per-lot build rule an empty auction table is
        // passed to the parser and stops the fallback to the tenant table.
        if (bidTable == null) {
            return new ArrayList<>();
        }

        // Example: for a live auction with the lower-bids rule on, the parser gets absenteeBid and
        // allow-lower true; for a non-live auction with ssProxyBid false, it gets baseBid and
        // false.
        return BidTableEntryParserUtil.parseBidTableEntryArray(
                auctionLotSummaryEntry.getAuction().isLiveAuction() ? absenteeBid : baseBid,
                auctionLotSummaryEntry.getStartingPrice(),
                bidTable,
                (auctionLotSummaryEntry.getAuction().isLiveAuction() &&
                        DefaultBuildRules.getInstance().isAllowingLowerBids()) || ssProxyBid,
                auctionLotSummaryEntry.getAuction().isLiveAuction(),
                isJumpTheBid,
                auctionLotSummaryEntry);
    }

    @Override
    public void onStartLoading() {
        // Cached data is shown straight away, and a fresh load still runs when content has
        // changed.
        if (data != null) {
            deliverResult(data);
        }
        if (takeContentChanged() || data == null) {
            forceLoad();
        }
    }

    /**
     * Handles a request to stop the Loader.
     */
    @Override
    public void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    @Override
    public void deliverResult(List<String> data) {
        // Results that arrive after a reset are neither cached nor delivered.
        if (isReset()) {
            return;
        }

        // Stored before delivery so that a later onStartLoading can hand the same list out again.
        this.data = data;

        super.deliverResult(data);
    }

    private boolean isEmpty(@Nullable BidTableEntry[] bidTable) {
        return bidTable == null || bidTable.length == 0;
    }
}
