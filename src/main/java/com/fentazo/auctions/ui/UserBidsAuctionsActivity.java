/*
 * Hosts the list of auctions the user has bid in. It reads the mode from the intent (0 when
 * absent) and passes it to a BidAuctionsFragment as its argument; mode 2 also switches the title
 * to past bids. Selecting an auction opens that auction's bids through the inherited
 * openAuctionBids.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;

import com.fentazo.auctions.AuctionListFragment;
import com.fentazo.auctions.AuctionListListener;
import com.fentazo.auctions.BidAuctionsFragment;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * "My bids" / "My past bids" from the menu drawer: the auctions the user has bid in
 * (BidAuctionsFragment, mode 0 current, 2 past); an auction opens the user's bids in it.
 */
public class UserBidsAuctionsActivity extends MenuDrawerActivity implements AuctionListListener {

    public int mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra(AuctionListFragment.MODE_EXTRA, 0);
        setTitle(mode == 2 ? R.string.menudrawer_my_past_bids : R.string.activity_user_bids_title);
        // Only on first creation, because after recreation the fragment manager restores the
        // fragment together with its arguments.
        if (savedInstanceState == null) {
            BidAuctionsFragment fragment = new BidAuctionsFragment();
            Bundle args = new Bundle();
            args.putInt(AuctionListFragment.ARG_MODE, mode);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
        }
    }

    @Override
    public void onAuctionSelected(AuctionSummaryEntry auction) {
        openAuctionBids(auction);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_user_bids_auctions;
    }
}
