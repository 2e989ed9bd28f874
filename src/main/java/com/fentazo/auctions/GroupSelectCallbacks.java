/*
 * The bid amount arrives as a string, and the chosen group as its full entry.
 */
package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.GroupEntry;

/**
 * Host of GroupSelectFragment: the screen that places the bid and takes the group chosen for it.
 */
public interface GroupSelectCallbacks {

    void onPlaceBid(String amount);

    void onGroupSelected(GroupEntry group);
}
