/*
 * Base screen for placing, editing and withdrawing a bid on one lot, run as a PlaceBidActivity,
 * since several calls cast this to that type. onCreate reads the lot summary and bid mode from the
 * intent. It restores the chosen group and amount after recreation, or else takes the group from
 * the user's existing bid on this lot. Bids and deletions go to the shared BidController.
 * Jump-the-bid amounts queue a PlaceBidsJob directly, other bids go through submitBid, and queued
 * jobs are guarded by pending sets so a lot gets one at a time. Bid responses and errors arrive as
 * main-thread events, and finish returns the lot and bidPlaced to the caller.
 */
package com.fentazo.auctions.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.fentazo.auctions.GroupSelectCallbacks;
import com.fentazo.auctions.GroupSelectFragment;
import com.fentazo.auctions.PlaceBidFragment;
import com.fentazo.auctions.RegistrationCallbacks;
import com.fentazo.auctions.event.BidSubmitErrorEvent;
import com.fentazo.auctions.event.BidSubmitResponseEvent;
import com.fentazo.auctions.event.DeleteBidErrorEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.svc.err.AuctionRegistrationRequiredException;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.err.ServerException;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.svc.node.TimedAuctionBidEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import bidding.BidException;
import bidding.DeleteBidJob;
import app.registration.PlaceBidsJob;
import app.broadcast.BidController;

import java.util.HashSet;

