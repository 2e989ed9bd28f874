/*
 * Base adapter of the paged lot lists: items holds one entry per loaded or placeholder lot and
 * itemCount holds the server's total, while subclasses bind the rows. Edits by position ignore
 * out-of-range indexes, and toItemIndex maps adapter positions to item indexes for lists with
 * header rows.
 */
package app.timeline;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import app.lots.LotAdapterBase;

/**
 * Base of the paged lot lists: the lot entries (placeholders until their page loads), the page
 * size, and the listeners for clicks and for ranges to load.
 */
public abstract class ListAdapterBase<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public List<AuctionLotSummaryEntry> items = new ArrayList<>();
    /** Total number of lots the server reports for the query. */
    public int itemCount;
    public int pageSize = 20;
    /**
     * -1 stands for no highlighted row, since it is never a valid list index.
     */
    public int highlightedPosition = -1;

    public LotRangeListener rangeTracker;
    public LotItemClickListener itemClickListener;
    public LotItemClickListener previousItemClickListener;
    public LotAdapterBase lotAdapter;
    public final BrandingController colorSource;

    public ListAdapterBase() {
        BaseApplication app = BaseApplication.getAppInstance();
        // Null while no application instance is available, so code reading colorSource must handle
        // null.
        colorSource = app != null ? app.getBrandingController() : null;
    }

    public List<AuctionLotSummaryEntry> getItems() {
        return items;
    }

    public void setItem(int position, AuctionLotSummaryEntry entry) {
        // Out-of-range positions are ignored rather than throwing; notifyDataSetChanged then
        // redraws every row, not only the changed one.
        if (position >= 0 && position < items.size()) {
            items.set(position, entry);
            notifyDataSetChanged();
        }
    }

    public void updateItem(int position, AuctionLotSummaryEntry entry) {
        setItem(position, entry);
    }

    public void removeItem(AuctionLotSummaryEntry entry) {
        // Unlike removeItemAt, this does not notify the adapter, so the rows update only at the
        // next notify.
        items.remove(entry);
    }

    public void removeItemAt(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    public int positionOf(AuctionLotSummaryEntry entry) {
        // Returns -1 when the entry is absent; entries are matched with equals.
        return items.indexOf(entry);
    }

    /**
     * Index in items of an adapter position; lists with header rows shift it.
     */
    public int toItemIndex(int position) {
        return position;
    }

    /**
     * Called after a page of lots replaced placeholders in items; lists that derive rows from the
     * items (header positions) recompute them here.
     */
    public void onItemsReplaced() {
        // itemCount only grows here: with itemCount 40 and 45 items it becomes 45, and with 20
        // items it stays 40.
        itemCount = Math.max(itemCount, items.size());
    }
}
