/*
 * Drives one screen's countdown display from Android's CountDownTimer. The integer kind, fixed at
 * construction, picks which branch each tick and the finish run, and each branch casts target to
 * its own screen type. A kind that does not match the target's type fails with a
 * ClassCastException on the first callback. Ticks write the remaining time into that screen's
 * label, subtitle or widget. The finish clears or closes the screen, leaves a live room, tells a
 * bid screen time is up, or dismisses a popup.
 */
package dorrotor;

import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.ItemReviewBaseActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.fentazo.auctions.ui.LiveSalesActivity;
import com.fentazo.auctions.ui.PlaceBidActivity;
import com.fentazo.auctions.ui.UserAuctionBidsActivity;
import com.fentazo.auctions.ui.widget.AuctionMessagePopupView;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.concurrent.TimeUnit;

public final class ActivityCountDownTimer extends CountDownTimer {

    /**
     * The screen this timer updates; it is only ever used through the cast chosen by kind and is
     * held for the timer's whole life.
     */
    public final Object target;

    /**
     * Kinds 0 to 5 each name one screen type; any other value falls to the default branch, which
     * treats target as an AuctionMessagePopupView.
     */
    public final int kind;

    /**
     * The two durations go straight to CountDownTimer, so nothing runs until start() is called;
     * the owner must also cancel() it if target's views can go away first.
     */
    public ActivityCountDownTimer(Object target, long millisInFuture, long countDownInterval, int kind) {
        super(millisInFuture, countDownInterval);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFinish() {
        switch (kind) {
            // Reuses the tick path with zero, so the controller shows an expired timer the same
            // way it shows any remaining time.
            case 0:
                ((BidAndTimerViewController) this.target).updateTimeLeft(0L);
                return;
            case 1:
                SelectionConfirmedFragment fragment = (SelectionConfirmedFragment) this.target;
                // Writes zero seconds into the label before removal, since the last tick does not
                // report a zero count.
                fragment.continueButton.setText(fragment.getString(R.string.continue_bidding_sec, 0));

                FragmentManager fragmentManager = fragment.getFragmentManager();
                // The fragment removes itself from its own manager, so the confirmation screen
                // closes on its own when the time runs out.
                fragmentManager.beginTransaction().remove(fragment).commit();
                break;
            case 2:
                ItemReviewSinglePaneActivity myActivity = (ItemReviewSinglePaneActivity) target;
                // Premium screens show the countdown in timeLeftView and others in the action bar
                // subtitle, so only the one that was in use is cleared.
                if (myActivity.isPremium()) {
                    myActivity.timeLeftView.setVisibility(View.GONE);
                } else {
                    myActivity.getSupportActionBar().setSubtitle(null);
                }
                // For the brand flagged by DefaultBuildRules the subtitle is then overwritten: an
                // ongoing auction gets a blank subtitle and time-left text, while any other
                // auction gets the closed labels.
                if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
                    if (myActivity.lotDetail.getAuction().isOngoing()) {
                        myActivity.getSupportActionBar().setSubtitle(null);
                        myActivity.getLotItemReviewFragment().showTimeLeft("");
                    } else {
                        myActivity.getSupportActionBar().setSubtitle(
                                myActivity.getString(R.string.auction_closed));
                        myActivity.getLotItemReviewFragment().showTimeLeft(BrandingController.transformToHybridText(
                                myActivity.getString(R.string.lot_closed)));
                    }
                }
                break;
            case 3:
                LiveSalesActivity activity = (LiveSalesActivity) this.target;
                // Ticks for this kind only log; the real work is leaving the live-sale room once
                // the timer ends.
                activity.requestLeaveRoom();
                return;
            case 4:
                PlaceBidActivity placeBidActivity = (PlaceBidActivity) this.target;
                placeBidActivity.onAuctionTimerFinished(false);
                return;
            case 5:
                LotItemReviewFragment fragment2 = ((UserAuctionBidsActivity) this.target).getLotItemReviewFragment();
                // The review fragment may not exist yet, so a missing one is skipped rather than
                // refreshed.
                if (fragment2 != null)
                    fragment2.refresh();
                return;
            default:
                AuctionMessagePopupView popupView = (AuctionMessagePopupView) this.target;
                // Clears the running flag and the popup's reference to this timer before
                // dismissing, so the popup no longer holds a finished timer.
                popupView.isCountDownTimerRunning = false;
                popupView.countDownTimerForFairWarning = null;
                popupView.dismiss();
                return;
        }
    }

