/*
 * Shows the end-of-auction result screen by adding a lost or won fragment, picked by a state
 * string passed in the launching intent's extras. The fragment is tagged with that state, and
 * onCreate first looks the tag up, so a recreated activity keeps its restored fragment instead of
 * stacking a second one.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentazo.auctions.AuctionLostFragment;
import com.fentazo.auctions.AuctionWonFragment;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Activity for display the state of the user after the auction
 * has been finished.
 */
public class AuctionRoomFinishedActivity extends ToolbarActivity {

    /**
     * Extras key for the state string, which is "AuctionRoomFinishedActivity.userState".
     */
    public static final String userStateKey = "AuctionRoomFinishedActivity" + ".userState";


    @Override
    public final int getContentView() {
        return R.layout.activity_auction_finished;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Auction Room");

        final Bundle extras = getIntent().getExtras();

        // Without extras no state is known, so the layout stays without a result fragment.
        if( extras == null) {
            return;
        }

        String state = extras.getString(userStateKey);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(state);

        // A fragment already tagged with this state, e.g. one restored after a configuration
        // change, is reused as is.
        if( fragment != null ) {
            return;
        }

        // State "g" selects AuctionLostFragment and "h" selects AuctionWonFragment; any other
        // value, including null, adds no fragment.
        if("g".equals(state)){
            fragment = new AuctionLostFragment();
        }
        else if("h".equals(state)){
            fragment = new AuctionWonFragment();
        }

        if( fragment != null ) {
            FragmentTransaction ftc = fragmentManager.beginTransaction();
            ftc.add(R.id.fragment, fragment, state);
            ftc.commit();
        }


    }
}
