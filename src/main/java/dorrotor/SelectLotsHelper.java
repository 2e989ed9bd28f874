/*
 * Counts the ticked lots of a shared list and checks that count against bounds taken from the lot
 * group's mode. The list is held by reference, so ticks made elsewhere show up on the next call.
 * Every check recounts from scratch.
 */
package dorrotor;

import com.fentazo.auctions.lot_group.entities.LotWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules of the lot group's mode over the choice list: how many lots may still be ticked and
 * whether the choice can be confirmed.
 */
public final class SelectLotsHelper {

    public final LotWrapper lotWrapper;
    public final List<SelectableLot> lots;

    public SelectLotsHelper(LotWrapper lotWrapper, List<SelectableLot> lots) {
        this.lotWrapper = lotWrapper;
        this.lots = lots;
    }

    public int getSelectedCount() {
        int count = 0;
        for (SelectableLot lot : lots) {
            if (lot.selected) {
                count++;
            }
        }
        return count;
    }

    public List<String> getSelectedLotsIds() {
        List<String> ids = new ArrayList<>();
        for (SelectableLot lot : lots) {
            if (lot.selected) {
                ids.add(lot.entry.getId());
            }
        }
        return ids;
    }

    /** Whether one more lot may be ticked. */
    public boolean canSelectMore() {
        return getSelectedCount() < getMaximum();
    }

    /** Whether the ticked lots make a choice the mode allows. */
    public boolean isConfirmable() {
        int count = getSelectedCount();
        // For take-between with bounds 2 and 4, three ticked lots confirm and five do not. For
        // one-bid-take-all the minimum equals the list size, so every lot must be ticked.
        return count >= getMinimum() && count <= getMaximum();
    }

    private int getMinimum() {
        String mode = lotWrapper.getMode();
        if (LotWrapper.MODE_TAKE_BETWEEN.equals(mode)) {
            return lotWrapper.getTakeBetween()[0];
        } else if (LotWrapper.MODE_ONE_BID_TAKE_ALL.equals(mode)) {
            return lots.size();
        }
        // Any other mode, take-only-one included, needs at least one lot.
        return 1;
    }

    private int getMaximum() {
        String mode = lotWrapper.getMode();
        if (LotWrapper.MODE_TAKE_ONLY_ONE.equals(mode)) {
            return 1;
        } else if (LotWrapper.MODE_TAKE_BETWEEN.equals(mode)) {
            return lotWrapper.getTakeBetween()[1];
        }
        // Other modes, one-bid-take-all included, are capped at the whole list.
        return lots.size();
    }
}
