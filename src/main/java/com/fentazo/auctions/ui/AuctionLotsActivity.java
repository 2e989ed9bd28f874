/*
 * Shows one auction's lots through a presenter that owns the pager, the details pane, the header
 * and the time-left views, while this activity keeps the selected lot (mLastItemSelected and
 * mLastItemSelectedPos) in step with server data. onCreate reads the auction and any pending push
 * notification from the intent and builds the presenter. onStart registers the push receiver and
 * starts the countdown, and onStop undoes both. Event-bus callbacks and activity results replace
 * or patch the selected lot, then refreshSelectedLot copies the user's bid onto it and asks the
 * presenter to redraw that row. Applied search filters become a lot-query URL and a query mode for
 * the LotQueryFragment.
 */
package com.fentazo.auctions.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.broadcast.MultiReceiver;
import app.broadcast.UserController;

import com.fentazo.auctions.AuctionInfoListener;
import com.fentazo.auctions.BidAuthListener;
import com.fentazo.auctions.BidCallbacks;
import com.fentazo.auctions.DialogButtonClickListener;
import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.RegistrationCallbacks;
import com.fentazo.auctions.adapter.CatalogLotsAdapter;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.databinding.ActivityLotsBinding;
import com.fentazo.auctions.event.AuctionResponseEvent;
import com.fentazo.auctions.event.BidSubmitErrorEvent;
import com.fentazo.auctions.event.BidSubmitResponseEvent;
import com.fentazo.auctions.event.LotDetailsResponseEvent;
import com.fentazo.auctions.event.LotQueryResponseEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.svc.BooleanQueryValue;
import com.fentazo.auctions.svc.OrderByField;
import com.fentazo.auctions.svc.OrderValue;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.api.live.LiveSales;
import com.fentazo.auctions.svc.err.AuctionRegistrationRequiredException;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.PushNotification;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.svc.node.TimedAuctionBidEntry;
import com.fentazo.auctions.ui.widget.EmptyResultsInfo;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuctionLotsActivityPhonePresenter;
import com.fentazo.auctions.util.AuctionSummaryEntryDataHolder;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.util.SearchFilterParameters;
import com.fentazo.auctions.util.ShareUtils;
import com.fentazo.auctions.util.StaticNavigationHandler;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the registration, auction-info, bid-auth and bid callbacks so dialogs and fragments
 * can report back here; onCancel, onMessage, onDismiss and onWatchLot are left with empty bodies.
 */
public class AuctionLotsActivity extends CatalogBaseActivity implements RegistrationCallbacks, AuctionInfoListener, BidAuthListener, BidCallbacks {

    public static final int DEFAULT_VIEW_MODE = 0;

    /**
     * Restored from saved state under LotQueryFragment.ARG_MODE, or -1 when there is none; it is
     * set only when an auction was passed in, and otherwise keeps the int default of 0.
     */
    public int lotQueryMode;

    /**
     * Notification taken from the launching intent; once a lot query returns lots, the lot it
     * names is looked up, and the notification is then cleared so this happens only once.
     */
    public PushNotification pendingPushNotification;
    /**
     * Read from the "modePastAuctionKey" extra, false when the extra is absent.
     */
    public boolean modePastAuction;
    /**
     * Built in initFromIntent only when the intent carries an auction, which is why most callers
     * check it for null first.
     */
    public AuctionLotsActivityPhonePresenter presenter;

    /**
     * The running countdown; each new countdown cancels it before replacing it, and onStop cancels
     * it, so ticks from a superseded timer stop.
     */
    public CountDownTimer countDownTimer;

    /**
     * Kept from createCatalogOptionsMenu so the jump-to-lot item can later find and expand the
     * search action view.
     */
    public Menu optionsMenu;
    public SearchFilterParameters searchFilters;
    /**
     * Bid text last resubmitted through onError3; the bid response handler writes it onto the
     * selected lot as its bid value.
     */
    public String lastBidValue;

    /**
     * Registered in onStart and unregistered in onStop, so push broadcasts reach this screen only
     * between those calls.
     */
    public final MultiReceiver pushReceiver = new MultiReceiver(1, this);

    /**
     * Does nothing unless a row is selected (position above -1) and the user's customer record is
     * loaded. It looks up the registration for the shown auction, or for the selected lot's own
     * auction when mAuction is null, then sets onto the selected lot each bid whose lot id
     * matches; if several match, the last one in the array wins. The presenter then redraws the
     * row at mLastItemSelectedPos.
     */
    private void refreshSelectedLot(){
        if (this.mLastItemSelectedPos > -1) {
            UserController userController = BaseApplication.getAppInstance().getUserController();
            if (userController.customerDetailRecord == null) {
                return;
            }

            RegistrationEntry registration = userController.getRegistrationEntry(mAuction == null ? mLastItemSelected.getAuction().getId() : mAuction.getId());
            if (registration != null) {
                BidEntry[] bids = registration.getBids();
                for (BidEntry bidEntry : bids) {
                    if (bidEntry.getLotId().equals(this.mLastItemSelected.getId())) {
                        this.mLastItemSelected.setBidEntry(bidEntry);
                    }
                }
            }

            if (this.presenter != null) {
                this.presenter.updateItem(this.mLastItemSelectedPos, this.mLastItemSelected);
            }
        }
    }

