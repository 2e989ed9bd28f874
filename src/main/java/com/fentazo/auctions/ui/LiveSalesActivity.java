/*
 * Runs the live bidding room for one auction. Real-time room messages arrive through the receiver
 * callbacks below: lot changes, bids, state changes, pauses and closes. They update bidding fields
 * on this activity and drive a LiveSalesBasePresenter that owns the visible controls. The lot
 * timeline is filled by LotController queries, and their responses come back as
 * LotQueryResponseEvent matched on lotQueryUrl. A bid leaves from the slide control as a BidEvent
 * on the live-sales event bus and is answered through onBidSent or onBidError, then later by
 * onNewBid, onRejectedBid or a close. For timed-then-live auctions the activity also binds
 * TimedAuctionService and registers the lots on screen with it.
 */
package com.fentazo.auctions.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

import app.broadcast.LotController;
import app.broadcast.UserController;
import fragments.FragmentTransactions;
import app.timeline.ListAdapterBase;
import app.timeline.PaginationController;

import com.fentazo.auctions.BidAuthListener;
import com.fentazo.auctions.FinishedCallback;
import com.fentazo.auctions.LotDetailDialogFragment;
import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.SwitchingScrollListener;
import com.fentazo.auctions.WatchLotItemCallbacks;
import com.fentazo.auctions.adapter.TimelineRecyclerAdapter;
import com.fentazo.auctions.adapter.lots.LotListRecyclerAdapterHeadersImpl;
import com.fentazo.auctions.adapter.lots.LotListRecyclerAdapterTimedGroupHeadersImpl;
import com.fentazo.auctions.databinding.ActivityLiveSaleBinding;
import com.fentazo.auctions.event.LotQueryResponseEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.lot_group.entities.AuctionElbeTia;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.lot_group.review.LotClickedMessage;
import com.fentazo.auctions.lot_group.selection.SelectLotsFragment;
import com.fentazo.auctions.lot_group.selection.messages.SelectingLotsFinishedMessage;
import com.fentazo.auctions.lot_group.selection.messages.StartSelectingLotsMessage;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.api.live.LiveAuctionService;
import com.fentazo.auctions.svc.api.live.LiveSales;
import com.fentazo.auctions.svc.api.timed.TimedAuctionService;
import com.fentazo.auctions.svc.err.BidAgainstSelfRTException;
import com.fentazo.auctions.svc.err.LowBidRTException;
import com.fentazo.auctions.svc.err.MaxSpendableException;
import com.fentazo.auctions.svc.err.RTServerException;
import com.fentazo.auctions.svc.err.ServerException;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.Fieldset;
import com.fentazo.auctions.svc.node.ItemEntry;
import com.fentazo.auctions.svc.node.JoinRoomResponse;
import com.fentazo.auctions.svc.node.LiveBidResponse;
import com.fentazo.auctions.svc.node.LotImageRecord;
import com.fentazo.auctions.svc.node.PreviousLotsItem;
import com.fentazo.auctions.svc.node.QueryInfo;
import com.fentazo.auctions.svc.node.RTBid;
import com.fentazo.auctions.svc.node.RTCurrentAbsenteeBid;
import com.fentazo.auctions.svc.node.RTLotStatusUpdate;
import com.fentazo.auctions.svc.node.RTMessage;
import com.fentazo.auctions.svc.node.RTOffIncrementBidding;
import com.fentazo.auctions.svc.node.RTPendingBid;
import com.fentazo.auctions.svc.node.RTPreviousLotsUpdate;
import com.fentazo.auctions.svc.node.RTRegisterAuctionLotsMap;
import com.fentazo.auctions.svc.node.RTState;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.svc.node.VideoMetaData;
import com.fentazo.auctions.ui.widget.BiddingInfoDialog;
import com.fentazo.auctions.ui.widget.SlideActionView;
import com.fentazo.auctions.ui.widget.TimelinePopupItemView;
import com.fentazo.auctions.ui.widget.fastscroller.FastScroller;
import com.fentazo.auctions.ui.widget.fastscroller.HorizontalFastScroller;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuctionSummaryEntryDataHolder;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.JoinRoomDataHolder;
import com.fentazo.auctions.util.LiveSalesBasePresenter;
import com.fentazo.auctions.util.LiveSalesErrorReceiver;
import com.fentazo.auctions.util.LiveSalesEventHandler;
import com.fentazo.auctions.util.LiveSalesMessageReceiver;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.PercentageUtils;
import com.fentazo.auctions.util.SelectedLotCount;
import com.fentazo.auctions.util.TenantBuildRules;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import dorrotor.ActivityCountDownTimer;
import dorrotor.SelectionConfirmedFragment;
import dorrotor.SelectionInProgressFragment;

/**
 * Implements the slide, finish, bid-auth, message, error, lot-count and watch callback interfaces,
 * so services, fragments and dialogs all call back into this one object and share its public
 * state.
 */
