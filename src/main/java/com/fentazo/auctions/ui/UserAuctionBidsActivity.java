/*
 * Shows the user's bids in one auction, taking the auction from the intent either as a parcelled
 * summary or only as an id. When the mode flag is set it puts a single BidListFragment in the
 * fragment container. Otherwise it builds a ViewPager at run time inside that container and ties
 * it to the sliding tabs. With a summary known, a timed ongoing auction starts a countdown. When
 * only the id was given, the summary arrives later as an AuctionResponseEvent through the
 * EventBus, which this screen is registered with between onStart and onStop. That event then sets
 * the title and countdown the same way.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.BidListFragment;
import com.fentazo.auctions.BidsHostActivity;
import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.event.AuctionResponseEvent;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayout;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayoutHelper;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import app.broadcast.LotController;
import de.greenrobot.event.EventBus;
import dorrotor.ActivityCountDownTimer;

/**
 * The user's bids in one auction ("key_auction", or "key_auction_id" for an auction still to be
 * loaded; "mode" true while it is upcoming): a running auction shows one list of all bids, a
 * past one three tabs (all, won, lost). The auction's remaining time shows as the subtitle.
 */
public class UserAuctionBidsActivity extends ToolbarActivity implements BidsHostActivity {

    public AuctionSummaryEntry auctionSummary;

    /**
     * Id of the auction when only its id was passed.
     */
    public String savedState;

    public boolean isUpcoming;
    public ActivityCountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Either extra may be absent. savedState is non-null only when the caller passed an id,
        // and auctionSummary may stay null until the event arrives.
        auctionSummary = getIntent().getParcelableExtra("key_auction");
        savedState = getIntent().getStringExtra("key_auction_id");
        // Without the "mode" extra the flag falls back to the summary's own upcoming state, or to
        // false when there is no summary.
        isUpcoming = getIntent().getBooleanExtra("mode", auctionSummary != null && auctionSummary.isUpcoming());
        showTitle();

        if (isUpcoming) {
            // Only on first creation: after a restore the fragment manager already holds the list
            // fragment, and replacing it would recreate it needlessly.
            if (savedInstanceState == null) {
                Fragment fragment = auctionSummary != null ? BidListFragment.newInstance(auctionSummary, 0)
                        : BidListFragment.newInstanceForAuctionId(0, savedState);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
            }
        } else {
            // The pager is built in code but gets a fixed id, so the fragment manager can match
            // the pager's restored fragments to it after recreation.
            ViewPager pager = new ViewPager(this);
            pager.setId(R.id.user_auction_bids_pager);
            ViewGroup container = findViewById(R.id.fragment);
            container.addView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            pager.setAdapter(new UserAuctionBidsPagerAdapter(this, getSupportFragmentManager()));
            FixedSlidingTabLayout tabs = findViewById(R.id.slidingTabs);
            FixedSlidingTabLayoutHelper.setSlidingLayoutColors(tabs, ContextCompat.getColor(this, R.color.toolbar_sliding_tab_text_color),
                    ContextCompat.getColor(this, R.color.toolbar_sliding_tab_selection_color));
            tabs.setViewPager(pager);
            tabs.setVisibility(View.VISIBLE);
        }
        // Only timed auctions that are ongoing show the remaining time; otherwise no timer starts
        // here.
        if (auctionSummary != null && auctionSummary.isTimedAuction() && auctionSummary.isOngoing()) {
            startCountdown(auctionSummary.getTimeLeftInMillis());
        }
    }

    private void showTitle() {
        if (auctionSummary != null && !TextUtils.isEmpty(auctionSummary.getTitle())) {
            setTitle(Utils.getStringFromHtml(auctionSummary.getTitle()));
        } else {
            setTitle(R.string.activity_user_bids_title);
        }
    }

    /**
     * The auction loaded by id (GetAuctionJob) becomes this screen's auction.
     */
    public void onEventMainThread(AuctionResponseEvent event) {
        // The event is taken only if it carries an auction that matches the summary already held
        // (when there is one) and the requested id (when one was given). Events for other auctions
        // are ignored.
        if (event.auction != null && (auctionSummary == null
                || TextUtils.equals(event.auction.getId(), auctionSummary.getId()))
                && (savedState == null || TextUtils.equals(savedState, event.auction.getId()))) {
            auctionSummary = event.auction;
            showTitle();
            if (auctionSummary.isTimedAuction() && auctionSummary.isOngoing()) {
                startCountdown(auctionSummary.getTimeLeftInMillis());
            }
        }
    }

    public void startCountdown(long millis) {
        // Any running timer is cancelled first, so repeated calls, such as a second event for the
        // same auction, never leave two timers ticking. A zero or negative time leaves no timer at
        // all.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (millis > 0) {
            // Ticks once a second, bound to this activity.
            countDownTimer = new ActivityCountDownTimer(this, millis, 1000L, 5);
            countDownTimer.start();
        }
    }

    /**
     * The lot detail shown beside the list, if any.
     */
    public LotItemReviewFragment getLotItemReviewFragment() {
        // Returns null when the container holds the list fragment or nothing.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
        return fragment instanceof LotItemReviewFragment ? (LotItemReviewFragment) fragment : null;
    }

    @Override
    public void onWatchLotItemClick(int position, AuctionLotSummaryEntry entry) {
        LotController lotController = getBaseApplication().getLotController();
        if (entry.isWatched()) {
            lotController.unwatchItem(position, entry);
        } else {
            lotController.watchItem(position, entry);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering this activity twice with the bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy, so the timer stops ticking against a screen that is
        // going away.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_user_auction_bids;
    }
}
