/*
 * Drives the live-auction bidding screen. The constructor runs init, which looks up the activity's
 * views, wires them to the activity as click listener and sets up two ViewPagers. The real-time
 * handlers below then turn new bids, asking-price changes, lot state changes and connection
 * changes into slider, info-label, popup and colour updates. Shared mutable state decides which of
 * these paths may re-enable the slide-to-bid control: the spectator and registration flags, the
 * current LotWrapper, the last RTBid, the increment state and the re-enable Timer. Most bid and
 * lot handlers read lotWrapper without a null check, so setAuctionLot must run before they do.
 * Timer callbacks run off the UI thread and hand their work back through runOnUiThread or a
 * Handler.
 */
package com.fentazo.auctions.util;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager.widget.ViewPager;

import extras.CreationExtrasHolder;
import app.adapter.KeyBuilder;
import app.elbetia.details.ElbeTiaDetailsFragment;
import app.broadcast.UserController;

import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.VideoItemReviewContainerFragment;
import com.fentazo.auctions.adapter.LiveSalesLotsAdapter;
import com.fentazo.auctions.adapter.LiveSalesPagerAdapter;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.svc.node.RTBid;
import com.fentazo.auctions.svc.node.RTState;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.svc.node.VideoMetaData;
import com.fentazo.auctions.ui.LiveSalesActivity;
import com.fentazo.auctions.ui.widget.AuctionLotInfoFooterView;
import com.fentazo.auctions.ui.widget.AuctionMessagePopupView;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayout;
import com.fentazo.auctions.ui.widget.SlideActionView;
import com.fentazo.auctions.ui.widget.SlidingTabLayout;
import com.fentazo.auctions.ui.widget.bottombar.CustomBottomNavigationBar;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also acts as the bottom bar's item listener; init registers it so bar taps reach
 * onBottomNavigationItemClick, which switches pages on the two ViewPagers.
 */
public abstract class LiveSalesBasePresenter implements CustomBottomNavigationBar.ItemClickListener {

    /**
     * Fragment tag for the single-lot review fragment; showLotDetails adds under it and
     * removeLotDetails finds and removes it by the same tag.
     */
    protected final static String TAG_LOT_DETAILS = "lotDetailsTag";
    /**
     * Fragment tag used by showElbeTiaDetails and looked up by removeLotDetails, so both methods
     * must keep using this constant.
     */
    protected final static String TAG_LOT_GROUP = "elbeTiaDetailsTag";

    /**
     * Milliseconds hidePaddleDetails waits before trying to hide the paddle row.
     */
    private final static int PADDLE_INFO_DETAILS_TIMEOUT = 3000;

    protected final AuctionSummaryEntry mAuction;
    protected final LiveSalesActivity liveSalesActivity;

    /**
     * Count pushed in through setSelectedLotCount; setWonMessagePopupText only uses the multi-lot
     * wording when it is above zero.
     */
    private int selectedLotCount;

    protected BrandingController brandingController;

    /**
     * Drives setBidStatusCustomColor: WINNING and WON both give the green overlay, OTHER gives the
     * red one.
     */
    public enum LotColorState {
        WINNING, WON, OTHER
    };

    /**
     * Pending re-enable job from reEnableBiddingWithDelay; at most one is kept, since each new
     * schedule cancels the previous timer first.
     */
    private Timer reEnableTimer;

    /**
     * When true, the loss and pause handlers return at once and info text goes to the popup
     * instead of the slider area. Only showSpectatorModeInfo sets it, and only checkSpectatorMode
     * clears it.
     */
    protected boolean mIsSpectatorMode;
    public boolean mIsHighestBidder;
    protected boolean mIsAllLotsVisible = false;
    protected boolean mIsItemReviewVisible = false;
    /**
     * Set by showRegistrationPending and showRegistrationDeclined and never cleared here, so once
     * set it keeps isBiddingDisabled true and blocks the re-enable paths for this presenter's
     * lifetime.
     */
    protected boolean mIsRegistrationPendingOrDeclined = false;

    /**
     * Last bid seen, from onNewBid or from the lot state in setAuctionLot; configureCurrentBid
     * prefers it over any RTState passed in.
     */
    protected RTBid bidMessage;
    /**
     * Formatted winning amount kept by wonTheLot so setWonMessagePopupText can read it; it stays
     * null until the first win.
     */
    private String highBidAmount;

    protected View messagePopupViewContainer;

    protected LotWrapper lotWrapper;

    /**
     * Only changed through setUserLoggedIn; gates the colour overlay and chooses between the login
     * and register buttons in spectator mode.
     */
    private boolean userLoggedIn = false;

    protected AuctionMessagePopupView messagePopupView;

    protected FixedSlidingTabLayout slidingTabLayout;

    /**
     * Passed to LiveSalesLotsAdapter only when initViewPagers first creates the lots adapter;
     * later changes here do not rebuild that adapter.
     */
    protected int mMode = 10;
    protected boolean mIsLotListModeMenuEnabled = false;
    protected int mSelectedPosition;
    protected ViewPager mViewPager;
    protected ViewPager mLotsViewPager;
    protected ScrollView mItemReviewContainer;
    protected FrameLayout mItemReviewPremiumContainer;

    /**
     * Resource id read on every indicator colour request, so changing it later takes effect the
     * next time the tab strip redraws.
     */
    protected int mTabIndicatorColorId = R.color.toolbar_bidding_room_sliding_tab_selection_color;

    protected View mContainerReconnect;
    protected TextView mLblInfo;
    protected TextView mLblIncrement;
    protected ProgressBar mProgressReconnecting;
    protected Button mBtnReconnect;
    protected ImageView imgSpectator;
    protected TextView paddleTextView;
    protected LinearLayout mContainerSlider;
    protected AuctionLotInfoFooterView mAuctionInfoFooterView;
    protected LinearLayout llPaddleView;
    protected View progressContainer;
    protected Button loginToBidButton;
    protected Button mRegisterToBidButton;

    protected SlideActionView slideToBidView;

    protected LotItemReviewFragment mLotItemReviewFragment;
    protected LiveSalesLotsAdapter mLotsAdapter;
    protected LiveSalesPagerAdapter mAdapter;

    /**
     * Delays picked by reEnableBiddingWithDelay: delayKind 0 uses one second, any other value uses
     * three.
     */
    private  final  int DELAY_1_SECONDS = 1000;
    private  final  int DELAY_3_SECONDS = 3000;

    protected CustomBottomNavigationBar mCustomBottomNavigationBar;

    /**
     * HALF and FULL pick the bid step shown on the slider; UNAVAILABLE also greys out the toggle
     * button.
     */
    public enum IncrementState {
        HALF, FULL, UNAVAILABLE
    }

    /**
     * Starts at FULL, and init calls setFullIncrement so the button label matches this state.
     */
    private IncrementState mIncrementState = IncrementState.FULL;
    protected Button mHalfIncrementButton;
    /**
     * Bottom bar position of the previous tap; positions 2 and 3 mean a lots list was open, so
     * going to 0 or 1 must first go back out of it.
     */
    protected int mLastSelectedPosition = 0;

    /**
     * Last bottom bar position other than 3, the all-lots tab.
     */
    protected int mBackButtonPosition = 0;


    /**
     * The activity's application must be a BaseApplication, because the cast here fails otherwise.
     * init then runs inside the constructor, so the activity's layout must already hold every view
     * id init looks up.
     */
    public LiveSalesBasePresenter(LiveSalesActivity activity, AuctionSummaryEntry auction) {
        this.mAuction = auction;
        this.liveSalesActivity = activity;
        brandingController = ((BaseApplication) activity.getApplication()).getBrandingController();
        // init calls the abstract setupTabs, so a subclass override runs here before that
        // subclass's own field initializers have run.
        init();
    }

    /**
     * Fragment whose only override returns the shared CreationExtrasHolder.DEFAULT_EXTRAS as its
     * default view-model creation extras.
     */
    public static class DummyFragment extends Fragment {
        @NonNull
        @Override
        public CreationExtras getDefaultViewModelCreationExtras() {
            return CreationExtrasHolder.DEFAULT_EXTRAS;
        }
    }

    /**
     * Factory that prefers a brand subclass loaded by name and falls back to
     * LiveSalesPresenterDefaultImpl. The subclass must declare a public (LiveSalesActivity,
     * AuctionSummaryEntry) constructor to be chosen. The result is never null for the exception
     * types caught here.
     */
    public static LiveSalesBasePresenter instantiate(LiveSalesActivity liveSalesActivity,
                                                     AuctionSummaryEntry auction) {
        LiveSalesBasePresenter presenter = null;
        try {
            // Looked up at run time so a build can include a brand subclass or leave it out
            // without any compile-time reference from this class.
            Class<?> clazz = Class.forName("com.fentazo.auctions.branding.LiveSalesPresenterBrandImpl");
            presenter = (LiveSalesBasePresenter) clazz.getConstructor(LiveSalesActivity.class,
                    AuctionSummaryEntry.class).newInstance(liveSalesActivity, auction);
        } catch (ClassNotFoundException | java.lang.InstantiationException | IllegalAccessException e) {
            // There is no extended class. Creating default implementation
        } catch (NoSuchMethodException e) {
            // A brand class without the expected constructor is reported on the stack trace, and
            // the finally block then builds the default presenter.
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            // An exception thrown inside the brand constructor lands here, with the cause kept
            // inside the InvocationTargetException, and the default presenter is then used.
            e.printStackTrace();
        } finally {
            // Runs for every outcome of the try, so a failed or missing brand class always ends in
            // the default implementation.
            if (presenter == null) {
                presenter = new LiveSalesPresenterDefaultImpl(liveSalesActivity, auction);
            }
        }
        return presenter;
    }


