/*
 * Shows one bid group of a lot and, as the fragment's listener, carries out its requests: placing
 * the group's bids, submitting it as an either-or bid, opening a lot's review and confirming
 * deletion. Results arrive as bus events while the screen is started. A delete or quantity
 * response triggers a user profile refresh. The profile-refreshed event then hides the progress
 * indicator and, only after a delete, ends the screen with RESULT_OK. The groupDeleted flag
 * carries that state between the delete response and the later refresh event.
 */
package com.fentazo.auctions.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.GroupDetailsFragment;
import com.fentazo.auctions.GroupDetailsListener;
import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.event.DeleteGroupErrorEvent;
import com.fentazo.auctions.event.DeleteGroupResponseEvent;
import com.fentazo.auctions.event.SetQuantityErrorEvent;
import com.fentazo.auctions.event.SetQuantityResponseEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.EitherOrEntry;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import app.broadcast.BidController;
import app.adapter.KeyBuilder;

import de.greenrobot.event.EventBus;

public class GroupDetailsActivity extends ToolbarActivity implements GroupDetailsListener {

    public AuctionLotSummaryEntry auctionLotSummary;
    public GroupEntry group;

    /**
     * Bids are sent through the application's shared controller, fetched when the activity object
     * is constructed.
     */
    public final BidController bidController = BaseApplication.getAppInstance().getBidController();

    /**
     * Set once the group is deleted, so the activity finishes after the user profile is refreshed.
     */
    public boolean groupDeleted = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before the window gets any content, so this call
        // comes ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // Both the lot summary and the selected group come from the extras; missing extras abort
        // creation with an exception.
        if(bundle == null) {
            throw new RuntimeException("You have to pass AuctionLotSummaryEntry to GroupDetailsActivity");
        } else {
            auctionLotSummary = bundle.getParcelable("com.fentazo.auctions.ui.auctionLotSummaryEntry");
            group = bundle.getParcelable("com.fentazo.auctions.ui.selectedGroupEntry");
        }

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        final FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = KeyBuilder.beginTransaction(fm, fm);
        Fragment fragment = GroupDetailsFragment.newInstance(group, auctionLotSummary);
        // replace the fragment in the container
        ft.replace(R.id.fragment, fragment, null);
        ft.commit();

        // Each creation starts with no pending deletion.
        groupDeleted = false;
    }

    @Override
    public final int getContentView() {
        return R.layout.activity_placebid;
    }

    /**
     * The screen's onEventMainThread handlers (group deletion, quantity, profile refresh) hear the
     * bus while it is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered checks keep register and unregister from running twice for the same
        // subscriber.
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

    @Override
    public final void submitEitherOrBids(final GroupEntry group) {

        // The id sent is that of the lot's auction.
        final String lotId = auctionLotSummary.getAuction().getId();

        // The single group is wrapped in a one-element array, so each either-or submission covers
        // exactly this group.
        final EitherOrEntry eitherOrEntry = new EitherOrEntry(new GroupEntry[]{group});

        bidController.submitEitherOrBids(lotId, eitherOrEntry);
    }

    public void onEventMainThread(final DeleteGroupResponseEvent ignored) {
        getUserController().refreshUserProfile();

        // The screen finishes only when a later profile-refreshed event sees this flag.
        groupDeleted = true;
    }

    @Override
    public void onEventMainThread(final UserProfileRefreshedEvent ignored) {
        // User profile refreshed ... hide progress dialog.
        setProgressBarIndeterminateVisibility(false);

        // A refresh that follows a quantity change leaves the screen open.
        if(groupDeleted) {
            // Return to the caller with a success result.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    public void onEventMainThread(final DeleteGroupErrorEvent ignored) {
        // Hide the progress indicator.
        setProgressBarIndeterminateVisibility(false);
    }

    @Override
    public final void openLotReview(AuctionLotSummaryEntry lot) {
        final Intent intent = new Intent(this, ItemReviewSinglePaneActivity.class);
        intent.putExtra(ItemReviewBaseActivity.ARG_ITEM_TYPE, ItemReviewBaseActivity.ARG_ITEM_TYPE_LOT);
        intent.putExtra(LotItemReviewFragment.ARG_LOT_ENTRY, lot);
        intent.putExtra(LotItemReviewFragment.ARG_HAS_WINNING_BID, false);

        startActivityForResult(intent, 0);
    }

    @Override
    public final void placeGroupBids(GroupEntry mSelectedGroup) {
        // The instanceof test is false only for null, so a null group places no bids.
        if (mSelectedGroup instanceof GroupEntry) {
            final GroupEntry group = mSelectedGroup;

            // The group's lots are copied into an array sized to the list, so three lots give a
            // three-element bid array sent in one call.
            final BidEntry[] bids = group.getLots()
                    .toArray(new BidEntry[group.getLots().size()]);
            final String auctionId = auctionLotSummary.getAuction().getId();

            bidController.placeBids(auctionId, bids);
        }
    }

    public void onEventMainThread(final SetQuantityResponseEvent ignored) {
        // The progress indicator stays up until the resulting profile-refreshed event hides it.
        getUserController().refreshUserProfile();
    }

    public void onEventMainThread(final SetQuantityErrorEvent ignored) {
        // Hide the progress indicator.
        setProgressBarIndeterminateVisibility(false);
    }

    @Override
    public final boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return true;
    }

    @Override
    public final void confirmDeleteGroup(final GroupEntry group) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.dialog_message_delete_group));

        // Button texts and listeners are set on the builder's dialog parameters.
        String deleteText = getString(R.string.btnDelete);
        // The confirm listener is given the group that the dialog asks about.
        DialogConfirmListener confirmListener = new DialogConfirmListener(this, group, 0);
        builder.setPositiveButton(deleteText, confirmListener);

        String cancelText = getString(R.string.btnCancel);
        DialogActionListener cancelListener = new DialogActionListener(this, 2);
        builder.setNegativeButton(cancelText, cancelListener);

        builder.create().show();
    }
}
