/*
 * The host implements the abstract operations. The default button handlers map cancel and continue
 * to finish, delete to confirmDeleteGroup and save to submitEitherOrBids, so hosts usually only
 * need the abstract operations.
 */
package com.fentazo.auctions;

import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.GroupEntry;

/**
 * Host of GroupDetailsFragment: it submits, places and deletes a bid group and opens its lots. The
 * fragment's buttons map onto these operations.
 */
public interface GroupDetailsListener {

    void submitEitherOrBids(GroupEntry group);

    void placeGroupBids(GroupEntry group);

    void confirmDeleteGroup(GroupEntry group);

    void openLotReview(AuctionLotSummaryEntry lot);

    /**
     * The name follows the greenrobot EventBus convention for delivery on the main thread, so a
     * host registered on the bus receives profile refreshes here.
     */
    void onEventMainThread(UserProfileRefreshedEvent event);

    /**
     * Closes the host screen (Activity.finish()).
     */
    void finish();

    /**
     * Cancel leaves the group as it is and closes the screen.
     */
    default void onCancelGroup(GroupEntry group) {
        finish();
    }

    /**
     * Continue goes back to bidding.
     */
    default void onContinueGroup() {
        // Continue does exactly what cancel does: both only close the screen.
        finish();
    }

    /**
     * Delete asks for confirmation first.
     */
    default void onDeleteGroup(GroupEntry group) {
        confirmDeleteGroup(group);
    }

    /**
     * Save sends the group with its chosen quantity as the either-or bids of the auction.
     */
    default void onSaveGroup(GroupEntry group) {
        submitEitherOrBids(group);
    }
}
