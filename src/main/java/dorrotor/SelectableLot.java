/*
 * Pairs a lot's detail entry with a mutable tick flag; the selection helper counts lots by this
 * flag and reads the entry's id.
 */
package dorrotor;

import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;

/**
 * A lot of a won lot group in the choice list, with whether the user has ticked it.
 */
public final class SelectableLot {

    public final AuctionLotDetailEntry entry;
    public boolean selected;

    public SelectableLot(AuctionLotDetailEntry entry, boolean selected) {
        this.entry = entry;
        this.selected = selected;
    }
}
