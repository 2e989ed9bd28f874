/*
 * One listener class serves two list screens. kind decides how target is cast and which host
 * callback receives the tapped item.
 */
package com.fentazo.auctions;

import android.view.View;
import android.widget.AdapterView;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.GroupEntry;

/**
 * Row taps of the group screens; kind 0: a lot row of GroupDetailsFragment opens that lot, kind 1:
 * a group row of GroupSelectFragment chooses that group for the bid.
 */
public final class GroupItemClickListener implements AdapterView.OnItemClickListener {

    public final Object target;
    public final int kind;

    public GroupItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition skips the list's header rows.
        Object item = parent.getItemAtPosition(position);
        switch (kind) {
            case 0: {
                GroupDetailsFragment fragment = (GroupDetailsFragment) target;
                // A row whose item is not a lot is ignored, and so is a tap that arrives while the
                // fragment's callbacks are null.
                if (item instanceof AuctionLotSummaryEntry && fragment.callbacks != null) {
                    fragment.callbacks.openLotReview((AuctionLotSummaryEntry) item);
                }
                break;
            }
            // Every kind other than 0 treats target as a GroupSelectFragment; any other target
            // throws a ClassCastException.
            default: {
                GroupSelectFragment fragment = (GroupSelectFragment) target;
                if (item instanceof GroupEntry && fragment.callbacks != null) {
                    fragment.callbacks.onGroupSelected((GroupEntry) item);
                }
                break;
            }
        }
    }
}