    @Override
    public void onTick(long time) {
        switch (kind) {
            case 0:
                ((BidAndTimerViewController) this.target).updateTimeLeft(time);
                break;
            case 1:
                SelectionConfirmedFragment fragment = (SelectionConfirmedFragment) this.target;
                // toSeconds truncates, so 5400 ms shows as 5 and 900 ms shows as 0.
                int progress = (int) TimeUnit.MILLISECONDS.toSeconds(time);
                fragment.continueButton.setText(fragment.getString(R.string.continue_bidding_sec, progress));
                break;
            case 2:
                ItemReviewSinglePaneActivity myActivity = (ItemReviewSinglePaneActivity) target;
                // Remaining time is shown only while the auction is started or ongoing; otherwise
                // the widget is hidden and the subtitle shows the closed text or nothing.
                if (myActivity.lotDetail.getAuction().isStarted()
                        || myActivity.lotDetail.getAuction().isOngoing()) {
                    if (myActivity.isPremium()) {
                        myActivity.timeLeftView.setTime(time,
                                myActivity.lotDetail.getAuction().isOngoing());
                    } else {
                        // Non-premium screens on the brand flagged by isBonhamsBrand keep whatever
                        // subtitle they already had.
                        if (!DefaultBuildRules.getInstance().isBonhamsBrand()) {

                            // An ongoing auction picks the closes-in text and any other the
                            // time-left text, and the same flag also shapes the time string
                            // itself.
                            String subTitle = myActivity.getString(myActivity.lotDetail.getAuction().isOngoing()
                                            ? R.string.auction_closes_in : R.string.auction_time_left
                                    , DateUtils.convertDateToTimeLeftString(time
                                            , myActivity.lotDetail.getAuction().isOngoing()));

                            myActivity.getSupportActionBar().setSubtitle(subTitle);
                        }
                    }
                } else {
                    myActivity.timeLeftView.setVisibility(View.GONE);
                    if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
                        String auctionClosedString = myActivity.getString(R.string.auction_closed);
                        myActivity.getSupportActionBar().setSubtitle(auctionClosedString);
                        LotItemReviewFragment lotItemReviewFragment = myActivity.getLotItemReviewFragment();
                        // The review fragment can be absent, so the closed text only goes to it
                        // when it exists.
                        if (lotItemReviewFragment != null) {
                            lotItemReviewFragment.showTimeLeft(auctionClosedString);
                        }
                    } else {
                        myActivity.getSupportActionBar().setSubtitle(null);
                    }
                }
                break;
            case 3:
                // Integer division floors, so 5999 ms logs as 5s.
                LogUtil.LOGD(ItemReviewBaseActivity.TAG, time / 1000 + "s left to stop service");
                break;
            case 4:
                PlaceBidActivity placeBidActivity = (PlaceBidActivity) target;
                // Same split as the item review screen: premium screens update their widget,
                // others format the subtitle, with no brand exception here.
                if (placeBidActivity.isPremium()) {
                    placeBidActivity.timeLeftView.setTime(time,
                            placeBidActivity.lotDetail.getAuction().isOngoing());
                } else
                    placeBidActivity.getSupportActionBar().setSubtitle(
                            String.format(
                                    placeBidActivity.getString(placeBidActivity.lotDetail.getAuction().isOngoing()
                                            ? R.string.auction_closes_in : R.string.auction_time_left),
                                    DateUtils.convertDateToTimeLeftString(time, placeBidActivity.lotDetail.getAuction().isOngoing()))
                    );
                break;
            case 5:
                UserAuctionBidsActivity myActivity2 = (UserAuctionBidsActivity) target;
                AuctionSummaryEntry auctionSummary = myActivity2.auctionSummary;
                // With no summary loaded yet the tick changes nothing.
                if (auctionSummary != null) {
                    String string = DateUtils.convertDateToTimeLeftString(time,
                            auctionSummary.isOngoing());
                    // For a closed auction the review fragment still gets the time string, while
                    // the action bar subtitle is switched to the closed text.
                    if (myActivity2.auctionSummary.isAuctionClosed()) {
                        String closedString = myActivity2.getString(R.string.auction_closed);

                        if (myActivity2.getLotItemReviewFragment() != null) {
                            myActivity2.getLotItemReviewFragment().showTimeLeft(string);
                        }
                        string = closedString;
                    }
                    ActionBar actionBar = myActivity2.getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setSubtitle(string);
                    }
                }
                break;
            default:
                AuctionMessagePopupView popupView = (AuctionMessagePopupView) this.target;
                // Set on every tick so the popup knows a countdown is live; onFinish clears it.
                popupView.isCountDownTimerRunning = true;
                // Rounds to the nearest second, unlike the truncation in kind 1: 5400 ms shows 5
                // and 5600 ms shows 6.
                long timeInSec = Math.round(time / 1e3d);
                popupView.mStaticLabel.setText(popupView.getContext().getString(R.string.live_sales_fair_warning_with_time, popupView.currentBidAmount, String.valueOf(timeInSec)));
                break;
        }
    }
}