    /**
     * Acts only for timed or timed-then-live auctions. Builds passing the first brand check in
     * DefaultBuildRules choose between hiding the view, counting down to the end, or counting down
     * to the start; all other builds always start the end countdown and then decide whether the
     * time-left view stays visible.
     */
    public final void updateTimeLeft() {

        if (mAuction != null &&
                (mAuction.isTimedAuction() || mAuction.isTimedThenLiveAuction())) {
            if(DefaultBuildRules.getInstance().isBonhamsBrand()) {
                if (this.presenter != null) {
                    if (mAuction.isAuctionClosed()) {
                        presenter.hideTimeLeftView();
                    } else if (mAuction.isStarted()) {
                        startCountDown(mAuction.getTimeLeftInMillis());
                        presenter.showTimeLeftView();
                    } else if (!mAuction.isStarted() && DefaultBuildRules.getInstance().showStartAuctionTimedView()) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }

                        presenter.showTimeStartView();
                        // Counts down to the auction start
                        countDownTimer = new LotCountDownTimer(this,
                                mAuction.getTimeStartInMillis(), 1).start();

                        presenter.showTimeStartView();
                    }
                }

            } else {
                // A timed auction counts down getTimeLeftInMillis(); a timed-then-live auction
                // uses getTimeLeftInMillisForTimeThenLiveAuction() instead.
                long timeInMillis = mAuction.isTimedAuction() ? mAuction.getTimeLeftInMillis() :
                        mAuction.getTimeLeftInMillisForTimeThenLiveAuction();
                startCountDown(timeInMillis);

                // The view stays shown only when the auction is not ongoing and either it is
                // started, not closed and not yet live, or there is no presenter; otherwise it is
                // hidden again, undoing the show that startCountDown just did.
                if (((mAuction.isStarted() && !mAuction.isAuctionClosed() && !mAuction.isStartedLive()) ||
                        presenter == null) && !mAuction.isOngoing()) {
                    if(presenter != null) {
                        presenter.showTimeLeftView();
                    }
                } else {
                    presenter.hideTimeLeftView();
                }
            }
        }
    }

    /**
     * Reads the auction, the pending notification and the past-auction flag from the extras, sets
     * the title, builds the presenter, restores lotQueryMode and wires the share buttons. Each
     * share view is optional in the layout, so every lookup is null-checked before use.
     */
    public void initFromIntent(Bundle savedInstanceState) {
        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();

        if (extras != null) {
            this.pendingPushNotification = extras.getParcelable(PushNotification.ARG_NOTIFICATION);
            this.mAuction = extras.getParcelable(ARG_AUCTION);
            this.modePastAuction = extras.getBoolean("modePastAuctionKey", false);
            if (this.mAuction != null) {
                if (DefaultBuildRules.getInstance().isPhillipsBrand()){
                    // Concatenating with "" turns a null title into the text "null" instead of
                    // throwing. The title is used as plain text, so a '%' in it is shown as is.
                    this.setTitle(BrandingController.transformToHybridText(
                            "" + this.mAuction.getTitle()));
                } else {
                    // Other builds fill getLotCount() into the R.string.activity_lots_title format
                    // string rather than showing the auction title.
                    this.setTitle(BrandingController.transformToHybridText(
                            String.format( this.getString(R.string.activity_lots_title), this.mAuction.getLotCount())));
                }
            }

        }

        // Without an auction no presenter is built, so the presenter-guarded calls below and
        // elsewhere are skipped.
        if (mAuction != null) {
            this.presenter = AuctionLotsActivityPhonePresenter.instantiate(this, mAuction);
            if (savedInstanceState != null) {
                this.lotQueryMode = savedInstanceState.getInt(LotQueryFragment.ARG_MODE, -1);
            } else {
                this.lotQueryMode = -1;
            }
        }

        View view = findViewById(R.id.lblShare);
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        // This separator is looked up by name at run time, so a layout without an id of that name
        // gets 0, findViewById returns null, and the step is skipped.
        view = findViewById(getResources().getIdentifier("sepShareActionsTop", "id", getPackageName()));
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        // Clicks on each share button are routed to onClick in this class.
        view = findViewById(R.id.btnShare);
        if (view != null) {
            view.setOnClickListener(this);
        }

        view = findViewById(R.id.btnShareViaEmail);
        if (view != null) {
            view.setOnClickListener(this);
        }

        view = findViewById(R.id.btnShareViaFacebook);
        if (view != null) {
            view.setOnClickListener(this);
        }

        view = findViewById(R.id.btnShareViaGooglePlus);
        if (view != null) {
            view.setOnClickListener(this);
        }

        view = findViewById(R.id.btnShareViaTwitter);
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Acts only when AuthController reports the user registered; anyone else gets the
     * login-required dialog. If the build rules supply a registration URL, it is filled with the
     * auction id into R.string.registration_url and opened with ACTION_VIEW. Otherwise
     * BidderRegistrationActivity starts with registration type 1 for request code 100, which
     * onActivityResult answers by reloading the user profile. Either path logs the same analytics
     * event.
     */
    public final void startRegistration() {
        AuthController authController = AuthController.getInstance();

        if (authController.isRegistered()) {
            String registrationUrl = DefaultBuildRules.getInstance().getFeatureAuctionRegistrationUrl();
            if (!TextUtils.isEmpty(registrationUrl)) {
                Intent intentChooseAnImage = new Intent(Intent.ACTION_VIEW);
                intentChooseAnImage.setData(Uri.parse(String.format(getString(
                        R.string.registration_url), registrationUrl, mAuction.getId())));
                this.startActivity(intentChooseAnImage);
            } else {
                Intent intent = new Intent(this, BidderRegistrationActivity.class);
                // The auction reaches the registration screen through a static holder set just
                // before the launch, not as an intent extra.
                AuctionSummaryEntryDataHolder.setData(mAuction);
                intent.putExtra("registrationType", 1);
                startActivityForResult(intent, 100);
            }

            // Track button press event
            AnalyticsUtils.getInstance().trackEvent("App", "ItemDetails", "RegisterToBid", null);
        } else {
            showLoginRequiredDialog();
        }
    }

    /**
     * Opens the terms page in WebViewActivity as a screen that is not top level, with the menu
     * drawer turned off; the drawer option passed is the upcoming-auctions entry.
     */
    public final void showTermsAndConditions() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.ARG_PAGE, "terms-and-conditions-root");
        intent.putExtra(WebViewActivity.ARG_TOP_LEVEL, false);
        intent.putExtra(WebViewActivity.ARG_MENU_DRAWER_ENABLED, false);
        intent.putExtra(WebViewActivity.ARG_MENU_DRAWER_OPTION, MenuDrawerActivity.MenuDrawerOption.UPCOMING_AUCTIONS.getValue());
        startActivity(intent);
    }


    /**
     * Cancels any running timer before starting a new one for the given milliseconds and shows the
     * time-left view; presenter must be non-null here because it is not checked.
     */
    public final void startCountDown(long timeLeftInMillis) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        presenter.showTimeLeftView();

        countDownTimer = new LotCountDownTimer(this,
                timeLeftInMillis, 0).start();
    }

    /**
     * Passing true shows the progress bar and hides the plain badge; false does the reverse. The
     * clickable badge follows the flag only when the join-now badge feature is off. The plain
     * badge and the progress bar are not null-checked, so the layout must contain them.
     */
    public final void updateLiveNowBadge(boolean enable) {
        View joinLiveNowBadge = findViewById(R.id.layoutLiveNowBadge);
        View joinLiveNowClickableBadge = findViewById(R.id.live_now_clickable_badge);
        joinLiveNowBadge.setVisibility(enable ? View.GONE : View.VISIBLE);
        if(!DefaultBuildRules.getInstance().isJoinLiveAuctionNowBadgeEnabled()){
            joinLiveNowClickableBadge.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
        findViewById(R.id.progressBarLiveNowBadge).setVisibility(enable ? View.VISIBLE : View.GONE);
    }


    /**
     * With a presenter, pager page 0 is logged as the details screen and page 1 as the lots
     * screen; any other page, or a missing pager, logs nothing. Without a presenter the lots
     * screen is logged.
     */
    public void trackCurrentScreen() {
        if (this.presenter == null) {
            AnalyticsUtils.getInstance().trackView("AuctionLotsScreen");
        } else {
            ViewPager pager = presenter.getViewPager();
            if (pager != null) {
                int selectedPage = pager.getCurrentItem();
                if (selectedPage == 0) {
                    AnalyticsUtils.getInstance().trackView("AuctionDetailsScreen");
                } else if (selectedPage == 1) {
                    AnalyticsUtils.getInstance().trackView("AuctionLotsScreen");
                }
            }
        }
    }



    /**
     * Keeps the menu for onOptionsItemSelected and returns true so it is displayed.
     */
    @Override
    public final boolean createCatalogOptionsMenu(Menu menu) {
        if (this.presenter != null){
            this.presenter.createCatalogOptionsMenu(menu);
        }
        this.optionsMenu = menu;
        return true;
    }

    /**
     * Prefers the fragment held by the presenter's adapter and falls back to the base class when
     * the adapter or its fragment is missing; presenter is dereferenced without a check, so it
     * must exist.
     */
    @Override
    public LotQueryFragment getLotQueryFragment() {
        if (presenter.getAdapter() != null) {
            LotQueryFragment queryFragment = presenter.getAdapter().getLotQueryFragment();
            if (queryFragment !=  null) {
                return queryFragment;
            }
        }
        return super.getLotQueryFragment();
    }

    @Override
    public final void hideDetailsPane() {
        if (this.presenter != null) {
            this.presenter.hideDetailsPane();
        }
    }

    /**
     * Stores the bid value, then resubmits it with a null second argument; the stored value is
     * applied to the lot when the submit response arrives.
     */
    @Override
    public final void onError3(String submittedBidValue) {
        lastBidValue = submittedBidValue;
        submitBid(lastBidValue, null);
    }

    /**
     * When isFeatureAuth0Login() is on and the user is not registered, the login screen comes from
     * the app's login lock; otherwise AuthActivity starts for request code 123, told to return to
     * this caller, and that result falls through to the base class.
     */
    @Override
    public final void onRetry() {
        if (DefaultBuildRules.getInstance().isFeatureAuth0Login() && !AuthController.getInstance().isRegistered()) {
            this.startActivity(BaseApplication.getAppInstance().
                    getAuthLogin().getLock(this).newIntent(this));
        } else {
            Intent intent = new Intent(this, AuthActivity.class);
            intent.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
            startActivityForResult(intent, 123);
        }
    }

    @Override
    public final void onCancel() {

    }

    /**
     * Results are handled only with RESULT_OK. Code 1222 comes from the lot review screen, 122
     * carries a lot under PlaceBidBaseActivity.EXTRA_LOT_SUMMARY, 100 follows registration and 111
     * reloads the list; any other combination goes to the base class.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if ((requestCode == 1222) &&
                resultCode == RESULT_OK) {
            boolean featureLotDetailsSwipeable =
                    DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable();

            // When swipeable lot details are on, the user is registered and the review screen
            // asked for a refresh, the whole list is reloaded instead of one row being patched.
            if (featureLotDetailsSwipeable && AuthController.getInstance().isRegistered() &&
                    intent.getBooleanExtra(LotItemReviewFragment.EXTRA_REFRESH_LOTS, false)){

                LotQueryFragment lotQueryFragment;

                // A CatalogResultsActivity keeps its own pager adapter, whose fragment is used
                // when that adapter exists.
                if(this instanceof CatalogResultsActivity) {
                    CatalogLotsAdapter pagerAdapter = ((CatalogResultsActivity) this).pagerAdapter;
                    lotQueryFragment = pagerAdapter != null ? pagerAdapter.lotQueryFragment : getLotQueryFragment();
                } else {
                    lotQueryFragment = this.getLotQueryFragment();
                }

                if(lotQueryFragment != null) {
                    // Dropping the position to -1 makes refreshSelectedLot and the lot query
                    // handler leave rows alone, since the reload can move lots to other positions.
                    this.mLastItemSelectedPos = -1;
                    lotQueryFragment.refresh();
                }

            } else {
                // Otherwise the returned lot replaces the selection; with swipeable details the
                // user may have moved to another lot, so its list position is looked up again from
                // the fragment.
                AuctionLotSummaryEntry lotEntry = intent.getParcelableExtra(LotItemReviewFragment.RESULT_LOT_SUMMARY);
                if (lotEntry != null) {
                    mLastItemSelected = lotEntry;
                    if (featureLotDetailsSwipeable) {
                        LotQueryFragment lotQueryFragment = this.getLotQueryFragment();
                        if(lotQueryFragment != null) {
                            this.mLastItemSelectedPos = lotQueryFragment.getLastSwipeLotsPosition(mLastItemSelected);
                        }
                    }

                    // On builds passing the first brand check, the presenter is asked to remove
                    // the row of a lot that is no longer watched, and only when a valid position
                    // is known.
                    if (!mLastItemSelected.isWatched()) {
                        if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
                            if (this.mLastItemSelectedPos > -1) {
                                if (this.presenter != null) {
                                    this.presenter.removeItemIfNeeded(this.mLastItemSelectedPos);
                                }
                            }
                        }
                    }
                    refreshSelectedLot();
                }
            }
        } else if (resultCode == RESULT_OK &&
                (requestCode == 122 || requestCode == 1222)) {
            // The bid screen returns the updated lot, which replaces the selection before the
            // user's bid is reapplied to it.
            mLastItemSelected = (AuctionLotSummaryEntry) intent.getParcelableExtra(PlaceBidBaseActivity.EXTRA_LOT_SUMMARY);
            refreshSelectedLot();
        } else if (resultCode == RESULT_OK &&
                (requestCode == 100)) {
            // Registration finished, so the user's profile is reloaded.
            this.getUserController().refreshUserProfile();
        } else if(resultCode == RESULT_OK && requestCode == 111){
            // Request code 111 only reloads the list; the current selection is kept.
            LotQueryFragment lotQueryFragment = getLotQueryFragment();
            if(lotQueryFragment != null){
                lotQueryFragment.refresh();
            }
        }else {
            super.onActivityResult(requestCode, resultCode, intent);
        }

    }

    /**
     * Each share button passes its own code to ShareUtils.launchShare: btnShare 0,
     * btnShareViaEmail 1, btnShareViaTwitter 2, btnShareViaGooglePlus 3 and btnShareViaFacebook 4,
     * then logs a matching analytics label. The clickable live badge tries to join and shows the
     * progress bar; other views go to the base class.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.btnShare) {
            ShareUtils.launchShare(getResources(), this, 0, mAuction, null, null);

            AnalyticsUtils.getInstance().trackEvent("UI", "ShareClick", "ShareViaGeneric", null);
        } else if (viewId == R.id.btnShareViaEmail) {
            ShareUtils.launchShare(getResources(), this, 1, mAuction, null, null);

            AnalyticsUtils.getInstance().trackEvent("UI", "ShareClick", "ShareViaEmail", null);
        } else if (viewId == R.id.btnShareViaFacebook) {
            ShareUtils.launchShare(getResources(), this, 4, mAuction, null, null);

            AnalyticsUtils.getInstance().trackEvent("UI", "ShareClick", "ShareViaFacebook", null);
        } else if (viewId == R.id.btnShareViaGooglePlus) {
            ShareUtils.launchShare(getResources(), this, 3, mAuction, null, null);

            AnalyticsUtils.getInstance().trackEvent("UI", "ShareClick", "ShareViaGooglePlus", null);
        } else if (viewId == R.id.btnShareViaTwitter) {
            ShareUtils.launchShare(getResources(), this, 2, mAuction, null, null);

            AnalyticsUtils.getInstance().trackEvent("UI", "ShareClick", "ShareViaTwitter", null);
        }else if(viewId == R.id.live_now_clickable_badge){
            // The join response and error handlers below call updateLiveNowBadge(false), which
            // swaps the progress bar back for the badge.
            joinNowIfPossible();
            updateLiveNowBadge(true);
        } else {
            super.onClick(v);
        }
    }

    /**
     * The base onCreate runs first so the layout exists before initFromIntent looks up views. When
     * there is an action bar, up navigation is shown and the menu drawer is turned off.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            setMenuDrawerEnabled(false);
        }

        this.initFromIntent(savedInstanceState);
        if (this.presenter != null) {
            presenter.hideShareActionBarIfNeeded();
            // Both steps need the presenter that initFromIntent builds, hence the guard.
            showJumpToLotOverlayIfNeeded();
        }
    }

    /**
     * The error class is compared with localized resource strings to choose a reaction: token or
     * authorization errors ask for login, a missing registration starts registration, and rejected
     * or pending registrations get their own dialogs; any other non-empty class shows nothing. An
     * empty class falls through to the exception message below.
     */
    @Override
    public final void onEventMainThread(LiveSales.JoinRoomErrorEvent event) {
        super.onEventMainThread(event);
        updateLiveNowBadge(false);
        String errorClass = event.getErrorClass();

        if(!TextUtils.isEmpty(errorClass)){
            if (errorClass.equals(getString(R.string.invalid_access_token_error)) ||
                    errorClass.equals(getString(R.string.authorization_error))) {
                showLoginRequiredDialog();
            } else if (errorClass.equals(getString(R.string.registration_not_found))) {
                startRegistration();
            }else if (errorClass.equals(getString(R.string.registration_rejected))){
                showDeclinedRegistrationDialog();
            }else if (errorClass.equals(getString(R.string.registration_pending))){
                StaticNavigationHandler.showPendingRegistrationDialog(this);
            }
        }else {
            UserController controller = getUserController();
            // mAuction is dereferenced here, and a "timeout" message gets its own dialog only for
            // registered users. getLocalizedMessage() may be null, so the literal is compared
            // against it.
            if(controller.isRegisteredForAuction(this.mAuction.getId())){
                if("timeout".equals(event.getException().getLocalizedMessage())){
                    new AlertDialog.Builder(this).setTitle(R.string.error_title_unknown).setMessage(R.string.bidding_room_timeout_connection_error_text).setPositiveButton(R.string.btnOK,new DialogButtonClickListener(2)).show();
                }else {
                    ClientErrorWrapper.showErrorCrouton(this, event.getException());
                }
            }else{
                ClientErrorWrapper.showErrorCrouton(this, event.getException());
            }
        }
    }

    @Override
    public final void onEventMainThread(LiveSales.JoinRoomResponseEvent event) {
        super.onEventMainThread(event);
        updateLiveNowBadge(false);
    }

    /**
     * Marks the lot details as updated, stores the returned bid, the timed-auction bid when
     * present and lastBidValue on the selected lot, then redraws its row; a selected lot and a
     * presenter must exist because neither is checked.
     */
    @Override
    public void onEventMainThread(BidSubmitResponseEvent event) {
        this.setLotDetailsUpdated(true);
        BidEntry b = event.bidEntry;
        TimedAuctionBidEntry ta = event.timedAuctionBid;

        if (null != ta) {
            mLastItemSelected.setTimedAuctionBid(ta);
        }
        mLastItemSelected.setBidEntry(b);
        mLastItemSelected.setBidValue(lastBidValue);
        this.presenter.updateItem(mLastItemSelectedPos, mLastItemSelected);
    }

    /**
     * A registration-required error shows the build's own message when one is configured,
     * otherwise the error itself; every other error is shown unchanged.
     */
    @Override
    public void onEventMainThread(BidSubmitErrorEvent event) {
        String errorText = null;

        if (event.getError() instanceof AuctionRegistrationRequiredException) {
            errorText = DefaultBuildRules.getInstance().errorMessageAuctionRegistrationRequired();
            if (!TextUtils.isEmpty(errorText)) {
                ClientErrorWrapper.showErrorCrouton(this, new Throwable(errorText));
            } else {
                ClientErrorWrapper.showErrorCrouton(this, event.getError());
            }
        } else {
            ClientErrorWrapper.showErrorCrouton(this, event.getError());
        }
    }

    /**
     * Reattaches the details fragment and reapplies the refreshed user's bids to the selected lot
     * before the base class handles the event.
     */
    @Override
    public void onEventMainThread(UserProfileRefreshedEvent event) {
        if (this.presenter != null) {
            this.presenter.reattachDetailsFragment();
        }

        AuctionLotSummaryEntry item = getLastItemSelected();
        if (item != null) {
            this.mLastItemSelected = item;
            refreshSelectedLot();
        }

        super.onEventMainThread(event);
    }

    /**
     * Takes the auction from the response and restarts the countdown from its new times.
     */
    public void onEventMainThread(AuctionResponseEvent event) {
        this.mAuction = event.auction;
        updateTimeLeft();
    }

    /**
     * When a row is selected and the new results still reach its position, the lot at that
     * position replaces the selection but keeps the old detail URL. For example, position 3 with
     * 10 lots takes list.get(3), while position 12 with 10 lots keeps the old lot.
     */
    public void onEventMainThread(LotQueryResponseEvent event) {
        if (this.mLastItemSelected != null) {
            if (event.lots != null && !event.lots.isEmpty()) {
                ArrayList<AuctionLotSummaryEntry> list = new ArrayList<AuctionLotSummaryEntry>(event.lots);
                if (list.size() > mLastItemSelectedPos && mLastItemSelectedPos > -1) {
                    String oldDetailsUrl = this.mLastItemSelected.getDetailUrl();

                    this.mLastItemSelected = list.get(mLastItemSelectedPos);
                    this.mLastItemSelected.setDetailUrl(oldDetailsUrl);
                }
            }
        }

        // The first non-empty result resolves the pending notification: its affected row id picks
        // the lot, whose review screen then opens without swiping for request code 1222. The
        // notification is cleared even when no lot matches, so it is tried only once.
        if (pendingPushNotification != null) {
            if (event.lots != null && event.lots.size() > 0) {
                AuctionLotSummaryEntry el = getLotQueryFragment().getLotWithId(
                        pendingPushNotification.getAffectedRowId(), (List) event.lots);

                if (el != null) {
                    mLastItemSelected = el;

                    Intent intent = new Intent(this, ItemReviewSinglePaneActivity.class);
                    intent.putExtra(ItemReviewBaseActivity.ARG_ITEM_TYPE, ItemReviewBaseActivity.ARG_ITEM_TYPE_LOT);
                    intent.putExtra(LotItemReviewFragment.ARG_LOT_SUMMARY, el);
                    intent.putExtra(LotItemReviewFragment.ARG_SWIPE_ENABLED, false);
                    startActivityForResult(intent, 1222);
                }
                pendingPushNotification = null;
            }
        }
    }

    /**
     * Full details replace the selected lot but keep its old detail URL, then the user's bid is
     * reapplied; the event is ignored when nothing is selected.
     */
    public void onEventMainThread(LotDetailsResponseEvent event) {
        if (this.mLastItemSelected != null) {
            String oldDetailsUrl = this.mLastItemSelected.getDetailUrl();

            this.mLastItemSelected = event.lot;
            this.mLastItemSelected.setDetailUrl(oldDetailsUrl);
            refreshSelectedLot();
        }
    }

    /**
     * The selection is recorded even when lot review is disabled, so later events can still update
     * that row. The base handler runs only when a presenter exists and its onItemSelected returns
     * false.
     */
    @Override
    public final void onLotItemClick(int position, AuctionLotSummaryEntry lotItem) {
        mLastItemSelected = lotItem;
        mLastItemSelectedPos = position;

        if (!DefaultBuildRules.getInstance().isLotItemReviewEnabled()) {
            return;
        }
        if (lotItem != null) {
            if (this.presenter != null && !this.presenter.onItemSelected(lotItem)) {
                super.onLotItemClick(position, lotItem);
            }
        }
    }

    @Override
    public final void onMessage(String message) {

    }

    /**
     * Jump to lot expands the search action view and consumes the event. Refresh reloads the list
     * and the classic auction details fragment, then still passes on to the base class.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int viewId = item.getItemId();

        if (viewId == R.id.menu_jump_to_lot) {
            if (this.optionsMenu != null) {
                MenuItem menuItem = this.optionsMenu.findItem(R.id.menu_search);
                if (menuItem != null) {
                    menuItem.expandActionView();
                }
            }
            return true;
        } else if (viewId == R.id.menu_refresh) {
            LotQueryFragment fragment = this.getLotQueryFragment();
            if (fragment != null) {
                fragment.refresh();
            }
            presenter.refreshClassicAuctionDetailsFragment();

            AnalyticsUtils.getInstance().trackEvent("UI", "ActionBar", "Refresh", null);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true without calling the base class, so the menu is shown and nothing in it is
     * changed before display.
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The user profile is reloaded on every resume; the presenter's header fragment manager is set
     * up before the details fragment is reattached.
     */
    @Override
    public final void onResume() {
        super.onResume();

        this.getUserController().refreshUserProfile();

        if (presenter != null) {
            presenter.initHeaderFragmentManager();
            this.presenter.reattachDetailsFragment();
        }
    }

    /**
     * Saves details-fragment visibility and the fragment's query mode before the base call;
     * initFromIntent reads the mode back into lotQueryMode.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (this.presenter != null) {
            outState.putBoolean("com.fentazo.auctions.isFragmentDetailsVisible",
                    presenter.isDetailsFragmentVisible());
            outState.putInt(LotQueryFragment.ARG_MODE, this.getLotQueryFragment().getMode());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onSearchClick() {
        if (this.presenter != null) {
            this.presenter.onSearchClick();
        }
    }

    /**
     * Clears the selection, chooses the query mode, builds the lot URL from the filters and hands
     * it to the fragment, passing true as the last argument when the filters differ from their
     * defaults.
     */
    @Override
    public void onSearchFiltersApplied(SearchFilterParameters searchFilters) {
        this.searchFilters = searchFilters;
        mLastItemSelected = null;

        LotQueryFragment lotQueryFragment = this.getLotQueryFragment();

        if (searchFilters.isViewModeList()) {
            // Mode 101 is used only for a timed auction with timed-choice bidding, sorted by 4 or
            // 0, view type 0, no categories and no vintage bounds; other list views use mode 0 and
            // non-list views mode 4.
            if(DefaultBuildRules.getInstance().isTimedChoiceBidding() && mAuction.isTimedAuction()
                    && (searchFilters.getSortBy() == 4
                    || searchFilters.getSortBy() == 0)
                    && searchFilters.getViewType() == 0
                    && searchFilters.getCategories().size() == 0
                    && TextUtils.isEmpty(searchFilters.getMinVintageYear())
                    && TextUtils.isEmpty(searchFilters.getMaxVintageYear())) {
                lotQueryFragment.setMode(101, false);
            } else {
                lotQueryFragment.setMode(0, false);
            }
        } else {
            lotQueryFragment.setMode(4, false);
        }

        String url = this.mAuction.getLotUrl();
        AuctionsApiUrlParamBuilder builder = new AuctionsApiUrlParamBuilder(url);

        // View type 1 needs a registration for this auction unless unified registration is on.
        // Unregistered users get a dialog offering registration, an empty no-bids message and a
        // cleared list, and the method returns before any URL is set. Registered users query all
        // lots of the auction, ordered by bid group.
        switch (searchFilters.getViewType()) {
            case 1:
                if (((BaseApplication)getApplication()).getUserController().getRegistrationEntry(mAuction.getId()) == null
                        && !DefaultBuildRules.getInstance().useUnifiedRegistration()) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.error_title_unknown)
                            .setMessage(getString(R.string.dialog_not_registered))
                            .setPositiveButton(R.string.btn_register_to_bid, new DialogClickListener(this, 1))
                            .setNeutralButton(R.string.btnClose, null)
                            .show();

                    int image = R.drawable.ico_nodata_bids_grey;
                    if (DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled()){
                        image = R.drawable.ico_nodata_bids;
                    }

                    EmptyResultsInfo emptyResultsInfo = new EmptyResultsInfo(R.string.empty_no_placed_bids,
                            R.string.empty_no_placed_bids_more, image);
                    lotQueryFragment.setEmptyResultsInfo(emptyResultsInfo);
                    lotQueryFragment.clearAllItems();
                    return;
                } else {
                    url = AuctionsApiURLs.getAuctionLotsUrl(mAuction.getId());

                    // The builder is replaced, so the URL starts from getAuctionLotsUrl instead of
                    // the auction's own lot URL; nothing had been set on the old builder yet.
                    builder = new AuctionsApiUrlParamBuilder(url);
                    builder.setAllLots();
                    builder.orderBy(OrderByField.BID_GROUP, OrderValue.ASC);
                    builder.setFieldset(getFieldsets());
                }
                break;
            case 2:
                // View type 2 keeps the auction's lot URL and restricts it to watched lots.
                builder.setWatched(BooleanQueryValue.ALWAYS_TRUE);
                break;
            default:
                break;
        }

        builder.setCategories(searchFilters.getCategories());

        // Sort codes map to order fields, e.g. 3 gives the highest estimate first and 9 the
        // highest current bid first; any unknown code adds no order.
        switch (searchFilters.getSortBy()) {
            case 0:
                builder.orderBy(OrderByField.LOT_NUMBER, OrderValue.ASC);
                break;
            case 1:
                builder.orderBy(OrderByField.ARTIST_NAME, OrderValue.ASC);
                break;
            case 2:
                builder.orderBy(OrderByField.ESTIMATE_LOW, OrderValue.ASC);
                break;
            case 3:
                builder.orderBy(OrderByField.ESTIMATE_HIGH, OrderValue.DESC);
                break;
            case 4:
                builder.orderBy(OrderByField.TIME_LEFT_ACTIVE, OrderValue.ASC);
                break;
            case 5:
                builder.orderBy(OrderByField.VINTAGE, OrderValue.ASC);
                break;
            case 6:
                builder.orderBy(OrderByField.VINTAGE, OrderValue.DESC);
                break;
            case 7:
                builder.orderBy(OrderByField.CREATED, OrderValue.DESC);
                break;
            case 8:
                builder.orderBy(OrderByField.CURRENT_BID, OrderValue.ASC);
                break;
            case 9:
                builder.orderBy(OrderByField.CURRENT_BID, OrderValue.DESC);
                break;
            case 10:{
                builder.orderBy(OrderByField.PREFERRED_ORDER_NUMISMATIC, OrderValue.ASC_ASC);
                break;
            }
            case 11: {
                builder.orderBy(OrderByField.CURRENT_PRICE, OrderValue.ASC_ASC);
                break;
            }
            case 12: {
                builder.orderBy(OrderByField.CURRENT_PRICE, OrderValue.DESC_ASC);
                break;
            }
            default:
                break;
        }

        // Bottle size is filtered only when one is chosen and the build allows that filter.
        if (searchFilters.getBottleType() != null && !searchFilters.getBottleType().isEmpty()
                && DefaultBuildRules.getInstance().filterByBottleSize()) {
            builder.setBottleSize(searchFilters.getBottleType());
        }

        // With other options enabled, mixed lots are always included or excluded explicitly; each
        // remaining option adds a filter only when it is ticked.
        if (DefaultBuildRules.getInstance().filterByOtherOptions()) {
            if (searchFilters.isIncludeMixedLots()) {
                builder.setMixedLots();
            } else {
                builder.setMixedLotsNever();
            }

            if (searchFilters.isCardboardOnlyLots()) {
                builder.setPackageType();
            }

            if (searchFilters.isSingleBottleLots()) {
                builder.setSingleBottleLots();
            }

            if (searchFilters.isLotsWithNoCondition()) {
                builder.setPerfectConditionForOtherFilter();
            }

            if (searchFilters.isLotsWithZeroNonCancellableBidsOnly()) {
                builder.setHasTimedLiveBids();
            }
        }

        // Each vintage bound is added only when it is non-null; the no-vintage option sets both
        // year limits to the literal text "null".
        if (DefaultBuildRules.getInstance().isSortByVintageEnabled()) {
            //filtering by vintage year
            if (searchFilters.getMaxVintageYear() != null) {
                builder.setVintageRangeHigh(searchFilters.getMaxVintageYear());
            }
            if (searchFilters.getMinVintageYear() != null) {
                builder.setVintageRangeLow(searchFilters.getMinVintageYear());
            }
            if (searchFilters.isWinesWithNoVintage()){
                builder.setVintageYearHigh("null");
                builder.setVintageYearLow("null");
            }
        }
        url = builder.build();
        lotQueryFragment.setBaseUrl(url,"",!searchFilters.hasDefaultValues());
    }

    @Override
    public final void onSearchViewClose() {
        if (this.presenter != null) {
            this.presenter.onSearchViewClose();
        }
    }

    @Override
    public void onSearchViewQueryTextChange(boolean s, String newText) {
        if (this.presenter != null) {
            this.presenter.onSearchViewQueryTextChange(s, newText);
        }
    }

    /**
     * Screen tracking and the countdown run on every start, because onStop cancels the timer.
     */
    @Override
    public final void onStart() {
        super.onStart();
        IntentFilter mainFilter = new IntentFilter(PushNotification.class.getName());
        mainFilter.setPriority(100);
        // Only the app's own push broadcasts are taken (Android 14 requires the flag).
        androidx.core.content.ContextCompat.registerReceiver(this, pushReceiver, mainFilter, androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        trackCurrentScreen();
        updateTimeLeft();
    }

    /**
     * Undoes onStart: the push receiver is unregistered and any timer is cancelled.
     */
    @Override
    public final void onStop() {
        super.onStop();
        unregisterReceiver(pushReceiver);
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Override
    public final void onWatchLot(AuctionLotSummaryEntry lot, boolean watch) {
    }

    /**
     * Watching a lot needs a registered user; anyone else gets a dialog whose login button passes
     * 0 to DialogClickListener, where the registration dialog above passes 1.
     */
    @Override
    public final void onWatchLotItemClick(int position, AuctionLotSummaryEntry item) {
        if (AuthController.getInstance().isRegistered()) {
            super.onWatchLotItemClick(position, item);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.error_title_unknown)
                    .setMessage(R.string.dialog_login_required_to_watch)
                    .setPositiveButton(R.string.btnLogin, new DialogClickListener(this, 0))
                    .setNeutralButton(R.string.btnCancel, null)
                    .show();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_lots;
    }

    @Override
    public final void showDetailsPane() {
        if (this.presenter != null) {
            this.presenter.showDetailsPane();
        }
    }

    @Override
    public final boolean isDetailsPaneVisible() {
        return this.presenter != null && presenter.isDetailsPaneVisible();
    }

    /**
     * Inflates activity_lots through data binding, attaching it to rootContainer, and gives the
     * binding the branding color and icon managers before returning true.
     */
    @Override
    public boolean useDataBinding(ViewGroup rootContainer) {
        // Inflate the layout
        ActivityLotsBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_lots, rootContainer, true, null);

        // Set the color and icon managers
        binding.setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());
        binding.setIconManager(BaseApplication.getAppInstance().getBrandingController().getIconManager());

        return true;
    }

    @Override
    public boolean isMultiPane() {
        // Read from a boolean resource, so the value can differ by device configuration.
        return getResources().getBoolean(R.bool.auction_lots_details_multi_pane);
    }

    @Override
    public void navigateUp() {
        // Up navigation goes through the back press path instead of opening a parent activity.
        this.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDismiss() {

    }

    @Override
    public final void userLoggedIn() {
        // Reloads the lot list after login; a query fragment must exist because the result is not
        // null-checked.
        this.getLotQueryFragment().refresh();
    }

    public final AuctionLotSummaryEntry getLastItemSelected() {
        return mLastItemSelected;
    }
}