    /**
     * Must run on the UI thread, because it touches views and registers listeners. The view
     * lookups come first, then the increment setup, then the pagers, tabs and colour, since each
     * later step reads views found earlier.
     */
    public void init() {

        // Without an auction no view is looked up and every view field stays null, so later calls
        // that touch views would fail.
        if (mAuction == null) {
            return;
        }

        slideToBidView = liveSalesActivity.findViewById(R.id.slideActionView);
        slideToBidView.setListener(liveSalesActivity);
        // The slider colour follows the same build flag that enables the status colour overlay.
        slideToBidView.setColorTheme(DefaultBuildRules.getInstance().isFeatureBidStatusCustomColorOverlay()
                ? R.color.black : R.color.grey_3e);
        TextView lblDisclaimer = (TextView) liveSalesActivity.findViewById(R.id.lblDisclaimer);
        if (null != lblDisclaimer) {
            // The disclaimer view is optional in the layout; when present it shows only for
            // percentage-bidding auctions.
            int visibility = mAuction.isPercentageBidding() ? View.VISIBLE : View.GONE;
            lblDisclaimer.setVisibility(visibility);
        }
        mContainerReconnect = liveSalesActivity.findViewById(R.id.containerReconnect);
        mLblInfo = (TextView) liveSalesActivity.findViewById(R.id.lblInfo);
        mProgressReconnecting = (ProgressBar) liveSalesActivity.findViewById(R.id.progressBarReconnecting);
        mBtnReconnect = (Button) liveSalesActivity.findViewById(R.id.btnReconnect);
        mBtnReconnect.setOnClickListener(liveSalesActivity);

        imgSpectator = (ImageView) liveSalesActivity.findViewById(R.id.imgSpectatorStatus);
        paddleTextView = (TextView) liveSalesActivity.findViewById(R.id.lblPaddle);
        llPaddleView = (LinearLayout) liveSalesActivity.findViewById(R.id.llPaddleView);
        progressContainer = liveSalesActivity.findViewById(R.id.containerProgress);
        messagePopupView = liveSalesActivity.findViewById(R.id.messagePopupView);
        slidingTabLayout = (FixedSlidingTabLayout) liveSalesActivity.findViewById(R.id.slidingTabs);
        mItemReviewContainer = liveSalesActivity.findViewById(R.id.scrollItemReview);
        mItemReviewPremiumContainer = liveSalesActivity.findViewById(R.id.containerLiveSaleItemReviewPremium);
        mContainerSlider = liveSalesActivity.findViewById(R.id.containerSlider);
        mAuctionInfoFooterView = liveSalesActivity.findViewById(R.id.auctionInfoFooterView);

        TextView lblView = (TextView) liveSalesActivity.findViewById(R.id.lblView);
        lblView.setOnClickListener(liveSalesActivity);
        mRegisterToBidButton = liveSalesActivity.findViewById(R.id.btnRegisterToBid);
        mRegisterToBidButton.setOnClickListener(liveSalesActivity);

        mHalfIncrementButton = liveSalesActivity.findViewById(R.id.btnHalfIncrement);
        loginToBidButton = liveSalesActivity.findViewById(R.id.btnLoginToBid);
        loginToBidButton.setOnClickListener(liveSalesActivity);
        mHalfIncrementButton = liveSalesActivity.findViewById(R.id.btnHalfIncrement);
        mHalfIncrementButton.setOnClickListener(liveSalesActivity);

        // Half increments are offered only when the build allows them and the auction bids in
        // amounts rather than percentages.
        if (!DefaultBuildRules.getInstance().isHalfIncrementEnabled() || mAuction.isPercentageBidding()) {
            mHalfIncrementButton.setVisibility(View.GONE);
        }

        // Puts the button label and mIncrementState into the FULL state, so it must follow the
        // mHalfIncrementButton lookup.
        setFullIncrement();

        mCustomBottomNavigationBar = liveSalesActivity.findViewById(R.id.liveBottomNavigationBar);
        if (mCustomBottomNavigationBar != null) {
            mCustomBottomNavigationBar.setItemClickListener(this);
        }

        // Builds both pagers and the tab strip listener before setupTabs, which relies on the
        // adapters and the tab layout already being in place.
        initViewPagers();
        setupTabs();
        // Starts in the neutral colour; it has no visible effect unless the user is logged in and
        // the overlay feature is on.
        setBidStatusCustomColor(LotColorState.OTHER);
    }

    /**
     * Same container choice showLotDetails makes, used here for the lot-group details fragment.
     */
    private int getFragmentContainer() {
        return DefaultBuildRules.getInstance().hasPremiumLayout()
                ? R.id.containerLiveSaleItemReviewPremium
                : R.id.containerLiveSaleItemReview;
    }

    /**
     * Can only clear spectator mode, never set it. Example: with unified registration off and a
     * UserController reporting registration for this auction id, the flag becomes false.
     */
    public void checkSpectatorMode() {
        if (liveSalesActivity != null) {
            UserController userController = liveSalesActivity.getUserController();
            // The && pairs bind before ||, so registration passes either through the unified check
            // or through a non-null controller; both are guarded by mAuction being non-null.
            if (mAuction != null && (DefaultBuildRules.getInstance().useUnifiedRegistration()
                    && AuthController.getInstance().isRegistered()
                    || userController != null
                    && userController.isRegisteredForAuction(mAuction.getId()))) {
                mIsSpectatorMode = false;
            }
        }
    }

