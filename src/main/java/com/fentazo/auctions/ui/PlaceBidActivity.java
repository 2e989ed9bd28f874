package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fentazo.auctions.GroupSelectFragment;
import com.fentazo.auctions.PlaceBidFragment;
import com.fentazo.auctions.PlaceBidListener;
import com.fentazo.auctions.PlaceBidV2FragmentDefaultImpl;
import com.fentazo.auctions.event.BidSubmitErrorEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.ui.widget.TimeLeftView;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import de.greenrobot.event.EventBus;
import dorrotor.ActivityCountDownTimer;

/**
 * The place-bid screen: it shows the bid form for one lot (PlaceBidFragment.newInstance), lets the
 * user choose a bid group, and counts down the auction's remaining time.
 */
public class PlaceBidActivity extends PlaceBidBaseActivity implements PlaceBidListener.Outcome {

    /**
     * Handed to the top PlaceBidFragment each time the back stack changes (the chosen group).
     */
    public Parcelable parcelable;

    public TimeLeftView timeLeftView;

    /**
     * The lot whose auction the countdown follows.
     */
    public AuctionLotSummaryEntry lotDetail;

    public ActivityCountDownTimer countDownTimer;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (lotSummary == null) {
            finish();
            return;
        }
        lotDetail = lotSummary;
        parcelable = group;
        timeLeftView = findViewById(R.id.timeLeftView);

        if (savedInstanceState == null) {
            placeBidFragment = PlaceBidFragment.newInstance(group, lotSummary, jumpTheBid);
            currentFragment = placeBidFragment;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment, placeBidFragment)
                    .addToBackStack(null)
                    .commit();
        } else {
            // Recreated (a rotation): the fragment manager restored the form or the group list.
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (currentFragment instanceof PlaceBidFragment) {
                placeBidFragment = (PlaceBidFragment) currentFragment;
            }
        }
        startCountdown();
    }

    /**
     * Counts down to the end of a timed auction that is running; others show no time.
     */
    public void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        boolean timed = lotDetail.getAuction() != null && lotDetail.getAuction().isTimedAuction()
                && (lotDetail.getAuction().isStarted() || lotDetail.getAuction().isOngoing());
        long timeLeft = lotDetail.hasExtendedTime() ? lotDetail.getExtendedTimeLeftInMillis()
                : lotDetail.getAuctionTimeLeftInMillis();
        if (timeLeftView != null) {
            timeLeftView.setVisibility(timed && isPremium() ? View.VISIBLE : View.GONE);
        }
        if (timed && timeLeft > 0) {
            countDownTimer = new ActivityCountDownTimer(this, timeLeft, 1000L, 4);
            countDownTimer.start();
        }
    }

    public boolean isPremium() {
        return DefaultBuildRules.getInstance().hasPremiumLayout();
    }

    /**
     * The auction's time ran out: no bid can be placed any more, so the screen shows the closed
     * state and closes unless it is asked to stay open.
     */
    public void onAuctionTimerFinished(boolean stayOpen) {
        countDownTimer = null;
        if (isPremium() && timeLeftView != null) {
            timeLeftView.setVisibility(View.GONE);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(R.string.auction_closed);
        }
        if (!stayOpen) {
            finish();
        }
    }

    /**
     * "Choose a group" on the bid form: the group list replaces the form until a group is chosen.
     */
    @Override
    public void onCancel() {
        GroupSelectFragment fragment = new GroupSelectFragment();
        Bundle args = new Bundle();
        args.putParcelable("auctionLotSummaryEntry", lotSummary);
        fragment.setArguments(args);
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onGroupSelected(GroupEntry group) {
        this.group = group;
        this.parcelable = group;
        // Going back to the form re-delivers the group to it (BackStackChangeHandler).
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onError(String error) {
        ClientErrorWrapper.showErrorCrouton(this, new Throwable(error));
    }

    /**
     * Asks the user to log in: the Auth0 login screen, or the app's own login screen for a result.
     */
    @Override
    public void onRetry() {
        if (DefaultBuildRules.getInstance().isFeatureAuth0Login() && !AuthController.getInstance().isRegistered()) {
            startActivity(BaseApplication.getAppInstance().getAuthLogin().getLock(this).newIntent(this));
        } else {
            Intent intent = new Intent(this, AuthActivity.class);
            intent.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
            startActivityForResult(intent, 123);
        }
    }

    @Override
    public void onEventMainThread(UserProfileRefreshedEvent event) {
        super.onEventMainThread(event);
        Fragment fragment = currentFragment;
        if (fragment instanceof PlaceBidV2FragmentDefaultImpl && !(fragment instanceof GroupSelectFragment)) {
            ((PlaceBidV2FragmentDefaultImpl) fragment).onRefreshComplete();
        }
    }

    /**
     * The server refused the bid: the message shows and the second bid form can be used again.
     */
    @Override
    public void onEventMainThread(BidSubmitErrorEvent event) {
        super.onEventMainThread(event);
        if (currentFragment instanceof PlaceBidV2FragmentDefaultImpl && !(currentFragment instanceof GroupSelectFragment)) {
            ((PlaceBidV2FragmentDefaultImpl) currentFragment).setProgressVisible(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if ((isFinishing() || isChangingConfigurations()) && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
