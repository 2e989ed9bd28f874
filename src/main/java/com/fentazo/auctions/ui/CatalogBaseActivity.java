/*
 * Base screen for browsing an auction's lot catalog. It reads the auction from the launching
 * intent and reacts to taps from the lot list: watch toggles, opening lot review and placing bids.
 * It also routes the options menu, the search-filter round trip, live-sale join results and a
 * jump-to-lot crouton popup. The click handlers record the selected lot and its position in shared
 * fields, which later drive bid submission and watch-state updates. Subclasses supply the catalog
 * menu, details-pane behaviour and onWatchLot.
 */
package com.fentazo.auctions.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import app.broadcast.BidController;
import app.broadcast.LotController;
import app.broadcast.UserController;

import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.PlaceBidListener;
import com.fentazo.auctions.WatchLotItemClickListener;
import com.fentazo.auctions.adapter.CatalogLotsAdapter;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.event.WatchItemFailedEvent;
import com.fentazo.auctions.event.WatchItemSuccessEvent;
import com.fentazo.auctions.svc.api.live.LiveSales;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.Fieldset;
import com.fentazo.auctions.ui.widget.JumpToLotPopup;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuctionLotSummaryEntryListDataHolder;
import com.fentazo.auctions.util.AuctionSummaryEntryDataHolder;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.JoinRoomDataHolder;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.Prefs;
import com.fentazo.auctions.util.SearchFilterParameters;
import com.fentazo.auctions.util.StaticNavigationHandler;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Configuration;

import java.util.Arrays;
import java.util.List;

/**
 * Subclasses supply the catalog menu items, details-pane show/hide and onWatchLot. Lot clicks,
 * bids, filters and popups are handled here against the lot query fragment.
 */
public abstract class CatalogBaseActivity extends ItemReviewBaseActivity implements PlaceBidListener, WatchLotItemClickListener
{
    /**
     * Request code used when onLotItemClick opens ItemReviewSinglePaneActivity for a result.
     */
    public static final int ARG_ITEMREVIEW_REQUEST = 1222;

    public static final String TAG = "CatalogBaseActivity";

    /**
     * Keys are built from TAG, so this one is "CatalogBaseActivity.auction"; the launching intent
     * must put the auction Parcelable under it.
     */
    public static final String ARG_AUCTION = TAG + ".auction";
    public static final String EXTRA_FILTER_PARAMS = TAG + ".filterParams";

    /**
     * These three private keys exist only to carry selection and jump-to-lot state through
     * onSaveInstanceState and onRestoreInstanceState.
     */
    private static final String EXTRA_LAST_LOT_ITEM_SELECTED_POS = TAG + ".lastLotItemPos";
    private static final String EXTRA_LAST_LOT_ITEM_SELECTED = TAG + ".lastLotItem";
    private static final String EXTRA_JUMPTOLOT = TAG + ".jumpToLotUrl";

    /**
     * Request code for LiveSalesActivity, started when a live-room join succeeds.
     */
    protected static final int ARG_LIVE_SALES = 111;

    /**
     * Request code for SearchFiltersActivity; onActivityResult does not compare it, it only checks
     * that result data is present.
     */
    protected static final int REQUEST_SEARCH_FILTERS = 300;

    private static final int FRAGMENT_LOT_DETAILS_REF = R.id.fragmentDetails;

    /**
     * mLastItemSelected is shared by the watch, review and bid paths. mPlaceBidItemSelected is set
     * only by onPlaceBidItemClick and is what getAuctionLotSummaryEntry returns.
     */
    protected AuctionLotSummaryEntry mLastItemSelected, mPlaceBidItemSelected;
    /**
     * -1 marks "no lot selected yet" and is also the default when restoring state.
     */
    protected int mLastItemSelectedPos = -1;

    /**
     * Replaced wholesale on state restore and whenever an activity result carries data, so always
     * read the field rather than a cached copy.
     */
    private SearchFilterParameters mSearchFilterParams;

    private String mJumpToLotRequestUrl;