    /**
     * A user registered under unified registration never enters spectator mode here. Otherwise the
     * flag is set before any view work, even when the paddle views are missing from the layout.
     */
    public void showSpectatorModeInfo() {
        if (DefaultBuildRules.getInstance().useUnifiedRegistration() &&
                AuthController.getInstance().isRegistered()) {
            return;
        }
        mIsSpectatorMode = true;
        View underlinePaddle = liveSalesActivity.findViewById(R.id.underlinePaddle);
        if (null != paddleTextView && null != underlinePaddle) {
            paddleTextView.setVisibility(View.VISIBLE);
            underlinePaddle.setVisibility(View.VISIBLE);
            UserController userController = liveSalesActivity.getUserController();
            if (userController != null) {
                RegistrationEntry entry = mAuction != null ? userController.getRegistrationEntry(mAuction.getId()) : null;

                // No registration entry for this auction means the paddle row shows the watch-only
                // text in place of a paddle number.
                if (entry == null) {
                    llPaddleView.setVisibility(View.VISIBLE);
                    paddleTextView.setText(liveSalesActivity.getString(R.string.livesales_watch_only));
                }
            }

            imgSpectator.setVisibility(View.VISIBLE);
            slideToBidView.setVisibility(View.GONE);
            mContainerReconnect.setVisibility(View.VISIBLE);
            // For this brand flag the login and register buttons are left as they are.
            if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
                return;
            }
            // A logged-in spectator is offered registration, while a logged-out one is offered
            // login; exactly one of the two buttons is shown.
            if (userLoggedIn) {
                loginToBidButton.setVisibility(View.GONE);
                mRegisterToBidButton.setVisibility(View.VISIBLE);
            } else {
                loginToBidButton.setVisibility(View.VISIBLE);
                mRegisterToBidButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Styles everything from the first newline to the end as normal weight at 0.9 size. Example:
     * "Sold\nPending sale" has its newline at index 4, so characters 4 to 17 are shrunk and the
     * first line keeps the label's own style.
     */
    private void setInfoText(String text) {
        if (null == text) {
            mLblInfo.setText("");
            return;
        }
        SpannableString spannableString = new SpannableString(text);

        // Single-line text gets no spans and shows in the label's default style.
        if (text.contains("\n")) {
            spannableString.setSpan(
                    new StyleSpan(Typeface.NORMAL), text.indexOf("\n"),
                    text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannableString.setSpan(
                    new RelativeSizeSpan(0.9f), text.indexOf("\n"),
                    text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        mLblInfo.setText(spannableString);
    }

    /**
     * The slider area and the footer are mutually exclusive: showing one always hides the other.
     */
    public void setContainerSliderVisibility(boolean show) {
        mContainerSlider.setVisibility(show ? View.VISIBLE : View.GONE);
        mAuctionInfoFooterView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public void setBottomNavigationBarVisible(boolean isVisible) {
        if (mCustomBottomNavigationBar != null) {
            mCustomBottomNavigationBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void hideCurrentBidPopup() {
        messagePopupView.setVisibility(View.GONE);
    }

    /**
     * Called from a Timer thread, so the work is posted to the UI thread rather than run here.
     */
    private void enableBidding() {
        liveSalesActivity.runOnUiThread(new LiveSalesRunnable(this, 2));
    }

    /**
     * No-op when isBiddingDisabled is true. Otherwise it shows the message, cancels any earlier
     * job and schedules enableBidding after 1000 ms when delayKind is 0, or after 3000 ms for any
     * other value.
     */
    public void reEnableBiddingWithDelay(String message, int delayKind) {
        if (isBiddingDisabled()) {
            return;
        }

        showInfoLabel(true, message);
        // disableBidding already cancels and clears the timer, so the following cancel only
        // matters if the timer field was set again in between.
        disableBidding();
        cancelReEnableTimer();
        reEnableTimer = new Timer();

        // TimerTask runs on the Timer's own thread; the scheduled delay is chosen from delayKind
        // as described above.
        reEnableTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // The activity state is checked again when the delay ends, so a lot that stopped
                // being active during the wait does not get bidding back.
                if (null != LiveSalesBasePresenter.this.liveSalesActivity
                        && null != LiveSalesBasePresenter.this.liveSalesActivity.currentState
                        && LiveSalesBasePresenter.this.liveSalesActivity.currentState.isActive()) {
                    enableBidding();
                }
            }
        }, (delayKind == 0) ? DELAY_1_SECONDS : DELAY_3_SECONDS);

    }

    /**
     * The && terms bind before ||, so the last three lines form one condition: a non-null activity
     * state that is not active. lotWrapper must be set, since its lot is read without a check.
     */
    private boolean isBiddingDisabled() {
        return mIsSpectatorMode
                || mIsRegistrationPendingOrDeclined
                || lotWrapper.getLot().isSold()
                || (null != liveSalesActivity)
                && (null != liveSalesActivity.currentState)
                && !liveSalesActivity.currentState.isActive();
    }

    /**
     * Takes the amount from the stored bidMessage if present, else from the high bid of oldState,
     * in percent or money to match the auction. A zero amount is turned into null, so callers get
     * either a non-zero bid or null.
     */
    public BigDecimal configureCurrentBid(RTState oldState) {
        BigDecimal currentBid = null;

        if (null != bidMessage || null != oldState) {
            if (null != bidMessage) {
                currentBid = bidMessage.getAmount(lotWrapper.getAuction().isPercentageBidding());
            } else {
                currentBid = oldState.highbid.getAmount(lotWrapper.getLot().getAuction().isPercentageBidding());
            }
        }

        // compareTo ignores scale, so 0 and 0.00 both count as zero here.
        if (null != currentBid && BigDecimal.ZERO.compareTo(currentBid) != 0) {
            return currentBid;
        } else {
            return null;
        }
    }

    /**
     * Leaves the field pointing at the cancelled timer; disableBidding is the variant that also
     * clears it.
     */
    private void cancelReEnableTimer() {
        if (reEnableTimer != null) {
            reEnableTimer.cancel();
        }
    }

    /**
     * Invalidating the options menu makes the activity rebuild it, so menu code can read the new
     * flag.
     */
    public void enableLotListModeMenu(boolean isEnabled) {
        mIsLotListModeMenuEnabled = isEnabled;
        liveSalesActivity.invalidateOptionsMenu();
    }

    /**
     * Lifts the highest-bidder flag, restores the slider and hides the info label, unless
     * isBiddingDisabled blocks it.
     */
    public void reEnableBidding() {

        if (isBiddingDisabled()) {
            return;
        }

        // Cleared before the slider is re-enabled, because onUserAskingPriceUpdate leaves the
        // slider alone while this flag is true.
        mIsHighestBidder = false;

        showInfoLabel(false, null);

        slideToBidView.setEnabled(true);
        slideToBidView.dismissSlide();
    }

    /**
     * Only registered bidders see the initializing text; spectators and pending or declined
     * registrations keep their current label.
     */
    public void onConnectionSuccess() {
        if (!mIsSpectatorMode && !mIsRegistrationPendingOrDeclined) {
            showHalfIncrementButton(false);
            showInfoLabel(true, liveSalesActivity
                    .getString(R.string.bidding_room_initializing));
            messagePopupView.setConnected(true);
        }
    }

    /**
     * Shows the connected icon, then the paddle number for 3000 ms if the user has a registration
     * entry. It ends by re-applying spectator info when spectator mode is on.
     */
    public void onConnected() {
        mProgressReconnecting.setVisibility(View.GONE);
        messagePopupView.setConnected(true);

        imgSpectator.setImageResource(R.drawable.ic_connected);

        UserController userController = liveSalesActivity.getUserController();

        RegistrationEntry entry = userController != null ?
                (mAuction != null ? userController.getRegistrationEntry(mAuction.getId()) : null) : null;

        if (null != entry) {
            llPaddleView.setVisibility(View.VISIBLE);
            paddleTextView.setText(String.format(
                    liveSalesActivity.getString(R.string.auction_room_paddle),
                    entry.getPaddle()));
            // Schedules the paddle row to hide on the main pager's first page after the timeout.
            hidePaddleDetails();
        }
        if (mIsSpectatorMode) {
            showSpectatorModeInfo();
        }
    }

    /**
     * Progress spinner on, retry button off, while the connection is being re-established.
     */
    public void onReconnect() {
        mProgressReconnecting.setVisibility(View.VISIBLE);
        showInfoLabel(true,
                liveSalesActivity.getString(R.string.bidding_room_reconnecting));
        mBtnReconnect.setVisibility(View.GONE);
    }

    /**
     * Disables and hides the slider, shows the retry button and disconnected icon, and marks the
     * popup as disconnected. It ignores spectator and registration flags.
     */
    public void onConnectionError() {
        slideToBidView.setEnabled(false);
        showHalfIncrementButton(false);
        slideToBidView.setForegroundText(liveSalesActivity
                .getString(R.string.bidding_room_connection_error));
        slideToBidView.setVisibility(View.GONE);
        mLblInfo.setVisibility(View.GONE);
        mProgressReconnecting.setVisibility(View.GONE);
        mBtnReconnect.setVisibility(View.VISIBLE);
        imgSpectator.setImageResource(R.drawable.ic_disconnected);
        paddleTextView.setText(R.string.auction_room_paddle_disconnect);
        if (null != llPaddleView) {
            llPaddleView.setVisibility(View.VISIBLE);
        }

        mContainerReconnect.setVisibility(View.VISIBLE);
        // Passing null hides the label text in the slider area; for a spectator outside the brand
        // flag it goes to the popup instead.
        showInfoLabel(true, null);
        messagePopupView.setConnected(false);
        messagePopupView.setText(liveSalesActivity
                .getString(R.string.auction_room_paddle_disconnect));
    }

    /**
     * Wraps the raw amount with the auction's currency code and passes it to CurrencyUtils for
     * formatting.
     */
    private String getCurrencyString(String amount) {
        CurrencyValue currencyValue = new CurrencyValue(
                amount,
                mAuction.getCurrencyCode());
        return CurrencyUtils.getValidatedSimpleCurrencyString(
                                liveSalesActivity.getBaseContext(),
                                currencyValue);
    }

    /**
     * String.valueOf keeps the BigDecimal's plain string form, so the amount and its scale reach
     * the formatter unchanged.
     */
    public String getCurrencyString(BigDecimal amount) {
        return getCurrencyString(String.valueOf(amount));
    }

    /**
     * BigDecimal.equals also compares scale: a premium of 0 returns the formatted amount, but 0.00
     * is not equal and gives a one-decimal percentage string of the premium.
     */
    private String getPriceString(String amount, BigDecimal premiumAmount) {
        return BigDecimal.ZERO.equals(premiumAmount) ?
                amount :
                PercentageUtils
                        .getPercentageString(String.valueOf(premiumAmount), 1);
    }

    /**
     * Stores the bid first, so updateAuctionInfo and later calls to configureCurrentBid use it. It
     * then refreshes the footer and the popup.
     */
    public void onNewBid(RTBid newBid) {
        boolean isPercentageAuction = mAuction.isPercentageBidding();
        BigDecimal currentBid = newBid.getAmount(isPercentageAuction);
        bidMessage = newBid;
        updateAuctionInfo(newBid.getState());
        showCurrentBidPopup(newBid);

        // Spectators and users with pending or declined registrations see the current bid as label
        // text. Bidders only get the slider reset.
        if (mIsSpectatorMode || mIsRegistrationPendingOrDeclined) {
            showInfoLabel(
                    true,
                    String.format(
                            liveSalesActivity.getString(R.string.bidding_room_current_bid),
                            isPercentageAuction ?
                                    PercentageUtils.getPercentageString(currentBid) : getCurrencyString(currentBid)));
        } else {
            slideToBidView.dismissSlide();
        }

    }

    /**
     * Footer current bid comes from configureCurrentBid, which prefers bidMessage over the state
     * passed in.
     */
    public void updateAuctionInfo(RTState newRTState) {
        mAuctionInfoFooterView.updateAuctionInfoFooterCurrentBid(
                lotWrapper.getLot(), configureCurrentBid(newRTState));
    }

    /**
     * Re-arms the slider for a bidder who is not leading, and only while the lot is open, no bid
     * is awaiting confirmation and the lot is not suspended. It then rebuilds the slider's
     * background text from the asking price and the premium, and always sets the foreground text.
     */
    public void onUserAskingPriceUpdate(BigDecimal currentAskingPrice, BigDecimal currentPremiumAmount) {
        if (!mIsHighestBidder && !mIsSpectatorMode && !mIsRegistrationPendingOrDeclined) {
            if (lotWrapper.getLot().isBiddingOpen() && !liveSalesActivity.bidAwaitingConfirmation && !liveSalesActivity.lotSuspended) {
                showInfoLabel(false, null);

                slideToBidView.dismissSlide();
                slideToBidView.setEnabled(true);
            }
        }

        // An empty formatted amount skips every background-text update, but the foreground text
        // below is still set.
        String amount = getCurrencyString(currentAskingPrice);
        if (!TextUtils.isEmpty(amount)) {
            String askingPrice = String.valueOf(currentAskingPrice);
            // When the premium-inclusive value equals the asking price string, no buyer's premium
            // applies and the plain branch is used; otherwise the incl-BP branch follows.
            String buyersPremiumString = mAuction.getPremiumBidValueFromPrice(askingPrice);

            if (askingPrice.equals(buyersPremiumString)) {
                String message = String
                        .format(liveSalesActivity.getString(R.string.bidding_room_slide_to_bid),
                                getPriceString(amount, currentPremiumAmount));
                // Half-increment mode always adds the half-increment caption as the second line.
                if (mIncrementState == IncrementState.HALF) {
                    slideToBidView.setBackgroundText(String
                                    .format(liveSalesActivity
                                            .getString(R.string.bidding_room_slide_to_bid),
                                            getPriceString(amount, currentPremiumAmount)),
                            liveSalesActivity.getString(R.string.bidding_room_half_increment), mAuction.isPercentageBidding());
                } else if (currentPremiumAmount != null) {
                    // With a premium amount, the second line depends on the brand flag. Under the
                    // flag, percentage auctions get the money amount in brackets and other
                    // auctions get nothing. Without it, lots with isTimesTheMoney get the
                    // times-the-money text.
                    slideToBidView.setBackgroundText(message,
                            DefaultBuildRules.getInstance().isStacksBrand() ? mAuction.isPercentageBidding() ? String.format("(%s)", amount) : null
                                    : (lotWrapper.isTimesTheMoney() ? liveSalesActivity.getString(R.string.times_the_money) : null), mAuction.isPercentageBidding());
                } else {
                    slideToBidView.setBackgroundText(message);
                }

                // Handles Bidder's choice NO BID case.
                if (mAuction.isBiddersChoiceEnabled() && currentAskingPrice.compareTo(BigDecimal.ZERO) == 0) {
                    // INVISIBLE rather than GONE keeps the slider's space in the layout while a
                    // zero asking price is shown.
                    slideToBidView.setVisibility(View.INVISIBLE);
                }

            } else {
                // Same half-increment text as the branch above; the premium-inclusive value is not
                // shown in half mode.
                if (mIncrementState == IncrementState.HALF) {
                    slideToBidView
                            .setBackgroundText(String
                                            .format(liveSalesActivity
                                                            .getString(R.string.bidding_room_slide_to_bid),
                                                    getPriceString(amount, currentPremiumAmount)),
                                    liveSalesActivity.getString(R.string.bidding_room_half_increment), mAuction.isPercentageBidding());
                } else {
                    String message = String
                            .format(liveSalesActivity.getString(R.string.bidding_room_slide_to_bid),
                                    getPriceString(amount, currentPremiumAmount));
                    String buyersPremium = null;
                    // Shows the premium-inclusive amount only when the build supports buyer's
                    // premium, the lot's auction has a default premium map, and the auction is not
                    // percentage based.
                    if (DefaultBuildRules.getInstance().hasBuyersPremiumSupport() && lotWrapper.getLot() != null &&
                            lotWrapper.getLot().getAuction() != null &&
                            lotWrapper.getLot().getAuction().getDefaultBuyersPremiumAsMap() != null) {
                        if (!mAuction.isPercentageBidding()) {
                            buyersPremium = String.format(liveSalesActivity.getString(R.string.bidding_room_slider_incl_bp),
                                    getCurrencyString(buyersPremiumString));
                        }
                    } else {
                        buyersPremium = lotWrapper.isTimesTheMoney() ? liveSalesActivity.getString(R.string.times_the_money) : null;
                    }
                    slideToBidView
                            .setBackgroundText(message, buyersPremium, mAuction.isPercentageBidding());
                }
            }
        }

        // Runs for every call, so the foreground text follows the latest asking price even when
        // the background text was left unchanged.
        String message = String.format(liveSalesActivity.getString(R.string.live_auction_slide_bid),
                getPriceString(amount, currentPremiumAmount));
        slideToBidView.setForegroundText(message);
        slideToBidView.invalidate();
    }

    /**
     * The show* methods below only forward to messagePopupView, which owns the timing and styling
     * of each message kind.
     */
    public void showMessage(String format) {
        messagePopupView.showMessage(format);
    }

    public void showMessage(String format, int timeoutCode) {
        messagePopupView.showMessage(format, timeoutCode);
    }

    public void showWarning(String format) {
        messagePopupView.showWarning(format);
    }

    public void showWarning(String message, long delayMillis,
                            String action, boolean countdown) {
        messagePopupView.showWarning(message, delayMillis, action, countdown);
    }

    public void showError(String message) {
        messagePopupView.showError(message);
    }

    public void showNeutral(String message) {
        messagePopupView.showNeutral(message);
    }

    public void showMessagePopupView() {
        messagePopupView.setVisibility(View.VISIBLE);
    }

    public void showHalfIncrementButton(boolean show) {
        mHalfIncrementButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Only has an effect for a logged-in user with the overlay feature on. The popup background,
     * the reconnect container and the slider container all get the same colour.
     */
    public void setBidStatusCustomColor(LotColorState state) {
        if (userLoggedIn && DefaultBuildRules.getInstance().isFeatureBidStatusCustomColorOverlay()) {
            Resources res = liveSalesActivity.getResources();

            ImageView imgBackground = messagePopupView.findViewById(R.id.imgBackground);
            // WINNING and WON give green_dark; OTHER gives red90, which the popup background
            // blends in with OVERLAY mode.
            int stateColor = res.getColor(state == LotColorState.WINNING || state == LotColorState.WON
                    ? R.color.green_dark : R.color.red90);
            imgBackground.setColorFilter(new PorterDuffColorFilter(stateColor, PorterDuff.Mode.OVERLAY));

            mContainerReconnect.setBackgroundColor(stateColor);
            mContainerSlider.setBackgroundColor(stateColor);
        }
    }

    /**
     * Subclass hook; the base class stores mMode but never calls setMode itself.
     */
    public abstract void setMode(int mode);

    /**
     * Subclass hook called with the activity's menu; isLotListModeMenuEnabled gives the flag it
     * can use.
     */
    public abstract void setMenuItemVisibility(Menu menu);

    /**
     * False whenever the pager adapter or its video fragment is missing, so callers can ask before
     * the pagers exist.
     */
    public boolean isVideoVisible() {
        VideoItemReviewContainerFragment testFragment = mAdapter == null ? null : mAdapter.videoFragment;
        return testFragment != null && testFragment.isVideoVisible();
    }

    /**
     * Assumes the lots pager's current page is a LotQueryFragment; another fragment type fails the
     * cast.
     */
    public java.util.List<AuctionLotSummaryEntry> getItems() {
        LotQueryFragment mFragment = (LotQueryFragment) mLotsAdapter
                .getItem(mLotsViewPager.getCurrentItem());
        return mFragment.smartPaginationHelper.adapter.getItems();
    }

    /**
     * mAdapter must already exist here, unlike the show and hide methods below; a missing video
     * fragment makes this a no-op.
     */
    public void updateLotDetailsEntry(AuctionLotDetailEntry lotDetails) {
        VideoItemReviewContainerFragment videoItemReviewContainerFragment = mAdapter.videoFragment;
        if (videoItemReviewContainerFragment == null) {
            return;
        }
        videoItemReviewContainerFragment.updateAuctionLotDetailEntry(lotDetails);
    }

    public void showVideoContainer() {
        if (mAdapter == null) {
            return;
        }
        VideoItemReviewContainerFragment videoItemReviewContainerFragment = mAdapter.videoFragment;
        if (videoItemReviewContainerFragment == null) {
            return;
        }
        videoItemReviewContainerFragment.showVideoContainer();
    }

    /**
     * The show and hide methods here skip silently when the adapter or its video fragment does not
     * exist yet.
     */
    public void hideVideoAndContainer() {
        if (mAdapter == null) {
            return;
        }
        VideoItemReviewContainerFragment videoItemReviewContainerFragment = mAdapter.videoFragment;
        if (videoItemReviewContainerFragment == null) {
            return;
        }
        videoItemReviewContainerFragment.hideVideo();
    }

    public void hideOnlyContainer() {
        if (mAdapter == null) {
            return;
        }
        VideoItemReviewContainerFragment videoItemReviewContainerFragment = mAdapter.videoFragment;
        if (videoItemReviewContainerFragment == null) {
            return;
        }
        videoItemReviewContainerFragment.hideVideoContainer();
    }

    /**
     * Acts as a toggle: an invisible video starts with this metadata, a visible one stops. Each
     * direction logs its own analytics event.
     */
    public void showVideo(VideoMetaData videoMetaData) {
        VideoItemReviewContainerFragment videoItemReviewContainerFragment = mAdapter.videoFragment;
        if (videoItemReviewContainerFragment == null) {
            return;
        }
        if (!videoItemReviewContainerFragment.isVideoVisible()) {
            videoItemReviewContainerFragment.showVideo(videoMetaData);
            AnalyticsUtils.getInstance().trackEvent("UI", "LiveRoom", "StartVideo", null);
        } else {
            AnalyticsUtils.getInstance().trackEvent("UI", "LiveRoom", "StopVideo", null);

            videoItemReviewContainerFragment.hideVideo();
        }
    }

    /**
     * Disables the slider but keeps its foreground active, and explains why in the info label.
     */
    public void onUserBecomingHighestBidder() {
        slideToBidView.setEnabled(false);
        slideToBidView.setActiveForeground(true);
        if (this.lotWrapper.getLot().hasStatusSubjectTo() && this.lotWrapper.getLot().isSubjectToHighestBidder()) {
            // Two-line text: setInfoText shrinks the pending-sale line that follows the newline.
            showInfoLabel(true,
                    brandingController.transformToHybridText(liveSalesActivity.getString(R.string.you_subject_to_the_lot)) + "\n" +
                            liveSalesActivity.getString(R.string.lot_pending_sale));
        } else {
            showInfoLabel(true, liveSalesActivity.getString(R.string.bidding_room_highest_bidder));
        }
        slideToBidView.invalidate();
    }

    /**
     * Cancels and clears any scheduled re-enable, so a pending job cannot turn bidding back on.
     */
    public void disableBidding() {
        if (reEnableTimer != null) {
            reEnableTimer.cancel();
            reEnableTimer = null;
        }
    }

    /**
     * Only spectators see this; for bidders the call has no visible effect.
     */
    public void setHighestBid(BigDecimal amount) {
        boolean isPercentageAuction = mAuction.isPercentageBidding();

        if (mIsSpectatorMode) {
            showInfoLabel(
                    true,
                    String.format(
                            liveSalesActivity.getString(R.string.bidding_room_current_bid),
                            isPercentageAuction ?
                                    PercentageUtils.getPercentageString(amount)
                                    : getCurrencyString(amount)));
        }
    }

    /**
     * A zero price shows as "-" and is only announced while bidding is open, with the current
     * time. Other prices use the changed-to text when userBid is true and the starts-at text
     * otherwise.
     */
    public void setAskingPricePopupMessage(BigDecimal newPrice, boolean userBid, boolean isBiddingOpen) {
        boolean isPercentageAuction = mAuction.isPercentageBidding();

        String priceString = "-";

        // Chooses the display form: "-" for zero, a percentage string for percentage auctions,
        // otherwise a currency string.
        if (newPrice.compareTo(BigDecimal.ZERO) == 0) {
            priceString = "-";
        } else if (isPercentageAuction) {
            priceString = PercentageUtils.getPercentageString(newPrice);
        } else {
            priceString = getCurrencyString(newPrice);
        }

        String message = "";
        // Example: an asking price of 0 on a closed lot returns without any message; on an open
        // lot the popup or label shows the timestamped asking text with "-".
        if (newPrice.compareTo(BigDecimal.ZERO) == 0) {
            if (!isBiddingOpen){
                return;
            }
            message = brandingController.transformToHybridText(
                    liveSalesActivity.getString(R.string.bidding_room_asking,
                            DateUtils.convertDateToTime(new Date()),
                            priceString));
        } else {
            // userBid picks the wording: changed-to after a user's bid, starts-at otherwise.
            int messageId = userBid ?
                    R.string.auction_room_history_asking_price_changed_to
                    : R.string.auction_room_history_asking_price_starts_at;
            message = String.format(liveSalesActivity.getString(messageId), priceString);
        }

        // Spectators get the message as label text, bidders in the popup.
        if (mIsSpectatorMode) {
            showInfoLabel(true, message);
        } else {
            messagePopupView.setText(message);
        }
    }

    /**
     * The opening-bid format is filled with the lot identity and the value, and the value is
     * formatted as a percentage or as currency to match the auction.
     */
    public void setOpeningBid(BigDecimal openingBid) {
        String openingBidMessageFormat = brandingController.transformToHybridText(liveSalesActivity.getString(R.string.auction_room_history_opening_bid));

        String formattedValue;

        if (mAuction.isPercentageBidding()) {
            formattedValue = PercentageUtils.getPercentageString(openingBid);
        } else {
            formattedValue = getCurrencyString(openingBid);
        }


        if (mIsSpectatorMode) {
            showInfoLabel(true, String.format(
                    liveSalesActivity.getString(R.string.bidding_room_current_bid),
                    formattedValue));
        } else {
            // A lot without a lot number clears the popup rather than showing an opening bid with
            // no lot.
            if (lotWrapper.getLot().getLotNumber() == null) {
                messagePopupView.setText("");
            } else {
                String openingBidMessage = String.format(openingBidMessageFormat, lotWrapper.getLot().getLotIdentity(), formattedValue);
                messagePopupView.setText(openingBidMessage);
            }

            // Uses the activity's current state; if bidMessage is set, configureCurrentBid still
            // prefers it.
            updateAuctionInfo(liveSalesActivity.currentState);
        }
    }

    /**
     * Room info shows only on the first tab while the all-lots view is hidden, and never for
     * grouped lots. Without a video fragment or a lot nothing changes.
     */
    private void updateRoomInfoUI(int position) {
        VideoItemReviewContainerFragment videoItemReviewContainerFragment = mAdapter.videoFragment;
        int visibility = (position == 0) && !isAllLotsVisible() ? View.VISIBLE : View.GONE;
        if (videoItemReviewContainerFragment != null && lotWrapper != null) {
            if (lotWrapper.isGroup()) {
                visibility = View.GONE;
            }
            videoItemReviewContainerFragment.updateRoomInfoVisibility(visibility);
        }
    }

    /**
     * Logs one screen view per tab: position 0 is the bidding room, 1 the history; other positions
     * are not tracked.
     */
    private void trackViews(int position) {
        if (position == 0) {
            AnalyticsUtils.getInstance().trackView("BiddingRoomScreen");
        } else if (position == 1) {
            AnalyticsUtils.getInstance().trackView("BiddingRoomHistoryScreen");
        }
    }

    /**
     * Subclass hook; called from init, showCurrentLot, onBackPressed and the all-lots and
     * watched-lots handlers after mIsAllLotsVisible changes.
     */
    public abstract void setupTabs();

    /**
     * Leaves the title alone while a lot review is open. Otherwise it shows the lot count in
     * lot-list mode and the live-auction title in any other mode.
     */
    public void updateLotCountOnTitle() {
        if (!mIsItemReviewVisible) {
            if (mIsLotListModeMenuEnabled) {
                int lotCount = mAuction.getLotCount();
                liveSalesActivity.setTitle(BrandingController.transformToHybridText(String.format(
                        liveSalesActivity.getString(R.string.activity_lots_title), lotCount)));
            } else {
                liveSalesActivity.setTitle(liveSalesActivity.getString(R.string.live_auction));
            }
        }
    }

    /**
     * Clears the review flag and hides both containers first, so the title update sees the review
     * as closed. It then removes either tagged fragment in one transaction.
     */
    public void removeLotDetails() {
        mIsItemReviewVisible = false;
        mItemReviewPremiumContainer.setVisibility(View.GONE);
        mItemReviewContainer.setVisibility(View.GONE);

        if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
            liveSalesActivity.setTitle(liveSalesActivity.getString(R.string.live_auction));
        } else {
            updateLotCountOnTitle();
        }

        FragmentManager fm = liveSalesActivity.getSupportFragmentManager();
        // KeyBuilder supplies the transaction used for the removals below.
        FragmentTransaction ft = KeyBuilder.beginTransaction(fm, fm);

        Fragment fragment = fm.findFragmentByTag(TAG_LOT_DETAILS);
        if (fragment != null) {
            ft.remove(fragment);
        }

        Fragment groupDetailsFragment = fm.findFragmentByTag(TAG_LOT_GROUP);
        if (groupDetailsFragment != null) {
            ft.remove(groupDetailsFragment);
        }

        // Commits only when something was removed, so an empty transaction is never committed.
        if (fragment != null || groupDetailsFragment != null) {
            ft.commit();
        }
    }

    /**
     * Closes a lot review and leaves the all-lots view if either is open. It then moves the main
     * pager to its first page, or keeps its page when asked, and brings back the slider and bottom
     * bar.
     */
    public void showCurrentLot(boolean keepCurrentPosition) {
        if (mIsItemReviewVisible) {
            removeLotDetails();
        }
        if (mIsAllLotsVisible) {
            mIsAllLotsVisible = false;
            setupTabs();
        }

        // updateRoomInfoUI gets 0 even when the pager keeps another page, so room info is shown as
        // if the first tab were selected.
        if (null != mViewPager) {
            mViewPager.setCurrentItem(keepCurrentPosition ? mViewPager.getCurrentItem() : 0);
            updateRoomInfoUI(0);
        }

        setContainerSliderVisibility(true);
        setBottomNavigationBarVisible(true);
    }

    /**
     * Sets the review flag before the title and fragment work, so updateLotCountOnTitle leaves the
     * title alone while the review is open. It then hides the slider, bottom bar and bid popup.
     */
    public void showLotDetails(AuctionLotSummaryEntry lotEntry) {

        mIsItemReviewVisible = true;

        boolean hasPremiumLayout = (DefaultBuildRules.getInstance().hasPremiumLayout());
        if (!DefaultBuildRules.getInstance().isPhillipsBrand()) {
            if (hasPremiumLayout) {
                liveSalesActivity.setTitle(brandingController.transformToHybridText(
                        liveSalesActivity.getString(R.string.bid_lots_number, lotEntry.getLotIdentity())));
            }
        }

        // Kept in a field so getLotItemReviewFragment can return the fragment that is shown.
        mLotItemReviewFragment = LotItemReviewFragment.createForUrl(lotEntry.getDetailUrl());

        FragmentManager fm = liveSalesActivity.getSupportFragmentManager();
        FragmentTransaction ft = KeyBuilder.beginTransaction(fm, fm);

        // replace removes any fragment already in the container, so repeated calls keep a single
        // review fragment under TAG_LOT_DETAILS.
        ft.replace(hasPremiumLayout ? R.id.containerLiveSaleItemReviewPremium
                : R.id.containerLiveSaleItemReview,
                mLotItemReviewFragment, TAG_LOT_DETAILS);
        ft.commit();

        if (hasPremiumLayout) {
            mItemReviewPremiumContainer.setVisibility(View.VISIBLE);
        } else {
            mItemReviewContainer.setVisibility(View.VISIBLE);
        }
        setContainerSliderVisibility(false);
        setBottomNavigationBarVisible(false);
        hideCurrentBidPopup();
    }

    /**
     * Adds the lot detail entry, as a parcelable argument, to a new ElbeTiaDetailsFragment in the
     * same container that lot reviews use. It does not set mIsItemReviewVisible.
     */
    public void showElbeTiaDetails(AuctionLotDetailEntry lotDetailEntry){

        int parentId = getFragmentContainer();
        Bundle args = new Bundle();
        args.putParcelable("key_auction_lot_detail", lotDetailEntry);
        Fragment fragment = new ElbeTiaDetailsFragment();
        fragment.setArguments(args);

        FragmentManager fragmentManager =
                liveSalesActivity.getSupportFragmentManager();
        FragmentTransaction ft =
                KeyBuilder.beginTransaction(fragmentManager, fragmentManager);
        // add rather than replace, so this fragment stacks on top of any review already in the
        // container until removeLotDetails takes it away.
        ft.add(parentId, fragment, TAG_LOT_GROUP);
        ft.commit();
    }
    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one, such as the main thread.
     */
    private void hidePaddleDetails() {
        new Handler().postDelayed(
                new LiveSalesRunnable(this, 1),
                PADDLE_INFO_DETAILS_TIMEOUT);
    }

    /**
     * Hides the paddle row only for non-spectators while the main pager is on its first page; on
     * other pages the row stays.
     */
    private void hidePaddleDetailsTask() {
        if (null != llPaddleView && !mIsSpectatorMode) {
            if (null != mViewPager && mViewPager.getCurrentItem() == 0) {
                llPaddleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Despite its name, autoclear only chooses the mode. True puts the text in place of the
     * slider, or in the popup for a spectator when the brand flag is off. False clears the label
     * and brings the slider back.
     */
    public void showInfoLabel(boolean autoclear, String text) {
        // For spectators under this rule the slider area is left untouched, and the popup
        // container is looked up again on each call.
        if (autoclear && mIsSpectatorMode && !DefaultBuildRules.getInstance().isPhillipsBrand()) {
            messagePopupViewContainer = liveSalesActivity.findViewById(R.id.messagePopupViewLayout);
            messagePopupViewContainer.setVisibility(View.VISIBLE);
            showMessage(text);
        } else {
            slideToBidView.clearAnimation();
            mContainerReconnect.clearAnimation();
            // Cross-fades over 600 ms: the slider fades out while the reconnect container, which
            // holds the label, fades in from alpha 0.
            if (autoclear) {
                mLblInfo.setVisibility((text == null) ? View.GONE : View.VISIBLE);
                setInfoText(text);
                slideToBidView.setVisibility(View.GONE);
                mContainerReconnect.setVisibility(View.VISIBLE);
                slideToBidView.animate().setDuration(600).alpha(0.0f).start();
                mContainerReconnect.setAlpha(0.0f);
                mContainerReconnect.animate().setDuration(600).alpha(1.0f)
                        .start();
            } else {
                mLblInfo.setVisibility(View.GONE);
                mLblInfo.setText("");

                // The reverse fade. liveSalesActivity.currentState must be non-null here, and a
                // bidder's-choice lot with a zero asking price keeps the slider invisible rather
                // than visible.
                if (mAuction.isBiddersChoiceEnabled() && liveSalesActivity.currentState.getAskingPrice(mAuction.isPercentageBidding()).compareTo(BigDecimal.ZERO) == 0) {
                    slideToBidView.setVisibility(View.INVISIBLE);
                } else {
                    slideToBidView.setVisibility(View.VISIBLE);
                }

                mContainerReconnect.setVisibility(View.GONE);
                mContainerReconnect.animate().setDuration(600).alpha(0.0f).start();
                slideToBidView.setAlpha(0.0f);
                slideToBidView.animate().setDuration(600).alpha(1.0f).start();
            }
        }
    }

    /**
     * Same fade as the autoclear path of showInfoLabel, but with text from a resource and without
     * the spectator popup branch.
     */
    private void setLabelTextAndHideSlider(@StringRes int resId) {
        mLblInfo.setVisibility(View.VISIBLE);
        mLblInfo.setText(liveSalesActivity.getString(resId));

        slideToBidView.setVisibility(View.GONE);

        mContainerReconnect.setVisibility(View.VISIBLE);
        slideToBidView.animate()
                .setDuration(600)
                .alpha(0.0f)
                .start();

        mContainerReconnect.setAlpha(0.0f);
        mContainerReconnect.animate()
                .setDuration(600)
                .alpha(1.0f)
                .start();
    }

    /**
     * The multi-lot wording needs a stored high bid, at least one selected lot and bidder's
     * choice. Otherwise the single-lot text uses the lot identity and the winning amount passed
     * in.
     */
    private void setWonMessagePopupText(String winningBidAmount) {
        // Example: selectedLotCount 3 with highBidAmount set on a bidder's-choice auction gives
        // the with-number text filled with 3 and that amount.
        if (highBidAmount != null && selectedLotCount > 0 && mAuction.isBiddersChoiceEnabled()) {
            String winningMessage = String.format(liveSalesActivity.getString(R.string.you_won_the_lot_with_number_popup), selectedLotCount, highBidAmount);
            String winningMessageWithBold = brandingController.transformToHybridText(winningMessage);
            messagePopupView.setText(winningMessageWithBold);
        } else {
            messagePopupView.setText(String.format(
                    brandingController.transformToHybridText(liveSalesActivity
                            .getString(R.string.you_won_the_lot_popup)),
                    lotWrapper.getLot().getLotIdentity(),
                    winningBidAmount));
        }
    }

    /**
     * Unlike other callers, this assumes getUserController is non-null. It returns null when the
     * user has no registration for this auction.
     */
    public String getPaddleNumber() {
        UserController userController = liveSalesActivity.getUserController();
        RegistrationEntry entry = userController
                .getRegistrationEntry(mAuction.getId());
        return (null != entry) ? entry.getPaddle() : null;
    }


    /**
     * Marks the user as the subject-to bidder: it disables the slider, shows the high bid in the
     * popup and a two-line pending-sale label, and refreshes the lots list.
     */
    public void subjectToTheLot(RTState rtState) {
        slideToBidView.setEnabled(false);
        slideToBidView.setActiveForeground(false);

        boolean isPercentageAuction = mAuction.isPercentageBidding();

        BigDecimal newValue = rtState.getHighBid().getAmount(isPercentageAuction);

        String finalMessage = (isPercentageAuction ?
                PercentageUtils.getPercentageString(newValue)
                : getCurrencyString(newValue));

        messagePopupView.setText(String.format(liveSalesActivity
                .getString(R.string.you_subject_to_the_lot_popup), finalMessage));
        // The text after the newline is shrunk by setInfoText.
        showInfoLabel(true, brandingController.transformToHybridText(liveSalesActivity.getString(R.string.you_subject_to_the_lot)) + "\n" +
                liveSalesActivity.getString(R.string.lot_pending_sale));

        slideToBidView.invalidate();
        slideToBidView.dismissSlide();
        // Refreshes the lots adapter so lists pick up the changed lot status.
        mLotsAdapter.refresh();
    }

    /**
     * Stops any pending re-enable first, so a delayed job cannot reopen bidding after the win.
     */
    public void wonTheLot(RTState rtState) {
        cancelReEnableTimer();

        boolean isPercentageValue = mAuction.isPercentageBidding();
        // The popup amount is always read with getAmount(false) and formatted as currency, while
        // the label amount below switches format with the auction type.
        BigDecimal newValue = rtState.getHighBid().getAmount(false);
        String winningBidAmount = getCurrencyString(newValue);
        // Must be assigned before setWonMessagePopupText, which reads this field to build the
        // multi-lot text.
        highBidAmount = isPercentageValue ? PercentageUtils.getPercentageString(newValue) : getCurrencyString(newValue);

        slideToBidView.setEnabled(false);
        slideToBidView.setActiveForeground(false);

        // Called after highBidAmount is stored so the multi-lot popup branch can use it.
        setWonMessagePopupText(winningBidAmount);

        String messageWithAmount;
        if (mAuction.isBiddersChoiceEnabled()) {
            messageWithAmount = String.format(brandingController.transformToHybridText(liveSalesActivity.getString(R.string.you_won_the_lots)), highBidAmount);
        } else {
            messageWithAmount = String.format(brandingController.transformToHybridText(liveSalesActivity.getString(R.string.you_won_the_lot)), highBidAmount);
        }

        showInfoLabel(true, messageWithAmount);

        setBidStatusCustomColor(LotColorState.WON);
        slideToBidView.invalidate();
        slideToBidView.dismissSlide();
        mLotsAdapter.refresh();
    }

    /**
     * Ignored for spectators. For bidders it stops any re-enable, disables the slider and clears
     * the popup, then shows the preparing text in the singular or plural form.
     */
    public void onLotNotOpened() {
        if (mIsSpectatorMode) {
            return;
        }

        cancelReEnableTimer();

        slideToBidView.setEnabled(false);
        slideToBidView.setActiveForeground(false);
        // The popup is emptied first, and clearText is called only when the user has a paddle
        // number.
        messagePopupView.setText("");

        String userPaddle = getPaddleNumber();

        if (!TextUtils.isEmpty(userPaddle)) {
            messagePopupView.clearText(userPaddle);
        }

        String message;
        if (mAuction.isBiddersChoiceEnabled()) {
            message = liveSalesActivity.getString(R.string.bidding_room_preparing_next_lots);
        } else {
            message = liveSalesActivity.getString(R.string.bidding_room_preparing_next_lot);
        }

        showInfoLabel(true, brandingController.transformToHybridText(message));
        slideToBidView.invalidate();
        slideToBidView.dismissSlide();

        setBidStatusCustomColor(LotColorState.OTHER);
    }


    /**
     * Ignored for spectators. A lot with subject-to status shows a sold or won message with a
     * pending-sale line; any other lot shows the passed text. In both cases it then refreshes the
     * list and resets the colour.
     */
    public void onLotPassed() {
        if (mIsSpectatorMode) {
            return;
        }

        cancelReEnableTimer();

        slideToBidView.setEnabled(false);
        slideToBidView.setActiveForeground(false);

        // Subject-to lots are treated as provisionally sold, so the message reports the high bid
        // rather than a plain pass.
        if (lotWrapper.getLot().hasStatusSubjectTo()) {
            boolean isPercentageAuction = mAuction.isPercentageBidding();
            RTState currentState = liveSalesActivity.currentState;
            BigDecimal newValue = currentState.getHighBid().getAmount(false);

            // getHighBid on the current state must be non-null, because its amount is read above
            // without a check.
            RTBid[] newValueFromRTState = lotWrapper.getBids();
            //Setting the BigDecimal value for highBid from RTBid
            if (newValue.compareTo(BigDecimal.ZERO) == 0 && null != newValueFromRTState && newValueFromRTState.length > 0) {
                // When the state's high bid is zero, the loop leaves newValue as the amount of the
                // last element of the lot's bids array.
                for (RTBid aNewValueFromRTState : newValueFromRTState) {
                    newValue = aNewValueFromRTState.getAmount(false);
                }

            }

            boolean isHighestBidderInRTBid = false;
            RTBid highBid = currentState.getHighBid();

            // The user counts as the high bidder only when the high bid's user id is non-empty and
            // equals the customer id; a missing id or customer details give false.
            if (highBid != null && liveSalesActivity.customerDetails != null) {
                if (!TextUtils.isEmpty(highBid.getUserId())) {
                    isHighestBidderInRTBid = highBid.getUserId().equals(liveSalesActivity.customerDetails.getId());
                }
            }

            String winningBidAmount = isPercentageAuction ? PercentageUtils.getPercentageString(newValue)
                    : getCurrencyString(newValue);

            String messageWithAmount = "";

            if (mAuction.isBiddersChoiceEnabled()) {
                if (isHighestBidderInRTBid) {
                    messageWithAmount = String.format(brandingController.transformToHybridText(liveSalesActivity.getString(R.string.you_won_the_lots)), winningBidAmount);
                } else {
                    messageWithAmount = String.format(brandingController.transformToHybridText(liveSalesActivity.getString(R.string.auction_room_history_sold_choice_bidding)), winningBidAmount);
                }
            } else {
                if (isHighestBidderInRTBid) {
                    messageWithAmount = String.format(brandingController.transformToHybridText(liveSalesActivity.getString(R.string.you_won_the_lot)), winningBidAmount);
                } else {
                    messageWithAmount = String.format(brandingController.transformToHybridText(liveSalesActivity.getString(R.string.auction_room_history_sold)), winningBidAmount);
                }
            }

            // The pending-sale line follows the newline, so setInfoText shows it smaller than the
            // result line.
            showInfoLabel(true, messageWithAmount + "\n" +
                    liveSalesActivity.getString(R.string.lot_pending_sale));

        } else {
            // No high-bid lookup here, so lots without subject-to status need no bid data.
            showInfoLabel(true, brandingController.transformToHybridText(liveSalesActivity.getString(R.string.bidding_room_lot_passed)));
        }

        slideToBidView.invalidate();
        slideToBidView.dismissSlide();

        String userPaddle = getPaddleNumber();

        if (!TextUtils.isEmpty(userPaddle)) {
            messagePopupView.clearText(userPaddle);
        }

        mLotsAdapter.refresh();
        setBidStatusCustomColor(LotColorState.OTHER);
    }

    /**
     * Falls back to 0 both when the id is missing from the list and when the current page is not a
     * LotQueryFragment, so 0 alone cannot tell a match from a miss.
     */
    public int getIndexOfLot(String lotId) {
        Fragment item = mLotsAdapter.getItem(mLotsViewPager.getCurrentItem());
        int mIndex = 0;
        if (item instanceof LotQueryFragment) {
            List<AuctionLotSummaryEntry> items = ((LotQueryFragment) item).smartPaginationHelper.adapter.getItems();
            for (int iter = 0; iter < items.size(); iter++) {
                if (Utils.equals(items.get(iter).getId(), lotId)) {
                    mIndex = iter;
                    break;
                }
            }
        }
        // Example: ids [a, b, c] with lotId c returns 2; with lotId d it returns 0.
        return mIndex;
    }

    /**
     * Updates the row only when the lots pager's current page is a LotQueryFragment.
     */
    public void updateLastSelectedItem(int position, AuctionLotSummaryEntry lotSummaryEntry) {
        Fragment item = mLotsAdapter.getItem(mLotsViewPager.getCurrentItem());
        if (item instanceof LotQueryFragment) {
            ((LotQueryFragment) item).updateItem(position, lotSummaryEntry);
        }
    }

    /**
     * Ignored for spectators. For bidders it stops the re-enable job and the popup timer, disables
     * the slider, shows the paused text and hides the half-increment button.
     */
    public void onLotPaused() {
        if (mIsSpectatorMode) {
            return;
        }

        cancelReEnableTimer();
        slideToBidView.setEnabled(false);
        showInfoLabel(true, brandingController.transformToHybridText(liveSalesActivity.getString(R.string.bidding_room_paused)));
        slideToBidView.dismissSlide();
        messagePopupView.cancelTimer();
        setBidStatusCustomColor(LotColorState.OTHER);
        showHalfIncrementButton(false);

        // While set, onUserAskingPriceUpdate will not re-enable the slider. Nothing in this class
        // clears it.
        liveSalesActivity.lotSuspended = true;
    }

    /**
     * Like onLotPassed, but the result text always appears and the pending-sale line is added only
     * for subject-to lots. The colour becomes WON when the user holds the high bid.
     */
    public void onLotClosed(RTState rtState) {
        if (mIsSpectatorMode) {
            return;
        }

        cancelReEnableTimer();
        slideToBidView.setEnabled(false);
        slideToBidView.setActiveForeground(false);
        boolean isPercentageAuction = mAuction.isPercentageBidding();

        // rtState and its high bid must be non-null; the amount is read in money form even in
        // percentage auctions.
        BigDecimal newValue = rtState.getHighBid().getAmount(false);
        RTBid[] newValueFromRTState = lotWrapper.getBids();

        //Setting the BigDecimal value for highBid from RTBid
        if (newValue.compareTo(BigDecimal.ZERO) == 0 && null != newValueFromRTState && newValueFromRTState.length > 0) {
            for (RTBid aNewValueFromRTState : newValueFromRTState) {
                // Same fallback as onLotPassed: a zero high bid is replaced by the last amount in
                // the lot's bids array.
                newValue = aNewValueFromRTState.getAmount(false);
            }
        }

        boolean isHighestBidderInRTBid = false;
        RTBid highBid = rtState.getHighBid();

        if (highBid != null && liveSalesActivity.customerDetails != null) {
            if (!TextUtils.isEmpty(highBid.getUserId())) {
                isHighestBidderInRTBid = highBid.getUserId().equals(liveSalesActivity.customerDetails.getId());
            }
        }

        String winningBidAmount = (isPercentageAuction ? PercentageUtils
                .getPercentageString(newValue) : getCurrencyString(newValue));

        String messageWithAmount = "";

        // Four wordings: won or sold by someone else, each in a plural form for bidder's choice
        // and a singular form otherwise.
        if (mAuction.isBiddersChoiceEnabled()) {
            if (isHighestBidderInRTBid) {
                messageWithAmount = String.format(brandingController.transformToHybridText(liveSalesActivity.getString(R.string.you_won_the_lots)), winningBidAmount);
            } else {
                messageWithAmount = String.format(brandingController.transformToHybridText(liveSalesActivity.getString(R.string.auction_room_history_sold_choice_bidding)), winningBidAmount);
            }
        } else {
            if (isHighestBidderInRTBid) {
                messageWithAmount = String.format(brandingController.transformToHybridText(liveSalesActivity.getString(R.string.you_won_the_lot)), winningBidAmount);
            } else {
                messageWithAmount = String.format(brandingController.transformToHybridText(liveSalesActivity.getString(R.string.auction_room_history_sold)), winningBidAmount);
            }
        }

        StringBuilder message = new StringBuilder(messageWithAmount);

        // StringBuilder adds the second line only for subject-to lots, so other closed lots show a
        // single line.
        if (lotWrapper.getLot().hasStatusSubjectTo()) {
            message.append("\n").append(liveSalesActivity.getString(R.string.lot_pending_sale));
        }

        showInfoLabel(true, message.toString());
        slideToBidView.invalidate();
        slideToBidView.dismissSlide();

        String userPaddle = getPaddleNumber();

        if (!TextUtils.isEmpty(userPaddle)) {
            messagePopupView.clearText(userPaddle);
        }

        mLotsAdapter.refresh();
        // Green only when the high bid belongs to this customer, red otherwise.
        setBidStatusCustomColor(isHighestBidderInRTBid
                ? LotColorState.WON : LotColorState.OTHER);
        showHalfIncrementButton(false);
    }

    /**
     * final, so subclasses cannot change it. Unlike the other lot handlers, it also runs for
     * spectators, whose text then goes to the popup.
     */
    public final void onSelectionInProgress() {
        cancelReEnableTimer();

        String message;
        if (mAuction.isBiddersChoiceEnabled()) {
            message = liveSalesActivity.getString(R.string.bidding_room_preparing_next_lots);
        } else {
            message = liveSalesActivity.getString(R.string.bidding_room_preparing_next_lot);
        }

        showInfoLabel(true, brandingController.transformToHybridText(message));
    }

    /**
     * Builds a "lot X" or "N lots" prefix and shows the current bid in the popup. A zero money bid
     * instead shows the asking-price message and returns without changing the popup's visibility.
     */
    public void showCurrentBidPopup(RTBid message) {
        String lot;

        if (lotWrapper.isGroup()) {
            // For groups the lot count is turned into a string argument of the resource.
            lot = String.format(brandingController.transformToHybridText(liveSalesActivity.getString(R.string.fragment_groupdetails_lots, lotWrapper.getLotCount() + "")));
        } else {
            lot = String.format(
                    brandingController
                            .transformToHybridText(liveSalesActivity
                                    .getString(R.string.bidding_room_lot)),
                    lotWrapper.getLot().getLotIdentity());
        }

        String popupMessage;
        if (mAuction.isPercentageBidding()) {
            String percentageBidValue = PercentageUtils.getPercentageString(message.getAmount(true));
            popupMessage = String.format(
                    liveSalesActivity
                            .getString(R.string.bidding_room_popup_current_bid),
                    lot,
                    percentageBidValue);

        } else {
            // When there is no more new bids & Asking price become zero, Show Asking price(:-) in popup.
            if (message.getAmount(false).equals(BigDecimal.ZERO)) {
                // A zero bid without a state shows nothing new.
                if (null != message.getState()) {
                    setAskingPricePopupMessage(message.getState()
                                    .getAskingPrice(mAuction.isPercentageBidding()),
                            false, message.getState().isActive());
                }
                // Returns before setVisibility and setText, so a zero money bid never overwrites
                // the popup with the bid text.
                return;
            }

            String currencyValue = getCurrencyString(message.getAmount(false));

            popupMessage = String.format(
                    liveSalesActivity
                            .getString(R.string.bidding_room_popup_current_bid),
                    lot,
                    currencyValue);
        }

        // The popup is made visible before its text is set, since hideCurrentBidPopup may have
        // hidden it.
        messagePopupView.setVisibility(View.VISIBLE);

        messagePopupView.setText(popupMessage);
    }

    /**
     * The button label names the other mode, the one a tap would switch to: in FULL it offers
     * half, in HALF it offers full.
     */
    public void setFullIncrement() {
        mHalfIncrementButton.setText(R.string.bidding_room_set_half_increment);
        setOffIncrementButtonEnabled(true);
        mIncrementState = IncrementState.FULL;
    }

    public void setHalfIncrement() {
        mHalfIncrementButton.setText(R.string.bidding_room_set_full_increment);
        setOffIncrementButtonEnabled(true);
        mIncrementState = IncrementState.HALF;
    }

    /**
     * Greys the button out and makes it unclickable until setFullIncrement or setHalfIncrement
     * enables it again.
     */
    public void incrementUnavailable() {
        mHalfIncrementButton.setText(R.string.bidding_room_half_increment_unavailable);
        setOffIncrementButtonEnabled(false);
        mIncrementState = IncrementState.UNAVAILABLE;
    }

    /**
     * Disabled means alpha 0.6 and not clickable; the button's enabled flag itself is left
     * unchanged.
     */
    public void setOffIncrementButtonEnabled(boolean enabled) {
        mHalfIncrementButton.setClickable(enabled);
        mHalfIncrementButton.setAlpha(enabled ? 1f : 0.6f);
    }

    /**
     * Only acts when mLblIncrement has been assigned; init never assigns it, so the base setup
     * ignores this call.
     */
    public void setIncrement(String increment) {
        if (mLblIncrement != null) {
            mLblIncrement.setText(String.format(liveSalesActivity.getString(R.string.bidding_room_increment_by),
                    getCurrencyString(increment)));
        }
    }

    /**
     * For a group, each lot in the wrapper gets the same status; otherwise only the single lot is
     * updated.
     */
    public void setLotStatus(String status) {
        if (lotWrapper.isGroup()) {
            for (int i = 0; i < lotWrapper.getLots().size(); i++) {
                lotWrapper.getLots().get(i).setStatus(status);
            }
        } else {
            lotWrapper.getLot().setStatus(status);
        }
    }

    /**
     * Must be called before any lot or bid handler, since they read lotWrapper without a check. It
     * also seeds bidMessage from the wrapper's state.
     */
    public void setAuctionLot(LotWrapper lotWrapper) {
        this.lotWrapper = lotWrapper;
        RTState rtState = lotWrapper.getState();
        if (rtState != null) {
            // Keeps the previous bidMessage when the new lot has no state, so configureCurrentBid
            // can still show the earlier lot's bid.
            bidMessage = rtState.highbid;
        }
        // Footer gets the new lot and the current bid computed from the freshly stored bidMessage.
        mAuctionInfoFooterView.updateAuctionInfoFooterContainer(lotWrapper, configureCurrentBid(lotWrapper.getState()));
        updateLotDetailsEntry(lotWrapper.getLot());
    }

    /**
     * Puts the UI in its connecting state, with the slider disabled and labelled connecting and
     * the progress shown; each view is null-checked.
     */
    public void firstInit() {
        if (null != slideToBidView) {
            slideToBidView.setEnabled(false);
            slideToBidView.setForegroundText(liveSalesActivity.getString(R.string.bidding_room_connecting));
            slideToBidView.invalidate();
        }
        if (progressContainer != null) {
            progressContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static entry points that let outside code run the private paddle-hide and label-reset tasks.
     */
    public static void runHidePaddleDetails(LiveSalesBasePresenter presenter) {
        presenter.hidePaddleDetailsTask();
    }

    public static void runShowInfoLabelReset(LiveSalesBasePresenter presenter) {
        presenter.showInfoLabelResetTask();
    }

    /**
     * false restores the slider; the empty string is not shown in that mode.
     */
    private void showInfoLabelResetTask() {
        showInfoLabel(false, "");
    }

    /**
     * final, so every subclass shares this flag handling; it changes no views by itself.
     */
    public final void setUserLoggedIn(boolean loggedin) {
        userLoggedIn = loggedin;
    }

    /**
     * Makes the pager adapter rebuild its pages after login; mAdapter must already exist.
     */
    public void onUserLoggedIn() {
        mAdapter.notifyDataSetChanged();
    }

    public void setIsHighestBidder(boolean isHighestBidder) {
        mIsHighestBidder = isHighestBidder;
    }

    public void setSelectedLotCount(int count) {
        selectedLotCount = count;
    }

    /**
     * Creates each adapter and finds each pager only once, but sets the adapter and adds a page
     * listener on every call. The lots pager starts on page 1.
     */
    public void initViewPagers() {
        if (mAdapter == null) {
            mAdapter = new LiveSalesPagerAdapter(liveSalesActivity.getSupportFragmentManager(), mAuction);
        }
        if (mViewPager == null) {
            mViewPager = (ViewPager) liveSalesActivity.findViewById(R.id.viewPager);
        }
        mViewPager.setAdapter(mAdapter);
        // On the main pager, page 1 sets the audio status text and hides it, and page 0 shows it
        // again while video is visible. The paddle row is shown only on page 1.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                liveSalesActivity.supportInvalidateOptionsMenu();
                if (mCustomBottomNavigationBar != null) {
                    mCustomBottomNavigationBar.setSelectedPosition(position);
                }
                if (position == 1) {
                    liveSalesActivity.audioStatusText.setText(liveSalesActivity.getString(R.string.livesales_connecting_to_live_video));
                    liveSalesActivity.audioStatusText.setVisibility(View.GONE);
                } else if (isVideoVisible() && position == 0) {
                    liveSalesActivity.audioStatusText.setVisibility(View.VISIBLE);
                }
                // Runs after the audio handling; llPaddleView must have been found in init.
                llPaddleView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }
        });

        // mMode is read only here, when the lots adapter is first created.
        if (mLotsAdapter == null) {
            mLotsAdapter = LiveSalesLotsAdapter.createAdapterInstance(liveSalesActivity.getSupportFragmentManager(),
                    mAuction, mMode);
        }
        if (mLotsViewPager == null) {
            mLotsViewPager = (ViewPager) liveSalesActivity.findViewById(R.id.viewPagerLots);
        }
        mLotsViewPager.setAdapter(mLotsAdapter);
        mLotsViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Per-listener flag, so the initial page is reported once even though
            // setCurrentItem(1) below may not fire onPageSelected.
            Boolean first = Boolean.TRUE;

            // The first settled scroll is reported as a selection of page 0
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (first && positionOffset == 0.0f && positionOffsetPixels == 0) {
                    onPageSelected(0);
                    first = Boolean.FALSE;
                }
            }

            @Override
            public void onPageSelected(int position) {
                liveSalesActivity.supportInvalidateOptionsMenu();
                mSelectedPosition = position;
                updateLotCountOnTitle();
                if (mLotsAdapter != null) {
                    mLotsAdapter.refresh();
                }
            }
        });
        // Keeps up to five pages on each side alive, so list fragments keep their state when the
        // user swipes between them.
        mLotsViewPager.setOffscreenPageLimit(5);
        // Starts on page 1, which getAllLotsQueryFragment treats as the all-lots list.
        mLotsViewPager.setCurrentItem(1);
        initSlidingTabsLayout();
    }

    /**
     * The tab strip's listener tracks mSelectedPosition, room info visibility and analytics. The
     * colorizer hides dividers with colour 0 and uses mTabIndicatorColorId for the indicator.
     */
    public void initSlidingTabsLayout() {
        slidingTabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                liveSalesActivity.supportInvalidateOptionsMenu();
                mSelectedPosition = position;
                updateRoomInfoUI(position);
                trackViews(position);
            }
        });
        slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getDividerColor(int position) {
                // Zero colour means transparent dividers between tabs.
                return 0;
            }

            @Override
            public int getIndicatorColor(int position) {
                // Reads the field on each call, so subclasses can change mTabIndicatorColorId
                // after this method has run.
                return liveSalesActivity.getResources().getColor(mTabIndicatorColorId);
            }
        });
        int textColor = liveSalesActivity.getResources().getColor(R.color.toolbar_bidding_room_sliding_tab_text_color);
        slidingTabLayout.setTextColor(textColor);
    }

    /**
     * Returns true when it consumed the back press. The order matters: an open review closes
     * first, then the all-lots view, and only when neither is open does the activity handle back
     * itself.
     */
    public boolean onBackPressed() {
        // A review opened over the all-lots view returns to that list, so the slider stays hidden.
        if (mIsItemReviewVisible && mIsAllLotsVisible) {
            removeLotDetails();
            setContainerSliderVisibility(false);
            return true;
        }
        if (mIsItemReviewVisible && !mIsAllLotsVisible) {
            removeLotDetails();
            setContainerSliderVisibility(true);
            setBottomNavigationBarVisible(true);
            return true;
        }
        // showCurrentLot already clears the flag and hides nothing more, so the calls after it
        // repeat its work.
        if (mIsAllLotsVisible) {
            mIsAllLotsVisible = false;
            showCurrentLot(true);
            setupTabs();
            setContainerSliderVisibility(true);
            setBottomNavigationBarVisible(true);
            return true;
        }
        // Nothing to close: the slider and bottom bar are restored and false lets the activity
        // finish or go back.
        setContainerSliderVisibility(true);
        setBottomNavigationBarVisible(true);
        return false;
    }

    /**
     * Positions 0 and 1 select main pager pages and hide the tab strip. Position 2 opens watched
     * lots and position 3 opens all lots with tabs.
     */
    @Override
    public void onBottomNavigationItemClick(int position, int itemId) {
        if (position == 0) {
            // Example: tapping 0 after 3 first calls onBackPressed to leave the all-lots view,
            // then selects page 0.
            if (mLastSelectedPosition == 2 || mLastSelectedPosition == 3) {
                onBackPressed();
            }
            slidingTabLayout.setVisibility(View.GONE);
            mViewPager.setCurrentItem(0);
        } else if (position == 1) {
            if (mLastSelectedPosition == 2 || mLastSelectedPosition == 3) {
                onBackPressed();
            }
            slidingTabLayout.setVisibility(View.GONE);
            mViewPager.setCurrentItem(1);
        } else if (position == 2) {
            slidingTabLayout.setVisibility(View.GONE);
            onWatchedLotsButtonClicked();
        } else if (position == 3) {
            slidingTabLayout.setVisibility(View.VISIBLE);
            onAllLotsButtonClicked();
        }
        // Recorded after the switch, so the next tap can tell whether a lots view was open.
        mLastSelectedPosition = position;
        if (position != 3) {
            mBackButtonPosition = position;
        }
    }

    public void dismissSlide() {
        slideToBidView.dismissSlide();
    }

    //Getters
    public LotItemReviewFragment getLotItemReviewFragment() {
        return mLotItemReviewFragment;
    }

    public boolean isItemReviewVisible() {
        return mIsItemReviewVisible;
    }

    public boolean isAllLotsVisible() {
        return mIsAllLotsVisible;
    }

    public boolean isHighestBidder() {
        return mIsHighestBidder;
    }

    public SlideActionView getSlideActionView() {
        return slideToBidView;
    }

    public boolean isLotListModeMenuEnabled() {
        return mIsLotListModeMenuEnabled;
    }

    /**
     * First tap opens the all-lots view and hides the slider; a later tap while it is open scrolls
     * the lots pager back to page 1.
     */
    public void onAllLotsButtonClicked() {
        if (mIsItemReviewVisible) {
            removeLotDetails();
        }

        if (!mIsAllLotsVisible) {
            mIsAllLotsVisible = true;
            setupTabs();
            setContainerSliderVisibility(false);
        } else {
            // Smooth scroll to the all-lots page.
            mLotsViewPager.setCurrentItem(1, true);
        }
    }

    /**
     * Shows the lots view without the slider change or lot-review cleanup that
     * onAllLotsButtonClicked does.
     */
    public void onWatchedLotsButtonClicked() {
        if (!mIsAllLotsVisible) {
            mIsAllLotsVisible = true;
            setupTabs();
        }
    }

    public ViewPager getLotsViewPager() {
        return mViewPager;
    }

    public LiveSalesPagerAdapter getLiveSalesAdapter() {
        return mAdapter;
    }

    /**
     * Assumes lots adapter page 1 is a LotQueryFragment, matching the starting page chosen in
     * initViewPagers.
     */
    public LotQueryFragment getAllLotsQueryFragment() {
        LotQueryFragment mFragment = (LotQueryFragment) mLotsAdapter
                .getItem(1);
        return mFragment;
    }

    public IncrementState getIncrementState() {
        return mIncrementState;
    }

    /**
     * Also schedules the paddle row to hide, whether the progress is shown or hidden.
     */
    public void showProgressContainer(boolean show) {
        if (progressContainer != null) {
            progressContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        hidePaddleDetails();
    }

    /**
     * Sets the flag that blocks re-enabling and swaps the slider for the pending text.
     */
    public void showRegistrationPending() {
        mIsRegistrationPendingOrDeclined = true;
        setLabelTextAndHideSlider(R.string.livesales_registration_pending);
    }

    public void showRegistrationDeclined() {
        mIsRegistrationPendingOrDeclined = true;
        setLabelTextAndHideSlider(R.string.livesales_registration_declined);
    }

    /**
     * Requires a non-null UserController. It shows the paddle views, and only when a registration
     * exists does it set the number and schedule the hide.
     */
    public void setPaddleNumber() {
        View underlinePaddle = liveSalesActivity.findViewById(R.id.underlinePaddle);
        if (null != paddleTextView && null != underlinePaddle) {
            paddleTextView.setVisibility(View.VISIBLE);
            underlinePaddle.setVisibility(View.VISIBLE);
            RegistrationEntry entry = liveSalesActivity.getUserController().getRegistrationEntry(mAuction.getId());
            if (null != entry) {
                paddleTextView.setText(String.format(
                        liveSalesActivity.getString(R.string.auction_room_paddle),
                        entry.getPaddle()));
                hidePaddleDetails();
            }
        }
    }

    /**
     * Brings the slider back and enables it without checking isBiddingDisabled.
     */
    public void showBidCancelled() {
        showInfoLabel(false, null);

        slideToBidView.setEnabled(true);
    }

    /**
     * Shows the text at once and schedules a LiveSalesRunnable for at least two seconds later. A
     * Timer thread posts it to the Handler made on the calling thread.
     */
    public void showInfoLabel(final String text, long timeout) {
        // Example: a timeout of 500 waits 2000 ms, while 5000 waits 5000 ms.
        final long waitFor = (timeout < 2000) ? 2000 : timeout;
        final Handler handler = new Handler();

        Runnable callback = new LiveSalesRunnable(this, 0);
        // A new Timer is made per call and is not kept, so this wait cannot be cancelled through
        // reEnableTimer.
        new Timer().schedule(new TimerTask() {

            @Override
            public void run() {
                handler.post(callback);
            }
        }, waitFor);

        // true puts the text in place of the slider, or in the popup for spectators when the brand
        // flag is off.
        showInfoLabel(true, text);
    }

}
