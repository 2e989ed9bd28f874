/*
 * Gives subclasses a helper that turns a list of lot details into SelectableLot rows, one per lot
 * and in the same order, all with one shared ticked state.
 */
package com.fentazo.auctions.lot_group;

import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.util.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import dorrotor.SelectableLot;

/**
 * Base of the lot group screens of a live sale; builds the choice list rows from a group's lots.
 */
public abstract class ElbeTiaBaseFragment extends BaseFragment {

    /** The lots as unticked rows. */
    protected List<SelectableLot> createSelectables(List<AuctionLotDetailEntry> entries) {
        return createSelectables(entries, false);
    }

    protected List<SelectableLot> createSelectables(List<AuctionLotDetailEntry> entries, boolean selected) {
        List<SelectableLot> lots = new ArrayList<>();
        // A null list yields an empty, modifiable list rather than null, so callers need no null
        // check.
        if (entries != null) {
            for (AuctionLotDetailEntry entry : entries) {
                lots.add(new SelectableLot(entry, selected));
            }
        }
        return lots;
    }
}
