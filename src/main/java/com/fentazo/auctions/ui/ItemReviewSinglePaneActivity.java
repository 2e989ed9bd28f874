/*
 * Hosts one lot detail fragment in a single container and keeps the lot's summary, detail, id and
 * changed flag beside it. onCreate chooses what to show from the extras: a restored fragment, a
 * flash auction fragment, a lot summary or URL, or a single-lot sale whose lot is loaded first and
 * arrives as a bus event. Lots tapped inside the screen are pushed on the back stack, and the
 * previous lot is kept in parallel lists that shrink with the back stack. A loaded detail starts
 * the countdown. finish returns the changed flag and the lot.
 */
package com.fentazo.auctions.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.BuyNowHandler;
import com.fentazo.auctions.FlashAuctionItemReviewFragment;
import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.databinding.ActivityItemReviewBinding;
import com.fentazo.auctions.event.LotQueryErrorEvent;
import com.fentazo.auctions.event.LotQueryResponseEvent;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.svc.node.LotImageRecord;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.ui.widget.TimeLeftView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;
import java.util.Arrays;

import de.greenrobot.event.EventBus;
import dorrotor.ActivityCountDownTimer;

/**
 * Hosts one lot's detail screen (LotItemReviewFragment) opened from a lot list, a group, a push
 * or a bid list; it counts down the lot's auction and starts the bid, image and description
 * screens for the fragment.
 */
public class ItemReviewSinglePaneActivity extends ItemReviewBaseActivity implements BuyNowHandler {

    public static final String TAG = "ItemReviewSinglePane";

    /**
     * Both binding and timeLeftView are set in useDataBinding. They must be set by the time
     * super.onCreate returns, because onCreate uses them right after it.
     */
    public ActivityItemReviewBinding binding;
    public TimeLeftView timeLeftView;
    public LotItemReviewFragment lotItemReviewFragment;
    /**
     * lotItemReviewFragment is the lot fragment that the menu and bid actions act on;
     * currentFragment is whatever fills the container, including a flash auction fragment.
     */
    public Fragment currentFragment;

    /**
     * Id of the lot shown, matched against push notifications.
     */
    public String lotId;

    /**
     * The lot as last loaded in detail; the countdown reads its auction.
     */
    public AuctionLotDetailEntry lotDetail;

    public AuctionLotSummaryEntry lotSummary;

    /**
     * Lots url of the single-lot sale this screen was opened with, until its lot has arrived.
     */
    public String singleLotUrl;
    /**
     * Instance state key under which singleLotUrl survives recreation.
     */
    private static final String singleLotUrlKey = "singleLotUrl";

    /**
     * Lots shown before each lot of a group opened here, in back stack order.
     */
    private final ArrayList<AuctionLotSummaryEntry> previousLotSummaries = new ArrayList<>();
    /**
     * The three lists grow and shrink together, with one entry for each back stack entry that
     * onLotItemClick pushed.
     */
    private final ArrayList<AuctionLotDetailEntry> previousLotDetails = new ArrayList<>();
    private final ArrayList<String> previousLotIds = new ArrayList<>();
    /**
     * Set by watch changes and by opening the bid screen. finish hands it to the caller, and it
     * survives recreation.
     */
    public boolean lotDetailsUpdated;
    /**
     * Only one countdown runs at a time: startCountdown cancels the old one before starting
     * another.
     */
    public ActivityCountDownTimer countDownTimer;