public class LiveSalesActivity extends ItemReviewBaseActivity
        implements SlideActionView.Listener,
        FinishedCallback,
        BidAuthListener,
        LiveSalesMessageReceiver,
        LiveSalesErrorReceiver,
        SelectedLotCount,
        WatchLotItemCallbacks {

    /**
     * Pages the horizontal lot timeline. Several methods cast its adapter to
     * TimelineRecyclerAdapter to reach the items list, so they assume the adapter created by setUp
     * is of that type.
     */
    public PaginationController timelineController;
    /**
     * URL of the latest lot query. onEventMainThread drops every LotQueryResponseEvent whose url
     * differs, so only the response to the most recent queryCurrentLot or queryLotPage call is
     * applied.
     */
    public String lotQueryUrl;
    /**
     * Lot currently on the block, as delivered by onLotMessage. It wraps either a single lot or a
     * group whose members come from getLots. Many handlers dereference it without a null check, so
     * they need a lot message to have arrived first.
     */
    public LotWrapper currentLot;
    public RecyclerView timelineRecyclerView;
    public ViewGroup timelinePaddleContainer;
    public Menu optionsMenu;
    public LiveSalesEventHandler eventHandler;
    /**
     * Latest pending bid from onPendingBids. onNewBid clears it once a bid at or above its amount
     * arrives, and close, pass and rejection also clear it.
     */
    public RTPendingBid pendingBid;
    /**
     * Price the slide control will bid in absolute terms; askingPricePercent holds the percentage
     * form. Both start at zero and return to zero when a lot closes, pauses or is not yet open.
     * onSlideConfirmed picks one of the two by the auction's percentage-bidding flag.
     */
    public BigDecimal askingPrice = BigDecimal.ZERO;
    public BigDecimal askingPricePercent = askingPrice;
    /**
     * Last high bid seen, set by applyLotState and onNewBid and read by onFairWarning and
     * onRejectedBid.
     */
    public RTBid highestBid;
    /**
     * The user's absentee bid, if any. onNewBid compares its max bid with a rival's amount to
     * decide whether the user still expects to lead.
     */
    public BidEntry absenteeBid;
    public AuctionSummaryEntry auction;
    public JoinRoomResponse joinRoomResponse;
    public TextView audioStatusText;
    public String previousLotIdentity = null;
    /**
     * Id of the lot the user last opened in the review pane. syncLotReview and onLotMessage use it
     * to find the matching timeline or all-lots entry.
     */
    public String selectedLotId = null;
    /**
     * Set by onRejectedBid so that the next rival bid shows the another-bid message instead of the
     * usual one. onNewBid clears it after any rival bid.
     */
    public boolean rejectedBidPending = false;
    public CustomerDetailRecord customerDetails;
    /**
     * Copied from the bid response, or set true by pending and absentee messages. applyLotState
     * shows the bid-sent state only while both this and bidAwaitingConfirmation are true.
     */
    public boolean manualBiddingAllowed;
    public RTState currentState;
    /**
     * Main-thread handler for delayed UI work, such as the bid-sent label in onSlideConfirmed.
     * onNewBid, onStop and onDestroy drop every callback queued on it.
     */
    public final Handler handler = new Handler();
    /**
     * Started in onPause and cancelled in onResume and onDestroy, so it only runs while the
     * activity is in the background.
     */
    public CountDownTimer countDownTimer;
    public boolean lotsMenuVisible = true;
    public VideoMetaData videoMetaData;
    /**
     * Set by onNewBid when a rival bids on an open lot. The next applyLotState reopens bidding and
     * clears it.
     */
    public boolean outbidPending = false;
    /**
     * True while the user's bid has been sent but not yet shown as the high bid. It keeps the
     * bidding controls locked and the half-increment button hidden.
     */
    public boolean bidAwaitingConfirmation = false;
    /**
     * While true, the bid handlers skip reopening bidding and changing the bid-status color.
     * onLotResumed and onHighestBidder clear it.
     */
    public boolean lotSuspended = false;
    /**
     * True from onSlideConfirmed until onBidSent or onBidError. The delayed bid-sent label and the
     * winning color in markHighestBidder both check it.
     */
    public boolean bidInProgress;
    /**
     * Raw lot list from the last query response. refreshTimeline does nothing until it is set.
     */
    public List lotQueryResults;
    /**
     * Set after the first lot query response. Until then, every lot message re-queries the current
     * lot instead of searching the timeline.
     */
    public boolean lotQueryLoaded;
    /**
     * Timeline position of the live lot, computed as page start offset plus position within the
     * page. It stays NO_POSITION until the first response places the lot.
     */
    public int currentLotIndex = RecyclerView.NO_POSITION;
    public LiveSalesBasePresenter presenter;
    public SelectionInProgressFragment pendingDialog;
    /**
     * Whether the user may bid off-increment on the current lot. It starts from the join-room
     * response, is reset to true when a lot message brings a different lot id, and is set from
     * onOffIncrementBidding.
     */
    public boolean offIncrementAllowed = true;
    /**
     * Set before leaving for login or registration, and on onTrimMemory.
     */
    public boolean loginPending;
    public Vibrator vibrator;
    public AudioManager audioManager;
    /**
     * True while TimedAuctionService is bound. It is checked before registering lots and cleared
     * after unbinding in onDestroy.
     */
    public boolean timedServiceBound;
    /**
     * Working lists rebuilt by each registerVisibleLots call. They are created in onCreate only
     * for timed-then-live auctions, so they stay null for other auction types.
     */
    public ArrayList<AuctionLotSummaryEntry> visibleLots;
    public ArrayList<AuctionSummaryEntry> visibleAuctions;
    public ArrayList<RTRegisterAuctionLotsMap> registerLotsMaps;
    public TimedAuctionService timedAuctionService;
    /**
     * Layout-position window scanned by registerVisibleLots; the last bound is exclusive.
     */
    public int firstVisiblePosition;
    public int lastVisiblePosition;
    /**
     * Position 0. It serves both as the not-found result of findLotIndex and as the lower clamp of
     * the visible window.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Connection passed to bindService and unbindService for TimedAuctionService.
     */
    public final LiveSalesServiceConnection timedServiceConnection =
                                   new LiveSalesServiceConnection(LiveSalesActivity.this);
    /**
     * Boxed flag read from the build rules at the end of onCreate. markHighestBidder and
     * onCancelledBid unbox it, so those paths need onCreate to have completed.
     */
    public Boolean bidStatusColorOverlayEnabled;

    /**
     * Chooses between the state's off-increment price and its regular asking price, each in
     * percentage or absolute form. Callers pass isHalfIncrementActive() as useOffIncrement, so
     * toggling half increment switches every displayed and submitted price to the off-increment
     * value.
     */
    public static BigDecimal pickBidPrice(boolean useOffIncrement, boolean inPercent, RTState state) {

        if (useOffIncrement) {
            return state.getOffIncrementBidPrice(inPercent);
        }

        return state.getAskingPrice(inPercent);
    }

    /**
     * Linear search of the timeline adapter's items by id. A miss, an empty id and a match at the
     * first position all return DEFAULT_POSITION. Callers therefore compare the result with 0 to
     * mean the lot is not in the timeline.
     */
    public final int findLotIndex(String lotId) {
        List<AuctionLotSummaryEntry> lotList = ((TimelineRecyclerAdapter) timelineController.adapter).items;
        for (int i = 0; i < lotList.size(); i++) {
            if ((!TextUtils.isEmpty(lotId)) &&
                    (Utils.equals(lotList.get(i).getId(), lotId))) {
                return i;
            }
        }
        return DEFAULT_POSITION;
    }

    /**
     * Registers the active lots that are currently on screen with the timed auction service.
     */
    public final void registerVisibleLots() {
        // The three working lists are rebuilt from scratch on every call, so each registration
        // reflects only what is on screen now.
        visibleLots.clear();
        visibleAuctions.clear();
        registerLotsMaps.clear();
        // Copies the items so that inserting header placeholders below leaves the adapter's own
        // list unchanged.
        List<AuctionLotSummaryEntry> mItems = new ArrayList<>(((TimelineRecyclerAdapter)
                timelineController.adapter).items);
        boolean useHeaders = false;

        // Header adapters show rows that are not in items. Inserting an empty entry at each header
        // position lines mItems up with layout positions. Example: items a,b,c,d,e with headers at
        // 0 then 5 become H,a,b,c,d,H,e. Positions must arrive in ascending order for each insert
        // to land correctly.
        if (timelineController.adapter instanceof LotListRecyclerAdapterHeadersImpl ||
                (timelineController.adapter instanceof LotListRecyclerAdapterTimedGroupHeadersImpl)) {
            useHeaders = true;
        }
        if (useHeaders) {
            if (mItems.size() > 0) {
                Set<Integer> mHeaders;
                if (timelineController.adapter instanceof LotListRecyclerAdapterHeadersImpl) {
                    mHeaders = ((LotListRecyclerAdapterHeadersImpl)
                            timelineController.adapter).headerPositions;
                } else {
                    // The LinkedHashSet copy keeps the timed-group adapter's order and drops
                    // repeated positions.
                    mHeaders = new LinkedHashSet<>(((LotListRecyclerAdapterTimedGroupHeadersImpl)
                            timelineController.adapter).headerPositions);
                }

                for (int position : mHeaders) {
                    // Time group
                    if ((timelineController.adapter instanceof LotListRecyclerAdapterTimedGroupHeadersImpl)) {
                        // A header reported at NO_POSITION is placed at the front; List.add with
                        // index -1 would throw IndexOutOfBoundsException.
                        if (position == RecyclerView.NO_POSITION) {
                            position = 0;
                        }
                    }
                    mItems.add(position, new AuctionLotSummaryEntry());
                }
            }
        }
        List<AuctionSummaryEntry> columnList = new ArrayList<>();
        // Worked window: last visible 12 with 5 children gives 7, then 6 after the extra step
        // back, so positions 6 to 11 are scanned. A result of 0 or less clamps to 0.
        lastVisiblePosition = timelineController.layoutManager.findLastVisibleItemPosition();
        firstVisiblePosition =
                lastVisiblePosition - timelineController.layoutManager.getChildCount();
        firstVisiblePosition = firstVisiblePosition <= 0 ? DEFAULT_POSITION : firstVisiblePosition - 1;
        //get the lots currently on the screen
        if (mItems.size() > 0) {
            // Only active entries with an auction are counted, and their auction is collected even
            // when the id is empty. Without headers, such an empty-id entry ends the scan. With
            // headers, the scan continues past it.
            for (int i = firstVisiblePosition; i < lastVisiblePosition; i++) {
                if (mItems.get(i) != null &&
                        mItems.get(i).isActive() &&
                        mItems.get(i).getAuction() != null) {
                    String lotId = mItems.get(i).getId();
                    columnList.add(mItems.get(i).getAuction());
                    if (!TextUtils.isEmpty(lotId)) {
                        visibleLots.add(mItems.get(i));
                    } else if (!useHeaders) {
                        break;
                    }
                }
            }
        }
        // The lot open in the review pane is also registered when it is active and not live. A
        // timed lot being viewed therefore keeps its updates even when it is outside the timeline
        // window.
        if (presenter.isItemReviewVisible()) {
            if (getLotItemReviewFragment() != null) {
                AuctionLotSummaryEntry auctionLotSummaryEntry = getLotItemReviewFragment()
                        .getLotDetail();
                if (auctionLotSummaryEntry != null && auctionLotSummaryEntry.isActive() &&
                        auctionLotSummaryEntry.getAuction() != null) {
                    if (!auctionLotSummaryEntry.isLive()) {
                        columnList.add(auctionLotSummaryEntry.getAuction());
                        visibleLots.add(auctionLotSummaryEntry);
                    }
                }
            }
        }
        //re-register auctions naming only timed and timed to live but not live only
        for (AuctionSummaryEntry colItem : columnList) {
            // Auctions are de-duplicated by id or by equals, so several visible lots from one
            // auction yield a single entry.
            boolean exists = false;
            for (AuctionSummaryEntry item : visibleAuctions) {
                if (colItem != null && !TextUtils.isEmpty(colItem.getId()) &&
                        item != null && !TextUtils.isEmpty(item.getId()) &&
                        (item.getId().equals(colItem.getId()) || item.equals(colItem))) {
                    exists = true;
                    break;
                }
            }
            if (!exists && colItem != null) {
                visibleAuctions.add(colItem);
            }
        }
        if (visibleAuctions != null && !visibleAuctions.isEmpty()) {
            for (int i = 0; i < visibleAuctions.size(); i++) {
                AuctionSummaryEntry tmpAuction = visibleAuctions.get(i);
                List<String> lotIdList;
                // Live-only auctions are left out. Each kept auction gets one map of the ids of
                // its visible active lots. setLotIds is called only once a lot matches, so an
                // auction with no matching lots keeps whatever list a new RTRegisterAuctionLotsMap
                // starts with.
                if (tmpAuction != null && (tmpAuction.isTimedAuction() ||
                        tmpAuction.isTimedThenLiveAuction())) {
                    RTRegisterAuctionLotsMap auctionRegister = new RTRegisterAuctionLotsMap();
                    lotIdList = new ArrayList<>();
                    auctionRegister.setAuctionId(tmpAuction.getId());
                    for (int j = 0; j < visibleLots.size(); j++) {
                        if (tmpAuction.getId()
                                .equalsIgnoreCase(((AuctionLotSummaryEntry) visibleLots.get(j)).
                                        getAuction().getId()) &&
                                ((AuctionLotSummaryEntry) visibleLots.get(j)).isActive()) {
                            lotIdList.add(((AuctionLotSummaryEntry) visibleLots.get(j)).getId());
                            auctionRegister.setLotIds(lotIdList);
                        }
                    }
                    registerLotsMaps.add(auctionRegister);
                }
            }

            // Registration is sent only while the service is bound and at least one lot is
            // visible. The customer id falls back to an empty string when no profile is loaded.
            if (timedAuctionService != null && visibleLots.size() > 0 && timedServiceBound &&
                    registerLotsMaps != null && !registerLotsMaps.isEmpty()) {
                String customerId = "";
                if (getActivity() != null && getUserController().customerDetailRecord != null) {
                    customerId = getUserController().customerDetailRecord.getId();
                }
                timedAuctionService.registerForMessages(customerId, registerLotsMaps);
            }
        }
    }

    /**
     * Maps a full RTState onto fields and presenter calls; onLotMessage, onLotResumed and
     * onPlainMessage route through here. It first refreshes prices and the half-increment control.
     * It then takes exactly one UI branch: open for bidding, just outbid, own bid awaiting
     * confirmation, closed with an outcome, paused, or not yet opened.
     */
    public final void applyLotState(RTState state) {

        currentState = state;
        highestBid = state.highbid;

        // A passed lot cannot still have a bid awaiting confirmation, so the flag is dropped
        // before the branches below read it.
        boolean bidsToMake = state.isPassed();

        if (bidsToMake) {
            bidAwaitingConfirmation = false;
        }

        boolean halfIncrementActive = isHalfIncrementActive();

        BigDecimal bidPrice = pickBidPrice(halfIncrementActive, false, state);
        BigDecimal bidPricePercent = pickBidPrice(halfIncrementActive, true, state);

        updateAskingPrices(bidPrice, bidPricePercent);

        updateHalfIncrementButton(state);

        final boolean isPercent = this.auction.isPercentageBidding();

        // Opening-bid test: the high bid amount is zero and the chosen price equals the starting
        // price. Example: starting price 100, no bids, full increment, asking price 100, so the
        // asking-price popup is shown.
        final boolean openingBid =
                state.getHighBid().bid.compareTo(BigDecimal.ZERO) == 0
                        && pickBidPrice(halfIncrementActive, isPercent, state)
                            .equals(state.getStartingPrice(isPercent));

        if (openingBid) {
            // With bidder's choice enabled, the popup shows the state's asking price whatever the
            // half-increment setting.
            presenter.setAskingPricePopupMessage(auction.isBiddersChoiceEnabled() ? state
                            .getAskingPrice(isPercent) : (isPercent ? bidPricePercent : bidPrice),
                    false,
                    state.isActive());
        }

        // Bidding opens only when no outbid handling and no own-bid confirmation is outstanding;
        // otherwise those states take priority.
        if (state.isActive() && !outbidPending && !bidAwaitingConfirmation) {
            if (state.isActive()) {
                presenter.setLotStatus("bidding_open");
            }
            if (state.isOpeningBid()) {
                presenter.setAskingPricePopupMessage(auction.isBiddersChoiceEnabled()
                        ? state.getAskingPrice(isPercent)
                        : isPercent ? bidPricePercent : bidPrice,
                        false, state.isActive());
            }
            presenter.reEnableBidding();

            checkHighestBidder(state);
        } else {
            // Handles the first state after a rival bid. If the user was still marked highest
            // bidder, bidding reopens through the delayed call with the outbid text; otherwise it
            // reopens at once. Either way the flag is cleared.
            if (outbidPending && !bidAwaitingConfirmation && !lotSuspended) {
                if (presenter.isHighestBidder()) {
                    presenter.reEnableBiddingWithDelay(getString(R.string.bidding_room_outbid), 5);
                } else {
                    presenter.reEnableBidding();
                }
                outbidPending = false;
                checkHighestBidder(state);

            } else {
                // The user's own bid is sent but not yet confirmed, so the controls stay locked
                // and the sent label is shown.
                if (bidAwaitingConfirmation && manualBiddingAllowed) {
                    presenter.disableBidding();
                    presenter.showInfoLabel(true,
                            getString(R.string.live_sales_your_bid_hasbeen_sent));

                    checkHighestBidder(state);
                    presenter.showHalfIncrementButton(false);
                } else if (state.isClosed()) {

                    // For a closed lot the timeline row is refreshed first. The outcome is then
                    // chosen in this order: won, subject to highest bidder, passed, otherwise a
                    // plain close.
                    if (currentLot.getLot().isSubjectToHighestBidder()) {
                        checkHighestBidder(state);
                    }

                    refreshTimeline();

                    if (currentLot.isWon()) {
                        onLotWon(state);
                    } else if (currentLot.getLot().isSubjectToHighestBidder()) {
                        onLotSubjectTo(state);
                    } else if (currentLot.getLot().isPassed()) {
                        onLotPassed();
                    } else {
                        onLotClosed(state);
                    }
                } else {
                    // The lot is neither open nor closed. A paused lot keeps its prices. A lot not
                    // yet opened clears both asking prices and the absentee bid, so no stale
                    // values carry into it.
                    if (state.isPaused() && presenter != null) {
                        presenter.onLotPaused();
                    } else {
                        askingPrice = BigDecimal.ZERO;
                        askingPricePercent = BigDecimal.ZERO;
                        absenteeBid = null;
                        presenter.onLotNotOpened();
                    }
                }
            }
        }

        // With bidder's choice, a zero asking price leaves nothing to bid, so the slide control is
        // hidden. onAskingPriceChanged shows it again once a non-zero price arrives.
        if (auction.isBiddersChoiceEnabled() &&
                state.getAskingPrice(auction.isPercentageBidding()).compareTo(BigDecimal.ZERO) == 0 &&
                presenter.getSlideActionView().getVisibility() == View.VISIBLE) {
            presenter.getSlideActionView().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a lot query positioned at the current lot's number, with 20 lots per page and the
     * build's fieldsets. It stores the URL so the response can be matched and sends the query
     * through LotController. The result arrives in onEventMainThread for LotQueryResponseEvent.
     */
    public final void queryCurrentLot() {
        AuctionsApiUrlParamBuilder queryBuilder = new AuctionsApiUrlParamBuilder(auction.getLotUrl());
        queryBuilder.goToLot(currentLot.getLot().getLotNumber());
        queryBuilder.setPageSize(20);
        Fieldset[] fieldsets = DefaultBuildRules.getInstance().getLotQueryFieldsets();
        if (fieldsets != null) {
            queryBuilder.setFieldset(Arrays.asList(fieldsets));
        }
        lotQueryUrl = queryBuilder.build();
        BaseApplication.getAppInstance().getLotController().queryLots(lotQueryUrl, true);
    }

    /**
     * Same query by page: offset is a page number multiplied by limit, while the page size stays
     * 20 whatever limit is. Example: queryLotPage(2, 20) asks for items starting at 40.
     */
    public final void queryLotPage(int offset, int limit) {

        AuctionsApiUrlParamBuilder queryBuilder = new AuctionsApiUrlParamBuilder(auction.getLotUrl());
        queryBuilder.setOffset(offset * limit);
        queryBuilder.setPageSize(20);
        Fieldset[] fieldsets = DefaultBuildRules.getInstance().getLotQueryFieldsets();
        if (fieldsets != null) {
            queryBuilder.setFieldset(Arrays.asList(fieldsets));
        }
        lotQueryUrl = queryBuilder.build();
        BaseApplication.getAppInstance().getLotController().queryLots(lotQueryUrl, true);
    }

    /**
     * The single place that stores both asking prices and pushes them to the presenter.
     * onSlideConfirmed later bids whichever of the two the auction uses.
     */
    public final void updateAskingPrices(BigDecimal bidPrice, BigDecimal bidPricePercent) {
        askingPrice = bidPrice;
        askingPricePercent = bidPricePercent;
        presenter.onUserAskingPriceUpdate(bidPrice, bidPricePercent);
    }

    /**
     * Ignores null and fake entries, but records selectedLotId for any other entry. Details open
     * when the current lot is a group or when the chosen lot's identity differs from the live
     * lot's. Choosing the live single lot itself changes nothing.
     */
    public final void showSelectedLot(AuctionLotSummaryEntry lotDetail) {
        if (lotDetail == null || lotDetail.isFake()) {
            return;
        }
        selectedLotId = lotDetail.getId();
        String lotIdentity = lotDetail.getLotIdentity();

        previousLotIdentity = this.currentLot.getLot().getLotIdentity();

        if (this.currentLot.isGroup() || !lotIdentity.equals(previousLotIdentity)) {
            presenter.showLotDetails(lotDetail);
        }
    }

    /**
     * Locks bidding while the user leads. The winning color is painted only when the overlay
     * feature is on and no own bid is still in flight.
     */
    public final void markHighestBidder() {
        presenter.onUserBecomingHighestBidder();
        presenter.setIsHighestBidder(true);
        presenter.disableBidding();
        if (bidStatusColorOverlayEnabled && !bidInProgress) {
            presenter.setBidStatusCustomColor(LiveSalesBasePresenter.LotColorState.WINNING);
        }
    }

    /**
     * Half increment counts only when the presenter's toggle is HALF and the build also enables
     * the feature.
     */
    public final boolean isHalfIncrementActive() {
        return presenter.getIncrementState() == LiveSalesBasePresenter.IncrementState.HALF &&
                DefaultBuildRules.getInstance().isHalfIncrementEnabled();
    }

    /**
     * Does nothing when the build disables half increments. The toggle is offered when the state
     * lists any off-increment bids and the user is allowed them. UNAVAILABLE is mapped back to
     * FULL, so a control that becomes available again starts at the full increment.
     */
    public final void updateHalfIncrementButton(RTState state) {
        if (DefaultBuildRules.getInstance().isHalfIncrementEnabled()) {
            final boolean halfIncrementAllowed =
                            DefaultBuildRules.getInstance().isHalfIncrementEnabled()
                                             && state.getAllowedOffIncrementBids().length > 0
                                             && offIncrementAllowed;
            if (halfIncrementAllowed) {
                if (DefaultBuildRules.getInstance().isHalfIncrementEnabled()) {

                    switch (presenter.getIncrementState()) {
                        case FULL:
                        case UNAVAILABLE:
                            presenter.setFullIncrement();
                            break;
                        case HALF:
                            presenter.setHalfIncrement();
                            break;
                        default:
                            break;
                    }
                } else {
                    presenter.setFullIncrement();
                }
            } else {
                presenter.incrementUnavailable();
            }

            // The button is shown only when all of these hold: the lot is active and not passed,
            // closed or paused; the high bid belongs to someone else or to nobody; the lot is not
            // won, sold or subject to highest bidder; and no own bid awaits confirmation. With an
            // existing high bidder and no customer details loaded, it stays hidden.
            String highestBidderID = state.getHighBid().getUserId();

            if (!state.isPassed() &&
                    (highestBidderID == null || (customerDetails != null && !highestBidderID.
                            equals(customerDetails.getId()))) &&
                    !(currentLot.getLot().isWon() || currentLot.getLot().isSold()) &&
                    !currentLot.getLot().isSubjectToHighestBidder() && !state.isClosed() &&
                    !state.isPaused() &&
                    !bidAwaitingConfirmation && state.isActive()) {
                presenter.showHalfIncrementButton(true);
            } else {
                presenter.showHalfIncrementButton(false);
            }

        }
    }

    /**
     * Writes an updated entry to whichever list is on screen: the all-lots list when visible,
     * otherwise the timeline adapter. NO_POSITION, as positionOf gives for a lot that is not
     * loaded, and null entries are ignored.
     */
    public final void updateTimelineEntry(int listIndex, AuctionLotSummaryEntry updatedEntry) {

        if (listIndex == RecyclerView.NO_POSITION) {
            return;
        }
        if (updatedEntry == null) {
            return;
        }
        if (presenter.isAllLotsVisible()) {
            presenter.updateLastSelectedItem(listIndex, updatedEntry);
        } else {
            timelineController.adapter.updateItem(listIndex, updatedEntry);
        }
    }

    /**
     * Copies state the user may have changed in a lot view, such as bids and the watched flag,
     * back onto the list entry. Three cases: with list-mode menu on and a brand check set, only
     * the menus are reset; from the single-lot review, the timeline entry is updated; from the
     * all-lots view, the presenter's list entry is updated.
     */
    public final void syncLotReview() {

        if (presenter.isLotListModeMenuEnabled() &&
                DefaultBuildRules.getInstance().isBonhamsBrand()) {
            setLotsMenuVisible(false);
            presenter.enableLotListModeMenu(false);
        } else if (!presenter.isAllLotsVisible()) {

            setLotsMenuVisible(true);
            timelinePaddleContainer.setVisibility(View.VISIBLE);
            presenter.showMessagePopupView();
            if (getLotItemReviewFragment() == null) {
                return;
            }
            AuctionLotSummaryEntry item = getLotItemReviewFragment().getLotDetail();

            // Bid state is copied for timed-then-live auctions, and for live auctions when both
            // the build and the user controller enable absentee bidding. A selected lot that
            // findLotIndex reports as 0 is skipped.
            if ((auction.isTimedThenLiveAuction() ||
                    (auction.isLiveAuction() &&
                            DefaultBuildRules.getInstance().isEnableChoiceAbsenteeBid() &&
                    getUserController().absenteeBidEnabled))
                    && item != null && findLotIndex(selectedLotId) != 0) {
                int listIndex = findLotIndex(selectedLotId);
                AuctionLotSummaryEntry e = (AuctionLotSummaryEntry) timelineController.adapter.
                        items.get(listIndex);
                e.setBidEntry(item.getBidEntry());
                e.setTimedAuctionBid(item.getTimedAuctionBid());
                e.setItemIsWatched(item.isWatched());
                updateTimelineEntry(listIndex, e);
            }
        } else {
            LotItemReviewFragment frag = getLotItemReviewFragment();
            if (frag != null) {
                AuctionLotSummaryEntry item = frag.getLotDetail();
                // In the all-lots list, timed-then-live auctions keep a timed bid and other
                // auctions a bid entry, so only the matching field is copied. The size check keeps
                // get within the list for the index the presenter returned.
                if (findLotIndex(selectedLotId) != 0 && item != null) {
                    if (presenter != null) {
                        int indexOfLot = presenter.getIndexOfLot(selectedLotId);
                        List<AuctionLotSummaryEntry> list = presenter.getItems();
                        if (list != null && !list.isEmpty() &&
                                list.size() > indexOfLot) {
                            AuctionLotSummaryEntry listItem = list.get(indexOfLot);
                            if (auction.isTimedThenLiveAuction()) {
                                listItem.setTimedAuctionBid(item.getTimedAuctionBid());
                            } else {
                                listItem.setBidEntry(item.getBidEntry());
                            }
                            listItem.setItemIsWatched(item.isWatched());
                            updateTimelineEntry(indexOfLot, listItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Redraws the live lot's timeline rows after a status change, once a query response exists and
     * the index has been placed. For a group, each member lot replaces the row at its own position
     * and the whole list is redrawn. A single lot only updates the row at currentLotIndex.
     */
    public final void refreshTimeline() {
        if (lotQueryResults == null || currentLotIndex == RecyclerView.NO_POSITION) {
            return;
        }

        if (currentLot.getLots() != null && currentLot.getLots().size() > 0) {
            List<AuctionLotDetailEntry> lots = currentLot.getLots();
            ListAdapterBase adapter = timelineController.adapter;
            for (AuctionLotDetailEntry lot : lots) {
                int position = adapter.positionOf(lot);
                if (position != RecyclerView.NO_POSITION) {
                    adapter.items.set(position, lot);
                }
            }
            adapter.notifyDataSetChanged();
            showLotReview();
        } else {
            timelineController.adapter.updateItem(currentLotIndex, currentLot.getLot());
        }
    }

    /**
     * invalidateOptionsMenu makes onCreateOptionsMenu run again, and that method reads
     * lotsMenuVisible, so the field is set first. The title shows a lot count or a fixed
     * live-auction text depending on the layout, and one brand check leaves it untouched.
     */
    public final void setLotsMenuVisible(boolean visible) {
        lotsMenuVisible = visible;
        invalidateOptionsMenu();

        if (!DefaultBuildRules.getInstance().isPhillipsBrand()) {
            if (!DefaultBuildRules.getInstance().hasPremiumLayout()) {
                presenter.updateLotCountOnTitle();
            } else {
                setTitle(getString(R.string.live_auction));
            }
        }
    }

    /**
     * Decides whether the user can bid or only watch. Registration comes from the join-room user
     * details, falling back to the user controller's record for this auction. No user or no
     * registration shows spectator mode. A registration without an approval time shows spectator
     * mode plus a declined or pending notice.
     */
    public final void refreshSpectatorState() {
        if (joinRoomResponse == null) {
            return;
        }

        CustomerDetailRecord user = joinRoomResponse.getUserDetails();
        RegistrationEntry registrationEntry = (user == null) ? null : user.getAuctionRegistration();
        UserController userController = getUserController();

        if (registrationEntry == null && userController != null && this.auction != null) {
            registrationEntry = userController.getRegistrationEntry(this.auction.getId());
        }

        presenter.setUserLoggedIn(user != null);
        if (user == null || registrationEntry == null) {
            presenter.showSpectatorModeInfo();
        } else if (registrationEntry.getApprovedAt() == null) {
            presenter.showSpectatorModeInfo();
            if (this.auction != null && userController != null) {
                registrationEntry = userController.getRegistrationEntry(this.auction.getId());
                if (registrationEntry != null) {
                    // Only DECLINED and PENDING change the view; any other state leaves the
                    // spectator info as it is.
                    switch (registrationEntry.getPendingRegistrationState()) {
                        case DECLINED:
                            presenter.showRegistrationDeclined();
                            break;
                        case PENDING:
                            presenter.showRegistrationPending();
                            break;
                    }
                }
            }
        }
    }

    /**
     * Marks the user as highest bidder when the active high bid carries their id. It never clears
     * that mark itself. It returns early until join-room customer details exist.
     */
    public final void checkHighestBidder(RTState state) {
        if (customerDetails == null) {
            return;
        }
        RTBid highBid = state.getHighBid();
        if (highBid == null || !highBid.isActive()) {
            return;
        }
        if (highBid.getUserId().equals(customerDetails.getId())) {
            markHighestBidder();
        }
    }

    /**
     * Posts LeaveRoomEvent on the live-sales bus. It is called from onBackPressed when nothing
     * else consumes back, and from onStop and onDestroy only when finishing, so recreating the
     * activity does not leave the room.
     */
    public final void requestLeaveRoom() {
        LogUtil.LOGD(TAG, "Issue Kill command to service");
        ((BaseApplication) getApplication()).getLiveSalesEventBus().
                post(new LiveSales.LeaveRoomEvent());
    }

    /**
     * Needs optionsMenu, so it is only valid after onCreateOptionsMenu has run.
     */
    public final void updateVideoToggleIcon(boolean showing) {
        MenuItem videoToggleMenuItem = optionsMenu.findItem(R.id.menu_video_toggle);
        // The video icons are placeholders, beside which a phone's action bar shows no word: the
        // item shows its word instead.
        int resId = showing ? R.string.live_video_off : R.string.live_video_on;
        videoToggleMenuItem.setTitle(resId);
    }

    /**
     * Only a wrapper that has member lots, a group, opens the review fragment here.
     */
    public final void showLotReview() {
        if (currentLot.getLots() != null && currentLot.getLots().size() > 0) {
            presenter.getLiveSalesAdapter().callback.showLotReviewFragment(this.currentLot);
        }
    }

    /**
     * Skips vibration when the ringer is silent. API 26 and later take a VibrationEffect built by
     * PlatformApiHelper; older versions take the duration directly.
     */
    public final void vibrateBriefly(int milliseconds) {
        boolean isAudioSilenced = audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT;
        if (!isAudioSilenced) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(PlatformApiHelper.createOneShotVibration(milliseconds));
            } else {
                vibrator.vibrate(milliseconds);
            }
        }
    }

    /**
     * Patterns use the platform format: a start delay, then alternating on and off times in
     * milliseconds, with -1 meaning play once. Example: {0,200,200,200,200,200} gives three 200 ms
     * pulses with 200 ms gaps.
     */
    public final void vibratePattern(long[] pattern) {
        boolean isAudioSilenced = audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT;
        if (!isAudioSilenced) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(PlatformApiHelper.createWaveformVibration(pattern));
            } else {
                vibrator.vibrate(pattern, -1);
            }
        }
    }

    /**
     * Inflates the bidding-room layout through data binding, attached to the given container. It
     * hands the branding color manager and the build rules to the binding for use in layout
     * expressions.
     */
    @Override
    public final boolean useDataBinding(ViewGroup container) {
        ActivityLiveSaleBinding binding = (ActivityLiveSaleBinding) DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_live_sale, container, true, null);
        binding.setColorManager(BaseApplication.getAppInstance().getBrandingController().
                getColorManager());
        binding.setTenantBuildRules((TenantBuildRules) DefaultBuildRules.getInstance());
        return true;
    }

    @Override
    public final int getContentView() {
        return R.layout.activity_live_sale;
    }

    /**
     * Request code 101 is the login started by the login-to-bid button. On success the auction
     * room is opened again for the same auction.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    getAuctionController().openAuctionRoom(this, this.auction);
                    break;
            }
        }
    }

    /**
     * A lighter update than applyLotState. It refreshes the half-increment control and both
     * prices, and shows the slide control again for bidder's choice once a price exists. It then
     * shows either the opening asking price or the current high bid. The half-increment button
     * also calls it to re-price after a toggle.
     */
    @Override
    public final void onAskingPriceChanged(RTState state) {
        currentState = state;

        updateHalfIncrementButton(state);

        BigDecimal bidPrice = pickBidPrice(isHalfIncrementActive(), false, state);
        BigDecimal bidPricePercent = pickBidPrice(isHalfIncrementActive(), true, state);

        updateAskingPrices(bidPrice, bidPricePercent);

        if (auction.isBiddersChoiceEnabled() &&
                state.getAskingPrice(auction.isPercentageBidding()).compareTo(BigDecimal.ZERO) != 0 &&
                presenter.getSlideActionView().getVisibility() == View.INVISIBLE) {
            presenter.getSlideActionView().setVisibility(View.VISIBLE);
        }

        if (state.isOpeningBid()) {
            presenter.setAskingPricePopupMessage(state.getAskingPrice(auction.isPercentageBidding()),
                    true, state.isActive());
        } else {
            presenter.showCurrentBidPopup(state.getHighBid());
        }
    }

    /**
     * Leaving list mode first resets the menu, title and message popup. If the presenter consumes
     * back, the review state is synced and the audio status follows video visibility. Otherwise
     * the user leaves the room and the activity finishes with RESULT_OK.
     */
    @Override
    public final void onBackPressed() {
        if (presenter.isLotListModeMenuEnabled() && !presenter.isItemReviewVisible()) {
            presenter.enableLotListModeMenu(false);
            presenter.updateLotCountOnTitle();
            presenter.showMessagePopupView();
        }

        if (presenter.onBackPressed()) {
            syncLotReview();
            boolean videoOn = presenter.isVideoVisible();
            audioStatusText.setVisibility(videoOn ? View.VISIBLE : View.GONE);
        } else {
            requestLeaveRoom();
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Maps each failure type to the UI. A low bid shows the outbid label. A bid against self keeps
     * bidding locked as if the bid were sent and waiting. Every path except bid-against-self ends
     * with bidding re-enabled, and every path re-pushes the current prices and vibrates for 200
     * ms.
     */
    @Override
    public final void onBidError(Exception error) {
        LogUtil.LOGI(TAG, "Received bid error");
        bidInProgress = false;
        boolean showHalfIncrementButton = true;
        if (error instanceof LowBidRTException) {
            presenter.showInfoLabel(getString(R.string.bidding_room_outbid), 2000L);
        } else if (error instanceof BidAgainstSelfRTException) {
            bidInProgress = false;
            presenter.disableBidding();
            presenter.showInfoLabel(true,
                    getString(R.string.live_sales_your_bid_hasbeen_sent));
            checkHighestBidder(currentState);
            presenter.showHalfIncrementButton(false);
            showHalfIncrementButton = false;
        } else if (error instanceof RTServerException) {
            presenter.showError(getString(R.string.bidding_room_error_unable_process_bid));
        } else if (error instanceof ServerException) {
            bidInProgress = false;
            presenter.reEnableBidding();
            // Tested inside the ServerException branch, so this alert appears only for a
            // MaxSpendableException that is also a ServerException.
            if (error instanceof MaxSpendableException) {
                CroutonWrapper.showAlert(this, getString(R.string.max_spendable_limit));
            } else if (error.getMessage().equals("User can not make an off-increment bid on " +
                    "this lot")) {
                // The off-increment refusal is recognised by its exact message text. It switches
                // the increment to unavailable and re-prices, so the next bid uses the
                // full-increment price.
                CroutonWrapper.showAlert(this, error.getMessage());
                presenter.incrementUnavailable();
                BigDecimal bidPrice = pickBidPrice(isHalfIncrementActive(), false, currentState);
                BigDecimal bidPricePercent = pickBidPrice(isHalfIncrementActive(), true, currentState);
                updateAskingPrices(bidPrice, bidPricePercent);
            } else {
                CroutonWrapper.showAlert(this, error.getMessage());
            }

        } else {
            presenter.showMessage(getString(R.string.bidding_room_bid_error));
        }
        updateAskingPrices(askingPrice, askingPricePercent);

        if (showHalfIncrementButton) {
            presenter.reEnableBidding();
        }

        vibrateBriefly(200);
    }

    /**
     * Clears bidInProgress, which stops the delayed label from onSlideConfirmed. When manual
     * bidding is allowed, the bid is held for confirmation: controls stay locked until onNewBid,
     * onRejectedBid or a close or pass clears bidAwaitingConfirmation.
     */
    @Override
    public final void onBidSent(LiveBidResponse response) {
        LogUtil.LOGI(TAG, "Bid has been sent");
        bidInProgress = false;
        manualBiddingAllowed = response.getResponse().isManualBiddingAllowed();
        if (manualBiddingAllowed) {
            presenter.disableBidding();
            bidAwaitingConfirmation = true;
            presenter.showInfoLabel(true, getString(R.string.live_sales_your_bid_hasbeen_sent));
            presenter.showHalfIncrementButton(false);
        }
    }

    /**
     * The warning and color reset happen only when the cancelled bid was the user's. Outside a
     * suspension, the asking prices in every case fall back to the cancelled bid's amounts.
     */
    @Override
    public final void onCancelledBid(RTBid bid) {
        if (customerDetails != null && bid != null &&
                customerDetails.getId().equals(bid.getUserId())) {

            presenter.showWarning(getString(R.string.live_sales_bid_cancelled));

            if (!lotSuspended) {
                presenter.showBidCancelled();
                if (bidStatusColorOverlayEnabled && presenter.mIsHighestBidder) {
                    presenter.setBidStatusCustomColor(LiveSalesBasePresenter.LotColorState.OTHER);
                }
            }
        }

        if (!lotSuspended) {
            updateAskingPrices(bid.getAmount(false),
                    bid.getAmount(true));
        }
    }

    /**
     * Dispatches taps from views that use this activity as their click listener: reconnect, the
     * view label, half increment, register, login and the two popups beside the timeline.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnReconnect:
                // Requests a new websocket connection over the live-sales bus, then lets the
                // presenter update its connection UI.
                BaseApplication.get(com.fentazo.auctions.ui.LiveSalesActivity.this)
                               .getLiveSalesEventBus()
                               .post(new LiveSales.RequestWebSocketConnectionEvent());
                presenter.onReconnect();
                break;
            case R.id.lblView:
                setLotsMenuVisible(true);
                timelinePaddleContainer.setVisibility(View.VISIBLE);
                presenter.showCurrentLot(false);
                presenter.showMessagePopupView();
                syncLotReview();
                setTitle(getString(R.string.live_auction));
                break;
            // Flips between HALF and FULL, leaving UNAVAILABLE unchanged. onAskingPriceChanged
            // then re-prices with the new state. It needs a state from an earlier lot message.
            case R.id.btnHalfIncrement:
                if (currentState == null) {
                    return;
                }

                switch (presenter.getIncrementState()) {
                    case HALF:
                        presenter.setFullIncrement();
                        break;
                    case FULL:
                        presenter.setHalfIncrement();
                        break;
                    default:
                        break;
                }
                onAskingPriceChanged(currentState);
                break;
            case R.id.btnRegisterToBid:
                // A configured registration URL is formatted with the auction id and opened with
                // ACTION_VIEW. Otherwise in-app registration runs, with the auction passed through
                // AuctionSummaryEntryDataHolder.
                String registrationUrl = DefaultBuildRules.getInstance().
                        getFeatureAuctionRegistrationUrl();
                if (!TextUtils.isEmpty(registrationUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    String url = String.format(getString(R.string.registration_url), registrationUrl,
                            this.auction.getId());
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else {
                    loginPending = true;
                    Intent registrationIntent = new Intent(com.fentazo.auctions.ui.
                            LiveSalesActivity.this, BidderRegistrationActivity.class);
                    AuctionSummaryEntryDataHolder.setData(auction);
                    registrationIntent.putExtra("registrationType", 1);
                    startActivity(registrationIntent);
                }
                break;
            case R.id.btnLoginToBid:
                // One build flag sends unregistered users to a separate login screen. The default
                // path starts AuthActivity for result with code 101, which onActivityResult
                // handles.
                if (DefaultBuildRules.getInstance().isFeatureAuth0Login() &&
                        !AuthController.getInstance().isRegistered()) {
                    startActivity(BaseApplication.getAppInstance().getAuthLogin().getLock(this).
                            newIntent(this));
                } else {
                    loginPending = true;
                    Intent loginIntent = new Intent(this, AuthActivity.class);
                    loginIntent.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
                    startActivityForResult(loginIntent, 101);
                }
                break;
            case R.id.leftPopupView:
                // Both popups scroll the timeline back to the live lot. The left one uses
                // RecyclerView's smooth scroll; the right one hands a LinearSmoothScroller to the
                // layout manager.
                timelineRecyclerView.smoothScrollToPosition(currentLotIndex);
                break;
            case R.id.rightPopupView:
                RecyclerView.SmoothScroller smoothScroller =
                        new LinearSmoothScroller(LiveSalesActivity.this);
                smoothScroller.setTargetPosition(currentLotIndex);
                timelineRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onConnected() {
        LogUtil.LOGI(TAG, "Connection Success!");
        presenter.onConnectionSuccess();
    }

    /**
     * Signals the lost connection with three 200 ms pulses unless the ringer is silent.
     */
    @Override
    public final void onConnectionError(Exception _exception) {
        LogUtil.LOGI(TAG, "ConnectionError");
        presenter.onConnectionError();
        vibratePattern(new long[]{0, 200, 200, 200, 200, 200});
    }

    /**
     * Auction and join-room data come from static data holders filled by the caller. The presenter
     * is created before refreshSpectatorState and the timeline setup, because both call it.
     * Timed-then-live auctions also get the lot-registration lists and a bound
     * TimedAuctionService.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for the whole bidding session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getToolbar().setBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_bidding_room_color));

        int statusBarColor = BaseApplication.getAppInstance().getBrandingController().
                getColorManager().getStatusBarColor();
        setStatusBarColor(statusBarColor);
        setMenuDrawerEnabled(false);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (AuctionSummaryEntryDataHolder.hasData()) {
            auction = AuctionSummaryEntryDataHolder.getData();
        }
        if (JoinRoomDataHolder.hasData()) {
            joinRoomResponse = JoinRoomDataHolder.getData();
        }
        // Finishes at once only when neither data holder supplied anything.
        if (auction == null && joinRoomResponse == null) {
            setResult(RESULT_OK, new Intent());
            finish();
            return;
        }

        presenter = LiveSalesBasePresenter.instantiate(this, auction);
        audioStatusText = (TextView) findViewById(R.id.txtVideoAudioStatus);
        refreshSpectatorState();

        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        setTitle(getString(R.string.live_auction));
        // firstInit runs only on a fresh start, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            presenter.firstInit();
        }

        presenter.setPaddleNumber();
        if (auction.isTimedThenLiveAuction()) {
            visibleLots = new ArrayList<>();
            visibleAuctions = new ArrayList<>();
            registerLotsMaps = new ArrayList<>();

            Intent timedService = new Intent(this, TimedAuctionService.class);

            bindService(timedService, timedServiceConnection,
                    Context.BIND_AUTO_CREATE);
        }
        timelinePaddleContainer = (ViewGroup) findViewById(R.id.containerTimelinePaddle);
        timelineRecyclerView = (RecyclerView) findViewById(R.id.timelineRecyclerView);
        FastScroller fastscroller =
                (HorizontalFastScroller) findViewById(R.id.fastscroller);

        // Creates the timeline controller with page size 0 and installs this activity's listener
        // as its range tracker. Further pages are requested from the lot-query response handler
        // through queryLotPage.
        timelineController = new PaginationController(this, timelineRecyclerView);
        timelineController.pageSize = 0;
        timelineController.setUp();
        // After these assignments, the adapter's item clicks go to one LiveSalesListener.
        // Previous-item clicks go to a second one, which is also the controller's callback.
        LiveSalesListener listener = new LiveSalesListener(this);
        timelineController.rangeTracker = listener;
        timelineController.adapter.itemClickListener = listener;
        timelineController.adapter.previousItemClickListener = timelineController.callback;

        LiveSalesListener previousListener = new LiveSalesListener(this);
        timelineController.callback = previousListener;
        timelineController.adapter.itemClickListener = listener;
        timelineController.adapter.previousItemClickListener = previousListener;

        fastscroller.setRecyclerView(timelineRecyclerView);

        // Only timed-then-live auctions watch scrolling, the same auctions that get lot
        // registration above.
        if (auction.isTimedThenLiveAuction()) {
            timelineRecyclerView.addOnScrollListener(
                    new SwitchingScrollListener(3, this));
        }

        eventHandler = new LiveSalesEventHandler(this, this);
        // Off-increment permission starts from the join-room response and later changes through
        // onOffIncrementBidding and through new lots.
        offIncrementAllowed = joinRoomResponse.canUserBidOffIncrement();
        bidStatusColorOverlayEnabled = DefaultBuildRules.getInstance().
                isFeatureBidStatusCustomColorOverlay();
    }

    /**
     * Stores the menu for later lookups, such as the video toggle and onJoinRoom. Returns false,
     * showing no menu, while the presenter is missing. Lots follows lotsMenuVisible; video needs
     * video metadata; watch shows only in item review; info shows only for percentage-bidding lots
     * when the build uses the bidding info dialog.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.optionsMenu = menu;
        final boolean useDarkTheme = BaseApplication.getAppInstance().getBrandingController().
                                                    getColorManager().isUsingWhiteTheme();
        getMenuInflater().inflate(useDarkTheme ? R.menu.auction_room_menu_dark : R.menu.auction_room_menu, menu);
        if (presenter == null) {
            return false;
        }
        if (presenter.isLotListModeMenuEnabled()) {
            presenter.setMenuItemVisibility(menu);
        }

        if (optionsMenu != null) {
            optionsMenu.findItem(R.id.menu_lots).setVisible(lotsMenuVisible);
            optionsMenu.findItem(R.id.menu_video_toggle).setVisible(videoMetaData != null);
            updateVideoToggleIcon(presenter.isVideoVisible());

            MenuItem menuItem = optionsMenu.findItem(R.id.menu_watch);
            if (menuItem != null) {
                menuItem.setVisible(presenter.isItemReviewVisible());
                initWatchActionBarItem(menuItem);
            }

            MenuItem menuInfo = optionsMenu.findItem(R.id.menu_info);
            if (menuInfo != null) {
                if (currentLot != null && currentLot.getLot() != null) {
                    menuInfo.setVisible(DefaultBuildRules.getInstance().isUsingBiddingInfoDialog()
                            && currentLot.getLot().getAuction().isPercentageBidding());
                } else {
                    menuInfo.setVisible(false);
                }
            }
        }
        // With advance bidding enabled, the lots item is hidden through setLotsMenuVisible.
        if (DefaultBuildRules.getInstance().isAdvanceBiddingEnabled()) {
            setLotsMenuVisible(false);
        }
        return true;
    }

    /**
     * Marks manual bidding allowed and stores the absentee bid. A message without one keeps the
     * value already stored.
     */
    @Override
    public final void onCurrenAbsenteeBid(RTCurrentAbsenteeBid bid) {
        manualBiddingAllowed = true;
        if (bid.getAbsenteeBid() != null) {
            absenteeBid = bid.getAbsenteeBid();
        }
    }

    /**
     * Opens the lot detail dialog anchored at the tapped view's vertical position on screen.
     */
    public final void onDescriptionClick(View v, AuctionLotDetailEntry lotDetail) {
        if (lotDetail != null) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            LotDetailDialogFragment dialog = LotDetailDialogFragment.newInstance(location[1],
                    lotDetail);
            dialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Unregisters the event handler, drops queued handler work and cancels the background timer.
     * The room is left only if finishing. With a timed service and existing maps, the visible lots
     * are cleared and registerForMessages is sent again with the last maps. The service is then
     * unbound if it is still bound.
     */
    @Override
    public final void onDestroy() {

        super.onDestroy();
        if (eventHandler != null) {
            eventHandler.unregister(this);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (isFinishing()) {
            requestLeaveRoom();
        }
        if (timedAuctionService != null &&
                registerLotsMaps != null && !registerLotsMaps.isEmpty()) {
            visibleLots.clear();
            String customerId = "";
            if (getActivity() != null && getUserController().customerDetailRecord != null) {
                customerId = getUserController().customerDetailRecord.getId();
            }
            timedAuctionService.registerForMessages(customerId, registerLotsMaps);
            if (timedServiceBound) {

                unbindService(timedServiceConnection);
                timedServiceBound = false;
            }
        }
    }

    /**
     * Applies one lot query page to the timeline. It sets the total count, finds the live lot in
     * the page and copies fresh statuses onto it or its group members. It then replaces the page's
     * rows and may prefetch the next page.
     */
    public void onEventMainThread(final LotQueryResponseEvent event) {
        // lotQueryUrl holds only the latest query, so responses to older or unrelated queries are
        // dropped.
        if (!event.url.equals(lotQueryUrl)) {
            return;
        }
        final QueryInfo queryInfo = event.queryInfo;
        final int totalResultCount = queryInfo.getTotalResultCount();
        timelineController.setItemCount(totalResultCount);
        lotQueryResults = (List) event.lots;
        timelineController.scrollState.position = currentLotIndex;
        timelineController.adapter.highlightedPosition = currentLotIndex;

        ItemEntry iLot = currentLot.getLot();
        for (int p = 0; p < lotQueryResults.size(); p++) {
            if (iLot != null && Utils.equals(((AuctionLotSummaryEntry) lotQueryResults.get(p)).getId(), iLot.getId())) {
                // Absolute index = page start offset + index in the page; for example, a page
                // starting at 40 with the lot at 3 gives 43. The timeline scrolls to that index
                // and highlights it.
                currentLotIndex = queryInfo.getPageStartOffset() + p;
                timelineController.scrollState.position = currentLotIndex;
                timelineController.adapter.highlightedPosition = currentLotIndex;
                timelineController.layoutManager.scrollToPositionWithOffset(currentLotIndex, 0);
                timelineController.onPositionChanged();
            }
            // Group members take the status of their matching result. A single lot takes a status
            // only from its own result.
            if (currentLot.isGroup()) {
                for (int i = 0; i < currentLot.getLots().size(); i++) {
                    if (Utils.equals(((AuctionLotSummaryEntry) lotQueryResults.get(p)).getId(),
                            ((AuctionLotDetailEntry) currentLot.getLots().get(i)).getId())) {
                        ((AuctionLotDetailEntry) currentLot.getLots().get(i))
                                .setStatus(((AuctionLotSummaryEntry) lotQueryResults.get(p)).getStatus());
                        break;
                    }
                }
            } else {
                if (iLot != null && Utils.equals(((AuctionLotSummaryEntry) lotQueryResults.get(p)).getId(), iLot.getId())) {
                    currentLot.getLot().setStatus(((AuctionLotSummaryEntry) lotQueryResults.get(p)).getStatus());
                }
            }
        }
        timelineController.replaceItems(queryInfo.getPageStartOffset(), lotQueryResults);
        // Lot registration is posted to run after this handler returns, once replaceItems has
        // updated the adapter, and only while the timed service is bound.
        new Handler().post(() -> {
            if (timedServiceBound) {
                registerVisibleLots();
            }
        });

        int pageStartOffset = queryInfo.getPageStartOffset();
        // Prefetches the next 20-lot page when the live lot sits in the last two slots of its
        // page. Index 18 (even) gives 20 and index 19 (odd) gives 20, so with page start 0
        // queryLotPage(1, 20) loads from 20. Index 17 gives 18 and loads nothing.
        int offsetFromEnd = (currentLotIndex % 2 == 0 ? 2 : 1) + currentLotIndex;
        if (offsetFromEnd % 20 == 0 && pageStartOffset < currentLotIndex) {
            queryLotPage((pageStartOffset + 20) / 20, 20);
        }
        showLotReview();
        // Marks the timeline loaded, so later lot messages search it before re-querying.
        lotQueryLoaded = true;
    }

    /**
     * With the countdown feature and a positive interval, the warning shows a countdown plus the
     * last high bid as percentage or currency; with no bid yet, it shows the asking price. With
     * the feature on and a zero interval, nothing is shown. Without the feature, the state's timer
     * is used with no countdown.
     */
    @Override
    public final void onFairWarning(RTState state) {
        if (DefaultBuildRules.getInstance().hasFeatureShowFairWarningCountdownTimerEnable()) {
            if (state.getIntervalForFairWarning() > 0L) {
                if (auction != null && highestBid != null) {
                    final boolean percentage = auction.isPercentageBidding();
                    String showPercentBid;
                    BigDecimal lastHighestBid = highestBid.getAmount(percentage);

                    if (lastHighestBid.compareTo(BigDecimal.ZERO) == 0) {
                        lastHighestBid = state.getAskingPrice(percentage);
                    }

                    if (percentage) {
                        showPercentBid = PercentageUtils.getPercentageString(lastHighestBid);
                    } else {
                        showPercentBid = CurrencyUtils.getSimpleCurrencyString(
                                String.valueOf(lastHighestBid), auction);
                    }
                    presenter.showWarning(getString(R.string.live_sales_fair_warning), state.getIntervalForFairWarning(),
                            showPercentBid, true);
                } else {
                    presenter.showWarning(getString(R.string.live_sales_fair_warning), state.getIntervalForFairWarning(),
                            null, true);
                }
            }
        } else {
            presenter.showWarning(getString(R.string.live_sales_fair_warning), state.getTimer(),
                    null, false);
        }

        if (DefaultBuildRules.getInstance().isFairWarningVibrationEnabled()) {
            // Two 100 ms pulses then a 500 ms pulse, 50 ms apart; onLastCall uses the same
            // pattern.
            vibratePattern(new long[]{0, 100, 50, 100, 50, 500});
        }
    }

    /**
     * Always updates the bid popup and high bid. The user is marked highest bidder only when no
     * own bid is waiting and the lot is not suspended.
     */
    @Override
    public final void onHighestBidder(RTState state) {
        final boolean percentage = auction.isPercentageBidding();
        presenter.showCurrentBidPopup(state.getHighBid());
        presenter.setHighestBid(state.getHighBid().getAmount(percentage));

        if (!bidAwaitingConfirmation && !lotSuspended) {
            markHighestBidder();
            bidAwaitingConfirmation = false;
            lotSuspended = false;
        }
    }

    /**
     * Stores the joined customer and the video data. optionsMenu must already exist here.
     */
    @Override
    public final void onJoinRoom(CustomerDetailRecord customer, VideoMetaData videoMetaData) {
        this.customerDetails = customer;
        this.videoMetaData = videoMetaData;
        optionsMenu.findItem(R.id.menu_video_toggle).setVisible(this.videoMetaData != null);
    }

    @Override
    public final void onJoinRoomError(Exception _exception) {
        presenter.showWarning(_exception.getMessage());
    }

    @Override
    public final void onLastCall(RTState state) {
        presenter.showWarning(getString(R.string.live_sales_last_call));

        if (DefaultBuildRules.getInstance().isLastCallVibrationEnabled()) {
            vibratePattern(new long[]{0, 100, 50, 100, 50, 500});
        }
    }

    /**
     * Clears every per-lot bidding marker and records the high bid as the winning bid when it has
     * an id. It zeroes both prices and asks for a user profile refresh.
     */
    @Override
    public final void onLotClosed(RTState state) {
        outbidPending = false;
        bidAwaitingConfirmation = false;
        pendingBid = null;
        absenteeBid = null;

        if (!TextUtils.isEmpty(state.getHighBid().getId())) {
            currentLot.getLot().setWinning_bid_id(state.getHighBid().getId());
        }

        presenter.onLotClosed(state);

        askingPrice = BigDecimal.ZERO;
        askingPricePercent = BigDecimal.ZERO;
        getUserController().refreshUserProfile();
    }

    public final void openGroupDetails(AuctionLotDetailEntry item) {
        presenter.showElbeTiaDetails(item);
    }

    public final void onItemThumbnailClick(LotImageRecord[] items, ImageView view, int position) {
        Utils.openImageViewer(this, view, items, position);
    }

    /**
     * Unlike showSelectedLot, this always opens the details, even for the live lot.
     */
    @Override
    public final void onLotItemClick(int position, AuctionLotSummaryEntry lotDetail) {

        previousLotIdentity = currentLot.getLot().getLotIdentity();

        selectedLotId = lotDetail.getId();
        presenter.showLotDetails(lotDetail);
    }

    /**
     * Handles a new or updated lot on the block. The lot is placed in the timeline either by
     * querying, on the first message or when not found, or by scrolling to its index. The user's
     * bid data is merged into the selected entry. Then the popups are wired, the state is applied
     * and the high bid or opening price is shown.
     */
    @Override
    public final void onLotMessage(LotWrapper lot) {
        LogUtil.LOGI(TAG, "Received lot message");

        if (currentLot != null) {
            final ItemEntry oldLot = currentLot.getLot();
            final ItemEntry newLot = lot.getLot();

            if (oldLot != null && newLot != null) {
                String oldId = oldLot.getId();
                String newId = newLot.getId();

                // Both ids must be non-empty and different. An update for the same lot keeps the
                // permission set by onOffIncrementBidding.
                if (!TextUtils.isEmpty(oldId) && !TextUtils.isEmpty(newId) && !Utils.equals(oldId, newId)) {
                    offIncrementAllowed = true;
                }
            }
        }
        currentLot = lot;
        presenter.setAuctionLot(lot);
        if (!lotQueryLoaded) {
            queryCurrentLot();
        } else {
            int listIndex = DEFAULT_POSITION;
            if (currentLot.getLot() != null) {
                listIndex = findLotIndex(currentLot.getLot().getId());
            }

            // Index 0 counts as not found, so a live lot at the very first timeline position also
            // triggers a fresh query.
            if (listIndex == DEFAULT_POSITION) {
                queryCurrentLot();
            } else {
                currentLotIndex = listIndex;
                timelineController.scrollState.position = currentLotIndex;
                timelineController.adapter.highlightedPosition = currentLotIndex;
                timelineController.layoutManager.scrollToPositionWithOffset(currentLotIndex, 0);
                timelineController.onPositionChanged();

                // When the wrapper has a group item, each member lot gets an AuctionElbeTia built
                // from the wrapper's id, mode, take-between and times-the-money values.
                if (currentLot.isGroup()) {
                    for (int i = 0; i < currentLot.getLots().size(); i++) {
                        if (currentLot.getGroupItem() != null) {
                            AuctionElbeTia group = new AuctionElbeTia();
                            group.setId(currentLot.getId());
                            group.setGroupMode(currentLot.getMode());
                            group.setTakeBetween(currentLot.getTakeBetween());
                            group.setTimesTheMoney(currentLot.isTimesTheMoney());
                            ((AuctionLotDetailEntry) currentLot.getLots().get(i)).setAuctionElbeTia(group);
                        }
                    }
                } else {
                    // For a single lot, the user's bid on the selected lot is copied into its
                    // timeline row; timed-then-live auctions take the timed bid from the review
                    // pane instead. When the all-lots view is showing, the bid is copied into that
                    // list too.
                    if (!TextUtils.isEmpty(selectedLotId)) {
                        BidEntry bid = null;
                        if (auction != null) {
                            bid = getUserController().getBidEntry(auction.getId(), selectedLotId);
                        }

                        if (findLotIndex(selectedLotId) != 0) {
                            int index = findLotIndex(selectedLotId);
                            AuctionLotSummaryEntry item =
                                    (AuctionLotSummaryEntry) timelineController.adapter.items.get(index);
                            LotItemReviewFragment lotFragment = getLotItemReviewFragment();

                            if (auction != null && auction.isTimedThenLiveAuction() && lotFragment != null) {
                                item.setTimedAuctionBid(lotFragment.getLotDetail().getTimedAuctionBid());
                            } else {
                                item.setBidEntry(bid);
                            }
                            updateTimelineEntry(index, item);
                        }

                        if (presenter.isAllLotsVisible()) {
                            int indexOfLot = presenter.getIndexOfLot(selectedLotId);
                            AuctionLotSummaryEntry listItem =
                                    (AuctionLotSummaryEntry) presenter.getItems().get(indexOfLot);
                            listItem.setBidEntry(bid);
                            updateTimelineEntry(indexOfLot, listItem);
                        }
                    }
                }
                refreshTimeline();
            }
        }

        // The two popup views show the live lot and also serve as the controller's empty and
        // loading views. They are hidden again at the end of this method.
        TimelinePopupItemView leftView = (TimelinePopupItemView) findViewById(R.id.leftPopupView);
        leftView.setEntry(currentLot);
        leftView.setOnClickListener(this);
        TimelinePopupItemView rightView = (TimelinePopupItemView) findViewById(R.id.rightPopupView);
        rightView.setEntry(currentLot);
        rightView.setOnClickListener(this);
        timelineController.emptyView = leftView;
        timelineController.loadingView = rightView;

        presenter.showProgressContainer(false);
        presenter.setupTabs();

        RTState state = currentLot.getState();

        applyLotState(state);
        updateHalfIncrementButton(state);
        presenter.dismissSlide();

        // The increment reaches the presenter only when the state carries it as a String.
        if (state.getIncrement() instanceof String) {
            presenter.setIncrement((String) state.getIncrement());
        }

        presenter.onConnected();

        final boolean isPercent = auction.isPercentageBidding();

        // A positive high bid on an active lot is shown as the opening bid or as the current bid.
        // Without one, an active opening lot shows its asking price.
        final RTBid timelineResultBid = state.getHighBid();
        if (timelineResultBid != null &&
                state.isActive() &&
                timelineResultBid.getAmount(isPercent).compareTo(BigDecimal.ZERO) > 0) {
            if (state.isOpeningBid()) {
                presenter.setOpeningBid(timelineResultBid.getAmount(isPercent));
            } else {
                presenter.setHighestBid(timelineResultBid.getAmount(isPercent));
                presenter.onNewBid(timelineResultBid);
            }
        } else if (state.isActive() && state.isOpeningBid()) {
            presenter.setAskingPricePopupMessage(state.getAskingPrice(auction.isPercentageBidding()),
                    false, state.isActive());
        }

        if (timelineController != null) {
            View emptyView = timelineController.emptyView;
            if (emptyView != null && emptyView.getVisibility() != View.GONE) {
                emptyView.setVisibility(View.GONE);
            }

            View loadingView = timelineController.loadingView;
            if (loadingView != null && loadingView.getVisibility() != View.GONE) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the bidding markers; unlike onLotClosed, it keeps the asking prices and absentee bid.
     */
    @Override
    public final void onLotPassed() {
        outbidPending = false;
        bidAwaitingConfirmation = false;
        pendingBid = null;

        presenter.onLotPassed();
        refreshTimeline();
    }

    /**
     * Zeroes both asking prices. The paused state then makes updateHalfIncrementButton hide the
     * toggle.
     */
    @Override
    public final void onLotPaused(RTState state) {
        askingPrice = BigDecimal.ZERO;
        askingPricePercent = BigDecimal.ZERO;

        presenter.onLotPaused();
        updateHalfIncrementButton(state);
     }

    /**
     * The suspension is cleared before applyLotState so that its outbid and reopen branches can
     * run. It then vibrates for 800 ms and refreshes the timeline row.
     */
    @Override
    public final void onLotResumed(RTState state) {
        if (state.isActive()) {
            presenter.setLotStatus("bidding_open");
        }
        lotSuspended = false;
        applyLotState(state);
        vibrateBriefly(800);
        refreshTimeline();
    }

    /**
     * Applies one status to every loaded timeline row whose id is listed in the update.
     */
    @Override
    public final void onLotStatusUpdate(RTLotStatusUpdate status) {

        List<AuctionLotSummaryEntry> list = ((TimelineRecyclerAdapter) timelineController.adapter).items;
        for (int i = 0; i < list.size(); i++) {
            AuctionLotSummaryEntry item = list.get(i);
            for (int j = 0; j < status.getLots().size(); j++) {
                if (Utils.equals(item.getId(), (String) status.getLots().get(j))) {
                    item.setStatus(status.getStatus());
                    timelineController.adapter.updateItem(i, item);
                    break;
                }
            }
        }
    }

    /**
     * Records the leading bid as the lot's winning bid, shows the subject-to outcome and refreshes
     * the profile. onLotWon also reaches it.
     */
    @Override
    public final void onLotSubjectTo(RTState state) {

        RTMessage leadingBid = state.getHighBid();
        if (leadingBid != null) {
            String leadingBidId = leadingBid.getId();
            if (!TextUtils.isEmpty(leadingBidId)) {
                currentLot.getLot()
                          .setWinning_bid_id(leadingBidId);
            }
        }

        presenter.subjectToTheLot(state);
        getUserController().refreshUserProfile();
    }

    /**
     * A won lot still carrying subject-to status is shown as subject-to when the user holds the
     * high bid.
     */
    @Override
    public final void onLotWon(RTState state) {

        if (currentLot.getLot()
                .hasStatusSubjectTo() && presenter.isHighestBidder()) {
            onLotSubjectTo(state);
        } else {
            presenter.wonTheLot(state);
            getUserController().refreshUserProfile();
        }
    }

    @Override
    public final void onMessage(LotClickedMessage message) {
        showSelectedLot(message.entry);
    }

    /**
     * The winner gets SelectLotsFragment over the content area with a back-stack entry, so back
     * removes it. Other users see a selection-in-progress notice.
     */
    @Override
    public final void onMessage(StartSelectingLotsMessage message) {
        if (message.isWinner()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = FragmentTransactions.begin(fm, fm);
            ft.add(android.R.id.content,
                    SelectLotsFragment.create(currentLot, message),
                    null);
            ft.addToBackStack(null);
            ft.commit();
        } else {
            presenter.onSelectionInProgress();
        }
    }

    /**
     * Processes every bid on the live lot. Own bids show a confirmation message and the
     * highest-bidder state. Rival bids show outbid, floor or paddle messages and decide whether
     * the user still expects to lead. Prices always end at the values from the bid's state.
     */
    @Override
    public final void onNewBid(RTBid bid) {
        highestBid = bid;
        final boolean isPercent = auction.isPercentageBidding();
        String valueFormat;

        BigDecimal currentBid = bid.getAmount(isPercent);
        if (isPercent) {
            valueFormat = PercentageUtils.getPercentageString(currentBid);
        } else {
            valueFormat = CurrencyUtils.getSimpleCurrencyString(String.valueOf(currentBid), auction);
        }

        presenter.onNewBid(bid);

        final boolean useHalfIncrement = isHalfIncrementActive();

        // A pending bid at or below the new amount is settled. Example: pending 500 with a new bid
        // of 500 is cleared; with a new bid of 450 it is kept.
        if (pendingBid != null &&
                BigDecimal.valueOf(pendingBid.getBid()).compareTo(currentBid) <= 0) {
            pendingBid = null;
        }

        if (customerDetails != null &&
                customerDetails.getId().equals(bid.getUserId())) {

            if (DefaultBuildRules.getInstance()
                    .isUsingCustomLiveSalesSlider()) {
                presenter.showMessage(getString(R.string.bidding_room_popup_message_you_bid_with_time,
                        DateUtils.convertDateToTimeMedium(bid.getTimestamp()),
                        valueFormat),
                        4);
            } else {
                presenter.showMessage(String.format(getString(R.string.bidding_room_popup_message_you_bid),
                        valueFormat));
            }

            // Drops any pending delayed messages, such as a queued outbid label
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }

            presenter.showInfoLabel(false, null);

            // Only an active bid makes the user highest bidder. An inactive own bid sets the other
            // color instead.
            if (bid.isActive()) {
                bidAwaitingConfirmation = false;
                markHighestBidder();
            }

            // After an own bid made at half increment, the toggle is shown as unavailable.
            if (useHalfIncrement) {
                presenter.incrementUnavailable();
            }

            if (!bid.isActive()) {
                presenter.setBidStatusCustomColor(LiveSalesBasePresenter.LotColorState.OTHER);
            }
        } else {
            String paddleNumber = bid.getPaddleNumber();
            // Floor bids and paddle bids differ only in the fallback message.
            if (paddleNumber.equals("floor")) {
                if (presenter.isHighestBidder()) {
                    presenter.showMessage(String.format(getString(R.string.bidding_room_popup_message_outbid),
                            valueFormat),
                            5);
                } else if (rejectedBidPending) {
                    presenter.showMessage(getString(R.string.live_sales_another_bid), 0);
                } else {
                    presenter.showMessage(String.format(getString(R.string.bidding_room_popup_message_floor_bid),
                            getString(R.string.floor_bid_paddle_number),
                            valueFormat));
                }
            } else {
                if (presenter.isHighestBidder()) {
                    presenter.showMessage(String.format(getString(R.string.bidding_room_popup_message_outbid),
                            valueFormat),
                            5);
                } else if (rejectedBidPending) {
                    presenter.showMessage(getString(R.string.live_sales_another_bid), 0);
                } else {
                    String otherBidMsg;
                    if (DefaultBuildRules.getInstance()
                            .isUsingAnonymousUserDescriptionInBiddingRoom()) {
                        otherBidMsg = getString(R.string.auction_room_history_internetbid);
                    } else {
                        otherBidMsg = String.format(getString(R.string.bidding_room_popup_message_other_bid),
                                paddleNumber, valueFormat);
                    }
                    presenter.showMessage(otherBidMsg);
                }
            }

            // The another-bid message is used for at most one rival bid after a rejection.
            rejectedBidPending = false;

            if (currentLot.getLot()
                          .isBiddingOpen()) {
                outbidPending = true;
                String maxBid = absenteeBid == null ? null : absenteeBid.getMaxBid(isPercent);
                // && binds tighter than ||, so the user still expects to lead if either their
                // absentee max bid or their own pending bid is above the new amount. Example: an
                // absentee max of 500 against a rival 400 keeps bidding locked; against 600 it
                // reopens.
                bidAwaitingConfirmation = absenteeBid != null &&
                        maxBid != null && BigDecimal.valueOf(Double.valueOf(maxBid)).compareTo(currentBid) > 0
                        || pendingBid != null && customerDetails != null &&
                        customerDetails.getId().equals(pendingBid.getUserId()) &&
                        BigDecimal.valueOf(pendingBid.getBid()).compareTo(currentBid) > 0;
            }

            // Bidding reopens only on a live or open lot, when no own bid should lead and the lot
            // is not suspended.
            if ((currentLot.getLot().isLive() || currentLot.getLot().isBiddingAvailable())
                    && !bidAwaitingConfirmation && !lotSuspended) {
                presenter.reEnableBidding();
            }

            presenter.setBidStatusCustomColor(LiveSalesBasePresenter.LotColorState.OTHER);
        }
        // Prices come from the bid's own state, so they follow the new high bid even if no lot
        // message follows.
        updateAskingPrices(pickBidPrice(useHalfIncrement, false, bid.getState()),
                pickBidPrice(useHalfIncrement, true, bid.getState()));
    }

    /**
     * Besides the button and increment display, offIncrementAllowed is what
     * updateHalfIncrementButton reads on the next state.
     */
    @Override
    public final void onOffIncrementBidding(RTOffIncrementBidding bidding) {
        presenter.setOffIncrementButtonEnabled(bidding.canBid());
        offIncrementAllowed = bidding.canBid();
        if (bidding.canBid()) {
            presenter.incrementUnavailable();
        } else {
            presenter.setFullIncrement();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_info:
                BiddingInfoDialog.create(joinRoomResponse.getAuction())
                        .show(getSupportFragmentManager(), null);
                break;
            // Toggles video and the item's title. With the all-lots list showing, video leaves it
            // through onBackPressed. On the pager's second page the view returns to the current
            // lot. Both paths return false.
            case R.id.menu_video_toggle:
                if (currentLot == null) {
                    return false;
                }
                presenter.showVideo(videoMetaData);
                MenuItem videoToggle = optionsMenu.findItem(R.id.menu_video_toggle);
                videoToggle.setVisible(videoMetaData != null);
                int resId = presenter.isVideoVisible() ? R.string.live_video_off : R.string.live_video_on;
                videoToggle.setTitle(resId);
                if (presenter.isAllLotsVisible() && presenter.isVideoVisible()) {
                    onBackPressed();
                    return false;
                }

                if (presenter.getLotsViewPager().getCurrentItem() == 1 &&
                        presenter.isVideoVisible()) {
                    presenter.showCurrentLot(false);
                }
                return false;
            case R.id.menu_list_mode:
            case R.id.menu_grid_mode:
                invalidateOptionsMenu();
                presenter.setMode(item.getItemId());
                break;
            // Switches to the all-lots view. It hides the timeline, audio status and lots item,
            // enables the list-mode menu, jumps the list to the live lot and hides the bid popup.
            case R.id.menu_lots:
                if (currentLot == null) {
                    return true;
                }

                setLotsMenuVisible(false);
                timelinePaddleContainer.setVisibility(View.GONE);
                audioStatusText.setVisibility(View.GONE);
                presenter.enableLotListModeMenu(true);

                presenter.onAllLotsButtonClicked();
                presenter.getAllLotsQueryFragment().
                        jumpToLot(currentLot.getLot().getLotNumber(), auction);
                presenter.hideCurrentBidPopup();
                return true;
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
        return true;
    }

    /**
     * Any earlier timer is cancelled, so only one runs. The new one lasts 30 minutes (1000 × 60 ×
     * 30 ms) and ticks every second. onResume cancels it, so it only completes if the activity
     * stays in the background that long.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new ActivityCountDownTimer(LiveSalesActivity.this, 1000 * 60 * 30,
                1000, 3).start();
    }

    /**
     * Stores the pending bid and marks manual bidding allowed. If the user holds the high bid,
     * they are re-marked. A non-null bid locks bidding as waiting for confirmation, and the UI
     * change is skipped while suspended.
     */
    @Override
    public final void onPendingBids(RTPendingBid bid) {
        pendingBid = bid;
        manualBiddingAllowed = true;

        if (presenter.isHighestBidder()) {
            markHighestBidder();
            presenter.disableBidding();
        }
        if (bid != null) {
            bidAwaitingConfirmation = true;
            if (!lotSuspended) {
                presenter.showInfoLabel(true, getString(R.string.live_sales_your_bid_hasbeen_sent));
                presenter.disableBidding();
                presenter.showHalfIncrementButton(false);
            }
        }
    }

    /**
     * Shows any non-blank message text, and a standard message stops there. Closed states are
     * ignored, so closing goes through onLotClosed and related callbacks. Otherwise the full state
     * is applied and a positive high bid is shown.
     */
    @Override
    public final void onPlainMessage(RTState state) {
        String state_message = state.getMessage();
        if (!TextUtils.isEmpty(state_message) && !TextUtils.isEmpty(state_message.trim())) {
            presenter.showWarning(state_message);
            if (state.isStandardMessage()) {
                return;
            }
        }

        if (state.isClosed()) {
            return;
        }

        applyLotState(state);

        final boolean isPercent = auction.isPercentageBidding();

        final RTBid timelineResultBid = state.getHighBid();
        if (timelineResultBid != null &&
                timelineResultBid.getAmount(isPercent).compareTo(BigDecimal.ZERO) > 0) {
            presenter.setHighestBid(timelineResultBid.getAmount(isPercent));
            presenter.onNewBid(timelineResultBid);
        }
     }

    /**
     * Works like onLotStatusUpdate, except that each listed lot carries its own status.
     */
    @Override
    public final void onPreviousLotsUpdate(RTPreviousLotsUpdate status) {

        List<AuctionLotSummaryEntry> list = ((TimelineRecyclerAdapter) timelineController.adapter).items;
        for (int i = 0; i < list.size(); i++) {
            AuctionLotSummaryEntry item = list.get(i);
            for (int j = 0; j < status.getLots().size(); j++) {
                PreviousLotsItem lots = (PreviousLotsItem) status.getLots().get(j);
                if (Utils.equals(item.getId(), lots.getLotId())) {
                    item.setStatus(lots.getStatus());
                    timelineController.adapter.updateItem(i, item);
                    break;
                }
            }
        }
    }

    /**
     * The user's bid did not go through. If the user still holds the high bid, they stay marked
     * and locked; otherwise, outside a suspension, bidding reopens with the another-bid message.
     * The half-increment rule matches updateHalfIncrementButton but reads the stored currentState
     * and highestBid and also checks lotSuspended.
     */
    @Override
    public final void onRejectedBid() {
        outbidPending = false;
        bidAwaitingConfirmation = false;
        pendingBid = null;
        rejectedBidPending = true;

        if (highestBid != null && !TextUtils.isEmpty(highestBid.getUserId()) &&
                customerDetails != null && !TextUtils.isEmpty(customerDetails.getId()) &&
                highestBid.getUserId().equals(customerDetails.getId())) {

            markHighestBidder();
            presenter.disableBidding();
        } else if (!lotSuspended) {
            presenter.showMessage(getString(R.string.live_sales_another_bid), 0);
            presenter.reEnableBidding();
            presenter.setBidStatusCustomColor(LiveSalesBasePresenter.LotColorState.OTHER);
        }

        if (DefaultBuildRules.getInstance().isHalfIncrementEnabled()) {
            String highestBidderID = highestBid.getUserId();

            if (!currentState.isPassed() &&
                    (highestBidderID == null || (customerDetails != null && !highestBidderID.equals(customerDetails.getId()))) &&
                    !(currentLot.getLot().isWon() || currentLot.getLot().isSold()) &&
                    !currentLot.getLot().isSubjectToHighestBidder() && !currentState.isClosed() &&
                    !lotSuspended && !bidAwaitingConfirmation && currentState.isActive()) {
                presenter.showHalfIncrementButton(true);
            } else {
                presenter.showHalfIncrementButton(false);
            }
        }
    }

    /**
     * Reloads the customer from the user controller into the join-room response, so a login or
     * registration done while away is picked up. It then rechecks spectator mode and the paddle
     * number and stops the background timer.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (presenter != null) {
            joinRoomResponse.setUserDetails(getUserController().customerDetailRecord);
            presenter.checkSpectatorMode();
            refreshSpectatorState();
            presenter.setPaddleNumber();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Runs the same refresh as onResume with the refreshed profile, then refreshes the live lot's
     * timeline row.
     */
    @Override
    public void onEventMainThread(final UserProfileRefreshedEvent event) {
        if (presenter != null) {
            presenter.checkSpectatorMode();
            joinRoomResponse.setUserDetails(event.userDetails);
            refreshSpectatorState();
            presenter.setPaddleNumber();
            refreshTimeline();
        }
    }

    /**
     * A new join-room response restarts LiveAuctionService. The service is stopped, the data
     * holders are refilled with the new response and auction, and the service is started again.
     */
    public void onEventMainThread(final LiveSales.JoinRoomResponseEvent event) {
        joinRoomResponse = event.getJoinRoomResponse();
        auction = event.getAuction();
        Intent serviceIntent;
        stopService(new Intent(this, LiveAuctionService.class));
        serviceIntent = new Intent(this, LiveAuctionService.class);
        JoinRoomDataHolder.setData(joinRoomResponse);
        AuctionSummaryEntryDataHolder.setData(auction);
        // startService throws IllegalStateException when the app may not start a service, for
        // example from the background on newer Android versions; the activity then finishes.
        try {
            startService(serviceIntent);
        } catch (IllegalStateException ex) {
            finish();
        }
    }

    /**
     * Bids the price matching the auction type, shows it as the high bid at once and posts a
     * BidEvent with the lot or group id. If neither onBidSent nor onBidError has cleared
     * bidInProgress after 500 ms, the bid-sent label appears.
     */
    @Override
    public final void onSlideConfirmed() {
        final boolean isPercent = auction.isPercentageBidding();
        BigDecimal bidPrice = isPercent ? askingPricePercent : askingPrice;
        presenter.setHighestBid(bidPrice);
        BaseApplication.get(this)
                       .getLiveSalesEventBus()
                       .post(new LiveSales.BidEvent(currentLot.isGroup(), currentLot.getId(), bidPrice));
        bidInProgress = true;
        handler.postDelayed(() -> {
            if (bidInProgress) {
                presenter.showInfoLabel(true, getString(R.string.live_sales_your_bid_hasbeen_sent));
            }
        }, 500L);

        AnalyticsUtils.getInstance().trackEvent("UI", "LiveRoom",
                "PlaceBid", null);
    }

    @Override
    public final void onSlideStarted() {
        presenter.showMessage(getString(R.string.live_sales_agreeprice_info),
                4);
    }

    @Override
    public final void onSlideStopped() {
        //ignore
    }

    /**
     * Refills the data holders before starting LiveAuctionService each time the activity becomes
     * visible, then registers the event handler. onDestroy unregisters it.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Intent serviceIntent = new Intent(this, LiveAuctionService.class);
        JoinRoomDataHolder.setData(joinRoomResponse);
        AuctionSummaryEntryDataHolder.setData(auction);
        try {
            startService(serviceIntent);
        } catch (IllegalStateException e) {
            finish();
        }

        eventHandler.register(this);
        AnalyticsUtils.getInstance().trackView("BiddingRoomScreen");
    }

    /**
     * Drops queued UI callbacks. The room is left only when finishing.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (isFinishing()) {
            requestLeaveRoom();
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // A memory-trim callback sets loginPending, the same flag the login and registration paths
        // set.
        loginPending = true;
    }

    public final void onWatchArtistError(Exception error) {
        // Do nothing
    }

    /**
     * Updates the watched flag and redraws the row. A lot missing from the adapter yields
     * NO_POSITION, which updateTimelineEntry skips.
     */
    @Override
    public final void onWatchLot(AuctionLotSummaryEntry lot, boolean isWatched) {
        if (lot != null) {
            lot.setItemIsWatched(isWatched);
            int position = timelineController.adapter.positionOf(lot);
            updateTimelineEntry(position, lot);
        }
    }

    public final void onWatchLotError(Exception error) {
        // Do nothing
    }


    /**
     * Registered users toggle the watch through LotController. Other users get a dialog whose
     * login button uses RegisterToBidClickListener.
     */
    @Override
    public final void onWatchLotItemClick(int position, AuctionLotSummaryEntry item) {
        selectedLotId = item.getId();

        if (AuthController.getInstance().isRegistered()) {
            LotController lotController = BaseApplication.getAppInstance().getLotController();
            if (!item.isWatched()) {
                lotController.addWatch(position, item);
            } else {
                lotController.removeWatch(position, item);
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(com.fentazo.auctions.ui.LiveSalesActivity.this);
            builder.setTitle(R.string.error_title_unknown)
                    .setMessage(R.string.dialog_login_required_to_watch)
                    .setPositiveButton(R.string.btnLogin, new RegisterToBidClickListener(this, 3))
                    .setNeutralButton(R.string.btnCancel, null)
                    .show();
        }
    }

    /**
     * Shows SelectionConfirmedFragment over the content area with a back-stack entry. The
     * activity's currentLot and both selection messages are passed to it as parcelable arguments.
     */
    @Override
    public final void openDorroTorConfirmed(LotWrapper lotWrapper,
                                          StartSelectingLotsMessage startSelectingLotsMessage,
                                          SelectingLotsFinishedMessage selectingLotsFinishedMessage) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = FragmentTransactions.begin(fm, fm);

        Bundle arguments = new Bundle();
        arguments.putParcelable("arg_lot_wrapper", currentLot);
        arguments.putParcelable("arg_start_selecting_lots_message", startSelectingLotsMessage);
        arguments.putParcelable("arg_selecting_lots_finished_message", selectingLotsFinishedMessage);
        Fragment frag = new SelectionConfirmedFragment();
        frag.setArguments(arguments);

        ft.add(android.R.id.content, frag, null);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public final void setSelectedLotCount(int selectedLotsCount) {
        presenter.setSelectedLotCount(selectedLotsCount);
    }

    @Override
    public final void onFinished() {
        presenter.onAllLotsButtonClicked();
    }

    @Override
    public final void userLoggedIn() {
        presenter.onUserLoggedIn();
    }

    @Override
    public final LotItemReviewFragment getLotItemReviewFragment() {
        return presenter.getLotItemReviewFragment();
    }

    /**
     * Tapping the live lot, matched by lot number, returns to the current-lot view; any other lot
     * opens its details.
     */
    public final void onTimelineLotClick(
            int position,
            AuctionLotSummaryEntry selectedLot
    ) {
        if (selectedLot.getLotNumber().equals(currentLot.getLot().getLotNumber())) {
            setLotsMenuVisible(true);
            presenter.showCurrentLot(false);
        } else {
            presenter.showLotDetails(selectedLot);
        }
    }
}
