/*
 * Hosts the upcoming-auctions list and sends the user from it to bid, lot, flash-auction and
 * lot-review screens. A push notification carried by the launch intent is stored in
 * pendingNotification and opened once the list has auctions, either in onResume if they are
 * already there or in onNotificationsLoaded when they arrive. onCreate also adds the list
 * fragment, starts the Play in-app update check that onResume repeats, and asks for notification
 * permission before registering for push. The details-pane callbacks do nothing because this
 * screen is single-pane.
 */
package com.fentazo.auctions.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.adapter.KeyBuilder;
import app.broadcast.CriticalSectionTask;
import app.callback.DoNothingCallback;
import permissions.PermissionHelper;

import com.fentazo.auctions.AuctionListFragment;
import com.fentazo.auctions.AuctionListListener;
import com.fentazo.auctions.ClickActionListener;
import com.fentazo.auctions.FlashAuctionsListener;
import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.PushNotification;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.util.PermissionDialog;
import com.fentazo.auctions.util.TimedResponseCache;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Home screen showing the upcoming auctions list.
 */
public class HomeActivity extends CatalogBaseActivity implements AuctionListListener, FlashAuctionsListener {
    /** The in-app update flow used: flexible (download in the background, then restart). */
    public static final int DEFAULT_MODE = AppUpdateType.FLEXIBLE;
    /**
     * Created by checkForAppUpdate, which onCreate calls, so it is null only before that; onResume
     * re-queries update info only when it is non-null.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Read only in onDestroy, where it is unregistered from appUpdateManager when both are set.
     */
    public InstallStateListener appUpdateListener;
    /**
     * Taken from the launch intent's extras in onCreate and cleared by whichever of onResume or
     * onNotificationsLoaded handles it first, so a notification is acted on at most once.
     */
    public PushNotification pendingNotification;

    @Override
    public final void openAuctionBids(AuctionSummaryEntry auction) {
        Intent itemIntent = new Intent(this, UserAuctionBidsActivity.class);
        // The "mode" extra carries whether the auction is upcoming; the bids screen also gets the
        // whole auction entry under "key_auction".
        itemIntent.putExtra("mode", auction.isUpcoming());
        itemIntent.putExtra("key_auction", auction);
        startActivity(itemIntent);
    }

