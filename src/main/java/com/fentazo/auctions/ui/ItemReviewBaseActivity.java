/*
 * Base for the lot and auction review screens. Subclasses supply the reviewed lot through
 * getLotItemReviewFragment and fill the menu through createOptionsMenu; this class then wires the
 * menu's search view and watch item to them. Bus events for bids and the user profile either mark
 * the lots as changed or rebuild the menu. Bidding and joining a live sale both check registration
 * first and show a login dialog to signed-out users, whose buttons call back through
 * ItemReviewDialogClickListener.
 */
package com.fentazo.auctions.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import app.live.jobs.JoinRoomJob;

import com.fentazo.auctions.LotItemClickListener;
import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.event.BidSubmitErrorEvent;
import com.fentazo.auctions.event.BidSubmitResponseEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Base of the screens that review auctions and lots: the search action, the watch action of the
 * reviewed lot, joining a live sale, placing a bid and the contact-us actions.
 */
public abstract class ItemReviewBaseActivity extends MenuDrawerActivity implements LotItemClickListener
{
    public static final String TAG = "ItemReviewBaseActivity";

    /**
     * Intent extra that chooses what a review screen shows: 0 for a lot, 1 for a flash auction.
     */
    public static final String ARG_ITEM_TYPE = TAG + ".itemType";
    public static final int ARG_ITEM_TYPE_LOT = 0;
    public static final int ARG_ITEM_TYPE_FLASH_AUCTION = 1;

    /**
     * Set only when the menu has a search item whose action view is a SearchView. It is not
     * cleared, so it keeps the view from the last menu build that had one.
     */
    public SearchView mSearchView;

    /** True once a bid or watch change made the shown lots differ from what the list loaded. */
    public boolean lotDetailsUpdated;

    public void setLotDetailsUpdated(boolean lotDetailsUpdated)
    {
        this.lotDetailsUpdated = lotDetailsUpdated;
    }

    public void onEventMainThread(BidSubmitResponseEvent event)
    {
        // Any successful bid sets the flag, whichever lot the bid was for.
        setLotDetailsUpdated(true);
    }

    public void onEventMainThread(BidSubmitErrorEvent event)
    {
        // Bid errors are shown as a crouton on this screen and leave the changed flag as it was.
        ClientErrorWrapper.showErrorCrouton(this, event.getError());
    }

    /** The user's registrations and bids were reloaded: the menu shows them again. */
    public void onEventMainThread(UserProfileRefreshedEvent event)
    {
        invalidateOptionsMenu();
    }

    /**
     * The fragment that shows the reviewed lot, or null when none is shown.
     */
    public abstract LotItemReviewFragment getLotItemReviewFragment();

    public abstract void onWatchLot(AuctionLotSummaryEntry lot, boolean isWatched);

    /**
     * Fills the options menu; returning false shows no menu.
     */
    public boolean createOptionsMenu(Menu menu)
    {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // When the subclass adds no menu, neither the search view nor the watch item is wired up.
        if (!createOptionsMenu(menu))
        {
            return false;
        }
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        if (searchItem != null && searchItem.getActionView() instanceof SearchView)
        {
            mSearchView = (SearchView) searchItem.getActionView();
            mSearchView.addOnAttachStateChangeListener(new ItemReviewSearchViewAttachListener(this));
            // The base screens use kind 0; CatalogResultsActivity later sets its own kind-1
            // listener on the same view.
            mSearchView.setOnQueryTextListener(new SearchQueryListener(this, searchItem, 0));
        }
        MenuItem watchItem = menu.findItem(R.id.menu_watch);
        if (watchItem != null)
        {
            // The watch item's title and checked state are set from the reviewed lot on every menu
            // build, so calling invalidateOptionsMenu refreshes them.
            initWatchActionBarItem(watchItem);
        }
        return true;
    }

    /**
     * The lot shown in the review fragment, or null.
     */
    public AuctionLotSummaryEntry getAuctionLotSummaryEntry()
    {
        LotItemReviewFragment fragment = getLotItemReviewFragment();
        return fragment != null ? fragment.getLotDetail() : null;
    }

    /**
     * The auction of the reviewed lot, or null.
     */
    public AuctionSummaryEntry getAuction()
    {
        AuctionLotSummaryEntry lot = getAuctionLotSummaryEntry();
        return lot != null ? lot.getAuction() : null;
    }