    @Override
    public boolean useDataBinding(ViewGroup container) {
        binding = ActivityItemReviewBinding.inflate(getLayoutInflater(), container, true);
        binding.setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());
        timeLeftView = binding.timeLeftView;
        return true;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_item_review;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The pager and time view start hidden. The time view shows again only when a premium
        // layout starts a countdown.
        binding.lotItemsViewPager.setVisibility(View.GONE);
        timeLeftView.setVisibility(View.GONE);
        // Keeps the lot fields in step with the back stack whenever the user goes back.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                onLotBackStackChanged();
            }
        });

        Bundle extras = getIntent().getExtras();
        // Without extras there is nothing to show, so the screen closes. finish() still sets a
        // result, with a null lot.
        if (extras == null) {
            finish();
            return;
        }
        lotSummary = extras.getParcelable(LotItemReviewFragment.lotItemKey);
        boolean isPast = extras.getBoolean(LotItemReviewFragment.pastKey, false);
        String url = extras.getString(LotItemReviewFragment.urlKey);
        if (lotSummary != null) {
            lotId = lotSummary.getId();
        }
        // On recreation the fragment manager restores the fragment itself. Only the references,
        // the changed flag and any pending single-lot load are restored here.
        if (savedInstanceState != null) {
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (restored instanceof LotItemReviewFragment) {
                lotItemReviewFragment = (LotItemReviewFragment) restored;
                currentFragment = restored;
            }
            lotDetailsUpdated = savedInstanceState.getBoolean(LotItemReviewFragment.lotDetailsUpdatedKey);
            singleLotUrl = savedInstanceState.getString(singleLotUrlKey);
            // A pending single-lot load is requested again, since the recreated screen may have
            // missed its answer.
            if (singleLotUrl != null) {
                BaseApplication.getAppInstance().getLotController().loadLots(singleLotUrl, true);
            }
            return;
        }
        // A flash auction gets its own fragment, and lotItemReviewFragment stays null, so the
        // watch, share and refresh menu items fall through to super.
        if (extras.getInt(ARG_ITEM_TYPE, ARG_ITEM_TYPE_LOT) == ARG_ITEM_TYPE_FLASH_AUCTION) {
            currentFragment = new FlashAuctionItemReviewFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, currentFragment).commit();
            return;
        }

        // A sale of a single lot is opened with its auction only: its lot is loaded first and
        // shown when it arrives (onEventMainThread(LotQueryResponseEvent)).
        AuctionSummaryEntry auction = extras.getParcelable(LotItemReviewFragment.auctionSummaryEntryKey);
        // This applies only when neither a lot nor a URL came with the intent; either of those
        // takes precedence over the auction.
        if (lotSummary == null && url == null && auction != null) {
            singleLotUrl = auction.getLotUrl();
            BaseApplication.getAppInstance().getLotController().loadLots(singleLotUrl, true);
            return;
        }

        LotItemReviewFragment fragment;
        if (lotSummary != null) {
            // The past flag is passed only when the caller put one. A missing key uses the plain
            // factory rather than a false flag.
            fragment = extras.containsKey(LotItemReviewFragment.pastKey)
                    ? LotItemReviewFragment.createForLotSummaryWithPast(lotSummary, isPast)
                    : LotItemReviewFragment.createForLotSummary(lotSummary);
        } else {
            fragment = LotItemReviewFragment.createForUrl(url);
        }
        lotItemReviewFragment = fragment;
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen listens between onStart and onStop. The check is needed because EventBus
        // throws on a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The lot of a single-lot sale has arrived: it is shown like a lot opened from a list.
     */
    public void onEventMainThread(LotQueryResponseEvent event) {
        // Answers for other URLs, such as lists loaded by other screens, are ignored. An empty
        // answer is also ignored and leaves the load pending.
        if (singleLotUrl == null || !singleLotUrl.equals(event.requestUrl)
                || event.lots == null || event.lots.isEmpty()) {
            return;
        }
        // Clearing the URL first means a later answer for the same URL is ignored. Only the first
        // lot of the answer is shown.
        singleLotUrl = null;
        lotSummary = event.lots.get(0);
        lotId = lotSummary.getId();
        LotItemReviewFragment fragment = LotItemReviewFragment.createForLotSummary(lotSummary);
        lotItemReviewFragment = fragment;
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }

    public void onEventMainThread(LotQueryErrorEvent event) {
        // Errors are shown only for the pending single-lot load. singleLotUrl stays set, so a
        // later answer can still show the lot.
        if (singleLotUrl != null && singleLotUrl.equals(event.requestUrl)) {
            ClientErrorWrapper.showErrorCrouton(this, event.error);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(LotItemReviewFragment.lotDetailsUpdatedKey, lotDetailsUpdated);
        // A null URL is stored as well, and it restores as null.
        outState.putString(singleLotUrlKey, singleLotUrl);
    }

    private void onLotBackStackChanged() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (shown instanceof LotItemReviewFragment) {
            lotItemReviewFragment = (LotItemReviewFragment) shown;
            currentFragment = shown;
        }
        // Each saved entry matches one back stack entry. For example, after two lots are tapped
        // the size is 2 and the count is 2; one back press drops the count to 1, so the last saved
        // lot becomes current again.
        while (previousLotSummaries.size() > getSupportFragmentManager().getBackStackEntryCount()) {
            int last = previousLotSummaries.size() - 1;
            lotSummary = previousLotSummaries.remove(last);
            lotDetail = previousLotDetails.remove(last);
            lotId = previousLotIds.remove(last);
        }
        invalidateOptionsMenu();
    }

    /**
     * A lot tapped inside this screen (a lot of a group) replaces the lot shown.
     */
    @Override
    public void onLotItemClick(int position, AuctionLotSummaryEntry lot) {
        if (lot == null) {
            return;
        }
        // The current lot is saved before it is replaced, so the back stack listener can restore
        // it.
        previousLotSummaries.add(lotSummary);
        previousLotDetails.add(lotDetail);
        previousLotIds.add(lotId);
        lotSummary = lot;
        lotId = lot.getId();
        // The detail stays cleared until the new fragment reports it through onLotDetailResponse;
        // until then, finish returns the summary.
        lotDetail = null;
        LotItemReviewFragment fragment = LotItemReviewFragment.createForLotSummary(lot);
        lotItemReviewFragment = fragment;
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment)
                .addToBackStack(null).commit();
    }

    @Override
    public LotItemReviewFragment getLotItemReviewFragment() {
        return lotItemReviewFragment;
    }

    public boolean isPremium() {
        return DefaultBuildRules.getInstance().hasPremiumLayout();
    }

    public void setLotDetailsUpdated(boolean updated) {
        lotDetailsUpdated = updated;
    }

    /**
     * Counts down the given time on the time view (premium) or in the action bar subtitle.
     */
    public void startCountdown(long millis) {
        // Any running countdown stops first, even when no new one starts.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Nothing counts down when the time is already up, or when no detail with an auction has
        // loaded.
        if (millis <= 0 || lotDetail == null || lotDetail.getAuction() == null) {
            return;
        }
        if (isPremium()) {
            timeLeftView.setVisibility(View.VISIBLE);
        }
        countDownTimer = new ActivityCountDownTimer(this, millis, 1000L, 2);
        countDownTimer.start();
    }

    /**
     * Tells the caller whether the lot changed here (watch, bid), so it can reload its list.
     */
    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra(LotItemReviewFragment.lotDetailsUpdatedKey, lotDetailsUpdated);
        // The detail is sent when it has loaded, otherwise the summary; both go under the same
        // key.
        data.putExtra(LotItemReviewFragment.lotItemKey, lotDetail != null ? lotDetail : lotSummary);
        setResult(Activity.RESULT_OK, data);
        super.finish();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled so it stops ticking after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean createOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.item_review_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up finishes the screen rather than navigating to a parent, so the caller gets the
        // result.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.menu_watch && lotItemReviewFragment != null) {
            // Watch toggles according to the fragment's current state of the lot.
            if (lotItemReviewFragment.isLotWatched()) {
                lotItemReviewFragment.unwatchLot();
            } else {
                lotItemReviewFragment.watchLot();
            }
            return true;
        }
        if (id == R.id.menu_share && lotItemReviewFragment != null) {
            lotItemReviewFragment.share();
            return true;
        }
        if (id == R.id.menu_refresh && lotItemReviewFragment != null) {
            lotItemReviewFragment.refresh();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onWatchLot(AuctionLotSummaryEntry lot, boolean watch) {
        // Watch and unwatch alike mark the lot as changed, and the menu is rebuilt to show the new
        // state.
        lotDetailsUpdated = true;
        invalidateOptionsMenu();
    }

    @Override
    public void onLotDetailResponse(AuctionLotDetailEntry lot) {
        lotDetail = lot;
        lotId = lot.getId();
        invalidateOptionsMenu();
        AuctionSummaryEntry auction = lot.getAuction();
        // Only a timed auction that has started or is ongoing counts down. Otherwise the time view
        // is hidden.
        if (auction != null && auction.isTimedAuction() && (auction.isStarted() || auction.isOngoing())) {
            // A lot that is in progress and has extended time counts down its extended time; every
            // other lot counts down the auction's time left.
            startCountdown(lot.hasExtendedTime() && lot.isAuctionLotInProgress()
                    ? lot.getExtendedTimeLeftInMillis() : lot.getAuctionTimeLeftInMillis());
        } else {
            timeLeftView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLotDetailErrorResponse(Exception error) {
        // Load errors are only logged; nothing is shown to the user.
        LogUtil.LOGE(TAG, error, "Lot %s could not be loaded", lotId);
    }

    @Override
    public void onWatchLotError(Exception error) {
        ClientErrorWrapper.showErrorCrouton(this, error);
    }

    @Override
    public void onWatchArtistError(Exception error) {
        ClientErrorWrapper.showErrorCrouton(this, error);
    }

    @Override
    public void onDescriptionClick(View view, AuctionLotDetailEntry lot) {
        Intent intent = new Intent(this, DescriptionActivity.class);
        intent.putExtra(DescriptionActivity.lotDetailKey, lot);
        // The tapped view's top is passed along, or 0 when no view was given.
        intent.putExtra(DescriptionActivity.topPosKey, view != null ? view.getTop() : 0);
        startActivity(intent);
    }

    @Override
    public void onItemThumbnailClick(LotImageRecord[] images, View view, int index) {
        Intent intent = new Intent(this, ImageReviewActivity.class);
        // The array is copied into an ArrayList for the parcelable list extra. A null array throws
        // here.
        intent.putParcelableArrayListExtra(ImageReviewActivity.IMAGE_RECORDS_EXTRA,
                new ArrayList<>(Arrays.asList(images)));
        intent.putExtra(ImageReviewActivity.IMAGE_POSITION_EXTRA, index);
        startActivity(intent);
    }

    @Override
    public void onJumpTheBidClick(AuctionLotDetailEntry lot, boolean isEdit) {
        // Jump the bid opens the bid screen in mode 1 with the jump flag set.
        startPlaceBid(lot, 1, true);
    }

    @Override
    public void onBuyNowClick(AuctionLotDetailEntry lot, boolean fromDialog) {
        // Buy now goes through placeBidClick, which opens the bid screen without a mode extra.
        placeBidClick(lot, true, true, false, false);
    }

    @Override
    public void onPlaceBidClick(AuctionLotDetailEntry lot, boolean addToGroup) {
        startPlaceBid(lot, 1, false);
    }

    @Override
    public void onPlaceProxyBidClick(AuctionLotDetailEntry lot, boolean isEdit) {
        startPlaceBid(lot, 2, false);
    }

    /**
     * Opens the place-bid screen; mode 2 sends a proxy bid. Signed-out users are asked to log in
     * by placeBidClick.
     */
    private void startPlaceBid(AuctionLotDetailEntry lot, int mode, boolean jumpTheBid) {
        if (lot == null) {
            return;
        }
        // Signed-out users go through placeBidClick only to get its login dialog.
        if (!com.fentazo.auctions.util.AuthController.getInstance().isRegistered()) {
            placeBidClick(lot, true, false, false, false);
            return;
        }
        Intent intent = new Intent(this, PlaceBidActivity.class);
        // The detail is put as a summary, under the same auction_info key that placeBidClick uses.
        intent.putExtra("auction_info", (AuctionLotSummaryEntry) lot);
        intent.putExtra(".mode", mode);
        intent.putExtra(PlaceBidBaseActivity.EXTRA_IS_JUMP_THE_BID, jumpTheBid);
        // The lot counts as changed as soon as the bid screen opens, whether or not a bid is made.
        lotDetailsUpdated = true;
        startActivity(intent);
    }

    @Override
    public void onShowGroupDetailsClick(AuctionLotDetailEntry lot) {
        RegistrationEntry registration = getUserController().getRegistrationEntry(lot.getAuction().getId());
        // Nothing opens without a registration for the lot's auction, a bid on the lot, and an
        // either-or set on that registration.
        if (registration == null || lot.getBidEntry() == null || registration.getEitherOr() == null) {
            return;
        }
        // The group is looked up by the bid's group id within the registration's either-or set.
        GroupEntry group = registration.getEitherOr().getGroup(lot.getBidEntry().getGroupId());
        Intent intent = new Intent(this, GroupDetailsActivity.class);
        intent.putExtra("com.fentazo.auctions.ui.auctionLotSummaryEntry", (AuctionLotSummaryEntry) lot);
        intent.putExtra("com.fentazo.auctions.ui.selectedGroupEntry", group);
        startActivity(intent);
    }
}