abstract public class PlaceBidBaseActivity
        extends ToolbarActivity
        implements RegistrationCallbacks, GroupSelectCallbacks {

    /**
     * Each key is the string form of the Package object followed by a suffix, not the bare package
     * name. finish writes the lot summary and the bid-placed flag under these keys.
     */
    public static final String EXTRA_LOT_SUMMARY =
            PlaceBidBaseActivity.class.getPackage() + ".LotSummary";

    public static final String EXTRA_IS_JUMP_THE_BID =
            PlaceBidBaseActivity.class.getPackage() + ".isJumpTheBid";

    public static final String EXTRA_IS_BID_PLACED =
            PlaceBidBaseActivity.class.getPackage() + ".isBidPlaced";

    /**
     * This is the application's shared controller. Its pending sets and job manager are what keep
     * duplicate jobs for a lot or auction out of the queue.
     */
    public final BidController bidController = BaseApplication.getAppInstance().getBidController();

    /**
     * Holds the last amount typed or submitted. It is saved across recreation and copied onto the
     * lot after a profile refresh.
     */
    public String amount;

    public AuctionLotSummaryEntry lotSummary;

    public GroupEntry group;

    /**
     * Read from the intent. onPlaceBid uses it to choose between queuing a job directly and
     * calling submitBid.
     */
    public boolean jumpTheBid;

    /**
     * Set by a successful bid response when lot details swiping is enabled. With swiping on,
     * finish reports RESULT_CANCELED unless this is true.
     */
    public boolean swipeAdvance;

    public Fragment currentFragment;

    public PlaceBidFragment placeBidFragment;

    /**
     * Bid mode from the intent, defaulting to 1. Mode 2 marks submitted bids as proxy bids.
     */
    public int mode = 1;

    @Override
    public final void finish() {
        Intent data = new Intent();
        data.putExtra(EXTRA_LOT_SUMMARY, lotSummary);
        data.putExtra(EXTRA_IS_BID_PLACED, bidPlaced);
        int resultCode = Activity.RESULT_OK;
        // For example, with swiping enabled and a bid placed, swipeAdvance is true and the result
        // is RESULT_OK. With swiping enabled and no bid, it is RESULT_CANCELED, and with swiping
        // disabled it is always RESULT_OK.
        if (DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable() && !swipeAdvance) {
            resultCode = Activity.RESULT_CANCELED;
        }
        setResult(resultCode, data);
        super.finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extrasBundle = getIntent().getExtras();
        // Without extras, lotSummary stays null, and the action bar setup and the back stack
        // listener below are skipped as well.
        if (extrasBundle == null) {
            return;
        }

        // The lot arrives under the key auction_info, while finish sends it back under
        // EXTRA_LOT_SUMMARY.
        lotSummary = extrasBundle.getParcelable("auction_info");
        if (savedInstanceState != null) {
            group = savedInstanceState.getParcelable("group");
            amount = savedInstanceState.getString("amount");
        }
        // The mode is read under the literal key .mode, with 1 when it is absent.
        mode = extrasBundle.getInt(".mode", 1);
        jumpTheBid = extrasBundle.getBoolean(EXTRA_IS_JUMP_THE_BID);
        String auctionId = lotSummary.getAuction().getId();
        RegistrationEntry registrationEntry = getUserController().getRegistrationEntry(auctionId);
        if (registrationEntry != null) {
            // The loop visits every bid. The null check means the first matching bid that yields a
            // non-null group wins, and a restored group skips the lookup entirely.
            for (BidEntry bid : registrationEntry.getBids()) {
                // Without a restored group, the lot's existing bid may have one
                if (null == group) {
                    if (bid.getLotId().equals(lotSummary.getId())) {
                        group = registrationEntry.getEitherOr().getGroup(bid.getGroupId());
                    }
                }
            }
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // The back stack handler gets this activity cast to PlaceBidActivity, with selector 0.
        getSupportFragmentManager().addOnBackStackChangedListener(new BackStackChangeHandler((PlaceBidActivity) this, 0));
    }

    @Override
    public final void onSaveInstanceState(final Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Keeps the chosen group and the typed amount across recreation; onCreate reads them back.
        savedInstanceState.putParcelable("group", group);
        savedInstanceState.putString("amount", amount);
    }

    @Override
    public final void onDismiss() {
        // The delete job is keyed by both the auction id and the lot id taken from the current lot
        // summary.
        String lotId = lotSummary.getId();
        String auctionId = lotSummary.getAuction().getId();
        // Queue the delete only once per lot
        HashSet pendingDeleteLotIds = bidController.pendingDeleteLotIds;
        // The lot id enters the shared pending set before the job is queued, so dismissing twice
        // for one lot queues a single DeleteBidJob.
        if (!pendingDeleteLotIds.contains(lotId)) {
            pendingDeleteLotIds.add(lotId);
            bidController.jobManager.addJobInBackground(new DeleteBidJob(auctionId, lotId));
        }
    }

    @Override
    public final void onMessage(String amount) {
        // A message only hides the keyboard and records the amount. It submits nothing.
        if (placeBidFragment != null) {
            placeBidFragment.hideKeyboard();
        }
        this.amount = amount;
    }

    @Override
    public void onEventMainThread(UserProfileRefreshedEvent event) {
        // A visible group picker reloads its groups from the refreshed profile before the bid form
        // checks run.
        if (currentFragment instanceof GroupSelectFragment) {
            ((GroupSelectFragment) currentFragment).loadGroups();
        }

        // The rest runs only when the bid form is the current fragment or is visible.
        if (! (currentFragment instanceof PlaceBidFragment
                || (placeBidFragment != null && placeBidFragment.isVisible()))) {
            return;
        }

        // With a group and group bidding enabled, the screen always finishes. It first opens group
        // details, but only when the group name is neither null nor the text "null". Without a
        // group, the typed amount is copied onto the lot only if the user is not outbid and the
        // amount is non-empty.
        if (group != null && DefaultBuildRules.getInstance().isGroupBiddingEnabled()) {
            if (group != null) {
                Intent intent = new Intent((PlaceBidActivity) this, GroupDetailsActivity.class);
                if (group.getName() != null && !"null".equals(group.getName())) {
                    intent.putExtra("com.fentazo.auctions.ui.auctionLotSummaryEntry", lotSummary);
                    intent.putExtra("com.fentazo.auctions.ui.selectedGroupEntry", group);
                    startActivity(intent);
                }
            }
            finish();
        } else if (!lotSummary.isUserOutbid() && !TextUtils.isEmpty(amount)) {
            lotSummary.setBidValue(amount);
        }
    }

    @Override
    public final void onPlaceBid(String amount) {
        this.amount = amount;

        // The group's name is what supplies the bid's group id.
        final String groupId = (null == group) ? null : group.getName();

        BidEntry bidEntry = new BidEntry();
        // Any mode other than 2 leaves the type null.
        bidEntry.setType(mode == 2 ? "proxy" : null);
        if (groupId != null) {
            bidEntry.setGroupId(groupId);
        }

        // Jump-the-bid sends the amount as the bid itself through a queued job. The profile
        // refresh runs even when a job for this lot was already pending.
        if (jumpTheBid) {
            bidEntry.setBid(this.amount);
            String auctionId = lotSummary.getAuction().getId();
            String lotId = lotSummary.getId();
            // Queue the bid only once per lot
            HashSet pendingBidLotIds = bidController.pendingBidLotIds;
            if (!pendingBidLotIds.contains(lotId)) {
                pendingBidLotIds.add(lotId);
                bidController.jobManager.addJobInBackground(new PlaceBidsJob(auctionId, lotId, bidEntry));
            }

            BaseApplication.getAppInstance().getUserController().refreshUserProfile();
        } else {
            // Other bids set a max bid, flagged by whether the auction uses percentage bidding,
            // and go straight to submitBid with no pending-set check in this class.
            bidEntry.setMaxBid(lotSummary.getAuction().isPercentageBidding(), this.amount);
            bidController.submitBid(lotSummary.getAuction().getId(), lotSummary.getId(), bidEntry);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the Crouton alerts tied to this activity once it is destroyed.
        CroutonWrapper.cleanup(this);
    }

    @Override
    public final int getContentView() {
        return R.layout.activity_placebid;
    }

    /**
     * True after a successful bid response and false after a submit error; finish returns it to
     * the caller.
     */
    public boolean bidPlaced;

    public void onEventMainThread(BidSubmitResponseEvent event) {
        // For lot details swiping
        if (DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable()) {
            swipeAdvance = true;
        }

        bidPlaced = true;
        // The lot is updated only when the response carries a timed auction bid. Otherwise the lot
        // summary is left unchanged.
        final TimedAuctionBidEntry timedAuctionBidEntry = event.timedAuctionBid;

        // Update the lot with the timed auction bid, if any
        if (null != timedAuctionBidEntry) {
            lotSummary.setTimedAuctionBid(timedAuctionBidEntry);
        }
    }

    public void onEventMainThread(BidSubmitErrorEvent event) {
        bidPlaced = false;
        // A registration-required error prefers the message from the build rules when it is
        // non-empty. Server and bid errors are shown as they are, and anything else becomes the
        // generic unknown-error string.
        if (event.getError() instanceof AuctionRegistrationRequiredException) {
            String errorMessage1 =
                    DefaultBuildRules.getInstance().errorMessageAuctionRegistrationRequired();
            if (!TextUtils.isEmpty(errorMessage1)) {
                ClientErrorWrapper.showErrorCrouton(this, new Throwable(errorMessage1));
            } else {
                ClientErrorWrapper.showErrorCrouton(this, event.getError());
            }
        } else if (event.getError() instanceof ServerException
                || ((event.getError()) instanceof BidException)) {
            ClientErrorWrapper.showErrorCrouton(this, event.getError());
        } else {
            ClientErrorWrapper.showErrorCrouton(this, new Throwable(getString(R.string.error_unknown)));
        }
    }

    public void onEventMainThread(DeleteBidErrorEvent event) {
        // Delete failures are shown as they are, with no change to bidPlaced.
        ClientErrorWrapper.showErrorCrouton(this, event.getError());
    }

}
