/*
 * Two static factories build a UserAuctionBidsFragment and fill its argument bundle. One passes
 * the whole auction parcel with its upcoming flag, and the other passes only the auction id.
 */
package com.fentazo.auctions;

import android.os.Bundle;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.BaseFragment;

/**
 * Base of the bid lists of one auction; its factories fill the arguments that the list reads
 * ("auction" or "key_auction_id", "mode": 0 all, 1 won, 2 lost, 3 active; "isUpcoming").
 */
public abstract class BidListFragment extends BaseFragment {

    public static UserAuctionBidsFragment newInstance(AuctionSummaryEntry auction, int mode) {
        UserAuctionBidsFragment fragment = new UserAuctionBidsFragment();
        Bundle args = new Bundle();
        args.putParcelable("auction", auction);
        args.putInt("mode", mode);
        // A null auction gives false here rather than throwing.
        args.putBoolean("isUpcoming", auction != null && auction.isUpcoming());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No isUpcoming flag is stored, so a reader of these arguments gets the Bundle default of
     * false.
     */
    public static UserAuctionBidsFragment newInstanceForAuctionId(int mode, String auctionId) {
        UserAuctionBidsFragment fragment = new UserAuctionBidsFragment();
        Bundle args = new Bundle();
        args.putString("key_auction_id", auctionId);
        args.putInt("mode", mode);
        fragment.setArguments(args);
        return fragment;
    }
}
