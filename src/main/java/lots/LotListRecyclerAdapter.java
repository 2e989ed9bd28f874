/*
 * Serves one row per lot from the shared entries list, or a single empty-results row when that
 * list is empty. onCreateViewHolder turns a view type into a holder, and bindHolder fills it. Lot
 * rows find their lot through dataPosition, the auction header row adds the auction info fragment
 * once, and the empty row shows or hides according to the load error. addEntry and removeItem tell
 * RecyclerView about changes, while removeItem and onItemsReplaced also call onDataChanged to
 * rebuild the header set.
 */
package lots;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.ClassicAuctionInfoFragment;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.RowLotItemBinding;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.widget.EmptyViewLayout;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.lots.AuctionHeaderViewHolder;
import app.lots.DetailedLotListAdapter;
import app.lots.EmptyViewHolder;
import app.lots.LotRowViewHolder;
import app.lots.LotViewHolder;

/**
 * Recycler list of an auction's lots, one detailed row per lot, with an empty-results row when
 * there are none; subclasses add header rows and map adapter positions to lot indexes.
 */
public class LotListRecyclerAdapter extends DetailedLotListAdapter {

    /** The lots; the same list as items. */
    public final List<AuctionLotSummaryEntry> entries;
    /** Layout code chosen by LotListAdapterFactory. */
    public int layoutMode;
    /** View types of the header rows shown above the lots. */
    public final Set<Integer> extraHeaders = new HashSet<>();
    /**
     * The auction given to the header row's info fragment; the fragment is made only while this is
     * set.
     */
    public AuctionSummaryEntry auctionSummary;
    /**
     * Set once the info fragment has been committed, so later binds of the header row never add it
     * again.
     */
    public boolean fragmentAdded;
    public Fragment fragment;

    @SuppressWarnings("unchecked")
    public LotListRecyclerAdapter() {
        // Points at the base class's list rather than a copy, so lots added or removed under
        // either name are seen by both.
        entries = items;
    }

    public void addEntry(AuctionLotSummaryEntry entry) {
        entries.add(entry);
        // A full refresh also covers the first lot. The count stays at one while that row turns
        // from the empty row into a lot row.
        notifyDataSetChanged();
    }

    public void onItemRemoved(int position) {
        notifyItemRemoved(position);
    }

    @Override
    public void removeItem(AuctionLotSummaryEntry l) {
        // The index is read before the base removal, while the entry is still in the list. A
        // result of -1 means the entry was absent, and nothing is notified.
        int index = entries.indexOf(l);
        super.removeItem(l);
        if (index >= 0) {
            if (entries.isEmpty()) {
                // The removed row becomes the empty-results row, so the count stays the same.
                onDataChanged();
                notifyDataSetChanged();
            } else {
                onItemRemoved(index);
            }
        }
    }

    /**
     * Identity here: with no header rows, row 3 is lot 3. toDataPosition and toItemIndex both end
     * in this method, so overriding it alone changes all three.
     */
    public int dataPosition(int position) {
        return position;
    }

    public int toDataPosition(int position) {
        return dataPosition(position);
    }

    @Override
    public int toItemIndex(int position) {
        return toDataPosition(position);
    }

    public int headerCount() {
        return extraHeaders.size();
    }

    /** Recomputes rows derived from the lots; the plain list has none. */
    public void onDataChanged() {
        extraHeaders.clear();
    }

    @Override
    public void onItemsReplaced() {
        super.onItemsReplaced();
        onDataChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list still shows one row, the empty-results row.
        return entries.isEmpty() ? 1 : entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 11 is the full empty-results row; 0 falls through onCreateViewHolder to the
        // lot row.
        if (entries.isEmpty()) {
            return 11;
        }
        return 0;
    }

    /** Shows the empty-results row for the current load state. */
    public void show(EmptyViewLayout emptyView) {
        bindEmptyLayout(emptyView);
    }

    @Override
    public LotRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 1 is the auction details header, 10 the compact empty row and 11 the full empty row; any
        // other type becomes a lot row.
        if (viewType == 1) {
            return new AuctionHeaderViewHolder(this, inflater.inflate(R.layout.row_lot_auctiondetails_header, parent, false));
        } else if (viewType == 10) {
            return new EmptyViewHolder(this, inflater.inflate(R.layout.row_lot_empty_view, parent, false));
        } else if (viewType == 11) {
            return new EmptyViewHolder(this, inflater.inflate(R.layout.row_lot_empty_view_full, parent, false));
        }
        RowLotItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_lot_item, parent, false, null);
        // With no color source, or one that has no color manager, the row gets a new ColorManager
        // for the adapter's context.
        ColorManager colorManager = colorSource != null ? colorSource.getColorManager() : null;
        binding.setColorManager(colorManager != null ? colorManager : new ColorManager(context));
        return new LotViewHolder(this, binding.getRoot());
    }

    public void bindHolder(LotRowViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            // The empty row shows its message only after a load error; otherwise its layout is
            // hidden.
            if (loadError != null) {
                show(((EmptyViewHolder) holder).emptyView);
            } else {
                EmptyViewLayout.Helper.hide(((EmptyViewHolder) holder).emptyView);
            }
        } else if (holder instanceof AuctionHeaderViewHolder) {
            // Needs both a fragment manager and an auction summary; the flag stops a rebind of the
            // header from replacing the fragment again.
            if (fragmentManager != null && auctionSummary != null && !fragmentAdded) {
                fragmentAdded = true;
                fragment = ClassicAuctionInfoFragment.newInstance(auctionSummary);
                auctionInfoFragment = (ClassicAuctionInfoFragment) fragment;
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(R.id.fragmentContainer, fragment, null);
                ft.commit();
            }
        } else if (holder instanceof LotViewHolder) {
            int index = dataPosition(position);
            // Positions that the mapping sends outside the lot list, such as header rows, bind
            // nothing.
            if (index >= 0 && index < entries.size()) {
                bindLot((LotViewHolder) holder, index, entries.get(index));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((LotRowViewHolder) holder, position);
    }
}