    protected AuctionSummaryEntry mAuction;

    /**
     * Kept so repeated shows reuse one crouton; hideJumpToLopPopup nulls it so the next show
     * builds a new one.
     */
    private Crouton mCrouton;
    /**
     * Stays null until initJumpToLotPopup runs, and the show path returns early while it is null.
     */
    protected JumpToLotPopup jumpToLotPopup;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Without extras mAuction stays null; the filter setup below then skips the currency.
        Bundle args = getIntent().getExtras();
        if (args != null)
        {
            mAuction = args.getParcelable(ARG_AUCTION);
        }

        // Fresh params on every creation. On recreation, onRestoreInstanceState runs after
        // onCreate and overwrites them with the saved copy.
        mSearchFilterParams = new SearchFilterParameters();
        if (mAuction != null)
        {
            mSearchFilterParams.setCurrency(mAuction.getCurrencyCode());
        }
    }

    @Override
    public void onWatchLotItemClick(int position, AuctionLotSummaryEntry item)
    {
        // Only registered users can watch; anyone else gets a login prompt and the selection
        // fields are left untouched.
        if (AuthController.getInstance().isRegistered())
        {
            // Recorded before the request so later watch events and onLotWatchStatusChanged can
            // refer back to this lot and row.
            mLastItemSelectedPos = position;
            mLastItemSelected = item;

            BaseApplication baseApp = (BaseApplication) getApplication();
            LotController controller = baseApp.getLotController();
            // The toggle direction comes from the lot's current flag. The flag itself is not
            // changed here; updateLotWatchStatus changes it when the success or failure event
            // arrives.
            if (!mLastItemSelected.isWatched())
            {
                controller.watchItem(position, item);
            }
            else
            {
                controller.unwatchItem(position, item);
            }
        }
        else
        {
            // Positive button hands off to DialogActionListener constructed with this activity and
            // 0; Cancel just dismisses.
            new AlertDialog.Builder(this).setTitle(R.string.error_title_unknown).setMessage(R.string.dialog_login_required_to_watch).setPositiveButton(
                R.string.btnLogin, new DialogActionListener(this, 0)).setNeutralButton(R.string.btnCancel, null).show();
        }
    }

    @Override
    public abstract void onWatchLot(AuctionLotSummaryEntry auctionLotEntry, boolean isException);

    @Override
    public void onLotItemClick(int position, AuctionLotSummaryEntry item)
    {
        // Lot Item Review disabled
        if (!DefaultBuildRules.getInstance().isLotItemReviewEnabled())
        {
            return;
        }

        // A null item is ignored and leaves the previous selection in place.
        if (item!= null)
        {
            mLastItemSelectedPos = position;
            mLastItemSelected = item;

            LotQueryFragment fragment = getLotQueryFragment();
            boolean swipeable = DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable();

            // In swipeable mode on the results screen, the fragment is taken from the pager page
            // being shown (0 or 1). On any other page index the fragment found by id is kept.
            if(swipeable && this instanceof CatalogResultsActivity)
            {
                // We get active fragment from viewpager.
                CatalogResultsActivity lotActivity = (CatalogResultsActivity)this;

                ViewPager pager = lotActivity.viewPager;
                CatalogLotsAdapter adapter = lotActivity.pagerAdapter;

                if(adapter != null && pager != null)
                {
                    switch(pager.getCurrentItem())
                    {
                        case 0:
                            fragment = (LotQueryFragment)adapter.fragments.get(0);
                            break;

                        case 1:
                            fragment = (LotQueryFragment)adapter.fragments.get(1);
                            break;
                    }
                }

            }

            // The lot list's mode, compared with 8, becomes the pastKey flag passed to the review
            // screen.
            boolean isPast = fragment.getMode() == 8;

            Intent intent;

            intent = new Intent(this, ItemReviewSinglePaneActivity.class);
            intent.putExtra(ItemReviewBaseActivity.ARG_ITEM_TYPE, ItemReviewBaseActivity.ARG_ITEM_TYPE_LOT);
            intent.putExtra(LotItemReviewFragment.lotItemKey, item);
            intent.putExtra(LotItemReviewFragment.lotItemPositionKey, position);
            intent.putExtra(LotItemReviewFragment.pastKey, isPast);

            // The whole lot list goes through a static holder rather than intent extras, so the
            // review screen can page through every lot of the chosen fragment.
            if(swipeable)
            {
                // One way of passing lots array to the item review
                AuctionLotSummaryEntryListDataHolder.setData(fragment.getLots());
            }

            // The result returns through onActivityResult under ARG_ITEMREVIEW_REQUEST.
            startActivityForResult(intent, ARG_ITEMREVIEW_REQUEST);
        }
    }

    @Override
    public void onPlaceBidItemClick(int position, AuctionLotSummaryEntry item)
    {
        // Sets the bid-specific field and the shared selection, so submitBid later targets this
        // lot.
        mPlaceBidItemSelected = item;
        mLastItemSelectedPos = position;
        mLastItemSelected = item;
        // All four boolean options of the inherited placeBidClick are passed as false from the
        // list tap.
        placeBidClick(item, false, false, false, false);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt(EXTRA_LAST_LOT_ITEM_SELECTED_POS, mLastItemSelectedPos);
        // The lot is stored as a Parcelable, so the restored object is a separate instance from
        // the one held by the list.
        savedInstanceState.putParcelable(EXTRA_LAST_LOT_ITEM_SELECTED, mLastItemSelected);
        savedInstanceState.putParcelable(EXTRA_FILTER_PARAMS, mSearchFilterParams);
        savedInstanceState.putString(EXTRA_JUMPTOLOT, mJumpToLotRequestUrl);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null)
        {
            // Default -1 matches the field's initial "no selection" value.
            mLastItemSelectedPos = savedInstanceState.getInt(EXTRA_LAST_LOT_ITEM_SELECTED_POS, -1);
            mLastItemSelected = savedInstanceState.getParcelable(EXTRA_LAST_LOT_ITEM_SELECTED);
            // getParcelable returns null when the key is absent, replacing the params created in
            // onCreate.
            mSearchFilterParams = savedInstanceState.getParcelable(EXTRA_FILTER_PARAMS);
            mJumpToLotRequestUrl = savedInstanceState.getString(EXTRA_JUMPTOLOT);
        }
    }

    /**
     * Specifies what options to display in action bar, stated by {@link CatalogBaseActivity}.
     * It's intended to let specific Activities add additional options for catalogs.
     *
     * @param menu options menu
     * @return true if menu successfully created
     */
    public abstract boolean createCatalogOptionsMenu(Menu menu);

    /**
     * Final so every catalog screen gets the same refresh handling. Subclasses add items through
     * createCatalogOptionsMenu, and a false from it aborts the menu. Refresh is shown only if the
     * subclass menu contains it.
     */
    @Override
    public final boolean createOptionsMenu(Menu menu)
    {
        boolean bCreated = createCatalogOptionsMenu(menu);
        if (!bCreated)
        {
            return false;
        }
        MenuItem refresh = menu.findItem(R.id.menu_refresh);
        if (refresh != null)
        {
            refresh.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Home first closes an open details pane. Otherwise it defers to the drawer toggle
            // when enabled, or navigates to the parent activity.
            case android.R.id.home:
                if (isDetailsPaneVisible())
                {
                    // User hit home while pane was visible. Hide pane.
                    onBackPressed();
                }
                else
                {
                    if(isActionBarDrawerIndicatorEnabled())
                    {
                        return super.onOptionsItemSelected(item);
                    }
                    else
                    {
                        navigateUp();
                    }
                }
                return true;
            // Reloads the lot list, then logs the tap; the superclass still gets the item and
            // decides the return value.
            case R.id.menu_refresh:
                LotQueryFragment fragment = getLotQueryFragment();
                if (fragment != null)
                {
                    fragment.refresh();
                }
                AnalyticsUtils.getInstance().trackEvent("UI", "ActionBar",
                    "Refresh", null);
                return super.onOptionsItemSelected(item);
            case R.id.menu_filters:
                onClickMenuFilters();
                return super.onOptionsItemSelected(item);
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void navigateUp()
    {
        androidx.core.app.NavUtils.navigateUpFromSameTask(this);
    }

    /**
     * Launches the filter screen only when filters are not configured as a dialog and a lot query
     * fragment exists. The current sort of that fragment is converted into a numeric sort code
     * first.
     */
    private void onClickMenuFilters()
    {
        if (!DefaultBuildRules.getInstance().isFilterMenuAsDialog())
        {
            LotQueryFragment fragment = getLotQueryFragment();
            if (fragment == null)
            {
                return;
            }
            Intent intent = new Intent(this, SearchFiltersActivity.class);
            // The brand-specific path also passes the sort direction, which only the two-argument
            // mapping understands.
            if(DefaultBuildRules.getInstance().isStacksBrand())
            {
                mSearchFilterParams.setSortBy(mapToSortBy(fragment.getOrderByValue(),fragment.getOrderValue()));
            }

            else
            {
                mSearchFilterParams.setSortBy(mapToSortBy(fragment.getOrderByValue()));
            }

            if (mAuction != null)
            {
                // Auction context is added at each launch so the filter screen can scope its
                // options. The timed-in-TTL flag is true only for a timed-then-live auction that
                // has not yet started live.
                mSearchFilterParams.setAuctionID(mAuction.getId());
                mSearchFilterParams.setIsTimedAuction(mAuction.isTimedAuction());
                mSearchFilterParams
                    .setIsTimedInTTLAuction(mAuction.isTimedThenLiveAuction() && !mAuction.isStartedLive());
            }

            intent.putExtra(SearchFiltersActivity.FILTER_PARAMS, mSearchFilterParams);

            startActivityForResult(intent, REQUEST_SEARCH_FILTERS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data, whatever its request code, is read as filter parameters
        // and forwarded to onSearchFiltersApplied.
        if (data != null)
        {
            mSearchFilterParams = data.getParcelableExtra(SearchFiltersActivity.FILTER_PARAMS);
            onSearchFiltersApplied(mSearchFilterParams);
        }
    }

    /**
     * Hook called with the params returned from the filter screen; the base does nothing.
     */
    public void onSearchFiltersApplied(SearchFilterParameters searchFilterParams)
    {
        // Override if needed
    }

    public abstract void hideDetailsPane();

    public abstract void showDetailsPane();

    public abstract boolean isDetailsPaneVisible();

    public abstract boolean isMultiPane();

    /**
     * Hooks for subclasses around pane visibility; the base does nothing.
     */
    public void onDetailsPaneShown()
    {
        // Override if needed
    }

    public void onDetailsPaneHidden()
    {
        // Override if needed
    }

    /** Click on the jump-to-lot popup, for listeners that hold the activity. */
    public static void handleViewClick(CatalogBaseActivity activity, View view)
    {
        activity.onJumpToLotPopupClick(view);
    }

    /** The register-to-bid dialog's confirm button, for listeners that hold the activity. */
    public static void onPositiveDialogClick(CatalogBaseActivity activity, DialogInterface dialog, int which)
    {
        activity.registerDialogConfirmed(dialog, which);
    }

    /** The login-required dialog's confirm button, for listeners that hold the activity. */
    public static void onNegativeDialogClick(CatalogBaseActivity activity, DialogInterface dialog, int which)
    {
        activity.loginDialogConfirmed(dialog, which);
    }

    @Override
    public void onBackPressed()
    {
        // The jump-to-lot popup is dismissed on every back press, even when back then only closes
        // the details pane.
        hideJumpToLopPopup();

        // Back closes the details pane first and leaves the activity only when no pane is shown.
        if (isDetailsPaneVisible())
        {
            hideDetailsPane();
        }
        else
        {
            super.onBackPressed();
        }
    }

    /**
     * Applies the event's watched flag to the lot and row carried in the event, not to the stored
     * selection.
     */
    public void onEventMainThread(WatchItemSuccessEvent wise)
    {
        LogUtil.LOGD(TAG, "(%s) WatchItemSuccessResponse", wise.itemId);

        updateLotWatchStatus(wise.isWatched, wise.lotEntry, wise.position);
    }

    public void onEventMainThread(WatchItemFailedEvent wife)
    {
        LogUtil.LOGD(TAG, "(%s) WatchItemErrorResponse", wife.itemId);

        // Applies the negation of the event's flag, so a failed watch (isWatched true) leaves the
        // lot marked unwatched.
        updateLotWatchStatus(!wife.isWatched, wife.lotEntry, wife.position);
    }

    @Override
    public AuctionLotSummaryEntry getAuctionLotSummaryEntry()
    {
        // Returns only the lot chosen through the place-bid button, not one picked by watch or
        // review taps.
        return mPlaceBidItemSelected;
    }

    @Override
    public AuctionSummaryEntry getAuction()
    {
        return mAuction;
    }

    /**
     * Needs both the list fragment and a lot; it changes the lot's flag in place and then asks the
     * fragment to refresh that row.
     */
    public void updateLotWatchStatus(boolean watched, AuctionLotSummaryEntry lot, int position)
    {
        LotQueryFragment lotQueryFragment = getLotQueryFragment();
        if (lotQueryFragment != null && lot != null)
        {
            lot.setItemIsWatched(watched);
            lotQueryFragment.updateItem(position, lot);
        }
    }

    @Override
    public void onLotWatchStatusChanged(MenuItem item, boolean isWatched)
    {
        super.onLotWatchStatusChanged(item, isWatched);

        // Uses the stored selection, so it assumes the last tapped lot is the one whose status
        // changed.
        updateLotWatchStatus(isWatched, mLastItemSelected, mLastItemSelectedPos);
    }

    /**
     * The bid's max value is set with the auction's percentage-bidding flag, while the auction id
     * sent comes from the lot itself. With no selected lot nothing is sent; otherwise the entry is
     * also attached to the lot after placing.
     */
    public void submitBid(String bidAmount, String groupId)
    {
        BidEntry bidEntry = new BidEntry();
        bidEntry.setMaxBid(mAuction.isPercentageBidding(), bidAmount);

        if (groupId != null)
        {
            bidEntry.setGroupId(groupId);
        }

        BidController bidController = getBidController();
        if (mLastItemSelected != null)
        {
            String auctionId = mLastItemSelected.getAuction().getId();
            bidController.placeBid(auctionId, mLastItemSelected.getId(), bidEntry);
            mLastItemSelected.setBidEntry(bidEntry);
        }
    }


    @CallSuper
    public void onEventMainThread(LiveSales.JoinRoomResponseEvent event)
    {
        // The join response and auction go through static holders, which LiveSalesActivity reads;
        // the result returns under ARG_LIVE_SALES.
        Intent intent = new Intent(this, LiveSalesActivity.class);
        JoinRoomDataHolder.setData(event.getJoinRoomResponse());
        AuctionSummaryEntryDataHolder.setData(event.getAuction());
        startActivityForResult(intent, ARG_LIVE_SALES);
    }

    @CallSuper
    public void onEventMainThread(LiveSales.JoinRoomErrorEvent error)
    {
        // AuctionLotsActivity leaves join errors to its own handling.
        if (this instanceof AuctionLotsActivity)
        {
            return;
        }

        UserController userController = getUserController();

        // An existing registration decides the message: DECLINED shows the declined dialog,
        // PENDING the pending dialog, and any other state the raw error crouton.
        if (userController.hasRegistration(mAuction.getId()))
        {
            switch (userController.getRegistrationEntry(mAuction.getId()).getPendingRegistrationState())
            {
                case DECLINED:
                    showDeclinedRegistrationDialog();
                    break;
                case PENDING:
                    StaticNavigationHandler.showPendingRegistrationDialog(this);
                    break;
                default:
                    ClientErrorWrapper.showErrorCrouton(this, error.getException());
            }
        }
        else
        {
            // With no registration, the server's error class picks the prompt.
            handleNotRegisteredError(error);
        }
    }

    private void handleNotRegisteredError(LiveSales.JoinRoomErrorEvent error)
    {
        // Should have not registered error code
        String errorClass = error.getErrorClass();
        // A missing or empty error class falls back to a generic error crouton.
        if (TextUtils.isEmpty(errorClass))
        {
            ClientErrorWrapper.showErrorCrouton(this, error.getException());
            return;
        }

        // "REGISTRATION-NOT-FOUND" offers registration, "INVALID-ACCESS-TOKEN-ERROR" offers login,
        // and anything else shows the error crouton.
        switch (errorClass)
        {
            case "REGISTRATION-NOT-FOUND":
                showRegisterToBidDialog();
                break;
            case "INVALID-ACCESS-TOKEN-ERROR":
                showLoginRequiredDialog();
                break;
            default:
                ClientErrorWrapper.showErrorCrouton(this, error.getException());
                break;
        }
    }

    /**
     * Returns null when the build rules define no fieldsets. Otherwise Arrays.asList gives a
     * fixed-size list backed by the rules' array, so add and remove throw.
     */
    public List<Fieldset> getFieldsets()
    {
        Fieldset[] fieldsets = DefaultBuildRules.getInstance().getLotQueryFieldsets();
        if (fieldsets != null)
        {
            return Arrays.asList(fieldsets);
        }
        return null;
    }

    public LotQueryFragment getLotQueryFragment()
    {
        // Returns null when the layout holds no fragment at R.id.fragmentLotQuery; most callers
        // check for that.
        return (LotQueryFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentLotQuery);
    }

    public JumpToLotPopup getJumpToLotPopup()
    {
        return jumpToLotPopup;
    }

    public int getDetailsFragmentViewId()
    {
        return FRAGMENT_LOT_DETAILS_REF;
    }

    @Override
    public LotItemReviewFragment getLotItemReviewFragment()
    {
        // Looks up the details pane fragment; null when no review fragment is attached there.
        return (LotItemReviewFragment) getSupportFragmentManager().findFragmentById(FRAGMENT_LOT_DETAILS_REF);
    }

    @Override
    public void showDeclinedRegistrationDialog()
    {
        // The title resource is rendered from HTML, and the message is formatted with the app
        // name.
        new AlertDialog.Builder(this).setTitle(Utils.getStringFromHtml(getResources().getString(R.string.registration_declined_title)))
            .setMessage(getString(R.string.registration_declined_dialog_message, getString(R.string.app_name)))
            .setNeutralButton(R.string.btnOK, null)
            .show();
    }

    private void showRegisterToBidDialog()
    {
        // The positive button starts registration through registerDialogConfirmed; Cancel only
        // dismisses.
        new AlertDialog.Builder(this).setTitle(R.string.error_title_unknown).setMessage(R.string.dialog_not_registered).setPositiveButton(
            R.string.btn_register_to_bid, this::registerDialogConfirmed).setNeutralButton(
            R.string.btnCancel, null).show();
    }

    public void showLoginRequiredDialog()
    {
        // The positive button starts login through loginDialogConfirmed; Cancel only dismisses.
        new AlertDialog.Builder(this).setTitle(R.string.error_title_unknown).setMessage(R.string.dialog_login_required_to_bid).setPositiveButton(
            R.string.btnLogin, this::loginDialogConfirmed).setNeutralButton(
            R.string.btnCancel, null).show();
    }

    /**
     * Shows the jump-to-lot overlay at most once per install. The preference is set right after
     * launch, so later calls see true and skip; apply() writes it asynchronously.
     */
    public void showLotsOverlay()
    {
        if (!DefaultBuildRules.getInstance().isJumpToLotEnabled())
        {
            return;
        }

        SharedPreferences prefs = Prefs.get(this);

        if (!prefs.getBoolean("pref_overlay_has_shown_auction_lots_jump_to_lot", false))
        {
            Intent intent = new Intent(this, OverlayActivity.class);
            startActivity(intent);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("pref_overlay_has_shown_auction_lots_jump_to_lot", true);
            editor.apply();
        }
    }

    /**
     * When jump-to-lot is enabled this only builds the popup; showing it is left to
     * showJumpToLopPopup.
     */
    public void showJumpToLotOverlayIfNeeded()
    {
        if (DefaultBuildRules.getInstance().isJumpToLotEnabled())
        {
            initJumpToLotPopup();
        }
    }

    public void initJumpToLotPopup()
    {
        // Each call replaces the popup; a crouton already built keeps the view it was made with
        // until hidden.
        jumpToLotPopup = new JumpToLotPopup(this);
        jumpToLotPopup.setOnClickListener(this::onJumpToLotPopupClick);
    }

    private void onJumpToLotPopupClick(View view)
    {
        // Asks the list to jump to the lot number parsed into the popup, within the current
        // auction.
        getLotQueryFragment().jumpToLot(jumpToLotPopup.getLotNumber(), mAuction);
    }

    public void showJumpToLopPopup()
    {
        LotQueryFragment fragment = getLotQueryFragment();

        // A present fragment can veto the popup. With no fragment, the check is skipped.
        if (fragment != null && !fragment.shouldShowJumpToLotPopup())
        {
            return;
        }

        if (jumpToLotPopup == null)
        {
            return;
        }

        // Built once with infinite duration, so it stays until hideJumpToLopPopup; later shows
        // reuse it.
        if (mCrouton == null)
        {
            Configuration config = new Configuration.Builder().setDuration(Configuration.DURATION_INFINITE).build();

            mCrouton = Crouton.make(this, jumpToLotPopup, (ViewGroup) findViewById(R.id.croutonContainer));
            mCrouton.setConfiguration(config);
        }

        mCrouton.show();
    }

    public void hideJumpToLopPopup()
    {
        // Hiding drops the reference so the next show builds a new crouton. With none tracked,
        // every crouton of this activity is cleared instead.
        if (mCrouton != null)
        {
            mCrouton.hide();
            mCrouton = null;
        }
        else
        {
            Crouton.clearCroutonsForActivity(this);
        }
    }

    public void updateJumpToLotPopupText(String text)
    {
        LotQueryFragment fragment = getLotQueryFragment();

        // Nothing changes while the list is filtered or says the popup should not show.
        if (fragment != null && (!fragment.shouldShowJumpToLotPopup() || fragment.isFiltered()))
        {
            return;
        }

        if (jumpToLotPopup != null)
        {
            try
            {
                // Throws if the text is not a lot number
                Integer.valueOf(text);
                // Integer.valueOf only checks the text: "12" passes and is shown as a target. An
                // empty string throws and shows the placeholder with the arrow hidden. "12a" or a
                // value beyond int range such as "99999999999" throws and hides the popup.
                jumpToLotPopup.parseText(text);
                showJumpToLopPopup();
            }
            catch (NumberFormatException e)
            {
                if (TextUtils.isEmpty(text))
                {
                    jumpToLotPopup.setText(BrandingController
                        .transformToHybridText(getString(R.string.jump_to_lot_without_number)));
                    jumpToLotPopup.setArrowVisible(false);
                    showJumpToLopPopup();
                }
                else
                {
                    hideJumpToLopPopup();
                }
            }
        }
    }

    /**
     * With the feature flag on and the user unregistered, the app's lock login screen opens. In
     * every other case AuthActivity is started.
     */
    private void loginDialogConfirmed(DialogInterface dialog, int which)
    {
        if (DefaultBuildRules.getInstance().isFeatureAuth0Login())
        {
            if (!AuthController.getInstance().isRegistered())
            {
                startActivity(BaseApplication.getAppInstance().getAuthLogin().getLock(this).newIntent(this));
                return;
            }
        }
        startActivity(new Intent(CatalogBaseActivity.this, AuthActivity.class));
    }

    private void registerDialogConfirmed(DialogInterface dialog, int which)
    {
        // A configured registration URL opens externally, formatted with the base URL and auction
        // id into R.string.registration_url. Otherwise in-app registration starts, with the
        // auction passed through a static holder and registrationType 1.
        String auctionUrl = DefaultBuildRules.getInstance().getFeatureAuctionRegistrationUrl();
        if (!TextUtils.isEmpty(auctionUrl))
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.format(getString(R.string.registration_url), auctionUrl, mAuction.getId())));
            startActivity(intent);
        }
        else
        {
            Intent intent = new Intent(CatalogBaseActivity.this, BidderRegistrationActivity.class);
            AuctionSummaryEntryDataHolder.setData(mAuction);
            intent.putExtra("registrationType", 1);
            startActivity(intent);
        }
    }

    /**
     * Converts the list's order field to a numeric sort code. For example, "estimate_high" gives
     * 3, and "vintage" with order value "asc" gives 5 but any other order gives 6. Unknown or null
     * order fields give 0.
     */
    private int mapToSortBy(String orderBy)
    {

        LotQueryFragment fragment = getLotQueryFragment();

        if(Utils.equals(orderBy, "lot_number"))
        {
            return 0;
        }
        else if(Utils.equals(orderBy, "artist_name"))
        {
            return 1;
        }
        else if(Utils.equals(orderBy, "estimate_low"))
        {
            return 2;
        }
        else if(Utils.equals(orderBy, "estimate_high"))
        {
            return 3;
        }
        else if(Utils.equals(orderBy, "is_active+extended_end_time+lot_number"))
        {
            return 4;
        }
        else if(Utils.equals(orderBy, "vintage"))
        {
            if(Utils.equals(fragment.getOrderValue(), "asc"))
            {
                return 5;
            }
            else
            {
                return 6;
            }
        }
        else if(Utils.equals(orderBy, "created"))
        {
            return 7;
        }
        else if(Utils.equals(orderBy, "current_bid+lot_number"))
        {
            if(Utils.equals(fragment.getOrderValue(), "asc"))
            {
                return 8;
            }
            else
            {
                return 9;
            }
        }
        else if(Utils.equals(orderBy, "preferred_order+lot_number"))
        {
            // The preferred-order sort gives 10 only when numismatic sorting is enabled, else it
            // falls back to 0.
            if(DefaultBuildRules.getInstance().isNumismaticSortEnabled())
            {
                return 10;
            }
            else
            {
                return 0;
            }
        }

        return 0;

    }

    /**
     * Same codes 0 to 4 and 10 as the one-argument mapping. It has no vintage, created or
     * current-bid cases, so those map to 0 here.
     */
    private int mapToSortBy(String orderBy, String sortOrder)
    {

        if(Utils.equals(orderBy, "lot_number"))
        {
            return 0;
        }
        else if(Utils.equals(orderBy, "artist_name"))
        {
            return 1;
        }
        else if(Utils.equals(orderBy, "estimate_low"))
        {
            return 2;
        }
        else if(Utils.equals(orderBy, "estimate_high"))
        {
            return 3;
        }
        else if(Utils.equals(orderBy, "is_active+extended_end_time+lot_number"))
        {
            return 4;
        }
        else if(Utils.equals(orderBy, "preferred_order+lot_number"))
        {
            if(DefaultBuildRules.getInstance().isNumismaticSortEnabled())
            {
                return 10;
            }
            else
            {
                return 0;
            }
        }
        else if(Utils.equals(orderBy, "current_price+lot_number"))
        {
            // The current-price sort needs its feature flag: sortOrder "desc+asc" gives 12, any
            // other value 11, and with the flag off the result is 0.
            if(DefaultBuildRules.getInstance().isSortByCurrentPriceEnabled())
            {
                if(Utils.equals(sortOrder, "desc+asc"))
                {
                    return 12;
                }
                else
                {
                    return 11;
                }
            }
            else
            {
                return 0;
            }

        }

        return 0;

    }
}
