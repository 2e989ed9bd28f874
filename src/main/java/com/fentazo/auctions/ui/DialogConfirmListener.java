/*
 * Dialog click listener that queues a background job for the confirmed action. The kind fixed at
 * construction decides the action, and the payload object supplies its data. Kind 0, on a group
 * details screen, treats the payload as a group and queues a group entry job for the screen's
 * auction unless one is already pending. Any other kind, on a shipping preferences screen, treats
 * the payload as an auction summary and saves the shipping method chosen by the pressed button
 * into that auction's registration entry.
 */
package com.fentazo.auctions.ui;

import android.content.DialogInterface;

import com.fentazo.auctions.svc.job.user.UpdateRegistrationEntryJob;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.Group;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.svc.node.ItemEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.BaseApplication;

import bidding.GroupEntryJob;
import app.broadcast.BidController;

import java.util.HashSet;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final Object payload;
    public final BaseActivity activity;
    public final int kind;

    public DialogConfirmListener(BaseActivity activity, Object object, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.payload = object;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                GroupDetailsActivity activity = (GroupDetailsActivity) this.activity;
                BidController bidController = activity.bidController;
                String auctionId = activity.auctionLotSummary.getAuction().getId();
                // The double cast needs the payload to be a GroupEntry, and any other Group throws
                // here.
                GroupEntry group = (GroupEntry) (Group) payload;
                // Queue the group job only once per auction
                HashSet pendingGroupAuctionIds = bidController.pendingGroupAuctionIds;
                // The auction id enters the bid controller's shared pending set before the job is
                // queued, so a repeated confirm for the same auction finds it and queues nothing.
                if (!pendingGroupAuctionIds.contains(auctionId)) {
                    pendingGroupAuctionIds.add(auctionId);
                    bidController.jobManager.addJobInBackground(new GroupEntryJob(auctionId, group));
                }
                break;
            }

            default: {
                ShippingPreferencesActivity activity1 =
                        (ShippingPreferencesActivity) activity;

                // The payload must be an AuctionSummaryEntry; only its id is used below.
                ItemEntry auction = (AuctionSummaryEntry) payload;

                // A cached registration entry from the user controller is changed in place when it
                // exists. Otherwise a new entry holding only the auction id is built.
                RegistrationEntry entry =
                    BaseApplication.getAppInstance().getUserController()
                        .getRegistrationEntry(auction.getId());

                if (entry == null) {
                    entry = new RegistrationEntry();
                    entry.setAuctionId(auction.getId());
                }

                // Button index 1 means local pickup, and any other button clears the shipping
                // method: an empty one, since Gson drops a null field and the server would keep its own.
                entry.setShippingMethod(which != 1 ? "" : "local-pickup");

                // The job is keyed by the entry's auction id, which equals the payload's id in
                // both branches above.
                UpdateRegistrationEntryJob job =
                    new UpdateRegistrationEntryJob(entry.getAuctionId(), entry);
                BaseApplication.getAppInstance().getJobManager().addJobInBackground(job);
            }
        }
    }
}