    public void initWatchActionBarItem(MenuItem item)
    {
        AuctionLotSummaryEntry lot = getAuctionLotSummaryEntry();
        // With no lot shown, the item shows the unwatched state.
        onLotWatchStatusChanged(item, lot != null && lot.isWatched());
    }

    /**
     * Shows the watch state of the reviewed lot on its action bar item.
     */
    public void onLotWatchStatusChanged(MenuItem item, boolean isWatched)
    {
        if (item != null)
        {
            // The watch icons are placeholders, beside which a phone's action bar shows no word:
            // the item shows its word for the state instead.
            item.setTitle(isWatched ? R.string.item_review_menu_unwatch : R.string.item_review_menu_watch);
            item.setChecked(isWatched);
        }
    }

    /**
     * Asks the live server to join the room of the current auction when it is held live; the
     * answer comes back as LiveSales.JoinRoomResponseEvent or JoinRoomErrorEvent.
     */
    public void joinNowIfPossible()
    {
        AuctionSummaryEntry auction = getAuction();
        // Only an auction with a realtime server URL is joined. Screens with no lot shown, and
        // auctions without that URL, do nothing.
        if (auction == null || auction.getRealtimeServerUrl() == null)
        {
            return;
        }
        // Registration is checked after the auction, so a screen for an auction that is not live
        // never asks the user to log in.
        if (!AuthController.getInstance().isRegistered())
        {
            showLoginToBidDialog();
            return;
        }
        // The event is tracked before the job is queued, so it counts join attempts, not
        // successful joins.
        AnalyticsUtils.getInstance().trackEvent("UI", "Auction", "JoinLiveAuction", null);
        getBaseApplication().getJobManager().addJobInBackground(new JoinRoomJob(this, auction));
    }

    /**
     * Opens the bid screen for the lot; a user who is not signed in is asked to log in first.
     */
    public void placeBidClick(AuctionLotSummaryEntry lot, boolean fromDetails, boolean isBuyNow,
                              boolean isGroupBid, boolean isEdit)
    {
        // A null lot does nothing, not even show the login dialog.
        if (lot == null)
        {
            return;
        }
        if (!AuthController.getInstance().isRegistered())
        {
            showLoginToBidDialog();
            return;
        }
        Intent intent = new Intent(this, PlaceBidActivity.class);
        // The bid screen reads the lot from the auction_info extra.
        intent.putExtra("auction_info", lot);
        startActivity(intent);
    }

    private void showLoginToBidDialog()
    {
        // The login button goes to ItemReviewDialogClickListener with kind 0. Cancel has no
        // listener and only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_title_unknown)
                .setMessage(R.string.dialog_login_required_to_bid)
                .setPositiveButton(R.string.btnLogin, new ItemReviewDialogClickListener(this, 0))
                .setNeutralButton(R.string.btnCancel, null)
                .show();
    }

    public void showDeclinedRegistrationDialog()
    {
        // The message includes the app's name from the app_name string, and the contact-us button
        // uses listener kind 1.
        new AlertDialog.Builder(this)
                .setTitle(R.string.registration_declined_title)
                .setMessage(getString(R.string.registration_declined_dialog_message, getString(R.string.app_name)))
                .setPositiveButton(R.string.btnContactUs, new ItemReviewDialogClickListener(this, 1))
                .setNeutralButton(R.string.btnOK, null)
                .show();
    }

    public void callContactUsNumber()
    {
        // ACTION_DIAL opens the dialer with the configured number filled in; it does not place the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + DefaultBuildRules.getInstance().getContactPhoneNumber())));
    }

    public void sendContactUsEmail()
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email, and the chooser
        // asks the user every time.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{DefaultBuildRules.getInstance().getContactEmailAddress()});
        startActivity(Intent.createChooser(intent, getString(R.string.send_email_title)));
    }

    public void startAuthActivity()
    {
        startActivity(new Intent(this, AuthActivity.class));
    }

    /**
     * Called when the search view comes on screen.
     */
    public void onSearchClick()
    {
        AnalyticsUtils.getInstance().trackEvent("UI", "ActionBar", "Search", null);
    }

    /**
     * Called when the search view leaves the screen; the menu is rebuilt to show its items again.
     */
    public void onSearchViewClose()
    {
        invalidateOptionsMenu();
    }

    /**
     * Called for each change of the search text while the search view is open.
     */
    public void onSearchViewQueryTextChange(boolean isIconified, String newText)
    {
        // The menu is rebuilt only while the view is iconified. Typing into an expanded view
        // leaves the menu alone.
        if (isIconified)
        {
            invalidateOptionsMenu();
        }
    }
}