    /**
     * Asks the Play update manager for update info and reports it to an AppUpdateListener in
     * mode 0 on the main thread.
     */
    public final void checkForAppUpdate() {
        // A new manager is created on every call, so a re-check from onActivityResult replaces the
        // field's earlier instance.
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateListener(this, 0));
    }

    /**
     * Opens the auction a push notification refers to, once the auctions are loaded.
     *
     * @param notification PushNotification
     * @param auctions     loaded auctions
     */
    public final void openNotifiedAuction(PushNotification notification, final Collection<AuctionSummaryEntry> auctions) {
        if (notification == null) {
            return;
        }

        // A notification with no event type cannot be matched to a screen, so nothing is started.
        String event = notification.getEventType();
        if (TextUtils.isEmpty(event)) {
            return;
        }

        Intent itemIntent = new Intent(this, AuctionLotsActivity.class);
        String notificationAuctionId;
        // Outbid notifications name their auction by auction id and pass the notification itself
        // on to the lots screen; every other event matches on the affected row id instead.
        if (event.equals(PushNotification.MSG_OUTBID_NOTIFICATION)) {
            notificationAuctionId = notification.getAuctionId();
            itemIntent.putExtra(PushNotification.ARG_NOTIFICATION, notification);
        } else {
            notificationAuctionId = notification.getAffectedRowId();
        }

        // Linear search for the first auction whose non-empty id equals the notification's id; if
        // the notification id is empty, nothing matches.
        AuctionSummaryEntry notifiedAuction = null;
        for (AuctionSummaryEntry auction : auctions) {
            String auctionId = auction.getId();
            if (!TextUtils.isEmpty(auctionId)
                    && !TextUtils.isEmpty(notificationAuctionId)
                    && auctionId.equals(notificationAuctionId)) {
                notifiedAuction = auction;
                break;
            }
        }

        // The lots screen opens only for the three listed event types and only when a matching
        // auction was found; for example, an outbid notification for an auction not in the loaded
        // list starts nothing.
        if (notifiedAuction != null &&
                (event.equals(PushNotification.MSG_WATCHED_ARTIST) ||
                        event.equals(PushNotification.MSG_WATCHED_LOT_ON_SALE_SOON)
                        || event.equals(PushNotification.MSG_OUTBID_NOTIFICATION))) {
            itemIntent.putExtra(ARG_AUCTION, notifiedAuction);
            startActivity(itemIntent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // A launch without extras leaves pendingNotification as it was, null on a fresh instance.
        if (bundle != null) {
            pendingNotification = bundle.getParcelable(PushNotification.ARG_NOTIFICATION);
        }

        // After recreation the fragment manager restores the existing list fragment, so a new one
        // is added only when the container is empty; adding unconditionally would place a second
        // list in the same container.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            AuctionListFragment fragment = AuctionListFragment.newInstance(3);

            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Enter and exit animations for this add; the pop animations are 0, so popping the
            // back stack is not animated.
            transaction.setCustomAnimations(
                    R.anim.anim_slide_in_left,
                    R.anim.anim_slide_out_right,
                    0,
                    0
            );
            transaction.add(R.id.fragment, fragment);
            transaction.commit();
        }

        this.checkForAppUpdate();

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (Tiramisu), so older
        // versions register for push straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Check and request push permission here "TIRAMISU" devices
            PermissionHelper permissionHelper = BaseApplication.getAppInstance().getPermissionHelper();
            String permission = Manifest.permission.POST_NOTIFICATIONS;
            String[] permissions = new String[]{permission};
            if (permissionHelper.hasPermissions(permissions)) {
                // granted access for permission - just register push token for app if needed
                registerPushToken();
            } else {
                String title = getString(R.string.notification_permission_title);
                String message = getString(R.string.notification_permission_message);
                String positiveText = getString(R.string.agree);
                String negativeText = getString(R.string.not_now);
                // When the permission is missing, a dialog built from the string resources is
                // shown first; the two callbacks follow the two button texts, and
                // registerPushToken is not called on this path.
                PermissionDialog permissionDialog = new PermissionDialog(
                        this,
                        title,
                        message,
                        positiveText,
                        negativeText,
                        new DoNothingCallback(4),
                        new CriticalSectionTask(1, this, permissionHelper, permissions));
                permissionDialog.show();
            }
        } else {
            // no need for permission - just register push token for app if needed
            registerPushToken();
        }
    }

    /**
     * In anonymous-push builds FCM is initialized only while no token exists; otherwise it is
     * initialized only for registered users, on every call, whether or not a token exists.
     */
    public final void registerPushToken() {
        if (DefaultBuildRules.getInstance().isUsingAnonymousPushNotifications()) {
            if (!((BaseApplication) getApplication()).getFcmController().hasToken()) {
                ((BaseApplication) getApplication()).getFcmController().initialize();
            }
        } else if (AuthController.getInstance().isRegistered()) {
            ((BaseApplication) getApplication()).getFcmController().initialize();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Resolved without risk of a null dereference; it is null when the app instance or its
        // branding controller is missing, and the defaults below apply.
        ColorManager colorManager = BaseApplication.getAppInstance() == null ||
                BaseApplication.getAppInstance().getBrandingController() == null ? null :
                BaseApplication.getAppInstance().getBrandingController().getColorManager();

        // The white theme gets the dark menu resource so its icons contrast with the light bar.
        int res = (colorManager != null && colorManager.isUsingWhiteTheme()) ? R.menu.default_menu_dark : R.menu.default_menu;

        menuInflater.inflate(res, menu);

        MenuItem searchMenu = menu.findItem(R.id.menu_search);

        if (searchMenu != null) {
            // When global search is off the item is only hidden; its view is still recolored and
            // given a listener below.
            if (!DefaultBuildRules.getInstance().isUsingGlobalSearch()) {
                searchMenu.setVisible(false);
            }

            mSearchView = (SearchView) searchMenu.getActionView();

            // The SearchView's internal icon and text views are found by id so they can be
            // recolored.
            ImageView searchIconView = mSearchView.findViewById(com.stripe.android.R.id.search_button);
            ImageView closeIconView = mSearchView.findViewById(com.stripe.android.R.id.search_close_btn);
            EditText textView = mSearchView.findViewById(com.stripe.android.R.id.search_src_text);

            // TRANSPARENT is the fallback when there is no ColorManager; the icons are tinted with
            // it either way, but text colors change only for a real color.
            int color = colorManager != null ? colorManager.getNavigationBarTextColor() : Color.TRANSPARENT;

            searchIconView.setImageDrawable(Utils.changeDrawableTint(searchIconView.getDrawable(), color));
            closeIconView.setImageDrawable(Utils.changeDrawableTint(closeIconView.getDrawable(), color));

            if (color != Color.TRANSPARENT) {
                textView.setTextColor(color);
                textView.setHintTextColor(color);
            }

            mSearchView.setOnQueryTextListener(new SearchQueryListener(this, searchMenu, 2));
        }

        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters only when both the manager and a listener exist, holding the manager's lock
        // during the call.
        if (appUpdateManager != null && appUpdateListener != null) {
            synchronized (appUpdateManager) {
                appUpdateManager.unregisterListener(appUpdateListener);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        AnalyticsUtils util;

        // Refresh returns true to consume the tap; search returns false so normal menu handling,
        // such as expanding the search view, continues after the analytics event.
        switch (id) {
            case R.id.menu_refresh:
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
                if (fragment instanceof AuctionListFragment) {
                    ((AuctionListFragment) fragment).refresh();
                }
                util = AnalyticsUtils.getInstance();
                util.trackEvent("UI",
                        "ActionBar",
                        "Refresh",
                        null);
                return true;
            case R.id.menu_search:
                util = AnalyticsUtils.getInstance();
                util.trackEvent("UI",
                        "ActionBar",
                        "Search",
                        null);
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[],
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results are forwarded to the application-wide
        // PermissionHelper.
        BaseApplication.getAppInstance().getPermissionHelper().onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // If the list already holds auctions when the activity resumes, the pending notification
        // is handled here; an empty or null list leaves it for onNotificationsLoaded.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragment instanceof AuctionListFragment) {
            AuctionListFragment auctionListFragment = (AuctionListFragment) fragment;
            auctionListFragment.onHostResumed();
            Collection<AuctionSummaryEntry> auctions = auctionListFragment.getAuctions();
            if (auctions != null && auctions.size() > 0 && pendingNotification != null) {
                openNotifiedAuction(pendingNotification, auctionListFragment.getAuctions());
                pendingNotification = null;
            }
        }

        DefaultBuildRules defaultBuildRules = DefaultBuildRules.getInstance();
        String title = defaultBuildRules.homeActivityToolbarTitle();
        setTitle(title);

        // The timed response cache is flushed on every resume.
        TimedResponseCache.getInstance().flush();

        if (appUpdateManager != null) {
            // Mode 1 marks checks made on resume, as opposed to mode 0 in checkForAppUpdate.
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateListener(this, 1));
        }
    }

    @Override
    public final void onNotificationsLoaded(ArrayList<AuctionSummaryEntry> auctions) {
        // Called when the list's auctions arrive; pendingNotification is cleared even when no
        // auction matched it.
        openNotifiedAuction(pendingNotification, auctions);
        pendingNotification = null;
    }

    @Override
    public final void openFlashAuctions() {
        Intent itemIntent = new Intent(HomeActivity.this, ItemReviewSinglePaneActivity.class);
        itemIntent.putExtra(ItemReviewBaseActivity.ARG_ITEM_TYPE,
                ItemReviewBaseActivity.ARG_ITEM_TYPE_FLASH_AUCTION);
        startActivity(itemIntent);
    }

    @Override
    public final void openUpcomingSale(AuctionSummaryEntry auction) {
        AnalyticsUtils.getInstance().trackBrowseUpcomingSaleEvent(auction.getId());

        Intent itemIntent;
        // Real-estate hybrid builds skip the lot list for single-lot sales: a lot count of 1 opens
        // the single-pane lot review, and a count of 2 opens AuctionLotsActivity.
        if (DefaultBuildRules.getInstance().isRealEstateHybrid()
                && auction.getLotCount() == 1) {
            itemIntent = new Intent(HomeActivity.this, ItemReviewSinglePaneActivity.class);
            itemIntent.putExtra(ItemReviewBaseActivity.ARG_ITEM_TYPE,
                    ItemReviewBaseActivity.ARG_ITEM_TYPE_LOT);
            itemIntent.putExtra(LotItemReviewFragment.auctionSummaryEntryKey, auction);
        } else {
            itemIntent = new Intent(HomeActivity.this, AuctionLotsActivity.class);
            itemIntent.putExtra(ARG_AUCTION, auction);
        }
        startActivity(itemIntent);
    }

    @Override
    public final void setAuction(AuctionSummaryEntry auction) {
        // Stores the auction in the inherited field before joinNowIfPossible, which runs after the
        // field is set.
        mAuction = auction;
        joinNowIfPossible();
    }

    @Override
    public final void showDetailsPane() {
        // no-op
    }

    @Override
    public final void hideDetailsPane() {
        // no-op
    }

    @Override
    public final void onDetailsPaneShown() {
        // no-op
    }

    @Override
    public final void onDetailsPaneHidden() {
        // no-op
    }

    @Override
    public final boolean isHomeActivity() {
        return true;
    }

    @Override
    public final int getContentView() {
        return R.layout.activity_home;
    }

    @Override
    public final boolean isDetailsPaneVisible() {
        return false;
    }

    @Override
    public final boolean isMultiPane() {
        return false;
    }

    @Override
    public final boolean shouldOverlayMenuDrawer() {
        // The drawer overlays the content unless the resource marks the home menu as a static
        // sidebar.
        return !getResources().getBoolean(R.bool.home_menu_static_sidebar);
    }

    @Override
    public final boolean createCatalogOptionsMenu(Menu menu) {
        // Returns false and adds nothing; the menu comes from onCreateOptionsMenu instead.
        return false;
    }

    @Override
    public final void onWatchLot(AuctionLotSummaryEntry lot, boolean watch) {
        // no-op
    }

    @Override
    public final LotQueryFragment getLotQueryFragment() {
        // Casts whatever fragment occupies the container; returns null when it is empty.
        return (LotQueryFragment) getSupportFragmentManager().findFragmentById(
                R.id.fragment);
    }

    @Override
    public final MenuDrawerActivity.MenuDrawerOption getSelectedMenuDrawerOption() {
        return MenuDrawerActivity.MenuDrawerOption.UPCOMING_AUCTIONS;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 13 with result code 1 triggers a new update check; every other
            // result is ignored.
            case 13:
                if (resultCode == 1) {
                    checkForAppUpdate();
                }
                break;
            default:
        }
    }

    public final void showUpdateSnackbar() {
        // The snackbar is anchored to the fragment container and lasts indefinitely, so it stays
        // up until the user acts on it or it is dismissed.
        View contentView = findViewById(R.id.fragment);

        @NonNull
        Snackbar snackbar = Snackbar.make(
                contentView,
                contentView.getResources().getText(R.string.app_update_install_text),
                Snackbar.LENGTH_INDEFINITE);

        View view = snackbar.getView();
        ((TextView) view.findViewById(com.stripe.android.R.id.snackbar_text)).setTextColor(Color.WHITE);

        View.OnClickListener onAction = new ClickActionListener(11, this);
        CharSequence actionText = snackbar.getContext().getText(R.string.app_update_restart_text);

        @NonNull
        android.view.ViewGroup snackbarLayout = (android.view.ViewGroup) snackbar.getView();
        // Without restart text the snackbar shows no action button.
        if (!TextUtils.isEmpty(actionText)) {
            snackbar.setAction(actionText, onAction);
        } else {
            snackbar.setAction(null, null);
        }

        ((SnackbarContentLayout) snackbarLayout.getChildAt(0)).getActionView().setTextColor(Color.GREEN);

        snackbar.show();
    }

    @Override
    public final void onBackPressed() {
        // The base back handling runs first; afterwards an open start-edge drawer is closed, and
        // otherwise the timed socket service is stopped.
        super.onBackPressed();
        DrawerLayout mMenuDrawer = this.mMenuDrawer;
        if (mMenuDrawer != null && mMenuDrawer.isDrawerOpen(8388611)) {
            mMenuDrawer.closeDrawer(8388611);
        } else {
            BaseApplication.getAppInstance().killTimedSocketService();
        }
    }

}
