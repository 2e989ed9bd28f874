/*
 * Three-page adapter for the user's bids in one auction: all, won and lost, each shown as a
 * BidListFragment. Each page position maps to the list mode of the same number. The fragment is
 * built from the activity's auction summary when it has one, otherwise from the auction id carried
 * in the activity's intent.
 */
package com.fentazo.auctions.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentazo.auctions.BidListFragment;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class UserAuctionBidsPagerAdapter extends FragmentPagerAdapter {

    public final UserAuctionBidsActivity activity;

    public UserAuctionBidsPagerAdapter(UserAuctionBidsActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public final Fragment getItem(int position) {
        int mode = 0;

        // Position 1 gives mode 1 and position 2 gives mode 2. Position 0 and any out-of-range
        // position keep mode 0, the all-bids page.
        switch (position) {
            case 1: {
                mode = 1;
                break;
            }

            case 2: {
                mode = 2;
                break;
            }

            default: {
                break;
            }
        }

        AuctionSummaryEntry auctionSummary = activity.auctionSummary;

        if (auctionSummary != null) {
            return BidListFragment.newInstance(auctionSummary, mode);
        } else {
            UserAuctionBidsActivity bidsActivity = activity;
            // As a side effect, every page built without a summary writes the intent's auction id
            // into the activity's savedState field, and that field then supplies the id.
            bidsActivity.savedState = bidsActivity.getIntent().getStringExtra("key_auction_id");
            return BidListFragment.newInstanceForAuctionId(mode, bidsActivity.savedState);
        }
    }

    @Override
    public final int getCount() {
        // Fixed at three pages, matching the three titles below.
        return 3;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        Context context = activity;
        switch (position) {
            case 0:
                return context.getString(R.string.activity_livesales_lots_all);
            case 1:
                return context.getString(R.string.activity_livesales_live_won);
            case 2:
                return context.getString(R.string.activity_livesales_live_lost);
            default:
                // Positions beyond the page count get an empty title.
                return "";
        }
    }
}
